/*
 * Wraps the chat_doc_box_v7 layout in an object holding its ConstraintLayout root and thirteen
 * required child views: two Lottie animation views, one ImageView, six TextViews and four children
 * typed only as View. inflate builds the tree from the layout resource and hands it to bind, and
 * bind can also take a tree inflated elsewhere. bind resolves the IDs one at a time in a fixed
 * order. It either builds the object or throws a NullPointerException naming the first ID that
 * found nothing. All references are final, so a binding always points at the tree it was made
 * from.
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
import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

/**
 * Immutable holder with no setters; the private constructor is reachable only through bind.
 */
public final class ChatDocBoxV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two LottieAnimationView fields, the other being lvProgressLoad; both expose the Lottie
   * API directly.
   */
  @NonNull
  public final LottieAnimationView fileLoading;

  @NonNull
  public final View gpTranslateResult;

  @NonNull
  public final View iconState;

  @NonNull
  public final View imageSuccessView;

  @NonNull
  public final View ivFileForward;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LottieAnimationView lvProgressLoad;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvSourceFrom;

  @NonNull
  public final TextView tvSourceResult;

  @NonNull
  public final TextView tvTranslateState;

  /**
   * Takes views that bind has already checked, in the same order as the field declarations.
   */
  private ChatDocBoxV7Binding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView fileLoading, @NonNull View gpTranslateResult, @NonNull View iconState, @NonNull View imageSuccessView, @NonNull View ivFileForward, @NonNull ImageView ivFileIcon, @NonNull LottieAnimationView lvProgressLoad, @NonNull TextView tvFileInfo, @NonNull TextView tvFileTitle, @NonNull TextView tvReload, @NonNull TextView tvSourceFrom, @NonNull TextView tvSourceResult, @NonNull TextView tvTranslateState) {
    this.rootView = rootView;
    this.fileLoading = fileLoading;
    this.gpTranslateResult = gpTranslateResult;
    this.iconState = iconState;
    this.imageSuccessView = imageSuccessView;
    this.ivFileForward = ivFileForward;
    this.ivFileIcon = ivFileIcon;
    this.lvProgressLoad = lvProgressLoad;
    this.tvFileInfo = tvFileInfo;
    this.tvFileTitle = tvFileTitle;
    this.tvReload = tvReload;
    this.tvSourceFrom = tvSourceFrom;
    this.tvSourceResult = tvSourceResult;
    this.tvTranslateState = tvTranslateState;
  }

  /**
   * Returns the root the binding was built from, typed as ConstraintLayout because bind cast it to
   * that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDocBoxV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDocBoxV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and attachment happens only in the addView below. That
    // keeps the value handed to bind the layout's own root: LayoutInflater would return parent
    // instead if asked to attach.
    View root = inflater.inflate(R.layout.chat_doc_box_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDocBoxV7Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.file_loading;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this ID throws ClassCastException instead of yielding null.
      LottieAnimationView fileLoading = ViewBindings.findChildViewById(rootView, id);
      if (fileLoading == null) {
        break missingId;
      }
      id = R.id.gp_translate_result;
      View gpTranslateResult = ViewBindings.findChildViewById(rootView, id);
      if (gpTranslateResult == null) {
        break missingId;
      }
      id = R.id.icon_state;
      View iconState = ViewBindings.findChildViewById(rootView, id);
      if (iconState == null) {
        break missingId;
      }
      id = R.id.image_success_view;
      View imageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessView == null) {
        break missingId;
      }
      id = R.id.iv_file_forward;
      View ivFileForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFileForward == null) {
        break missingId;
      }
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }
      id = R.id.lv_progress_load;
      LottieAnimationView lvProgressLoad = ViewBindings.findChildViewById(rootView, id);
      if (lvProgressLoad == null) {
        break missingId;
      }
      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }
      id = R.id.tv_file_title;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }
      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }
      id = R.id.tv_source_from;
      TextView tvSourceFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceFrom == null) {
        break missingId;
      }
      id = R.id.tv_source_result;
      TextView tvSourceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceResult == null) {
        break missingId;
      }
      id = R.id.tv_translate_state;
      TextView tvTranslateState = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateState == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ChatDocBoxV7Binding((ConstraintLayout) rootView, fileLoading, gpTranslateResult, iconState, imageSuccessView, ivFileForward, ivFileIcon, lvProgressLoad, tvFileInfo, tvFileTitle, tvReload, tvSourceFrom, tvSourceResult, tvTranslateState);
    }
    // Runs only after a break and turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
