/*
 * Wraps the fragment_main layout with typed references to its eighteen child views. These include
 * three material buttons, a constraint Group, an input field, language and voice bars, a list, and
 * an offline section built from a container, icon, title, switch and download text. The two
 * inflate overloads build that layout and delegate to bind, which finds every child or throws a
 * NullPointerException naming the first absent id. A returned instance therefore exposes only
 * non-null views, and getRoot yields the ConstraintLayout that was bound.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.LangBar;
import com.tools.app.ui.view.VoiceBar;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton camera;

  @NonNull
  public final ImageView clear;

  /**
   * funcGroup is a constraint Group, a helper that ConstraintLayout keeps among its children; bind
   * finds it by id like any other child.
   */
  @NonNull
  public final Group funcGroup;

  @NonNull
  public final EditText input;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final MaterialButton more;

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

  /**
   * panel is a second ConstraintLayout below the root, distinct from offlineLayout; both are held
   * alongside the root rather than replacing it.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translate;

  @NonNull
  public final MaterialButton voice;

  @NonNull
  public final VoiceBar voiceBar;

  /**
   * Takes the root first and then the eighteen children in the same order bind looks them up; the
   * caller must pass each one non-null.
   */
  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton camera, @NonNull ImageView clear, @NonNull Group funcGroup,
      @NonNull EditText input, @NonNull LangBar langBar, @NonNull MaterialButton more,
      @NonNull TextView offlineDownload, @NonNull ImageView offlineIcon,
      @NonNull ConstraintLayout offlineLayout, @NonNull SwitchMaterial offlineSwitch,
      @NonNull TextView offlineTitle, @NonNull ConstraintLayout panel,
      @NonNull RecyclerView recyclerView, @NonNull ImageView setting,
      @NonNull TextView title, @NonNull TextView translate, @NonNull MaterialButton voice,
      @NonNull VoiceBar voiceBar) {
    this.rootView = rootView;
    this.camera = camera;
    this.clear = clear;
    this.funcGroup = funcGroup;
    this.input = input;
    this.langBar = langBar;
    this.more = more;
    this.offlineDownload = offlineDownload;
    this.offlineIcon = offlineIcon;
    this.offlineLayout = offlineLayout;
    this.offlineSwitch = offlineSwitch;
    this.offlineTitle = offlineTitle;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.setting = setting;
    this.title = title;
    this.translate = translate;
    this.voice = voice;
    this.voiceBar = voiceBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root, while a non-null parent
    // still supplies layout parameters to it. The caller's flag only controls the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order, so when several children are absent only the first is
    // reported; fixing that id may surface the next one on the following run.
    missingId: {
      id = R.id.camera;
      MaterialButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.func_group;
      // The result is assigned to Group without a runtime class check in the lookup, so a
      // non-Group view with this id raises a ClassCastException here.
      Group funcGroup = ViewBindings.findChildViewById(rootView, id);
      if (funcGroup == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.panel;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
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

      // This lookup uses an id constant from a different R class; the layout must contain a view
      // carrying that exact numeric id or bind fails here.
      id = com.mobile.auth.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.voice;
      MaterialButton voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voice_bar;
      VoiceBar voiceBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceBar == null) {
        break missingId;
      }

      // Constructed only after every lookup has passed; a root that is not a ConstraintLayout
      // fails at the cast.
      return new MainFragmentBinding((ConstraintLayout) rootView, camera, clear, funcGroup, input,
          langBar, more, offlineDownload, offlineIcon, offlineLayout, offlineSwitch, offlineTitle,
          panel, recyclerView, setting, title, translate, voice, voiceBar);
    }
    // For example, if voice_bar is absent after seventeen successful lookups, id is R.id.voice_bar
    // and getResourceName yields its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
