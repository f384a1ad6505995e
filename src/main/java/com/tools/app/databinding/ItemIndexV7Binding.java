/*
 * Gives typed access to the image and text views of an index item layout. inflate creates the root
 * detached, attaches it only when attachToParent is true and then binds it. bind looks up both ids
 * in a fixed order and throws a NullPointerException carrying the resource name of the first id it
 * cannot find.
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

import com.tools.app.R;

public final class ItemIndexV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final TextView indexText;

  private ItemIndexV7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView indexImage,
      @NonNull TextView indexText) {
    this.rootView = rootView;
    this.indexImage = indexImage;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent without
    // adding it.
    View root = inflater.inflate(R.layout.item_index_v7, parent, false);
    if (attachToParent) {
      // Although parent is nullable, attachToParent true requires it to be non-null, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexV7Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // index_image is checked first, so when both views are missing the error names index_image.
      id = R.id.index_image;
      ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
      if (indexImage == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else ClassCastException is thrown.
      return new ItemIndexV7Binding((ConstraintLayout) rootView, indexImage, indexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
