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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class ViewInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final Group showMenuGroup;

  @NonNull
  public final Group showShortcutsGroup;

  @NonNull
  public final RelativeLayout inputWays;

  @NonNull
  public final ImageView inputWayIcon;

  @NonNull
  public final ImageView menuOfflineIcon;

  @NonNull
  public final ImageView offlineCloseIcon;

  @NonNull
  public final ImageView offlineOpenIcon;

  @NonNull
  public final ImageView openMenuIcon;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final LinearLayout docTranslate;

  @NonNull
  public final LinearLayout menuHistory;

  @NonNull
  public final LinearLayout menuOffline;

  @NonNull
  public final TextView offline;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final LinearLayout phraseBook;

  @NonNull
  public final LinearLayout picTranslate;

  @NonNull
  public final LinearLayout realtimeTranslate;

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

  private ViewInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input, @NonNull Group showMenuGroup, @NonNull Group showShortcutsGroup, @NonNull RelativeLayout inputWays, @NonNull ImageView inputWayIcon, @NonNull ImageView menuOfflineIcon, @NonNull ImageView offlineCloseIcon, @NonNull ImageView offlineOpenIcon, @NonNull ImageView openMenuIcon, @NonNull ImageView sendIcon, @NonNull LinearLayout docTranslate, @NonNull LinearLayout menuHistory, @NonNull LinearLayout menuOffline, @NonNull TextView offline, @NonNull TextView offlineText, @NonNull LinearLayout phraseBook, @NonNull LinearLayout picTranslate, @NonNull LinearLayout realtimeTranslate, @NonNull LinearLayout shortcutsHistory, @NonNull LinearLayout shortcutsOffline, @NonNull LinearLayout shortcutsPic, @NonNull LinearLayout takePicture, @NonNull LinearLayout talkTranslate, @NonNull TextView voice, @NonNull View holdToTalk, @NonNull View menuFavorite, @NonNull View menuSettings, @NonNull TextView offlineHint, @NonNull View offlineTipIcon, @NonNull View onlineTipIcon) {
    this.rootView = rootView;
    this.input = input;
    this.showMenuGroup = showMenuGroup;
    this.showShortcutsGroup = showShortcutsGroup;
    this.inputWays = inputWays;
    this.inputWayIcon = inputWayIcon;
    this.menuOfflineIcon = menuOfflineIcon;
    this.offlineCloseIcon = offlineCloseIcon;
    this.offlineOpenIcon = offlineOpenIcon;
    this.openMenuIcon = openMenuIcon;
    this.sendIcon = sendIcon;
    this.docTranslate = docTranslate;
    this.menuHistory = menuHistory;
    this.menuOffline = menuOffline;
    this.offline = offline;
    this.offlineText = offlineText;
    this.phraseBook = phraseBook;
    this.picTranslate = picTranslate;
    this.realtimeTranslate = realtimeTranslate;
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
    inflater.inflate(R.layout.view_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.gp_show_menu;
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
      TextView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }
      id = R.id.hold_to_talk;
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
      return new ViewInputBinding((ConstraintLayout) rootView, input, showMenuGroup, showShortcutsGroup, inputWays, inputWayIcon, menuOfflineIcon, offlineCloseIcon, offlineOpenIcon, openMenuIcon, sendIcon, docTranslate, menuHistory, menuOffline, offline, offlineText, phraseBook, picTranslate, realtimeTranslate, shortcutsHistory, shortcutsOffline, shortcutsPic, takePicture, talkTranslate, voice, holdToTalk, menuFavorite, menuSettings, offlineHint, offlineTipIcon, onlineTipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
