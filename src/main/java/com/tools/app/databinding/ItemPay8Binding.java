/*
 * Binds the item_pay_8 layout, whose required children are badge, price, title and desc. inflate
 * creates the tree and passes its root to bind. bind searches for the children in that order and
 * returns a binding only if all of them exist. Otherwise the ID that failed is turned into its
 * resource name and thrown as a NullPointerException.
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

public final class ItemPay8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  private ItemPay8Binding(@NonNull ConstraintLayout rootView, @NonNull TextView badge, @NonNull TextView price, @NonNull TextView title, @NonNull TextView desc) {
    this.rootView = rootView;
    this.badge = badge;
    this.price = price;
    this.title = title;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPay8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPay8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the layout params,
    // and attaching is handled by the check below.
    View root = inflater.inflate(R.layout.item_pay_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPay8Binding bind(@NonNull View rootView) {
    // Holds the last ID tried; after a break it is exactly the view that could not be found.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }
      // Arguments follow the constructor order badge, price, title, desc, not the order of the
      // fields in the layout.
      return new ItemPay8Binding((ConstraintLayout) rootView, badge, price, title, desc);
    }
    // If title is the first absent view, desc is never searched and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
