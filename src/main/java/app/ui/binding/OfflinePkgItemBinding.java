/*
 * Builds a typed holder for the item_offline_pkg row and exposes its delete button and name text.
 * inflate creates the row and passes it to bind. bind resolves the delete id and then the name id,
 * stops at the first one not found, and throws with that id's resource name. The root view is cast
 * to ConstraintLayout, so a root of any other type fails with a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflinePkgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextView name;

  private OfflinePkgItemBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton deleteButton, @NonNull TextView name) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfflinePkgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offline_pkg, parent, false);
    // The inflater was told not to attach, so this addView is the only attachment; a null parent
    // with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflinePkgItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The delete id fills the deleteButton field.
      id = R.id.delete;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new OfflinePkgItemBinding((ConstraintLayout) rootView, deleteButton, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
