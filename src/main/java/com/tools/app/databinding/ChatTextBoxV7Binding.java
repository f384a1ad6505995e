/*
 * Binds the chat_text_box_v7 layout, keeping its ConstraintLayout root and the single
 * LottieAnimationView with ID speak_icon. The inflate overloads build the tree and pass its root
 * to bind. Bind throws a NullPointerException naming speak_icon when that view is absent.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

public final class ChatTextBoxV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView speakIcon;

  private ChatTextBoxV7Binding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView speakIcon) {
    this.rootView = rootView;
    this.speakIcon = speakIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextBoxV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextBoxV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_text_box_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextBoxV7Binding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure always leaves id at R.id.speak_icon for the error message.
    missingId: {
      id = R.id.speak_icon;
      LottieAnimationView speakIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakIcon == null) {
        break missingId;
      }
      return new ChatTextBoxV7Binding((ConstraintLayout) rootView, speakIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
