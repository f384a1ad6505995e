/*
 * Inflates fragment_home_6 and binds seventeen children: an EditText, a LangBar, a RecyclerView, a
 * CompoundButton, three TextViews and ten children kept as plain View. inflate builds the tree and
 * hands it to bind. bind resolves each id in alphabetical order of the id names and stops at the
 * first one not found, so a successful instance never holds a null field. Callers read the public
 * fields directly, and because the fields are final, re-inflating the layout means creating a new
 * binding.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysalio.translate.master.ui.view.LangBar;
import com.tools.app.R;

public final class FragmentHome6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cameraButton;

  @NonNull
  public final View clearButton;

  @NonNull
  public final View emptyTranslatorCard;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final View moreButton;

  @NonNull
  public final TextView offlineDownload;

  /**
   * Typed as CompoundButton, so any checkable subclass in the layout can bind here. A view under
   * offline_switch that is not a CompoundButton makes bind throw ClassCastException.
   */
  @NonNull
  public final CompoundButton offlineSwitch;

  @NonNull
  public final View photoButton;

  @NonNull
  public final View recordButton;

  @NonNull
  public final View sendButton;

  @NonNull
  public final View translatorButton;

  @NonNull
  public final View translatorNotice;

  @NonNull
  public final View vip;

  @NonNull
  public final TextView welcomeSubtitle;

  @NonNull
  public final TextView welcomeText;

  /**
   * Ten of these parameters are plain View, so the compiler cannot catch two swapped arguments.
   * bind must pass them in exactly this order.
   */
  private FragmentHome6Binding(@NonNull ConstraintLayout rootView, @NonNull View cameraButton, @NonNull View clearButton, @NonNull View emptyTranslatorCard, @NonNull RecyclerView historyList, @NonNull EditText inputEditText, @NonNull LangBar langBar, @NonNull View moreButton, @NonNull TextView offlineDownload, @NonNull CompoundButton offlineSwitch, @NonNull View photoButton, @NonNull View recordButton, @NonNull View sendButton, @NonNull View translatorButton, @NonNull View translatorNotice, @NonNull View vip, @NonNull TextView welcomeSubtitle, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.clearButton = clearButton;
    this.emptyTranslatorCard = emptyTranslatorCard;
    this.historyList = historyList;
    this.inputEditText = inputEditText;
    this.langBar = langBar;
    this.moreButton = moreButton;
    this.offlineDownload = offlineDownload;
    this.offlineSwitch = offlineSwitch;
    this.photoButton = photoButton;
    this.recordButton = recordButton;
    this.sendButton = sendButton;
    this.translatorButton = translatorButton;
    this.translatorNotice = translatorNotice;
    this.vip = vip;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, layout_ attributes on the layout's root element are
    // ignored, because no parent is available to build parameters from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_6, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the view handed to bind as the layout root rather than
      // parent, and bind needs that root to search.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome6Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so it always names the view being searched. Example:
    // if the first eight are found but offline_switch is absent, the break leaves id equal to
    // R.id.offline_switch, and the eight later ids are never searched.
    missingId: {
      id = R.id.camera_button;
      View cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }
      id = R.id.clear_button;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.empty_translator_card;
      View emptyTranslatorCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyTranslatorCard == null) {
        break missingId;
      }
      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }
      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }
      id = R.id.lang_bar;
      // LangBar is resolved by the generic lookup with an unchecked cast. A different view class
      // under lang_bar fails with ClassCastException at this assignment instead of reaching the
      // missing-view path.
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }
      id = R.id.more_button;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.offline_download;
      TextView offlineDownload = ViewBindings.findChildViewById(rootView, id);
      if (offlineDownload == null) {
        break missingId;
      }
      id = R.id.offline_switch;
      CompoundButton offlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }
      id = R.id.photo_button;
      View photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }
      id = R.id.record_button;
      View recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }
      id = R.id.send_button;
      View sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.translator_button;
      View translatorButton = ViewBindings.findChildViewById(rootView, id);
      if (translatorButton == null) {
        break missingId;
      }
      id = R.id.translator_notice;
      View translatorNotice = ViewBindings.findChildViewById(rootView, id);
      if (translatorNotice == null) {
        break missingId;
      }
      id = R.id.vip;
      View vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }
      id = R.id.welcome_subtitle;
      TextView welcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitle == null) {
        break missingId;
      }
      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }
      // The root cast happens last, after all seventeen lookups. A layout whose root is not a
      // ConstraintLayout is therefore reported as ClassCastException, never as a missing id.
      return new FragmentHome6Binding((ConstraintLayout) rootView, cameraButton, clearButton, emptyTranslatorCard, historyList, inputEditText, langBar, moreButton, offlineDownload, offlineSwitch, photoButton, recordButton, sendButton, translatorButton, translatorNotice, vip, welcomeSubtitle, welcomeText);
    }
    // The message names only the first missing view. Others may also be absent, and restoring one
    // can reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
