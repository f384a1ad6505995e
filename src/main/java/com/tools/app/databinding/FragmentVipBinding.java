/*
 * Binds thirty-one views of the fragment_vip layout to typed final fields, including
 * ConstraintLayout helper views. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called on a root that already exists. bind looks the ids up in
 * alphabetical order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. Four fields are named differently from their
 * ids: payButton, minutes, milliseconds and seconds come from pay_btn, m, ms and s.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class FragmentVipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to this type, so a layout whose root is
   * not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipay;

  /**
   * Here banner is a ViewPager2, while FragmentVip6Binding and FragmentVip8Binding use a Banner,
   * so the field's type differs across these bindings.
   */
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView h;

  /**
   * The four indicator fields are plain Views, so their lookups succeed for a view of any class
   * that carries those ids.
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
  public final ProgressBar loading;

  /**
   * Bound from id m, so a missing-view error for this field names m, not minutes.
   */
  @NonNull
  public final TextView minutes;

  /**
   * Bound from id ms.
   */
  @NonNull
  public final TextView milliseconds;

  /**
   * Barrier is a View subclass, so bind finds it by id like any other child, even though it is a
   * layout helper.
   */
  @NonNull
  public final Barrier payBarrier;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from id s.
   */
  @NonNull
  public final TextView seconds;

  @NonNull
  public final View shadow;

  /**
   * Layer is also a View subclass, so it is looked up the same way.
   */
  @NonNull
  public final Layer timeLayer;

  @NonNull
  public final TextView timeSymbol1;

  @NonNull
  public final TextView timeSymbol2;

  @NonNull
  public final TextView timeSymbol3;

  @NonNull
  public final TextView timeTip;

  /**
   * An ImageView here, while vipPrivilege1 to vipPrivilege4 are TextViews; the other two bindings
   * type this field as a TextView.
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

  /**
   * Private and called only from bind. Parameters follow the same order as the fields and the
   * lookups. Many neighbours are TextViews, so swapping two of them here or in the call at the end
   * of bind still compiles but binds the wrong views; minutes and milliseconds are one such pair.
   */
  private FragmentVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipay,
      @NonNull ViewPager2 banner, @NonNull ConstraintLayout bottom, @NonNull CheckBox checkbox,
      @NonNull RecyclerView commentRecycler, @NonNull TextView commentTitle, @NonNull TextView h,
      @NonNull View indicator0, @NonNull View indicator1, @NonNull View indicator2,
      @NonNull View indicator3, @NonNull View line, @NonNull ProgressBar loading,
      @NonNull TextView minutes, @NonNull TextView milliseconds, @NonNull Barrier payBarrier,
      @NonNull MaterialButton payButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView seconds, @NonNull View shadow, @NonNull Layer timeLayer,
      @NonNull TextView timeSymbol1, @NonNull TextView timeSymbol2, @NonNull TextView timeSymbol3,
      @NonNull TextView timeTip, @NonNull ImageView vipPrivilege, @NonNull TextView vipPrivilege1,
      @NonNull TextView vipPrivilege2, @NonNull TextView vipPrivilege3,
      @NonNull TextView vipPrivilege4, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.banner = banner;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.commentRecycler = commentRecycler;
    this.commentTitle = commentTitle;
    this.h = h;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.line = line;
    this.loading = loading;
    this.minutes = minutes;
    this.milliseconds = milliseconds;
    this.payBarrier = payBarrier;
    this.payButton = payButton;
    this.recyclerView = recyclerView;
    this.seconds = seconds;
    this.shadow = shadow;
    this.timeLayer = timeLayer;
    this.timeSymbol1 = timeSymbol1;
    this.timeSymbol2 = timeSymbol2;
    this.timeSymbol3 = timeSymbol3;
    this.timeTip = timeTip;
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

  /**
   * With no parent, the inflater cannot build layout params for the root, so its layout_
   * attributes are ignored until something adds it to a container.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and leaves the attaching to the check below, because passing true would
    // make the inflater return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The first null lookup breaks out of this labeled block and skips the return, so the throw
    // below reports the id last assigned. For example, if every id up to loading is present but m
    // is absent, id holds R.id.m and the message names m, although the field is called minutes.
    missingId: {
      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.banner;
      // The lookup is generic, so the cast to ViewPager2 happens at this assignment. A view of
      // another class under id banner throws ClassCastException here instead of the missing-view
      // error.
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

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.m;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.ms;
      TextView milliseconds = ViewBindings.findChildViewById(rootView, id);
      if (milliseconds == null) {
        break missingId;
      }

      id = R.id.pay_barrier;
      Barrier payBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payBarrier == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.time_layer;
      Layer timeLayer = ViewBindings.findChildViewById(rootView, id);
      if (timeLayer == null) {
        break missingId;
      }

      id = R.id.time_symbol_1;
      TextView timeSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbol1 == null) {
        break missingId;
      }

      id = R.id.time_symbol_2;
      TextView timeSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbol2 == null) {
        break missingId;
      }

      id = R.id.time_symbol_3;
      TextView timeSymbol3 = ViewBindings.findChildViewById(rootView, id);
      if (timeSymbol3 == null) {
        break missingId;
      }

      id = R.id.time_tip;
      TextView timeTip = ViewBindings.findChildViewById(rootView, id);
      if (timeTip == null) {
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

      // Reached only when all thirty-one lookups returned non-null. Arguments are passed by
      // position in the constructor's parameter order.
      return new FragmentVipBinding((ConstraintLayout) rootView, alipay, banner, bottom, checkbox,
          commentRecycler, commentTitle, h, indicator0, indicator1, indicator2, indicator3, line,
          loading, minutes, milliseconds, payBarrier, payButton, recyclerView, seconds, shadow,
          timeLayer, timeSymbol1, timeSymbol2, timeSymbol3, timeTip, vipPrivilege, vipPrivilege1,
          vipPrivilege2, vipPrivilege3, vipPrivilege4, wechat);
    }
    // getResourceName renders the id as package:type/entry, so the message shows the layout's id
    // name, such as m, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
