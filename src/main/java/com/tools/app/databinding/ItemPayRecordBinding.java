/*
 * Binds the item_pay_record layout, exposing its three text children as tvDesc, tvMoney and
 * tvTime. Both inflate overloads end in bind, which looks up tv_desc, tv_money and tv_time in
 * order under the root. If all three are present, bind returns them with the ConstraintLayout
 * root. If any is absent, it throws a NullPointerException carrying that ID's resource name.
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

public final class ItemPayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  private ItemPayRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; it must be attached by the caller before it appears on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens separately so that bind
    // always receives the layout's root.
    View root = inflater.inflate(R.layout.item_pay_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayRecordBinding bind(@NonNull View rootView) {
    // Keeps the ID currently searched so the error path reports the first missing view.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemPayRecordBinding((ConstraintLayout) rootView, tvDesc, tvMoney, tvTime);
    }
    // For example, a layout that lacks tv_money stops after tv_desc, and the message names
    // tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
