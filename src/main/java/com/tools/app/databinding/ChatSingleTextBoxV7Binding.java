/*
 * Holds direct references to six descendant views of the chat_single_text_box_v7 layout: two
 * LottieAnimationViews, one TextView, one ImageView and two plain Views. The inflate overloads
 * create the view tree and pass its root to bind. Bind looks up each required ID in order and
 * constructs the holder only once every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID. Fields are final and set once in the private
 * constructor.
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

public final class ChatSingleTextBoxV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View copyContainer;

  @NonNull
  public final View forwardContainer;

  /**
   * ivPlay and speakIcon require LottieAnimationView instances under their IDs. A view of another
   * class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivPlay;

  @NonNull
  public final LottieAnimationView speakIcon;

  @NonNull
  public final TextView tvContent;

  private ChatSingleTextBoxV7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull View copyContainer, @NonNull View forwardContainer, @NonNull LottieAnimationView ivPlay, @NonNull LottieAnimationView speakIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bg = bg;
    this.copyContainer = copyContainer;
    this.forwardContainer = forwardContainer;
    this.ivPlay = ivPlay;
    this.speakIcon = speakIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSingleTextBoxV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSingleTextBoxV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the returned View is this layout's root. It is added to
    // parent only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.chat_single_text_box_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSingleTextBoxV7Binding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return while id still holds that lookup's ID. For
    // example, id is R.id.forward_container when bg and copy_container were found but
    // forward_container was not.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }
      id = R.id.copy_container;
      View copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }
      id = R.id.forward_container;
      View forwardContainer = ViewBindings.findChildViewById(rootView, id);
      if (forwardContainer == null) {
        break missingId;
      }
      id = R.id.iv_play;
      LottieAnimationView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.speak_icon;
      LottieAnimationView speakIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakIcon == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      return new ChatSingleTextBoxV7Binding((ConstraintLayout) rootView, bg, copyContainer, forwardContainer, ivPlay, speakIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
