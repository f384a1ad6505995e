/*
 * Gives typed access to the three required views of the item_offline_v7 layout: two text views and
 * a ProgressView. The inflate overloads inflate that layout and delegate to bind. bind finds each
 * child by id in a fixed order and builds the binding only if none is missing. Otherwise it throws
 * a NullPointerException naming the first absent id.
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
import com.cysalio.translate.master.ui.view.ProgressView;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class ItemOfflineV7Binding implements ViewBinding {
  /**
   * Root of the tree, required by bind's cast to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressView progressBar;

  private ItemOfflineV7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton, @NonNull TextView nameText, @NonNull ProgressView progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent so its layout parameters fit it, then attached
    // separately. A null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_offline_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineV7Binding bind(@NonNull View rootView) {
    int id;
    // Checks run action_button, name_text, progress_bar. id keeps the one being checked, so if
    // name_text is missing the message names name_text and progress_bar is not examined.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only reached once all three lookups succeed.
      return new ItemOfflineV7Binding((ConstraintLayout) rootView, actionButton, nameText, progressBar);
    }
    // The numeric id becomes its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
