/*
 * Inflates or wraps the chat_card_box_v7 layout and gives typed, non-null references to fourteen
 * of its child views plus its ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each required child by resource ID, stops at the first one that is absent and throws a
 * NullPointerException naming it. On success every field is filled once and never reassigned, so
 * callers read views through the public fields instead of repeated lookups.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. The private
 * constructor means instances come only from bind, either directly or through inflate.
 */
public final class ChatCardBoxV7Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  /**
   * Several fields, this one included, are typed only as View, so any type-specific call needs a
   * cast by the caller.
   */
  @NonNull
  public final View gpTranslateResult;

  @NonNull
  public final View iconState;

  /**
   * A LottieAnimationView rather than a plain ImageView, so callers can drive its animation
   * through the Lottie API.
   */
  @NonNull
  public final LottieAnimationView ivCardPlay;

  @NonNull
  public final View ivCardSend;

  @NonNull
  public final View ivForwardTranslate;

  @NonNull
  public final View successView;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final View textTip;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvResultCurrent;

  @NonNull
  public final TextView tvResultLast;

  @NonNull
  public final TextView tvTranslateResultTitle;

  @NonNull
  public final TextView tvTranslateState;

  /**
   * Stores views that have already been checked; nothing is checked here because bind calls this
   * only after every lookup has returned non-null.
   */
  private ChatCardBoxV7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView container, @NonNull View gpTranslateResult, @NonNull View iconState, @NonNull LottieAnimationView ivCardPlay, @NonNull View ivCardSend, @NonNull View ivForwardTranslate, @NonNull View successView, @NonNull TextView textSource, @NonNull View textTip, @NonNull TextView tvReload, @NonNull TextView tvResultCurrent, @NonNull TextView tvResultLast, @NonNull TextView tvTranslateResultTitle, @NonNull TextView tvTranslateState) {
    this.rootView = rootView;
    this.container = container;
    this.gpTranslateResult = gpTranslateResult;
    this.iconState = iconState;
    this.ivCardPlay = ivCardPlay;
    this.ivCardSend = ivCardSend;
    this.ivForwardTranslate = ivForwardTranslate;
    this.successView = successView;
    this.textSource = textSource;
    this.textTip = textTip;
    this.tvReload = tvReload;
    this.tvResultCurrent = tvResultCurrent;
    this.tvResultLast = tvResultLast;
    this.tvTranslateResultTitle = tvTranslateResultTitle;
    this.tvTranslateState = tvTranslateState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCardBoxV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCardBoxV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and any attachment happens afterwards through addView, so
    // parent only supplies layout params during inflation; a true attachToParent needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.chat_card_box_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCardBoxV7Binding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so a failed lookup is reported by exactly that view; for
    // example, if container is found but gp_translate_result is not, the message names
    // gp_translate_result.
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw below, and the
    // block ends in a return, so the throw runs only after a break.
    missingId: {
      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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
      id = R.id.iv_card_play;
      LottieAnimationView ivCardPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPlay == null) {
        break missingId;
      }
      id = R.id.iv_card_send;
      View ivCardSend = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSend == null) {
        break missingId;
      }
      id = R.id.iv_forward_translate;
      View ivForwardTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardTranslate == null) {
        break missingId;
      }
      id = R.id.success_view;
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }
      id = R.id.text_source;
      TextView textSource = ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }
      id = R.id.text_tip;
      View textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }
      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }
      id = R.id.tv_result_current;
      TextView tvResultCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCurrent == null) {
        break missingId;
      }
      id = R.id.tv_result_last;
      TextView tvResultLast = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLast == null) {
        break missingId;
      }
      id = R.id.tv_translate_result_title;
      TextView tvTranslateResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateResultTitle == null) {
        break missingId;
      }
      id = R.id.tv_translate_state;
      TextView tvTranslateState = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateState == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind accepts
      // only a tree whose root has that type.
      return new ChatCardBoxV7Binding((ConstraintLayout) rootView, container, gpTranslateResult, iconState, ivCardPlay, ivCardSend, ivForwardTranslate, successView, textSource, textTip, tvReload, tvResultCurrent, tvResultLast, tvTranslateResultTitle, tvTranslateState);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
