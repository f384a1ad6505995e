/*
 * Inflates dialog_vip_info and exposes its two plain View children and the period TextView as
 * final fields that bind fills once. Callers either call inflate, which creates the view tree and
 * then binds it, or call bind on an existing tree. Both paths end in the private constructor, and
 * getRoot returns the root that was bound.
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
import com.tools.app.R;

public final class DialogVipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnManageSub;

  @NonNull
  public final View btnOpenActive;

  @NonNull
  public final TextView tvPeriod;

  private DialogVipInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View btnManageSub, @NonNull View btnOpenActive, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.btnManageSub = btnManageSub;
    this.btnOpenActive = btnOpenActive;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root attributes are not resolved against any container, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three ids are checked in this order, and the first one missing stops the search. Its
      // id is what the message below names.
      id = R.id.btn_manage_sub;
      View btnManageSub = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSub == null) {
        break missingId;
      }
      id = R.id.btn_open_active;
      View btnOpenActive = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenActive == null) {
        break missingId;
      }
      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }
      // The cast runs only after all three lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException instead of the missing-view error.
      return new DialogVipInfoBinding((ConstraintLayout) rootView, btnManageSub, btnOpenActive, tvPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
