/*
 * Binds one row layout that holds two ImageViews, image and original, under a ConstraintLayout
 * root. inflate passes the new root to bind, which looks up both by id and throws a
 * NullPointerException naming the first missing one. Unlike the other bindings, the imported R
 * here is a different class, so the layout and the original id are written with the fully
 * qualified R.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobile.auth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds two image slots per row. The binding only stores them and does not load images into them.
 */
public final class ItemPicTransImageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView original;

  private ItemPicTransImageResultBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Only the three-argument form exists here, so callers must always pass a parent and an attach
   * choice. Attaching requires a non-null parent.
   */
  @NonNull
  public static ItemPicTransImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so that bind gets the row's own root rather than the parent.
    View root = inflater.inflate(
        com.cysalio.translate.master.R.layout.layout_pic_trans_image_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicTransImageResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the imported R, which is not the R class that supplies the layout.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Fully qualified, so this id comes from the same R class as the layout.
      id = com.cysalio.translate.master.R.id.original;
      ImageView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after both lookups succeed.
      return new ItemPicTransImageResultBinding((ConstraintLayout) rootView, image, original);
    }
    // getResourceName turns the int id into a readable package:type/name for the message, such as
    // the full name for image when it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
