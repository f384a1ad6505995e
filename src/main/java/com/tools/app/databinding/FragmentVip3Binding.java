/*
 * Gives typed access to the seven required child views of the fragment_vip_3 layout. The inflate
 * overloads create the tree from that layout and delegate to bind. bind resolves each id in order
 * and fails fast on the first one it cannot find. A binding is built only when all views are
 * present, and its final fields then point into that one tree for its lifetime.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class FragmentVip3Binding implements ViewBinding {
  /**
   * Root of the tree. It must be a ConstraintLayout, because bind casts the passed view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alipay;

  @NonNull
  public final CompoundButton checkbox;

  @NonNull
  public final TextView getNowText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final View payType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View wechat;

  private FragmentVip3Binding(@NonNull ConstraintLayout rootView, @NonNull View alipay, @NonNull CompoundButton checkbox, @NonNull TextView getNowText, @NonNull TextView payButton, @NonNull View payType, @NonNull RecyclerView recyclerView, @NonNull View wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.checkbox = checkbox;
    this.getNowText = getNowText;
    this.payButton = payButton;
    this.payType = payType;
    this.recyclerView = recyclerView;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVip3Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and returned detached, and its layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attaching is done by the
    // explicit addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVip3Binding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path can name exactly which view was
    // missing.
    int id;
    // Lookups run alipay, checkbox, get_now_text, pay_button, pay_type, recycler_view, wechat. A
    // null at any step breaks out of the block with id still set to that step. If pay_type is
    // missing, for instance, the message names pay_type even when wechat is also absent.
    missingId: {
      id = R.id.alipay;
      View alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CompoundButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.get_now_text;
      TextView getNowText = ViewBindings.findChildViewById(rootView, id);
      if (getNowText == null) {
        break missingId;
      }
      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      id = R.id.pay_type;
      View payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.wechat;
      View wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }
      // Only reached when every lookup succeeded.
      return new FragmentVip3Binding((ConstraintLayout) rootView, alipay, checkbox, getNowText, payButton, payType, recyclerView, wechat);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
