/*
 * Binds the fragment_home layout. Inflation and existing view trees both go through bind, which
 * resolves twenty child views by id in declaration order and stores them with the root
 * ConstraintLayout. Many entries are typed only as View, along with a Barrier and two nested
 * ConstraintLayouts, so callers get exactly the declared type and must cast for anything narrower.
 * The first id that cannot be found stops binding with a NullPointerException carrying its
 * resource name. Two of the ids are read from a different R class than the rest.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cysalio.translate.master.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot. It is the same object given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that lines up against the edge of the views it references. It is
   * looked up by id like any child, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Held as plain View, like doc, doc2, line, menu, picture, realtime, realtime2 and road. Clicks
   * and visibility work directly, but anything type-specific needs a cast.
   */
  @NonNull
  public final View capture;

  /**
   * A Lottie animation view. The binding only stores it and never starts or stops playback.
   */
  @NonNull
  public final LottieAnimationView captureBadge;

  @NonNull
  public final View doc;

  @NonNull
  public final View doc2;

  @NonNull
  public final TextView input;

  @NonNull
  public final View line;

  @NonNull
  public final View menu;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView more;

  /**
   * A nested ConstraintLayout whose id is read from a different R class than most fields in bind.
   */
  @NonNull
  public final ConstraintLayout normal;

  @NonNull
  public final View picture;

  /**
   * A second nested ConstraintLayout, so its children can be reached through this group as well as
   * by their own fields.
   */
  @NonNull
  public final ConstraintLayout qqStore;

  @NonNull
  public final View realtime;

  @NonNull
  public final View realtime2;

  @NonNull
  public final RecyclerView recentlyScroll;

  @NonNull
  public final TextView recentlyTitle;

  @NonNull
  public final View road;

  /**
   * Like normal, its id comes from the other R class during bind.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipTitle;

  /**
   * Parameters must match the order bind passes them. Nine of them share the type View, so two
   * swapped arguments would still compile and bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View capture, @NonNull LottieAnimationView captureBadge, @NonNull View doc,
      @NonNull View doc2, @NonNull TextView input, @NonNull View line, @NonNull View menu,
      @NonNull ImageView mic, @NonNull TextView more, @NonNull ConstraintLayout normal,
      @NonNull View picture, @NonNull ConstraintLayout qqStore, @NonNull View realtime,
      @NonNull View realtime2, @NonNull RecyclerView recentlyScroll,
      @NonNull TextView recentlyTitle, @NonNull View road, @NonNull TextView title,
      @NonNull ImageView vipTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.capture = capture;
    this.captureBadge = captureBadge;
    this.doc = doc;
    this.doc2 = doc2;
    this.input = input;
    this.line = line;
    this.menu = menu;
    this.mic = mic;
    this.more = more;
    this.normal = normal;
    this.picture = picture;
    this.qqStore = qqStore;
    this.realtime = realtime;
    this.realtime2 = realtime2;
    this.recentlyScroll = recentlyScroll;
    this.recentlyTitle = recentlyTitle;
    this.road = road;
    this.title = title;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added manually, so that bind receives the layout root
    // and not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id, so the code after the block knows which view failed.
    int id;
    // Every lookup breaks out of this block on null. The constructor call inside runs only after
    // all twenty succeed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.capture;
      View capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.capture_badge;
      LottieAnimationView captureBadge = ViewBindings.findChildViewById(rootView, id);
      if (captureBadge == null) {
        break missingId;
      }

      id = R.id.doc;
      View doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.doc2;
      View doc2 = ViewBindings.findChildViewById(rootView, id);
      if (doc2 == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // This id is read from another R class. The lookup only compares int values, so it succeeds
      // only if that value matches the id on the inflated view.
      id = com.mobile.auth.R.id.normal;
      ConstraintLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.picture;
      View picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.qq_store;
      ConstraintLayout qqStore = ViewBindings.findChildViewById(rootView, id);
      if (qqStore == null) {
        break missingId;
      }

      id = R.id.realtime;
      View realtime = ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }

      id = R.id.realtime2;
      View realtime2 = ViewBindings.findChildViewById(rootView, id);
      if (realtime2 == null) {
        break missingId;
      }

      id = R.id.recently_scroll;
      RecyclerView recentlyScroll = ViewBindings.findChildViewById(rootView, id);
      if (recentlyScroll == null) {
        break missingId;
      }

      id = R.id.recently_title;
      TextView recentlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlyTitle == null) {
        break missingId;
      }

      id = R.id.road;
      View road = ViewBindings.findChildViewById(rootView, id);
      if (road == null) {
        break missingId;
      }

      // The same cross-R lookup as normal, here for title.
      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_title;
      ImageView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A different root type would throw ClassCastException
      // even though every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, barrier, capture, captureBadge,
          doc, doc2, input, line, menu, mic, more, normal, picture, qqStore, realtime, realtime2,
          recentlyScroll, recentlyTitle, road, title, vipTitle);
    }
    // Only a break reaches this line. With a missing road view, the message ends with the full
    // resource name of road, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
