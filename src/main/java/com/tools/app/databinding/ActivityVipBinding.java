package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView menu;

  @NonNull
  public final CompoundButton agreementCheck;

  @NonNull
  public final View agreementView;

  @NonNull
  public final View alipayGroup;

  @NonNull
  public final View alipayOption;

  @NonNull
  public final View alipaySel;

  @NonNull
  public final View backButton;

  @NonNull
  public final View bindAccountButton;

  @NonNull
  public final TextView cancelSub;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView renewalText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final View vipBadge;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final View wechatGroup;

  @NonNull
  public final View wechatOption;

  @NonNull
  public final View wechatSel;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView findAccount;

  @NonNull
  public final View indicator0;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final TextView payBtnBadge;

  @NonNull
  public final Barrier payTypeBarrier;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ViewStub style2Stub;

  @NonNull
  public final ImageView vipPrivilege;

  @NonNull
  public final TextView vipPrivilege1;

  @NonNull
  public final TextView vipPrivilege2;

  @NonNull
  public final TextView vipPrivilege3;

  @NonNull
  public final TextView vipPrivilege4;

  @NonNull
  public final TextView wechat;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull FragmentContainerView fragmentContainer, @NonNull TextView menu, @NonNull CompoundButton agreementCheck, @NonNull View agreementView, @NonNull View alipayGroup, @NonNull View alipayOption, @NonNull View alipaySel, @NonNull View backButton, @NonNull View bindAccountButton, @NonNull TextView cancelSub, @NonNull View divider, @NonNull TextView payButton, @NonNull RecyclerView productList, @NonNull TextView renewalText, @NonNull TextView termsText, @NonNull View vipBadge, @NonNull TextView vipDesc, @NonNull View wechatGroup, @NonNull View wechatOption, @NonNull View wechatSel, @NonNull TextView alipay, @NonNull ViewPager2 banner, @NonNull ConstraintLayout bottom, @NonNull CheckBox checkbox, @NonNull RecyclerView commentRecycler, @NonNull TextView findAccount, @NonNull View indicator0, @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3, @NonNull View line, @NonNull MaterialButton payBtn, @NonNull TextView payBtnBadge, @NonNull Barrier payTypeBarrier, @NonNull RecyclerView recyclerView, @NonNull View shadow, @NonNull ViewStub style2Stub, @NonNull ImageView vipPrivilege, @NonNull TextView vipPrivilege1, @NonNull TextView vipPrivilege2, @NonNull TextView vipPrivilege3, @NonNull TextView vipPrivilege4, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.menu = menu;
    this.agreementCheck = agreementCheck;
    this.agreementView = agreementView;
    this.alipayGroup = alipayGroup;
    this.alipayOption = alipayOption;
    this.alipaySel = alipaySel;
    this.backButton = backButton;
    this.bindAccountButton = bindAccountButton;
    this.cancelSub = cancelSub;
    this.divider = divider;
    this.payButton = payButton;
    this.productList = productList;
    this.renewalText = renewalText;
    this.termsText = termsText;
    this.vipBadge = vipBadge;
    this.vipDesc = vipDesc;
    this.wechatGroup = wechatGroup;
    this.wechatOption = wechatOption;
    this.wechatSel = wechatSel;
    this.alipay = alipay;
    this.banner = banner;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.commentRecycler = commentRecycler;
    this.findAccount = findAccount;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.line = line;
    this.payBtn = payBtn;
    this.payBtnBadge = payBtnBadge;
    this.payTypeBarrier = payTypeBarrier;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
    this.style2Stub = style2Stub;
    this.vipPrivilege = vipPrivilege;
    this.vipPrivilege1 = vipPrivilege1;
    this.vipPrivilege2 = vipPrivilege2;
    this.vipPrivilege3 = vipPrivilege3;
    this.vipPrivilege4 = vipPrivilege4;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      id = R.id.agreement_check;
      CompoundButton agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }
      id = R.id.agreement_view;
      View agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }
      id = R.id.alipay_group;
      View alipayGroup = ViewBindings.findChildViewById(rootView, id);
      if (alipayGroup == null) {
        break missingId;
      }
      id = R.id.alipay_option;
      View alipayOption = ViewBindings.findChildViewById(rootView, id);
      if (alipayOption == null) {
        break missingId;
      }
      id = R.id.alipay_sel;
      View alipaySel = ViewBindings.findChildViewById(rootView, id);
      if (alipaySel == null) {
        break missingId;
      }
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.bind_account_button;
      View bindAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountButton == null) {
        break missingId;
      }
      id = R.id.cancel_sub;
      TextView cancelSub = ViewBindings.findChildViewById(rootView, id);
      if (cancelSub == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }
      id = R.id.renewal_text;
      TextView renewalText = ViewBindings.findChildViewById(rootView, id);
      if (renewalText == null) {
        break missingId;
      }
      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }
      id = R.id.vip_badge;
      View vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }
      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }
      id = R.id.wechat_group;
      View wechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (wechatGroup == null) {
        break missingId;
      }
      id = R.id.wechat_option;
      View wechatOption = ViewBindings.findChildViewById(rootView, id);
      if (wechatOption == null) {
        break missingId;
      }
      id = R.id.wechat_sel;
      View wechatSel = ViewBindings.findChildViewById(rootView, id);
      if (wechatSel == null) {
        break missingId;
      }
      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.comment_recycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }
      id = R.id.find_account;
      TextView findAccount = ViewBindings.findChildViewById(rootView, id);
      if (findAccount == null) {
        break missingId;
      }
      id = R.id.indicator0;
      View indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }
      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }
      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }
      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }
      id = R.id.pay_btn_badge;
      TextView payBtnBadge = ViewBindings.findChildViewById(rootView, id);
      if (payBtnBadge == null) {
        break missingId;
      }
      id = R.id.pay_type_barrier;
      Barrier payTypeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payTypeBarrier == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }
      id = R.id.style2_stub;
      ViewStub style2Stub = ViewBindings.findChildViewById(rootView, id);
      if (style2Stub == null) {
        break missingId;
      }
      id = R.id.vip_privilege;
      ImageView vipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege == null) {
        break missingId;
      }
      id = R.id.vip_privilege1;
      TextView vipPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege1 == null) {
        break missingId;
      }
      id = R.id.vip_privilege2;
      TextView vipPrivilege2 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege2 == null) {
        break missingId;
      }
      id = R.id.vip_privilege3;
      TextView vipPrivilege3 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege3 == null) {
        break missingId;
      }
      id = R.id.vip_privilege4;
      TextView vipPrivilege4 = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilege4 == null) {
        break missingId;
      }
      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }
      return new ActivityVipBinding((ConstraintLayout) rootView, back, fragmentContainer, menu, agreementCheck, agreementView, alipayGroup, alipayOption, alipaySel, backButton, bindAccountButton, cancelSub, divider, payButton, productList, renewalText, termsText, vipBadge, vipDesc, wechatGroup, wechatOption, wechatSel, alipay, banner, bottom, checkbox, commentRecycler, findAccount, indicator0, indicator1, indicator2, indicator3, line, payBtn, payBtnBadge, payTypeBarrier, recyclerView, shadow, style2Stub, vipPrivilege, vipPrivilege1, vipPrivilege2, vipPrivilege3, vipPrivilege4, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
