/*
 * Resolves the twelve views of the recharge layout into fields under a ConstraintLayout root: an
 * agreement CompoundButton with its layout and text, two payment option layouts each with a
 * selection ImageView, a back view, coin balance and pay button text, a RecyclerView and a VIP
 * badge view. inflate builds the layout and calls bind, which looks the children up in
 * alphabetical ID order and stops at the first missing one. No listeners, adapter or selection
 * state are set here; whoever holds the binding sets them.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class RechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CompoundButton, so the layout may use a CheckBox, Switch or any other checkable
   * button for this ID, and isChecked and the checked-change listener come from that base type.
   */
  @NonNull
  public final CompoundButton agreementCheckBox;

  @NonNull
  public final View agreementLayout;

  @NonNull
  public final View alipayLayout;

  @NonNull
  public final ImageView alipaySel;

  @NonNull
  public final View back;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final TextView payButton;

  /**
   * Only the view is bound here; it has no adapter or layout manager until the holder sets them,
   * and a RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final View vipBadge;

  @NonNull
  public final View wechatLayout;

  @NonNull
  public final ImageView wechatSel;

  private RechargeBinding(@NonNull ConstraintLayout rootView, @NonNull CompoundButton agreementCheckBox, @NonNull View agreementLayout, @NonNull View alipayLayout, @NonNull ImageView alipaySel, @NonNull View back, @NonNull TextView coinBalance, @NonNull TextView payButton, @NonNull RecyclerView recyclerView, @NonNull TextView userAgreement, @NonNull View vipBadge, @NonNull View wechatLayout, @NonNull ImageView wechatSel) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementLayout = agreementLayout;
    this.alipayLayout = alipayLayout;
    this.alipaySel = alipaySel;
    this.back = back;
    this.coinBalance = coinBalance;
    this.payButton = payButton;
    this.recyclerView = recyclerView;
    this.userAgreement = userAgreement;
    this.vipBadge = vipBadge;
    this.wechatLayout = wechatLayout;
    this.wechatSel = wechatSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params yet returns
    // the layout root itself, which bind must cast to ConstraintLayout; addView on a null parent
    // would throw, so attachToParent true needs one.
    View root = inflater.inflate(R.layout.recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Twelve lookups run in sequence inside the labelled block, and the first null breaks out
      // with id still set; e.g. a layout missing both back and vip_badge reports back, the earlier
      // of the two.
      id = R.id.agreement_check_box;
      CompoundButton agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }
      id = R.id.agreement_layout;
      View agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }
      id = R.id.alipay_layout;
      View alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }
      id = R.id.alipay_sel;
      ImageView alipaySel = ViewBindings.findChildViewById(rootView, id);
      if (alipaySel == null) {
        break missingId;
      }
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.coin_balance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }
      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }
      id = R.id.vip_badge;
      View vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }
      id = R.id.wechat_layout;
      View wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }
      id = R.id.wechat_sel;
      ImageView wechatSel = ViewBindings.findChildViewById(rootView, id);
      if (wechatSel == null) {
        break missingId;
      }
      // The argument order must match the private constructor exactly: several parameters share
      // the type View, so a swap would still compile but bind the wrong views.
      return new RechargeBinding((ConstraintLayout) rootView, agreementCheckBox, agreementLayout, alipayLayout, alipaySel, back, coinBalance, payButton, recyclerView, userAgreement, vipBadge, wechatLayout, wechatSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
