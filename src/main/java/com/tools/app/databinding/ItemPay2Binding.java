/*
 * Binds the four required text views of the item_pay_2 layout to final fields. inflate creates
 * that layout and calls bind on the root. bind resolves each id in order and builds the binding
 * only when all four are present. The first missing id is thrown as a NullPointerException with
 * its resource name.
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

public final class ItemPay2Binding implements ViewBinding {
  /**
   * Root of the item, cast to ConstraintLayout by bind. Any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price2;

  private ItemPay2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView badge, @NonNull TextView card, @NonNull TextView name, @NonNull TextView price2) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.name = name;
    this.price2 = price2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPay2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's layout parameters, and addView below does the
    // attaching. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPay2Binding bind(@NonNull View rootView) {
    int id;
    // Order is badge, card, name, price_2, and the first null ends the lookup. If card is absent,
    // the message names card even when price_2 is missing too.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.card;
      TextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.price_2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }
      // Reached only when all four views exist. The view with id price_2 is stored in the field
      // price2.
      return new ItemPay2Binding((ConstraintLayout) rootView, badge, card, name, price2);
    }
    // Looks up the resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
