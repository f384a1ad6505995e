/*
 * Binds a record item to a count label and a ShapeableImageView cover so an adapter can fill both
 * without repeated lookups. inflate creates the item unattached, adds it to the parent when
 * attachToParent is true, and hands the root to bind. bind finds count first, then cover, and
 * throws naming the first id not found. The root view must be a ConstraintLayout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.R;

public final class LayoutPicTransRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Typed as ShapeableImageView, so the lookup's generic return is assigned to that type; a view
   * with this id of another type would throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView cover;

  private LayoutPicTransRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView count, @NonNull ShapeableImageView cover) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicTransRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below with NullPointerException.
    View root = inflater.inflate(R.layout.layout_pic_trans_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicTransRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // If count is found but cover is not, the code never reaches here and the message names
      // cover.
      return new LayoutPicTransRecordItemBinding((ConstraintLayout) rootView, count, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
