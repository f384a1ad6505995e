/*
 * Binds the activity_vip layout, taken from the com.cysalio.translate.master R class, to an object
 * of final view fields. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves the ids in a fixed order, taking bottom and checkbox from com.mobile.auth.R and all
 * others from the imported R. getRoot returns the same root, cast to ConstraintLayout, and every
 * field is set once in the constructor.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.R;

/**
 * Binding for R.layout.activity_vip with 25 required views. bind throws on the first absent one,
 * so no public field is null in any instance.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager2 banner;

  /**
   * Its id comes from com.mobile.auth.R, as does checkbox's, so the match depends on that class's
   * id value rather than on the imported R.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView findAccount;

  /**
   * indicator0 to indicator3 are four separate plain View fields; bind requires all four, so a
   * layout with fewer indicators fails in bind.
   */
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

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references; it
   * is still a required view here and must carry pay_type_barrier.
   */
  @NonNull
  public final Barrier payTypeBarrier;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  /**
   * Holds the ViewStub itself; once the stub is inflated it replaces itself in its parent, so this
   * field then refers to a detached stub, not to the views it produced.
   */
  @NonNull
  public final ViewStub style2Stub;

  /**
   * An ImageView, while vipPrivilege1 to vipPrivilege4 are TextViews; the shared prefix says
   * nothing about type.
   */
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

  @NonNull
  public final TextView menu;

  /**
   * Private; only bind constructs it, after all 25 lookups have succeeded.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipay,
      @NonNull ImageView back, @NonNull ViewPager2 banner, @NonNull ConstraintLayout bottom,
      @NonNull CheckBox checkbox, @NonNull RecyclerView commentRecycler,
      @NonNull TextView findAccount, @NonNull View indicator0, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull View indicator3, @NonNull View line,
      @NonNull MaterialButton payBtn, @NonNull TextView payBtnBadge,
      @NonNull Barrier payTypeBarrier, @NonNull RecyclerView recyclerView, @NonNull View shadow,
      @NonNull ViewStub style2Stub, @NonNull ImageView vipPrivilege, @NonNull TextView vipPrivilege1,
      @NonNull TextView vipPrivilege2, @NonNull TextView vipPrivilege3,
      @NonNull TextView vipPrivilege4, @NonNull TextView wechat, @NonNull TextView menu) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.back = back;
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
    this.menu = menu;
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
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // The fixed order decides the reported id: if banner and menu are both absent, banner is
    // checked first and is the one named.
    missingId: {
      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Same lookup and null check as the others, but the id value is read from com.mobile.auth.R;
      // if it differs from the id in the inflated layout, this lookup finds nothing and bind fails
      // here.
      id = com.mobile.auth.R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.checkbox;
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

      // Looked up under recycler_view, a different id from comment_recycler, so both RecyclerViews
      // are required.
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

      // The lookup only works while the stub is still in the tree, so binding a root whose stub
      // was already inflated fails here.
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

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // alipay, findAccount, payBtnBadge, vipPrivilege1 to vipPrivilege4, wechat and menu are all
      // TextViews, so a misordered argument among them compiles and binds the wrong view.
      return new ActivityVipBinding((ConstraintLayout) rootView, alipay, back, banner, bottom,
          checkbox, commentRecycler, findAccount, indicator0, indicator1, indicator2, indicator3,
          line, payBtn, payBtnBadge, payTypeBarrier, recyclerView, shadow, style2Stub, vipPrivilege,
          vipPrivilege1, vipPrivilege2, vipPrivilege3, vipPrivilege4, wechat, menu);
    }
    // Resolves the id left by the break into its package:id/entry name, for example ending in
    // id/menu when menu is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
