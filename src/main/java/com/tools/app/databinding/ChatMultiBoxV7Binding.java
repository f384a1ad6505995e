/*
 * Gives code a typed handle on the chat_multi_box_v7 layout. It holds the ConstraintLayout root, a
 * RecyclerView, a Lottie loading view, seven TextViews and seven children typed only as View. The
 * inflate overloads create the tree from the resource and defer to bind, which alone validates by
 * resolving sixteen IDs in declaration order and building the binding only when all are present. A
 * missing ID ends the lookups at once and throws a NullPointerException carrying that ID's
 * resource name, so later IDs are not checked. The binding holds no state beyond these final
 * references.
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
import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

/**
 * Implements ViewBinding; the constructor is private, so bind is the single place instances are
 * made.
 */
public final class ChatMultiBoxV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A bare RecyclerView reference; the binding attaches no adapter, so the list shows nothing
   * until the caller supplies one.
   */
  @NonNull
  public final RecyclerView addPicRecyclerview;

  @NonNull
  public final View ivReSend;

  @NonNull
  public final View ivRecall;

  @NonNull
  public final View ivResendDelete;

  @NonNull
  public final View multiFailView;

  @NonNull
  public final View multiProgressView;

  @NonNull
  public final TextView multiSendCount;

  @NonNull
  public final View multiSuccessView;

  /**
   * The only LottieAnimationView in this layout binding; its animation is controlled through the
   * Lottie API.
   */
  @NonNull
  public final LottieAnimationView ptvLoading;

  @NonNull
  public final TextView tvFailCount;

  @NonNull
  public final TextView tvFailText;

  @NonNull
  public final View tvRetry;

  @NonNull
  public final TextView tvSourceFrom;

  @NonNull
  public final TextView tvSourceResult;

  @NonNull
  public final TextView tvSourceResultCount;

  @NonNull
  public final TextView tvTranslateCount;

  private ChatMultiBoxV7Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView addPicRecyclerview, @NonNull View ivReSend, @NonNull View ivRecall, @NonNull View ivResendDelete, @NonNull View multiFailView, @NonNull View multiProgressView, @NonNull TextView multiSendCount, @NonNull View multiSuccessView, @NonNull LottieAnimationView ptvLoading, @NonNull TextView tvFailCount, @NonNull TextView tvFailText, @NonNull View tvRetry, @NonNull TextView tvSourceFrom, @NonNull TextView tvSourceResult, @NonNull TextView tvSourceResultCount, @NonNull TextView tvTranslateCount) {
    this.rootView = rootView;
    this.addPicRecyclerview = addPicRecyclerview;
    this.ivReSend = ivReSend;
    this.ivRecall = ivRecall;
    this.ivResendDelete = ivResendDelete;
    this.multiFailView = multiFailView;
    this.multiProgressView = multiProgressView;
    this.multiSendCount = multiSendCount;
    this.multiSuccessView = multiSuccessView;
    this.ptvLoading = ptvLoading;
    this.tvFailCount = tvFailCount;
    this.tvFailText = tvFailText;
    this.tvRetry = tvRetry;
    this.tvSourceFrom = tvSourceFrom;
    this.tvSourceResult = tvSourceResult;
    this.tvSourceResultCount = tvSourceResultCount;
    this.tvTranslateCount = tvTranslateCount;
  }

  /**
   * Returns the same ConstraintLayout instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMultiBoxV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMultiBoxV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because LayoutInflater would otherwise
    // return parent instead of the layout root and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.chat_multi_box_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMultiBoxV7Binding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; if tv_fail_count is missing, nine lookups have succeeded and
    // id equals R.id.tv_fail_count at the throw.
    int id;
    // The labelled block gives sixteen lookups one shared throw site: every failure breaks out to
    // it, while success returns from inside.
    missingId: {
      id = R.id.add_pic_recyclerview;
      // A view with this ID but of another class fails with ClassCastException at this assignment,
      // not with the missing-view message.
      RecyclerView addPicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addPicRecyclerview == null) {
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
      id = R.id.multi_fail_view;
      View multiFailView = ViewBindings.findChildViewById(rootView, id);
      if (multiFailView == null) {
        break missingId;
      }
      id = R.id.multi_progress_view;
      View multiProgressView = ViewBindings.findChildViewById(rootView, id);
      if (multiProgressView == null) {
        break missingId;
      }
      id = R.id.multi_send_count;
      TextView multiSendCount = ViewBindings.findChildViewById(rootView, id);
      if (multiSendCount == null) {
        break missingId;
      }
      id = R.id.multi_success_view;
      View multiSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (multiSuccessView == null) {
        break missingId;
      }
      id = R.id.ptv_loading;
      LottieAnimationView ptvLoading = ViewBindings.findChildViewById(rootView, id);
      if (ptvLoading == null) {
        break missingId;
      }
      id = R.id.tv_fail_count;
      TextView tvFailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCount == null) {
        break missingId;
      }
      id = R.id.tv_fail_text;
      TextView tvFailText = ViewBindings.findChildViewById(rootView, id);
      if (tvFailText == null) {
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
      id = R.id.tv_source_result_count;
      TextView tvSourceResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceResultCount == null) {
        break missingId;
      }
      id = R.id.tv_translate_count;
      TextView tvTranslateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateCount == null) {
        break missingId;
      }
      // Argument order must match the constructor's parameter order; several parameters share the
      // View type, so a swap would still compile and bind the wrong views.
      return new ChatMultiBoxV7Binding((ConstraintLayout) rootView, addPicRecyclerview, ivReSend, ivRecall, ivResendDelete, multiFailView, multiProgressView, multiSendCount, multiSuccessView, ptvLoading, tvFailCount, tvFailText, tvRetry, tvSourceFrom, tvSourceResult, tvSourceResultCount, tvTranslateCount);
    }
    // Reached only through a break; getResourceName maps the numeric ID to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
