/*
 * Binds one list item to its root ConstraintLayout and two ImageViews, image and original, so an
 * adapter can set both bitmaps without repeated lookups. inflate builds the item unattached, adds
 * it to the parent only when asked, and passes the root to bind. bind checks image first, then
 * original, and throws naming the first one absent.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class LayoutPicTransImageResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView original;

  private LayoutPicTransImageResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView original) {
    this.rootView = rootView;
    this.image = image;
    this.original = original;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicTransImageResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the item root is returned; a parent such as a RecyclerView
    // still supplies layout params for the item.
    View root = inflater.inflate(R.layout.layout_pic_trans_image_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicTransImageResultItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.original;
      ImageView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      // Cast after both lookups: a root that is not a ConstraintLayout fails only once both
      // ImageViews were found.
      return new LayoutPicTransImageResultItemBinding((ConstraintLayout) rootView, image, original);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
