/*
 * Wraps a chat item layout that exposes no child views, leaving callers only its ConstraintLayout
 * root. inflate creates the root detached, attaches it when asked and then binds it.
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

public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemChatLeftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // No ids are checked, so the only failure is a ClassCastException when the root is not a
    // ConstraintLayout.
    return new ItemChatLeftBinding((ConstraintLayout) rootView);
  }
}
