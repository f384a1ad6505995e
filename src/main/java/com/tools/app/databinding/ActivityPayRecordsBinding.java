/*
 * Binds activity_pay_records, exposing its ConstraintLayout root, back and empty Views and a
 * RecyclerView. inflate feeds the new tree to bind. bind checks the three ids in turn and fails on
 * the first absent one; otherwise it builds an instance whose fields all refer into that tree.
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

public final class ActivityPayRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the id back, not back_button as in the other screens' bindings.
   */
  @NonNull
  public final View back;

  @NonNull
  public final View empty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPayRecordsBinding(@NonNull ConstraintLayout rootView, @NonNull View back, @NonNull View empty, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached unless attachToParent is true, which in turn needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pay_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leads to the exception, with id
    // still naming the lookup that returned null.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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
      return new ActivityPayRecordsBinding((ConstraintLayout) rootView, back, empty, recyclerView);
    }
    // The result is a NullPointerException carrying the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
