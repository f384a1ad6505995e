/*
 * Binds the dialog_privacy_step2 layout by its CardView root alone. It keeps no child views, so
 * bind performs no lookups and cannot report a missing id.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class DialogPrivacyStep2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DialogPrivacyStep2Binding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, while attaching happens only through
    // addView. That call requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyStep2Binding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a CardView.
    return new DialogPrivacyStep2Binding((CardView) rootView);
  }
}
