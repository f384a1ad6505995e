/*
 * Inflates or wraps a single capture-mode item layout and exposes its mode label. There is no
 * parent-less inflate overload, so callers always pass a parent argument and choose whether to
 * attach. bind checks the one required child and throws a NullPointerException naming it if
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;

public final class ItemCaptureModeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView mode;

  private ItemCaptureModeBinding(ConstraintLayout rootView, TextView mode) {
    this.rootView = rootView;
    this.mode = mode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCaptureModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_capture_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, since it is cast to ConstraintLayout; a root of another
   * type throws ClassCastException after the lookup succeeds.
   */
  public static ItemCaptureModeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      return new ItemCaptureModeBinding((ConstraintLayout) rootView, mode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
