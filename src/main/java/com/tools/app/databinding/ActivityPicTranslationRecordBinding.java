/*
 * Binds the root of the activity_pic_translation_record layout and its five required child views
 * into one holder with final fields. inflate creates the view tree and forwards to bind. bind
 * performs the lookups in a fixed order, stops at the first missing id and reports it by name, so
 * a holder exists only when all five views were found.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tools.app.R;

public final class ActivityPicTranslationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar topBar;

  /**
   * Private so that every instance goes through bind's null checks. The parameter order must match
   * the constructor call at the end of bind.
   */
  private ActivityPicTranslationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clear, @NonNull TextView empty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.clear = clear;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicTranslationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicTranslationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, whatever the argument says. The explicit addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_pic_translation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicTranslationRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that was not found.
    int id;
    // Lookups run in declaration order. For example, if clear and empty exist but recycler_view
    // does not, id holds R.id.recycler_view at the break and the message names it.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new ActivityPicTranslationRecordBinding((ConstraintLayout) rootView, clear, empty,
          recyclerView, refreshLayout, topBar);
    }
    // Only reached through a break. The name lookup itself throws Resources.NotFoundException if
    // id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
