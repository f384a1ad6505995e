/*
 * Binds the vip_card layout's card image, three TextViews and a constraint Group into final
 * fields, keeping the root as a plain View so any root class is accepted. inflate always inflates
 * detached, adds to parent only when asked, then runs bind. bind resolves the children by their
 * vip_ ids and returns a binding only if all five exist.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class VipCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView card;

  @NonNull
  public final TextView center;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView pay;

  private VipCardBinding(@NonNull View rootView, @NonNull ImageView card, @NonNull TextView center,
      @NonNull TextView desc, @NonNull Group group, @NonNull TextView pay) {
    this.rootView = rootView;
    this.card = card;
    this.center = center;
    this.desc = desc;
    this.group = group;
    this.pay = pay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists, so callers always pass a parent, which may be null, and the
   * attach flag.
   */
  @NonNull
  public static VipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_card, parent, false);
    // A true flag with a null parent fails on addView; otherwise parent only supplies layout
    // params.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static VipCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Field names drop the vip_ prefix, e.g. vip_card binds to card; a missing vip_group after
      // card, center and desc resolve is reported by that id, and vip_pay is then never looked up.
      id = R.id.vip_card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.vip_center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.vip_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.vip_pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      return new VipCardBinding(rootView, card, center, desc, group, pay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
