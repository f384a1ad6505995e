/*
 * Binds the views of the fragment_vip6 layout to typed final fields, so callers look each one up
 * only once. Either inflate overload inflates the layout and hands its root to bind, and bind can
 * also be called directly on a root that already exists. bind looks up thirteen children by id in
 * a fixed order and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the root that bind received.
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

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.ui.view.NoTouchAreaScrollView;
import com.tools.app.R;
import com.youth.banner.Banner;

public final class FragmentVip6Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * If the view with id scroll is not a NoTouchAreaScrollView, bind throws ClassCastException at
   * its assignment instead of the missing-view error.
   */
  @NonNull
  public final NoTouchAreaScrollView scroll;

  @NonNull
  public final TextView vipPrivilege;

  @NonNull
  public final TextView vipPrivilege1;

  @NonNull
  public final TextView vipPrivilege2;

  @NonNull
  public final TextView vipPrivilege3;

  @NonNull
  public final TextView vipPrivilege4;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before this
   * call.
   */
  private FragmentVip6Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout bottom, @NonNull CheckBox checkbox,
      @NonNull RecyclerView commentRecycler, @NonNull TextView commentTitle,
      @NonNull MaterialButton payButton, @NonNull RecyclerView recyclerView,
      @NonNull NoTouchAreaScrollView scroll, @NonNull TextView vipPrivilege,
      @NonNull TextView vipPrivilege1, @NonNull TextView vipPrivilege2,
      @NonNull TextView vipPrivilege3, @NonNull TextView vipPrivilege4) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottom = bottom;
    this.checkbox = checkbox;
    this.commentRecycler = commentRecycler;
    this.commentTitle = commentTitle;
    this.payButton = payButton;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.vipPrivilege = vipPrivilege;
    this.vipPrivilege1 = vipPrivilege1;
    this.vipPrivilege2 = vipPrivilege2;
    this.vipPrivilege3 = vipPrivilege3;
    this.vipPrivilege4 = vipPrivilege4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot create layout params for the root, so the root's layout_
   * attributes are ignored until it is added to a container.
   */
  @NonNull
  public static FragmentVip6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVip6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below. Passing true here would make the
    // inflater return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_vip6, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVip6Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the id just tried. For example, if banner and bottom are
    // found but checkbox is not, the message names the checkbox id.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.scroll;
      NoTouchAreaScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.vip_privilege;
      TextView vipPrivilege = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentVip6Binding((ConstraintLayout) rootView, banner, bottom, checkbox,
          commentRecycler, commentTitle, payButton, recyclerView, scroll, vipPrivilege,
          vipPrivilege1, vipPrivilege2, vipPrivilege3, vipPrivilege4);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows a readable id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
