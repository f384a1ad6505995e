/*
 * Binds the recharge_item layout, a ConstraintLayout with four TextViews: amountExt, coin, coinExt
 * and price. A caller gets an instance through inflate or bind. bind resolves the four children by
 * ID, keeps each search inside this root, and builds the binding only when all four are found.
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

public final class RechargeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountExt;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView coinExt;

  @NonNull
  public final TextView price;

  private RechargeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountExt, @NonNull TextView coin, @NonNull TextView coinExt, @NonNull TextView price) {
    this.rootView = rootView;
    this.amountExt = amountExt;
    this.coin = coin;
    this.coinExt = coinExt;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the caller add the row itself later;
    // with attachToParent true the row is added at once, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before every lookup because the throw after the block reads it; for a row
      // lacking only coin_ext, amount_ext and coin pass and the message names coin_ext.
      id = R.id.amount_ext;
      TextView amountExt = ViewBindings.findChildViewById(rootView, id);
      if (amountExt == null) {
        break missingId;
      }
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }
      id = R.id.coin_ext;
      TextView coinExt = ViewBindings.findChildViewById(rootView, id);
      if (coinExt == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      return new RechargeItemBinding((ConstraintLayout) rootView, amountExt, coin, coinExt, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
