/*
 * Binds the chat_multi_text_box_v7 layout, holding its ConstraintLayout root and six required
 * children: two Lottie views, a RecyclerView, an ImageView and two plain Views. Both inflate paths
 * end in bind. bind resolves the six IDs in order and throws a NullPointerException with the
 * resource name of the first that cannot be found. Instances keep only final references to the
 * views of one tree.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

public final class ChatMultiTextBoxV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View copyContainer;

  @NonNull
  public final View forwardContainer;

  /**
   * ivPlay and speakIcon are both LottieAnimationView, so each can be animated on its own through
   * the Lottie API.
   */
  @NonNull
  public final LottieAnimationView ivPlay;

  /**
   * The binding sets no adapter on this list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView speakIcon;

  private ChatMultiTextBoxV7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg, @NonNull View copyContainer, @NonNull View forwardContainer, @NonNull LottieAnimationView ivPlay, @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView speakIcon) {
    this.rootView = rootView;
    this.bg = bg;
    this.copyContainer = copyContainer;
    this.forwardContainer = forwardContainer;
    this.ivPlay = ivPlay;
    this.recyclerView = recyclerView;
    this.speakIcon = speakIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMultiTextBoxV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMultiTextBoxV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, is done by addView after inflation, so bind always receives the
    // layout root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.chat_multi_text_box_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMultiTextBoxV7Binding bind(@NonNull View rootView) {
    // Holds the ID in progress; for example, a missing recycler_view leaves id at
    // R.id.recycler_view after four lookups succeed.
    int id;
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
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.speak_icon;
      LottieAnimationView speakIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakIcon == null) {
        break missingId;
      }
      // Every child is non-null here; the cast enforces a ConstraintLayout root.
      return new ChatMultiTextBoxV7Binding((ConstraintLayout) rootView, bg, copyContainer, forwardContainer, ivPlay, recyclerView, speakIcon);
    }
    // Reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
