/*
 * Binds the item_vip layout: a ConstraintLayout root with product name, discount and original text
 * views and a newTag view. Callers obtain an instance only through inflate or bind, since the
 * constructor is private. bind checks the four children in a fixed order and the constructor just
 * stores them, so every field is non-null once an instance exists.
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

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountText;

  /**
   * Typed only as View, so any widget kind satisfies bind for this ID, and only View members are
   * reachable without a cast.
   */
  @NonNull
  public final View newTag;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView productName;

  private ItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountText, @NonNull View newTag, @NonNull TextView originalText, @NonNull TextView productName) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.newTag = newTag;
    this.originalText = originalText;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_text;
      // findChildViewById is generic, so the TextView cast happens at this assignment: a view with
      // this ID but of another type throws ClassCastException instead of the missing-view error.
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }
      id = R.id.new_tag;
      View newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }
      id = R.id.original_text;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }
      return new ItemVipBinding((ConstraintLayout) rootView, discountText, newTag, originalText, productName);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message identifies
    // the missing child by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
