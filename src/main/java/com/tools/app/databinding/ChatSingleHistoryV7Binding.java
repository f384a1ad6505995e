/*
 * Wraps an inflated chat_single_history_v7 layout and keeps direct references to nine of its
 * descendant views, so callers skip repeated findViewById calls. Either inflate overload builds
 * the view tree and hands its root to bind. Bind resolves every required ID in a fixed order and
 * builds the holder only when all nine are found. A missing ID aborts with a NullPointerException
 * that names it, so removing or renaming one of these views in the layout fails at bind time. The
 * instance never changes after construction.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class ChatSingleHistoryV7Binding implements ViewBinding {
  /**
   * Top-level view of the layout. The cast in bind requires the inflated root to be a
   * ConstraintLayout, otherwise a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, like title, imageBoxAmplify, imageSuccessView, editButton and
   * previewButton, so callers get just the base View API without a cast.
   */
  @NonNull
  public final View titleIcon;

  @NonNull
  public final View title;

  @NonNull
  public final View imageBoxAmplify;

  @NonNull
  public final View imageSuccessView;

  @NonNull
  public final View editButton;

  @NonNull
  public final View previewButton;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final ImageView imageView;

  private ChatSingleHistoryV7Binding(@NonNull ConstraintLayout rootView, @NonNull View titleIcon, @NonNull View title, @NonNull View imageBoxAmplify, @NonNull View imageSuccessView, @NonNull View editButton, @NonNull View previewButton, @NonNull TextView sourceText, @NonNull TextView targetText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.titleIcon = titleIcon;
    this.title = title;
    this.imageBoxAmplify = imageBoxAmplify;
    this.imageSuccessView = imageSuccessView;
    this.editButton = editButton;
    this.previewButton = previewButton;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSingleHistoryV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root receives no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSingleHistoryV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root, while a given parent still
    // supplies layout params. Attaching is a separate step, and a true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.chat_single_history_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSingleHistoryV7Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, and the first null breaks out of the block,
    // so id names exactly the missing view. For example, if title_icon and title are found but
    // image_box_amplify is not, id ends as R.id.image_box_amplify.
    missingId: {
      id = R.id.title_icon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.image_box_amplify;
      View imageBoxAmplify = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxAmplify == null) {
        break missingId;
      }
      id = R.id.image_success_view;
      View imageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessView == null) {
        break missingId;
      }
      id = R.id.edit_button;
      View editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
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
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      return new ChatSingleHistoryV7Binding((ConstraintLayout) rootView, titleIcon, title, imageBoxAmplify, imageSuccessView, editButton, previewButton, sourceText, targetText, imageView);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
