/*
 * Binds the fragment_main2 layout. bind resolves twenty-two child views by id, in the order the
 * fields are declared, and wraps them with the root ConstraintLayout. The children mix standard
 * widgets with Material components, a Lottie view, a coordinator and app bar pair, and a LangBar
 * from the app's own view package. inflate always hands the fresh root to bind. A missing id stops
 * the process with a NullPointerException that names it, so the layout and this class must keep
 * the same set of ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.LangBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMain2Binding implements ViewBinding {
  /**
   * Private root exposed through getRoot, the same view bind was called with.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Material app bar found by id like any other child. The binding does not check where it sits
   * relative to coordinator.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView camera;

  @NonNull
  public final LottieAnimationView captureBadge;

  @NonNull
  public final TextView chat;

  /**
   * Its id is read from a different R class than most lookups in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView doc;

  @NonNull
  public final TextView input;

  /**
   * A custom view type from another package. Its own internal views are not exposed here, only the
   * LangBar itself.
   */
  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView mic;

  /**
   * This and the next four fields form the offline group: the download text, icon, container,
   * switch and title. Each is looked up separately, so offlineLayout's children are reachable
   * without going through the container.
   */
  @NonNull
  public final TextView offlineDownload;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final ConstraintLayout offlineLayout;

  /**
   * Material switch. The binding stores it without reading or setting its checked state.
   */
  @NonNull
  public final SwitchMaterial offlineSwitch;

  @NonNull
  public final TextView offlineTitle;

  /**
   * A nested ConstraintLayout. Like offlineLayout, it is a group whose children are also bound on
   * their own.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView pic;

  @NonNull
  public final TextView realtime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView setting;

  /**
   * Its id comes from the other R class during bind, like coordinator.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toHistory;

  @NonNull
  public final ImageView vipCard;

  /**
   * Must be called with arguments in the order bind supplies them. Many share TextView or
   * ImageView types, so a swapped pair would compile and bind the wrong views.
   */
  private FragmentMain2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView camera, @NonNull LottieAnimationView captureBadge, @NonNull TextView chat,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView doc, @NonNull TextView input,
      @NonNull LangBar langBar, @NonNull ImageView mic, @NonNull TextView offlineDownload,
      @NonNull ImageView offlineIcon, @NonNull ConstraintLayout offlineLayout,
      @NonNull SwitchMaterial offlineSwitch, @NonNull TextView offlineTitle,
      @NonNull ConstraintLayout panel, @NonNull TextView pic, @NonNull TextView realtime,
      @NonNull RecyclerView recyclerView, @NonNull ImageView setting, @NonNull TextView title,
      @NonNull TextView toHistory, @NonNull ImageView vipCard) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.camera = camera;
    this.captureBadge = captureBadge;
    this.chat = chat;
    this.coordinator = coordinator;
    this.doc = doc;
    this.input = input;
    this.langBar = langBar;
    this.mic = mic;
    this.offlineDownload = offlineDownload;
    this.offlineIcon = offlineIcon;
    this.offlineLayout = offlineLayout;
    this.offlineSwitch = offlineSwitch;
    this.offlineTitle = offlineTitle;
    this.panel = panel;
    this.pic = pic;
    this.realtime = realtime;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.title = title;
    this.toHistory = toHistory;
    this.vipCard = vipCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because attaching would return the parent, which bind
    // cannot use as the layout root. A manual addView follows when requested, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Any null lookup exits this labeled block. The constructor runs only once all twenty-two
    // views are found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.capture_badge;
      LottieAnimationView captureBadge = ViewBindings.findChildViewById(rootView, id);
      if (captureBadge == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // Read from another R class. The search compares int ids only, so it finds the view only if
      // this value matches the one in the inflated layout.
      id = com.mobile.auth.R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.offline_download;
      TextView offlineDownload = ViewBindings.findChildViewById(rootView, id);
      if (offlineDownload == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      // The container is looked up after its inner views offlineDownload and offlineIcon. Order in
      // bind follows the field order, not the view hierarchy.
      id = R.id.offline_layout;
      ConstraintLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.offline_switch;
      SwitchMaterial offlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }

      id = R.id.offline_title;
      TextView offlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitle == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.pic;
      TextView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.realtime;
      TextView realtime = ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // Like coordinator, this id comes from the other R class.
      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_history;
      TextView toHistory = ViewBindings.findChildViewById(rootView, id);
      if (toHistory == null) {
        break missingId;
      }

      id = R.id.vip_card;
      ImageView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. Another root type throws ClassCastException here,
      // after all lookups have passed.
      return new FragmentMain2Binding((ConstraintLayout) rootView, appBar, camera, captureBadge,
          chat, coordinator, doc, input, langBar, mic, offlineDownload, offlineIcon, offlineLayout,
          offlineSwitch, offlineTitle, panel, pic, realtime, recyclerView, setting, title, toHistory,
          vipCard);
    }
    // Reached only by a break. With vipCard missing, for example, getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
