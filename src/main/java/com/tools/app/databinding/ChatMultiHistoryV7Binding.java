/*
 * Wraps the chat_multi_history_v7 layout, exposing its ConstraintLayout root and nine required
 * children, among them a RecyclerView and three TextViews. inflate turns the resource into a view
 * tree and forwards it to bind. bind finds the children by ID in a fixed order and fails fast on
 * the first absent one with a NullPointerException naming it. Instances are immutable and made
 * only by bind.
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

public final class ChatMultiHistoryV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View editButton;

  /**
   * No adapter is attached by the binding, so the list shows nothing until the caller provides
   * one.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final View multiSuccessView;

  @NonNull
  public final View previewButton;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final View title;

  @NonNull
  public final View titleIcon;

  /**
   * Fields follow parameter order; four parameters share the View type, so the argument order in
   * bind is what keeps each reference correct.
   */
  private ChatMultiHistoryV7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView countText, @NonNull View editButton, @NonNull RecyclerView imageList, @NonNull View multiSuccessView, @NonNull View previewButton, @NonNull TextView sourceText, @NonNull TextView targetText, @NonNull View title, @NonNull View titleIcon) {
    this.rootView = rootView;
    this.countText = countText;
    this.editButton = editButton;
    this.imageList = imageList;
    this.multiSuccessView = multiSuccessView;
    this.previewButton = previewButton;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMultiHistoryV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMultiHistoryV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value passed to bind is always the layout's
    // own root even when a parent is given.
    View root = inflater.inflate(R.layout.chat_multi_history_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMultiHistoryV7Binding bind(@NonNull View rootView) {
    // Last ID attempted, read by the throw; if only title_icon is missing, the message names
    // title_icon after eight successful lookups.
    int id;
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.edit_button;
      View editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }
      id = R.id.multi_success_view;
      View multiSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessView == null) {
        break missingId;
      }
      id = R.id.preview_button;
      View previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }
      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.title_icon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }
      // The cast rejects any root that is not a ConstraintLayout with a ClassCastException.
      return new ChatMultiHistoryV7Binding((ConstraintLayout) rootView, countText, editButton, imageList, multiSuccessView, previewButton, sourceText, targetText, title, titleIcon);
    }
    // Converts the failed ID to its resource name; reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
