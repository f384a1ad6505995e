/*
 * Binds the activity_doc_record layout into one object exposing its ConstraintLayout root and
 * eight required children: several plain Views, a TextView, a RecyclerView and a TitleBar. inflate
 * creates the tree from the layout and passes it to bind; bind can also take a tree built
 * elsewhere. Every child must exist, so the fields are never null once construction returns. The
 * first missing id aborts binding with a NullPointerException that names it.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysalio.translate.master.view.TitleBar;
import com.tools.app.R;

public final class ActivityDocRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adView;

  @NonNull
  public final View deleteAll;

  @NonNull
  public final View deleteGroup;

  @NonNull
  public final View deleteSelected;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final View empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBar toolbar;

  /**
   * Private, so every instance comes from bind, which has already rejected null children.
   */
  private ActivityDocRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View adView, @NonNull View deleteAll, @NonNull View deleteGroup, @NonNull View deleteSelected, @NonNull TextView editButton, @NonNull View empty, @NonNull RecyclerView recycler, @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.deleteAll = deleteAll;
    this.deleteGroup = deleteGroup;
    this.deleteSelected = deleteSelected;
    this.editButton = editButton;
    this.empty = empty;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflation so the returned view is the layout's root; attaching happens
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doc_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in field order, ad_view first and toolbar last; each one sets id before searching,
   * so the error path knows which one failed.
   */
  @NonNull
  public static ActivityDocRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      id = R.id.delete_all;
      View deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }
      id = R.id.delete_group;
      View deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }
      id = R.id.delete_selected;
      View deleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelected == null) {
        break missingId;
      }
      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      id = R.id.recycler;
      // RecyclerView and TitleBar results are typed by assignment; a view of another class under
      // these ids throws ClassCastException here, not the NullPointerException below.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityDocRecordBinding((ConstraintLayout) rootView, adView, deleteAll, deleteGroup, deleteSelected, editButton, empty, recycler, toolbar);
    }
    // Reached only through a break; a successful bind has already returned at the constructor
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
