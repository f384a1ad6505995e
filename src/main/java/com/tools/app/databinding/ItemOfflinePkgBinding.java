/*
 * Holds the three required views of the item_offline_pkg layout, including a ProgressView, in
 * final typed fields. inflate creates that layout and passes its root to bind. bind finds each
 * view by id, and the first one missing raises a NullPointerException with its resource name.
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
import com.cysalio.translate.master.ui.view.ProgressView;
import com.tools.app.R;

public final class ItemOfflinePkgBinding implements ViewBinding {
  /**
   * Root of the item. bind casts the passed view to ConstraintLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final TextView title;

  private ItemOfflinePkgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button, @NonNull ProgressView progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflinePkgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflinePkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the root, and the explicit addView performs
    // any attachment. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_offline_pkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflinePkgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go button, progress_bar, title. For example, with progress_bar missing, id stays at
    // R.id.progress_bar and title is never checked.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only when all three views exist.
      return new ItemOfflinePkgBinding((ConstraintLayout) rootView, button, progressBar, title);
    }
    // Translates the failed id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
