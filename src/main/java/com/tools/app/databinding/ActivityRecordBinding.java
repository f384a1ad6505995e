/*
 * Binds the activity_record layout to thirteen typed child references under a ConstraintLayout
 * root. inflate creates the tree from the layout resource and passes the root to bind, which
 * searches for each child in a fixed order. Only if every lookup succeeds does it build the
 * holder; the first absent id is reported in a NullPointerException. Two separate TitleBar fields,
 * topBar and toolbar, come from different ids, so the layout must contain both.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cysalio.translate.master.view.EmptyView;
import com.cysalio.translate.master.view.TitleBar;

/**
 * Binds activity_record. All nine child views are required, and the first missing one in lookup
 * order is named in the exception.
 */
public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * deleteAll and deleteSelect are typed MaterialButton, so a view of another type at those ids
   * fails at the assignment in bind.
   */
  @NonNull
  public final MaterialButton deleteAll;

  /**
   * deleteDivider is bound as a plain View, so any view type at delete_divider is accepted.
   */
  @NonNull
  public final View deleteDivider;

  /**
   * deleteGroup is a ConstraintLayout Group. Changing its visibility also changes the views it
   * references, overriding visibility set on them one by one.
   */
  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final MaterialButton deleteSelect;

  @NonNull
  public final TextView docTranslateWarning;

  /**
   * empty is an EmptyView here but a TextView in PicTranslationActivityRecordBinding under the same id.
   * Each binding's type must match its own layout.
   */
  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed SmartRefreshLayout so callers can reach its refresh API without casting.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * topBar comes from top_bar and toolbar from toolbar; they are two distinct views, not aliases.
   */
  @NonNull
  public final TitleBar topBar;

  /**
   * deleteButton and favoriteButton are plain View references, so any view type at those ids
   * binds.
   */
  @NonNull
  public final View deleteButton;

  /**
   * Typed TextView although named as a button, so its label can be set directly.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final View favoriteButton;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Private; the argument order must match the call in bind, and every argument is already
   * non-null.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton deleteAll,
      @NonNull View deleteDivider, @NonNull Group deleteGroup,
      @NonNull MaterialButton deleteSelect, @NonNull TextView docTranslateWarning,
      @NonNull EmptyView empty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar topBar,
      @NonNull View deleteButton, @NonNull TextView editButton, @NonNull View favoriteButton, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.deleteAll = deleteAll;
    this.deleteDivider = deleteDivider;
    this.deleteGroup = deleteGroup;
    this.deleteSelect = deleteSelect;
    this.docTranslateWarning = docTranslateWarning;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.favoriteButton = favoriteButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches the root, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before searching, so on a break id names exactly the view that failed
      // and no later ids are searched.
      id = R.id.delete_all;
      MaterialButton deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.delete_divider;
      View deleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteDivider == null) {
        break missingId;
      }

      id = R.id.delete_group;
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.delete_select;
      MaterialButton deleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelect == null) {
        break missingId;
      }

      id = R.id.doc_translate_warning;
      TextView docTranslateWarning = ViewBindings.findChildViewById(rootView, id);
      if (docTranslateWarning == null) {
        break missingId;
      }

      id = R.id.empty;
      // EmptyView is the declared type, so a view of another type at the empty id fails at this
      // assignment.
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The last four lookups, delete_button, edit_button, favorite_button and toolbar, are
      // required just like the first nine.
      id = R.id.delete_button;
      View deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      View favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityRecordBinding((ConstraintLayout) rootView, deleteAll, deleteDivider, deleteGroup,
          deleteSelect, docTranslateWarning, empty, recyclerView, refreshLayout, topBar,
          deleteButton, editButton, favoriteButton, toolbar);
    }
    // The resource name ends in id/delete_all when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
