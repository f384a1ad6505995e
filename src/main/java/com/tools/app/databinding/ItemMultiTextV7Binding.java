/*
 * Binds the two required text views of the item_multi_text_v7 layout, looked up by id after
 * inflation. If either is absent, binding throws a NullPointerException that names the first one
 * missing, checking content before count.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class ItemMultiTextV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  private ItemMultiTextV7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView content, @NonNull TextView count) {
    this.rootView = rootView;
    this.content = content;
    this.count = count;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiTextV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiTextV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the parent only shapes layout parameters, and a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_text_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTextV7Binding bind(@NonNull View rootView) {
    int id;
    // content is checked first and count second. If both are missing, only content is reported,
    // because id still holds R.id.content at the break.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }
      // Reached only when both text views were found and the root is a ConstraintLayout.
      return new ItemMultiTextV7Binding((ConstraintLayout) rootView, content, count);
    }
    // The resource name of the failed id is what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
