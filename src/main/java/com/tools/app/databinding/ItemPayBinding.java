/*
 * Binds the item_pay layout, which has six required children: badge, offer, price, price_2, select
 * and title. inflate builds the views and defers to bind. bind finds each child under the root in
 * that order and wraps them with the ConstraintLayout root. The first absent ID aborts the lookup
 * with a NullPointerException naming that resource, so callers never see a binding with a null
 * field.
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

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  /**
   * Typed as a plain View, so any view class with the select ID satisfies the binding.
   */
  @NonNull
  public final View select;

  @NonNull
  public final TextView title;

  private ItemPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge, @NonNull TextView offer, @NonNull TextView price, @NonNull TextView price2, @NonNull View select, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.offer = offer;
    this.price = price;
    this.price2 = price2;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params suited to it; the false flag keeps the
    // returned view the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but no parent was passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched; each break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.price_2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }
      id = R.id.select;
      // Unlike the other lookups, no narrowing to TextView happens here, so this step fails only
      // when no view with this ID exists.
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ItemPayBinding((ConstraintLayout) rootView, badge, offer, price, price2, select, title);
    }
    // With six lookups, a missing select after five successful finds makes the message name
    // select, and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
