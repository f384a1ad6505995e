/*
 * Binds the chat_voice_box_v7 layout to twenty-three typed view references: seven TextViews, four
 * LottieAnimationViews, three ImageViews and nine plain Views, plus the private ConstraintLayout
 * root. Both inflate overloads create the tree and pass its root to bind. Bind looks up each ID in
 * the same order as the constructor parameters and builds the holder only after every lookup
 * succeeds. The first absent ID aborts with a NullPointerException carrying its resource name, so
 * removing or renaming any one of these IDs breaks binding for the whole layout. All fields are
 * final and set once.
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

public final class ChatVoiceBoxV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID container must be an ImageView, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView container;

  /**
   * gpRecipientVoice, gpSenderVoice and gpTranslateResult are typed only as View, so no subclass
   * API is available without a cast.
   */
  @NonNull
  public final View gpRecipientVoice;

  @NonNull
  public final View gpSenderVoice;

  @NonNull
  public final View gpTranslateResult;

  /**
   * iconState, ivCopy, ivEdit, ivForwardVoice, ivResendDelete and successView are plain Views as
   * well. This holds even though some of their names share prefixes with the ImageView and
   * LottieAnimationView fields.
   */
  @NonNull
  public final View iconState;

  @NonNull
  public final View ivCopy;

  @NonNull
  public final View ivEdit;

  @NonNull
  public final View ivForwardVoice;

  @NonNull
  public final View ivResendDelete;

  @NonNull
  public final ImageView ivSourceVoice;

  /**
   * ivVoiceTranslate, lvTransLoad, lvVoiceLoad and speakIcon require LottieAnimationView instances
   * under their IDs in the layout.
   */
  @NonNull
  public final LottieAnimationView ivVoiceTranslate;

  @NonNull
  public final LottieAnimationView lvTransLoad;

  @NonNull
  public final LottieAnimationView lvVoiceLoad;

  @NonNull
  public final View successView;

  /**
   * The seven tv fields are TextViews. Their text is not touched here; only the references are
   * stored.
   */
  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvResultCurrent;

  @NonNull
  public final TextView tvResultLast;

  @NonNull
  public final TextView tvResultOri;

  @NonNull
  public final TextView tvResultOriTranslate;

  @NonNull
  public final TextView tvSourceVoice;

  @NonNull
  public final TextView tvTranslateState;

  @NonNull
  public final LottieAnimationView speakIcon;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * Parameter order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as two TextViews, would still compile but would bind the wrong views.
   */
  private ChatVoiceBoxV7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView container, @NonNull View gpRecipientVoice, @NonNull View gpSenderVoice, @NonNull View gpTranslateResult, @NonNull View iconState, @NonNull View ivCopy, @NonNull View ivEdit, @NonNull View ivForwardVoice, @NonNull View ivResendDelete, @NonNull ImageView ivSourceVoice, @NonNull LottieAnimationView ivVoiceTranslate, @NonNull LottieAnimationView lvTransLoad, @NonNull LottieAnimationView lvVoiceLoad, @NonNull View successView, @NonNull TextView tvReload, @NonNull TextView tvResultCurrent, @NonNull TextView tvResultLast, @NonNull TextView tvResultOri, @NonNull TextView tvResultOriTranslate, @NonNull TextView tvSourceVoice, @NonNull TextView tvTranslateState, @NonNull LottieAnimationView speakIcon, @NonNull ImageView voiceIcon) {
    this.rootView = rootView;
    this.container = container;
    this.gpRecipientVoice = gpRecipientVoice;
    this.gpSenderVoice = gpSenderVoice;
    this.gpTranslateResult = gpTranslateResult;
    this.iconState = iconState;
    this.ivCopy = ivCopy;
    this.ivEdit = ivEdit;
    this.ivForwardVoice = ivForwardVoice;
    this.ivResendDelete = ivResendDelete;
    this.ivSourceVoice = ivSourceVoice;
    this.ivVoiceTranslate = ivVoiceTranslate;
    this.lvTransLoad = lvTransLoad;
    this.lvVoiceLoad = lvVoiceLoad;
    this.successView = successView;
    this.tvReload = tvReload;
    this.tvResultCurrent = tvResultCurrent;
    this.tvResultLast = tvResultLast;
    this.tvResultOri = tvResultOri;
    this.tvResultOriTranslate = tvResultOriTranslate;
    this.tvSourceVoice = tvSourceVoice;
    this.tvTranslateState = tvTranslateState;
    this.speakIcon = speakIcon;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceBoxV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceBoxV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout root is returned. Attaching happens afterwards
    // only when asked, and then parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.chat_voice_box_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceBoxV7Binding bind(@NonNull View rootView) {
    int id;
    // Every step stores its ID in id before looking it up, and the first null jumps past the
    // return, leaving id on the missing view.
    missingId: {
      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.gp_recipient_voice;
      View gpRecipientVoice = ViewBindings.findChildViewById(rootView, id);
      if (gpRecipientVoice == null) {
        break missingId;
      }
      id = R.id.gp_sender_voice;
      View gpSenderVoice = ViewBindings.findChildViewById(rootView, id);
      if (gpSenderVoice == null) {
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
      id = R.id.iv_copy;
      View ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }
      id = R.id.iv_edit;
      View ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }
      id = R.id.iv_forward_voice;
      View ivForwardVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardVoice == null) {
        break missingId;
      }
      id = R.id.iv_resend_delete;
      View ivResendDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivResendDelete == null) {
        break missingId;
      }
      // For example, if all IDs up to iv_resend_delete exist but iv_source_voice does not, the
      // break leaves id as R.id.iv_source_voice and no later lookups run.
      id = R.id.iv_source_voice;
      ImageView ivSourceVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceVoice == null) {
        break missingId;
      }
      id = R.id.iv_voice_translate;
      LottieAnimationView ivVoiceTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTranslate == null) {
        break missingId;
      }
      id = R.id.lv_trans_load;
      LottieAnimationView lvTransLoad = ViewBindings.findChildViewById(rootView, id);
      if (lvTransLoad == null) {
        break missingId;
      }
      id = R.id.lv_voice_load;
      LottieAnimationView lvVoiceLoad = ViewBindings.findChildViewById(rootView, id);
      if (lvVoiceLoad == null) {
        break missingId;
      }
      id = R.id.success_view;
      View successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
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
      id = R.id.tv_result_ori;
      TextView tvResultOri = ViewBindings.findChildViewById(rootView, id);
      if (tvResultOri == null) {
        break missingId;
      }
      id = R.id.tv_result_ori_translate;
      TextView tvResultOriTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvResultOriTranslate == null) {
        break missingId;
      }
      id = R.id.tv_source_voice;
      TextView tvSourceVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceVoice == null) {
        break missingId;
      }
      id = R.id.tv_translate_state;
      TextView tvTranslateState = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateState == null) {
        break missingId;
      }
      // speak_icon and voice_icon are checked last, so they are reported only when all twenty-one
      // earlier views were found.
      id = R.id.speak_icon;
      LottieAnimationView speakIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakIcon == null) {
        break missingId;
      }
      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }
      // Reached only when all twenty-three lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ChatVoiceBoxV7Binding((ConstraintLayout) rootView, container, gpRecipientVoice, gpSenderVoice, gpTranslateResult, iconState, ivCopy, ivEdit, ivForwardVoice, ivResendDelete, ivSourceVoice, ivVoiceTranslate, lvTransLoad, lvVoiceLoad, successView, tvReload, tvResultCurrent, tvResultLast, tvResultOri, tvResultOriTranslate, tvSourceVoice, tvTranslateState, speakIcon, voiceIcon);
    }
    // getResourceName maps the failing ID to its package:id/name form before the exception is
    // thrown; for the iv_source_voice example, the name ends in id/iv_source_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
