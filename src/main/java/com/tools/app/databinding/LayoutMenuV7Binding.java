/*
 * Collects the views of the layout_menu_v7 menu: a LinearLayout root with avatar and VIP images,
 * ID and VIP text, and two plain views for logout and its line. inflate produces the layout and
 * calls bind. bind fills six locals one by one and only builds the binding when all six exist, so
 * a partly bound instance is never returned.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class LayoutMenuV7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuAvatar;

  @NonNull
  public final TextView menuId;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ImageView menuVipImg;

  /**
   * menuLogout and menuLogoutLine are plain Views, so whatever widget the layout uses for them,
   * bind only requires that a view with each ID exists.
   */
  @NonNull
  public final View menuLogout;

  @NonNull
  public final View menuLogoutLine;

  private LayoutMenuV7Binding(@NonNull LinearLayout rootView, @NonNull ImageView menuAvatar, @NonNull TextView menuId, @NonNull TextView tvVip, @NonNull ImageView menuVipImg, @NonNull View menuLogout, @NonNull View menuLogoutLine) {
    this.rootView = rootView;
    this.menuAvatar = menuAvatar;
    this.menuId = menuId;
    this.tvVip = tvVip;
    this.menuVipImg = menuVipImg;
    this.menuLogout = menuLogout;
    this.menuLogoutLine = menuLogoutLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, and the caller
    // must add it to a parent before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuV7Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for six nested ifs: each failed lookup breaks straight out to
    // the throw and skips every later lookup, e.g. a missing tv_vip means menu_vip_img and the
    // logout views are never searched.
    missingId: {
      id = R.id.menu_avatar;
      ImageView menuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (menuAvatar == null) {
        break missingId;
      }
      id = R.id.menu_id;
      TextView menuId = ViewBindings.findChildViewById(rootView, id);
      if (menuId == null) {
        break missingId;
      }
      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }
      id = R.id.menu_vip_img;
      ImageView menuVipImg = ViewBindings.findChildViewById(rootView, id);
      if (menuVipImg == null) {
        break missingId;
      }
      id = R.id.menu_logout;
      View menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }
      id = R.id.menu_logout_line;
      View menuLogoutLine = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutLine == null) {
        break missingId;
      }
      return new LayoutMenuV7Binding((LinearLayout) rootView, menuAvatar, menuId, tvVip, menuVipImg, menuLogout, menuLogoutLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
