/*
 * Binds activity_offline_v7: a ConstraintLayout root with a back View, an empty View and a
 * RecyclerView, all required. inflate builds the tree and calls bind. bind resolves the three ids
 * in order and throws on the first missing one, so a returned binding always has all three.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class ActivityOfflineV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  /**
   * Typed only as View here, unlike the EmptyView that ActivityOfflineManageBinding uses for the
   * same id.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityOfflineV7Binding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull View empty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; it then supplies no layout params and must not be combined with
    // attachToParent true.
    View root = inflater.inflate(R.layout.activity_offline_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineV7Binding bind(@NonNull View rootView) {
    int id;
    // Example: if empty is absent, back_button passes, the search breaks with id at R.id.empty,
    // and recycler_view is never looked up.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Casts the given root; a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityOfflineV7Binding((ConstraintLayout) rootView, backButton, empty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
