/*
 * Binds the item_pay_v7 layout with its four text children: badge, name, price_1 and price_2.
 * inflate creates the tree, optionally attaches it, and calls bind. bind looks the children up in
 * order and returns a binding only if every one is present. Otherwise the first missing ID becomes
 * a NullPointerException that carries its resource name.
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

public final class ItemPayV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView name;

  /**
   * Bound from the ID price_1, in contrast to price2, which comes from price_2.
   */
  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  private ItemPayV7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView badge, @NonNull TextView name, @NonNull TextView price1, @NonNull TextView price2) {
    this.rootView = rootView;
    this.badge = badge;
    this.name = name;
    this.price1 = price1;
    this.price2 = price2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayV7Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root view is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point; adding the root is done by
    // the explicit branch below.
    View root = inflater.inflate(R.layout.item_pay_v7, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayV7Binding bind(@NonNull View rootView) {
    // Names the view being searched; its value after a break drives the error message.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.price_1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }
      id = R.id.price_2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }
      // Reached only when badge, name, price_1 and price_2 were all found under the root.
      return new ItemPayV7Binding((ConstraintLayout) rootView, badge, name, price1, price2);
    }
    // If price_1 is absent, the message names price_1 and price_2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
