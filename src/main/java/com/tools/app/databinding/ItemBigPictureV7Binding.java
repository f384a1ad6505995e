/*
 * Holds typed references to the two image views of a picture item layout, either by inflating that
 * layout or by binding a root that already exists. inflate creates the root detached, attaches it
 * only when asked, then hands it to bind. bind resolves each id in a fixed order and stops at the
 * first one absent.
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

public final class ItemBigPictureV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigOriginImage;

  @NonNull
  public final ImageView bigTransImage;

  private ItemBigPictureV7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigOriginImage, @NonNull ImageView bigTransImage) {
    this.rootView = rootView;
    this.bigOriginImage = bigOriginImage;
    this.bigTransImage = bigTransImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigPictureV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; any attaching is done separately below.
    View root = inflater.inflate(R.layout.item_big_picture_v7, parent, false);
    if (attachToParent) {
      // Although parent is declared nullable, attachToParent true requires a non-null parent, or
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPictureV7Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both images are missing the error names big_origin_image.
      id = R.id.big_origin_image;
      ImageView bigOriginImage = ViewBindings.findChildViewById(rootView, id);
      if (bigOriginImage == null) {
        break missingId;
      }

      id = R.id.big_trans_image;
      ImageView bigTransImage = ViewBindings.findChildViewById(rootView, id);
      if (bigTransImage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemBigPictureV7Binding((ConstraintLayout) rootView, bigOriginImage, bigTransImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
