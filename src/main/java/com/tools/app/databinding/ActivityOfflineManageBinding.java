/*
 * Connects the activity_offline_manage layout to typed fields: a ConstraintLayout root, an
 * EmptyView, a RecyclerView, a TitleBar and a CompoundButton, all required. inflate produces the
 * tree and passes it to bind. bind searches for the four children in turn and builds the binding
 * only after all are found. A binding therefore never holds a null child, and its fields keep
 * pointing at the one tree it was bound to.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cysalio.translate.master.R;
import com.cysalio.translate.master.view.EmptyView;
import com.cysalio.translate.master.view.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the empty view, list and title bar of activity_offline_manage; all three are required.
 */
public final class ActivityOfflineManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar topBar;

  /**
   * Typed as CompoundButton, so any checkable button such as a Switch or CheckBox fits; it is a
   * required view and is checked last in bind.
   */
  @NonNull
  public final CompoundButton offlineSwitch;

  /**
   * Private; bind is the only caller and passes children it has already checked for null.
   */
  private ActivityOfflineManageBinding(@NonNull ConstraintLayout root, @NonNull EmptyView empty,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar topBar,
      @NonNull CompoundButton offlineSwitch) {
    this.root = root;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.offlineSwitch = offlineSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout params from one; they come later, when something
   * attaches it.
   */
  @NonNull
  public static ActivityOfflineManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching is done
    // separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_offline_manage, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineManageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Looked up after top_bar, so if both top_bar and offline_switch are missing, only top_bar
      // is named.
      id = R.id.offline_switch;
      CompoundButton offlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }

      // The root of activity_offline_manage must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityOfflineManageBinding((ConstraintLayout) rootView, empty, recyclerView, topBar,
          offlineSwitch);
    }
    // getResourceName gives the full name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
