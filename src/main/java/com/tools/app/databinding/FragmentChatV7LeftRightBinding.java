/*
 * Inflates fragment_chat_v7_left_right and binds eight children: a ChatHeaderView, a RecyclerView,
 * two TextViews and four children kept as plain View. inflate creates the tree and passes it to
 * bind. bind finds every child by id in alphabetical order of the id names and stops at the first
 * one absent. The private constructor stores the views only when all eight are present, and the
 * instance never changes afterwards, so fresh views need a new inflate or bind.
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

public final class FragmentChatV7LeftRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final ChatHeaderView header;

  @NonNull
  public final View layoutToggleButton;

  @NonNull
  public final View leftTalkButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View rightTalkButton;

  @NonNull
  public final TextView sourceLangText;

  @NonNull
  public final TextView targetLangText;

  /**
   * Five of these parameters have type View or a type that fits View, so a swapped argument would
   * still compile. Keep bind's argument order matched to these parameters.
   */
  private FragmentChatV7LeftRightBinding(@NonNull ConstraintLayout rootView, @NonNull View closeButton, @NonNull ChatHeaderView header, @NonNull View layoutToggleButton, @NonNull View leftTalkButton, @NonNull RecyclerView list, @NonNull View rightTalkButton, @NonNull TextView sourceLangText, @NonNull TextView targetLangText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.layoutToggleButton = layoutToggleButton;
    this.leftTalkButton = leftTalkButton;
    this.list = list;
    this.rightTalkButton = rightTalkButton;
    this.sourceLangText = sourceLangText;
    this.targetLangText = targetLangText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatV7LeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatV7LeftRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding the view by hand afterwards is what makes
    // attachToParent work, and that requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_v7_left_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatV7LeftRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error reports. With close_button present and header
    // absent, id still equals R.id.header at the break, and layout_toggle_button and the ids after
    // it are never searched.
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.header;
      // The generic lookup casts to the declared type. A view with id header that is not a
      // ChatHeaderView throws ClassCastException here instead of being reported as missing.
      ChatHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.layout_toggle_button;
      View layoutToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleButton == null) {
        break missingId;
      }
      id = R.id.left_talk_button;
      View leftTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (leftTalkButton == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.right_talk_button;
      View rightTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (rightTalkButton == null) {
        break missingId;
      }
      id = R.id.source_lang_text;
      TextView sourceLangText = ViewBindings.findChildViewById(rootView, id);
      if (sourceLangText == null) {
        break missingId;
      }
      id = R.id.target_lang_text;
      TextView targetLangText = ViewBindings.findChildViewById(rootView, id);
      if (targetLangText == null) {
        break missingId;
      }
      return new FragmentChatV7LeftRightBinding((ConstraintLayout) rootView, closeButton, header, layoutToggleButton, leftTalkButton, list, rightTalkButton, sourceLangText, targetLangText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
