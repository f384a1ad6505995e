/*
 * Binds a layout with one text view, exposing the permission_apply_desp TextView and its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind throws a
 * NullPointerException naming the id when the text view is absent, so any returned binding holds
 * both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;

public final class PermissionApplyDespBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionApplyDesp;

  private PermissionApplyDespBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionApplyDesp) {
    this.rootView = rootView;
    this.permissionApplyDesp = permissionApplyDesp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionApplyDespBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here. A true attachToParent then adds the root by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_apply_desp, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static PermissionApplyDespBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.permission_apply_desp;
      TextView permissionApplyDesp = ViewBindings.findChildViewById(rootView, id);
      if (permissionApplyDesp == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new PermissionApplyDespBinding((ConstraintLayout) rootView, permissionApplyDesp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
