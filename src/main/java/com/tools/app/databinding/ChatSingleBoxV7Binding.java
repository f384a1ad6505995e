/*
 * Wraps the chat_single_box_v7 layout, exposing its ConstraintLayout root and fifteen required
 * children: two Lottie views, an ImageView, two TextViews and ten children typed only as View.
 * inflate creates the tree from the resource and passes it to bind, the only place instances are
 * made. bind resolves the IDs in declaration order, stops at the first miss and throws a
 * NullPointerException naming it. A binding therefore either has every reference or does not
 * exist. References are final and tied to the one tree they came from.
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
 * Implements ViewBinding so getRoot can be used without knowing the concrete class.
 */
public final class ChatSingleBoxV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ten of the fields, starting here, are declared as plain View; callers that need a subclass API
   * must cast.
   */
  @NonNull
  public final View imageBoxAmplify;

  @NonNull
  public final View imageFailView;

  @NonNull
  public final View imageProgressView;

  @NonNull
  public final View imageStatusFail;

  /**
   * imageStatusLoad and ivLoading are LottieAnimationView, so their animation is controlled
   * through the Lottie API rather than through a drawable.
   */
  @NonNull
  public final LottieAnimationView imageStatusLoad;

  @NonNull
  public final View imageStatusView;

  @NonNull
  public final View imageSuccessView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final View ivReSend;

  @NonNull
  public final View ivRecall;

  @NonNull
  public final View ivResendDelete;

  @NonNull
  public final View tvRetry;

  @NonNull
  public final TextView tvSourceFrom;

  @NonNull
  public final TextView tvSourceResult;

  /**
   * Called only by bind, after each argument has been confirmed non-null.
   */
  private ChatSingleBoxV7Binding(@NonNull ConstraintLayout rootView, @NonNull View imageBoxAmplify, @NonNull View imageFailView, @NonNull View imageProgressView, @NonNull View imageStatusFail, @NonNull LottieAnimationView imageStatusLoad, @NonNull View imageStatusView, @NonNull View imageSuccessView, @NonNull ImageView iv, @NonNull LottieAnimationView ivLoading, @NonNull View ivReSend, @NonNull View ivRecall, @NonNull View ivResendDelete, @NonNull View tvRetry, @NonNull TextView tvSourceFrom, @NonNull TextView tvSourceResult) {
    this.rootView = rootView;
    this.imageBoxAmplify = imageBoxAmplify;
    this.imageFailView = imageFailView;
    this.imageProgressView = imageProgressView;
    this.imageStatusFail = imageStatusFail;
    this.imageStatusLoad = imageStatusLoad;
    this.imageStatusView = imageStatusView;
    this.imageSuccessView = imageSuccessView;
    this.iv = iv;
    this.ivLoading = ivLoading;
    this.ivReSend = ivReSend;
    this.ivRecall = ivRecall;
    this.ivResendDelete = ivResendDelete;
    this.tvRetry = tvRetry;
    this.tvSourceFrom = tvSourceFrom;
    this.tvSourceResult = tvSourceResult;
  }

  /**
   * Returns the root with its ConstraintLayout type, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSingleBoxV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSingleBoxV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root, whereas true would return
    // parent and bind would look in the wrong tree. Attachment is done by the addView below
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_single_box_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSingleBoxV7Binding bind(@NonNull View rootView) {
    // The ID most recently tried, read by the throw; if image_status_view is missing, five lookups
    // have passed and the message names image_status_view.
    int id;
    // A break from any failed lookup lands after this block; success leaves by the return inside
    // it.
    missingId: {
      id = R.id.image_box_amplify;
      View imageBoxAmplify = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxAmplify == null) {
        break missingId;
      }
      id = R.id.image_fail_view;
      View imageFailView = ViewBindings.findChildViewById(rootView, id);
      if (imageFailView == null) {
        break missingId;
      }
      id = R.id.image_progress_view;
      View imageProgressView = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressView == null) {
        break missingId;
      }
      id = R.id.image_status_fail;
      View imageStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusFail == null) {
        break missingId;
      }
      id = R.id.image_status_load;
      // If the view under this ID is not a LottieAnimationView, the assignment throws
      // ClassCastException, which the null check does not catch.
      LottieAnimationView imageStatusLoad = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusLoad == null) {
        break missingId;
      }
      id = R.id.image_status_view;
      View imageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusView == null) {
        break missingId;
      }
      id = R.id.image_success_view;
      View imageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessView == null) {
        break missingId;
      }
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }
      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }
      id = R.id.iv_re_send;
      View ivReSend = ViewBindings.findChildViewById(rootView, id);
      if (ivReSend == null) {
        break missingId;
      }
      id = R.id.iv_recall;
      View ivRecall = ViewBindings.findChildViewById(rootView, id);
      if (ivRecall == null) {
        break missingId;
      }
      id = R.id.iv_resend_delete;
      View ivResendDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivResendDelete == null) {
        break missingId;
      }
      id = R.id.tv_retry;
      View tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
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
      // Argument order mirrors the constructor; with ten View parameters, a reordering would
      // compile yet bind views to the wrong fields.
      return new ChatSingleBoxV7Binding((ConstraintLayout) rootView, imageBoxAmplify, imageFailView, imageProgressView, imageStatusFail, imageStatusLoad, imageStatusView, imageSuccessView, iv, ivLoading, ivReSend, ivRecall, ivResendDelete, tvRetry, tvSourceFrom, tvSourceResult);
    }
    // getResourceName gives the failed ID's resource name, so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
