/*
 * Binds the layout_image_edit layout, a ConstraintLayout holding a CropView and an ImageView, so
 * callers reach both through fields. inflate inflates the layout and passes the root to bind,
 * which looks up crop first and image second. bind throws NullPointerException naming the first
 * one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;
import com.tools.app.ui.view.CropView;

public final class LayoutImageEditBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Declared as CropView, so the view with id crop must be that class or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull public final CropView crop;

  @NonNull public final ImageView image;

  private LayoutImageEditBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CropView crop,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.crop = crop;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order decides the reported id: with both children missing, the message names crop, because
    // the second lookup never runs.
    missingId: {
      id = R.id.crop;
      CropView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new LayoutImageEditBinding((ConstraintLayout) rootView, crop, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
