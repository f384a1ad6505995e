/*
 * Binds the activity_main layout, whose ConstraintLayout root holds a FitSystemWindowFrameLayout,
 * a ViewStub and a LinearLayout, and exposes each as a field. Both inflate overloads end in bind,
 * which finds the three children in order and throws NullPointerException naming the first id
 * missing. A binding therefore exists only when all three are present in the tree.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;
import com.tools.app.ui.view.FitSystemWindowFrameLayout;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FitSystemWindowFrameLayout fragmentContainer;

  /**
   * Holds the ViewStub as found at bind time; once the stub is inflated it removes itself from the
   * hierarchy, so this field then refers to a view no longer in the tree, and ViewStub.inflate can
   * succeed only once.
   */
  @NonNull public final ViewStub permissionApplyStub;

  @NonNull public final LinearLayout tabLayout;

  private ActivityMainBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FitSystemWindowFrameLayout fragmentContainer,
      @NonNull ViewStub permissionApplyStub,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.permissionApplyStub = permissionApplyStub;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which of the
      // three views was absent.
      id = R.id.fragment_container;
      FitSystemWindowFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.permission_apply_stub;
      ViewStub permissionApplyStub = ViewBindings.findChildViewById(rootView, id);
      if (permissionApplyStub == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer,
          permissionApplyStub, tabLayout);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
