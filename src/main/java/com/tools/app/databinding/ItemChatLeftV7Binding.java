/*
 * Wraps a chat item layout with no bound child views, giving callers just its ConstraintLayout
 * root. inflate builds the root detached, adds it to parent on request and passes it to bind.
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

public final class ItemChatLeftV7Binding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemChatLeftV7Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemChatLeftV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_left_v7, parent, false);
    // A true attachToParent with a null parent throws here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftV7Binding bind(@NonNull View rootView) {
    // Nothing is looked up, so a root that is not a ConstraintLayout is the only way this fails.
    return new ItemChatLeftV7Binding((ConstraintLayout) rootView);
  }
}
