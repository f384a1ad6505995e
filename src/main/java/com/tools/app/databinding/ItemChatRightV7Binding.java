/*
 * Wraps a chat item layout with no bound child views, offering only its ConstraintLayout root.
 * inflate builds the root without attaching it, adds it to parent if requested and finishes
 * through bind.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.Nullable;
import com.tools.app.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemChatRightV7Binding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemChatRightV7Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemChatRightV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_right_v7, parent, false);
    // Calling with attachToParent true and a null parent throws here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemChatRightV7Binding bind(@NonNull View rootView) {
    // There is no id check; a root of any type other than ConstraintLayout throws
    // ClassCastException.
    return new ItemChatRightV7Binding((ConstraintLayout) rootView);
  }
}
