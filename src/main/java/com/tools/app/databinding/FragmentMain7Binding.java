/*
 * Inflates fragment_main7 and binds a LangBar, an ImageView, a RecyclerView, a FrameLayout and a
 * nested binding for the menu view. bind finds the four direct views first, then finds the view
 * with id menu and hands it to LayoutMenuV7Binding.bind, so one call produces both bindings. The
 * nested result is stored in the menu field, not as a View.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysalio.translate.master.a.view.LangBar;
import com.tools.app.R;

public final class FragmentMain7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout inputContainer;

  /**
   * Holds the result of LayoutMenuV7Binding.bind on the view found under menu, not the view
   * itself.
   */
  @NonNull
  public final LayoutMenuV7Binding menu;

  private FragmentMain7Binding(@NonNull ConstraintLayout rootView, @NonNull LangBar langBar, @NonNull ImageView ivVip, @NonNull RecyclerView recyclerView, @NonNull FrameLayout inputContainer, @NonNull LayoutMenuV7Binding menu) {
    this.rootView = rootView;
    this.langBar = langBar;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.inputContainer = inputContainer;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run lang_bar, iv_vip, recycler_view, input_container, then menu. If iv_vip is
      // absent, the message names iv_vip and the menu is never bound.
      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }
      id = R.id.menu;
      // The menu view is fetched as a plain View, and the only check here is that something with
      // id menu exists.
      View menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly. The missing-view message below
      // covers only the five ids checked in this method.
      LayoutMenuV7Binding menu = LayoutMenuV7Binding.bind(menuView);
      return new FragmentMain7Binding((ConstraintLayout) rootView, langBar, ivVip, recyclerView, inputContainer, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
