/*
 * Holds typed references to the twenty-three child views of the fragment_main3 layout. Among them
 * are an app bar inside a coordinator layout, a text input with a clear control, a language bar, a
 * list, and an offline section with its own switch and download text. inflate builds that layout
 * without attaching it, optionally adds it to the given parent, and passes the root to bind. bind
 * checks each child in declaration order, stops at the first one not found, and reports it by
 * resource name in a NullPointerException. Only a complete set reaches the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.LangBar;

public final class Main3FragmentBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * bg is typed only as View, so bind accepts any view class carrying that id.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final TextView chat;

  /**
   * coordinator and title are the two fields whose ids bind reads from a different R class than
   * the rest.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView doc;

  /**
   * The lookup assigns the found view to EditText without an explicit check, so a view of another
   * class under this id fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView inputClear;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView offlineDownload;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final SwitchMaterial offlineSwitch;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final TextView pic;

  @NonNull
  public final TextView realtime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView startTranslate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toHistory;

  @NonNull
  public final ImageView vipCard;

  /**
   * Stores the references as given; it performs no lookups or null checks and relies on bind to
   * have done both.
   */
  private Main3FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bg, @NonNull ImageView camera,
      @NonNull TextView chat, @NonNull CoordinatorLayout coordinator, @NonNull TextView doc,
      @NonNull EditText input, @NonNull TextView inputClear, @NonNull LangBar langBar,
      @NonNull ImageView mic, @NonNull TextView offlineDownload,
      @NonNull ImageView offlineIcon, @NonNull ConstraintLayout offlineLayout,
      @NonNull SwitchMaterial offlineSwitch, @NonNull TextView offlineTitle,
      @NonNull TextView pic, @NonNull TextView realtime, @NonNull RecyclerView recyclerView,
      @NonNull ImageView setting, @NonNull TextView startTranslate, @NonNull TextView title,
      @NonNull TextView toHistory, @NonNull ImageView vipCard) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bg = bg;
    this.camera = camera;
    this.chat = chat;
    this.coordinator = coordinator;
    this.doc = doc;
    this.input = input;
    this.inputClear = inputClear;
    this.langBar = langBar;
    this.mic = mic;
    this.offlineDownload = offlineDownload;
    this.offlineIcon = offlineIcon;
    this.offlineLayout = offlineLayout;
    this.offlineSwitch = offlineSwitch;
    this.offlineTitle = offlineTitle;
    this.pic = pic;
    this.realtime = realtime;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.startTranslate = startTranslate;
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
  public static Main3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is detached and has no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Main3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout's own top view because attachment is never requested
    // from the inflater; that is the view bind then casts.
    View root = inflater.inflate(R.layout.fragment_main3, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the binding is built from the same root whether or not it
      // ends up in the parent; parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Main3FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces a chain of nested conditions: every break jumps past the return
    // to the code that builds the error message.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // This id comes from another package's R class. findChildViewById compares only the numeric
      // id, so any child whose id equals this value is returned.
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
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_clear;
      TextView inputClear = ViewBindings.findChildViewById(rootView, id);
      if (inputClear == null) {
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

      id = R.id.start_translate;
      TextView startTranslate = ViewBindings.findChildViewById(rootView, id);
      if (startTranslate == null) {
        break missingId;
      }

      // As with coordinator, this id is taken from another R class. If it is missing, the error
      // message shows the resource name that value resolves to, including its package.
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

      // Reached only after all twenty-three lookups return non-null; the cast assumes the root
      // itself is a ConstraintLayout.
      return new Main3FragmentBinding((ConstraintLayout) rootView, appBar, bg, camera, chat,
          coordinator, doc, input, inputClear, langBar, mic, offlineDownload, offlineIcon,
          offlineLayout, offlineSwitch, offlineTitle, pic, realtime, recyclerView, setting,
          startTranslate, title, toHistory, vipCard);
    }
    // For example, if only vip_card is missing, the first twenty-two lookups pass, id is left at
    // R.id.vip_card, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
