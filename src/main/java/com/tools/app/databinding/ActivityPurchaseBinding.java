/*
 * Binds the activity_purchase layout to ten typed child references under a ConstraintLayout root.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind searches
 * for each required child in a fixed order and returns an immutable holder only when all ten are
 * present; otherwise it throws with the name of the first absent id. Screens read and wire the
 * children through the public fields and add the tree through getRoot.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox so its checked state can be read and changed without a cast.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * alipay and wechat are plain View references, so any view type at those ids binds, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View alipay;

  @NonNull
  public final View backButton;

  @NonNull
  public final View buyButton;

  @NonNull
  public final TextView buyButtonText;

  @NonNull
  public final View line;

  /**
   * Bound as a plain View, so a container or a single widget at pay_type_view binds equally.
   */
  @NonNull
  public final View payTypeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View vipAccount;

  @NonNull
  public final View wechat;

  /**
   * Private; every argument is a view bind has already found, so no field is ever null.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreeCheckBox, @NonNull View alipay, @NonNull View backButton, @NonNull View buyButton, @NonNull TextView buyButtonText, @NonNull View line, @NonNull View payTypeView, @NonNull RecyclerView recyclerView, @NonNull View vipAccount, @NonNull View wechat) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.alipay = alipay;
    this.backButton = backButton;
    this.buyButton = buyButton;
    this.buyButtonText = buyButtonText;
    this.line = line;
    this.payTypeView = payTypeView;
    this.recyclerView = recyclerView;
    this.vipAccount = vipAccount;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated layout itself; addView below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries out the failing id; lookups after the first
    // failure never run.
    missingId: {
      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }
      id = R.id.alipay;
      View alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.buy_button;
      View buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }
      id = R.id.buy_button_text;
      TextView buyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonText == null) {
        break missingId;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.pay_type_view;
      View payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.vip_account;
      View vipAccount = ViewBindings.findChildViewById(rootView, id);
      if (vipAccount == null) {
        break missingId;
      }
      id = R.id.wechat;
      View wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }
      // Reached only after all ten views are found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, agreeCheckBox, alipay, backButton, buyButton, buyButtonText, line, payTypeView, recyclerView, vipAccount, wechat);
    }
    // getResourceName yields the readable name, so a missing wechat view is reported by a name
    // ending in id/wechat rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
