/*
 * Binds the view_input layout into thirty typed child fields: an EditText, ImageView icons,
 * LinearLayout menu and shortcut entries, TextViews, two constraint Groups and several plain
 * Views. inflate attaches the layout to the caller's parent and then binds that parent, so the
 * parent becomes the root and must be a ConstraintLayout. bind resolves the children in a fixed id
 * order that differs from the constructor's parameter order, and creates the binding only after
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class ViewInputBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, not a separately
   * inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from tv_doc_translate; for this and the other tv_-prefixed entries typed LinearLayout,
   * the field type, not the id prefix, decides the class the view must have.
   */
  @NonNull
  public final LinearLayout docTranslate;

  /**
   * Filled from et_input, the first id bind checks, so a layout lacking it fails before any other
   * child is looked up.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView inputWayIcon;

  @NonNull
  public final RelativeLayout inputWays;

  @NonNull
  public final ImageView menuOfflineIcon;

  @NonNull
  public final LinearLayout menuHistory;

  @NonNull
  public final LinearLayout menuOffline;

  @NonNull
  public final TextView offline;

  @NonNull
  public final ImageView offlineCloseIcon;

  @NonNull
  public final ImageView offlineOpenIcon;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final ImageView openMenuIcon;

  @NonNull
  public final LinearLayout phraseBook;

  @NonNull
  public final LinearLayout picTranslate;

  @NonNull
  public final LinearLayout realtimeTranslate;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group showMenuGroup;

  /**
   * Bound from gp_show_shortcuts; like showMenuGroup it controls the views it references.
   */
  @NonNull
  public final Group showShortcutsGroup;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final LinearLayout shortcutsHistory;

  @NonNull
  public final LinearLayout shortcutsOffline;

  @NonNull
  public final LinearLayout shortcutsPic;

  @NonNull
  public final LinearLayout takePicture;

  @NonNull
  public final LinearLayout talkTranslate;

  @NonNull
  public final TextView voice;

  /**
   * Typed as plain View, so the layout may use any view class for this id, but only View methods
   * are available without a cast.
   */
  @NonNull
  public final View holdToTalk;

  @NonNull
  public final View menuFavorite;

  @NonNull
  public final View menuSettings;

  @NonNull
  public final TextView offlineHint;

  @NonNull
  public final View offlineTipIcon;

  @NonNull
  public final View onlineTipIcon;

  /**
   * Parameter order follows the field declarations, not bind's lookup order, so when a child is
   * added, arguments must be matched by name.
   */
  private ViewInputBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout docTranslate,
      @NonNull EditText input, @NonNull ImageView inputWayIcon, @NonNull RelativeLayout inputWays,
      @NonNull ImageView menuOfflineIcon, @NonNull LinearLayout menuHistory,
      @NonNull LinearLayout menuOffline, @NonNull TextView offline,
      @NonNull ImageView offlineCloseIcon, @NonNull ImageView offlineOpenIcon,
      @NonNull TextView offlineText, @NonNull ImageView openMenuIcon,
      @NonNull LinearLayout phraseBook, @NonNull LinearLayout picTranslate,
      @NonNull LinearLayout realtimeTranslate, @NonNull Group showMenuGroup,
      @NonNull Group showShortcutsGroup, @NonNull ImageView sendIcon,
      @NonNull LinearLayout shortcutsHistory, @NonNull LinearLayout shortcutsOffline,
      @NonNull LinearLayout shortcutsPic, @NonNull LinearLayout takePicture,
      @NonNull LinearLayout talkTranslate, @NonNull TextView voice,
      @NonNull View holdToTalk, @NonNull View menuFavorite, @NonNull View menuSettings,
      @NonNull TextView offlineHint, @NonNull View offlineTipIcon, @NonNull View onlineTipIcon) {
    this.rootView = rootView;
    this.docTranslate = docTranslate;
    this.input = input;
    this.inputWayIcon = inputWayIcon;
    this.inputWays = inputWays;
    this.menuOfflineIcon = menuOfflineIcon;
    this.menuHistory = menuHistory;
    this.menuOffline = menuOffline;
    this.offline = offline;
    this.offlineCloseIcon = offlineCloseIcon;
    this.offlineOpenIcon = offlineOpenIcon;
    this.offlineText = offlineText;
    this.openMenuIcon = openMenuIcon;
    this.phraseBook = phraseBook;
    this.picTranslate = picTranslate;
    this.realtimeTranslate = realtimeTranslate;
    this.showMenuGroup = showMenuGroup;
    this.showShortcutsGroup = showShortcutsGroup;
    this.sendIcon = sendIcon;
    this.shortcutsHistory = shortcutsHistory;
    this.shortcutsOffline = shortcutsOffline;
    this.shortcutsPic = shortcutsPic;
    this.takePicture = takePicture;
    this.talkTranslate = talkTranslate;
    this.voice = voice;
    this.holdToTalk = holdToTalk;
    this.menuFavorite = menuFavorite;
    this.menuSettings = menuSettings;
    this.offlineHint = offlineHint;
    this.offlineTipIcon = offlineTipIcon;
    this.onlineTipIcon = onlineTipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches at once, so there is no attach flag and parent must be
    // non-null.
    inflater.inflate(R.layout.view_input, parent);
    // Binding parent makes it the root, so parent must be the ConstraintLayout that bind casts to.
    return bind(parent);
  }

  @NonNull
  public static ViewInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Ids are tried as et_input, the gp_ groups, input_ways, the iv_ icons, the tv_ entries, then
    // the unprefixed ones; e.g. if only menu_settings is missing, twenty-six lookups succeed, the
    // remaining ones are skipped, and the message names menu_settings.
    missingId: {
      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.gp_show_menu;
      // Groups are children of the ConstraintLayout like any view, so the same lookup finds them.
      Group showMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (showMenuGroup == null) {
        break missingId;
      }

      id = R.id.gp_show_shortcuts;
      Group showShortcutsGroup = ViewBindings.findChildViewById(rootView, id);
      if (showShortcutsGroup == null) {
        break missingId;
      }

      id = R.id.input_ways;
      // input_ways is the only child that must be a RelativeLayout.
      RelativeLayout inputWays = ViewBindings.findChildViewById(rootView, id);
      if (inputWays == null) {
        break missingId;
      }

      id = R.id.iv_input_way;
      ImageView inputWayIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputWayIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_offline;
      ImageView menuOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuOfflineIcon == null) {
        break missingId;
      }

      id = R.id.iv_offline_close;
      ImageView offlineCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_offline_open;
      ImageView offlineOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineOpenIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_menu;
      ImageView openMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (openMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.tv_doc_translate;
      // Assigning the generic result to a LinearLayout local checks its class; a view of another
      // class under this id throws ClassCastException here rather than the missing-view exception.
      LinearLayout docTranslate = ViewBindings.findChildViewById(rootView, id);
      if (docTranslate == null) {
        break missingId;
      }

      id = R.id.tv_menu_history;
      LinearLayout menuHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuHistory == null) {
        break missingId;
      }

      id = R.id.tv_menu_offline;
      LinearLayout menuOffline = ViewBindings.findChildViewById(rootView, id);
      if (menuOffline == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.tv_offline_text;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.tv_phrase_book;
      LinearLayout phraseBook = ViewBindings.findChildViewById(rootView, id);
      if (phraseBook == null) {
        break missingId;
      }

      id = R.id.tv_pic_translate;
      LinearLayout picTranslate = ViewBindings.findChildViewById(rootView, id);
      if (picTranslate == null) {
        break missingId;
      }

      id = R.id.tv_realtime_translate;
      LinearLayout realtimeTranslate = ViewBindings.findChildViewById(rootView, id);
      if (realtimeTranslate == null) {
        break missingId;
      }

      id = R.id.tv_shortcuts_history;
      LinearLayout shortcutsHistory = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsHistory == null) {
        break missingId;
      }

      id = R.id.tv_shortcuts_offline;
      LinearLayout shortcutsOffline = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsOffline == null) {
        break missingId;
      }

      id = R.id.tv_shortcuts_pic;
      LinearLayout shortcutsPic = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsPic == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      LinearLayout takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.tv_talk_translate;
      LinearLayout talkTranslate = ViewBindings.findChildViewById(rootView, id);
      if (talkTranslate == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      // tv_voice is the last prefixed id and must be a TextView, while most neighbouring tv_ ids
      // must be LinearLayouts.
      TextView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.hold_to_talk;
      // hold_to_talk, menu_favorite, menu_settings and the two tip icons are held as plain View,
      // so for them only presence is checked, not class.
      View holdToTalk = ViewBindings.findChildViewById(rootView, id);
      if (holdToTalk == null) {
        break missingId;
      }

      id = R.id.menu_favorite;
      View menuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      View menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.offline_hint;
      // offline_hint is the exception in this trailing run: it must be a TextView.
      TextView offlineHint = ViewBindings.findChildViewById(rootView, id);
      if (offlineHint == null) {
        break missingId;
      }

      id = R.id.offline_tip_icon;
      View offlineTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineTipIcon == null) {
        break missingId;
      }

      id = R.id.online_tip_icon;
      View onlineTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineTipIcon == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the rootView cast succeeds only for a
      // ConstraintLayout root, which after inflate is the caller's parent.
      return new ViewInputBinding((ConstraintLayout) rootView, docTranslate, input, inputWayIcon,
          inputWays, menuOfflineIcon, menuHistory, menuOffline, offline, offlineCloseIcon,
          offlineOpenIcon, offlineText, openMenuIcon, phraseBook, picTranslate, realtimeTranslate,
          showMenuGroup, showShortcutsGroup, sendIcon, shortcutsHistory, shortcutsOffline,
          shortcutsPic, takePicture, talkTranslate, voice,
          holdToTalk, menuFavorite, menuSettings, offlineHint, offlineTipIcon, onlineTipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been constructed when this is thrown, so no partly bound instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
