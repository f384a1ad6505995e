/*
 * Inflates fragment_chat_v7_top_bottom and binds nine children: two RecyclerViews, a
 * ChatHeaderView, two TextViews and four children kept as plain View. inflate builds the tree and
 * calls bind. bind resolves the ids in alphabetical order of their names and creates the instance
 * only if all nine are found, so no field is ever null after construction.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;
import com.tools.app.v7ui.view.ChatHeaderView;

public final class FragmentChatV7TopBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final View closeButton;

  @NonNull
  public final ChatHeaderView header;

  @NonNull
  public final View layoutToggleButton;

  @NonNull
  public final TextView sourceLangText;

  @NonNull
  public final View talkButton;

  @NonNull
  public final View talkButtonBottom;

  @NonNull
  public final TextView targetLangText;

  @NonNull
  public final RecyclerView topList;

  private FragmentChatV7TopBottomBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bottomList, @NonNull View closeButton, @NonNull ChatHeaderView header, @NonNull View layoutToggleButton, @NonNull TextView sourceLangText, @NonNull View talkButton, @NonNull View talkButtonBottom, @NonNull TextView targetLangText, @NonNull RecyclerView topList) {
    this.rootView = rootView;
    this.bottomList = bottomList;
    this.closeButton = closeButton;
    this.header = header;
    this.layoutToggleButton = layoutToggleButton;
    this.sourceLangText = sourceLangText;
    this.talkButton = talkButton;
    this.talkButtonBottom = talkButtonBottom;
    this.targetLangText = targetLangText;
    this.topList = topList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatV7TopBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view detached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatV7TopBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_v7_top_bottom, parent, false);
    // The root is added here rather than through inflate so that the value handed to bind is the
    // layout root. inflate with attachToRoot true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatV7TopBottomBinding bind(@NonNull View rootView) {
    int id;
    // Example: if talk_button exists but talk_button_bottom does not, id equals
    // R.id.talk_button_bottom when the break runs. The message then names talk_button_bottom, and
    // target_lang_text and top_list are never looked up.
    missingId: {
      id = R.id.bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.header;
      ChatHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.layout_toggle_button;
      View layoutToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleButton == null) {
        break missingId;
      }
      id = R.id.source_lang_text;
      TextView sourceLangText = ViewBindings.findChildViewById(rootView, id);
      if (sourceLangText == null) {
        break missingId;
      }
      id = R.id.talk_button;
      View talkButton = ViewBindings.findChildViewById(rootView, id);
      if (talkButton == null) {
        break missingId;
      }
      id = R.id.talk_button_bottom;
      View talkButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (talkButtonBottom == null) {
        break missingId;
      }
      id = R.id.target_lang_text;
      TextView targetLangText = ViewBindings.findChildViewById(rootView, id);
      if (targetLangText == null) {
        break missingId;
      }
      id = R.id.top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }
      // Four arguments here have type View, so swapping two of them would still compile. Keep the
      // order matched to the constructor parameters.
      return new FragmentChatV7TopBottomBinding((ConstraintLayout) rootView, bottomList, closeButton, header, layoutToggleButton, sourceLangText, talkButton, talkButtonBottom, targetLangText, topList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
