/*
 * Binds a row layout with a count TextView and a ShapeableImageView cover under a ConstraintLayout
 * root. inflate builds the row and passes its root to bind. bind looks up count first, then cover,
 * and throws a NullPointerException naming whichever one is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.cysalio.translate.master.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Row holder with two views. It keeps no data, so callers fill in the text and image on each
 * reuse.
 */
public final class ItemPicTransRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * A Material image view that can be given a shape. Only the reference is kept here.
   */
  @NonNull
  public final ShapeableImageView cover;

  private ItemPicTransRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ShapeableImageView cover) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent-less overload, so callers always supply the parent and choose whether to attach.
   * Attaching needs a non-null parent.
   */
  @NonNull
  public static ItemPicTransRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand, so bind receives the row root and not its container.
    View root = inflater.inflate(R.layout.layout_pic_trans_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicTransRecordBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out early. If both views are absent, count is the one
    // reported, because it is checked first.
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

      // Casts the root to ConstraintLayout. A differently typed root throws here.
      return new ItemPicTransRecordBinding((ConstraintLayout) rootView, count, cover);
    }
    // Reached only after a break. The id still holds the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
