/*
 * Binds the view_favorite_tip layout, with the caller's parent rather than a freshly inflated root
 * becoming the binding's root. inflate attaches the layout under parent and then runs bind on
 * parent itself. bind looks up the action, folder, icon and status children and throws if any one
 * is missing.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class ViewFavoriteTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView folder;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  private ViewFavoriteTipBinding(@NonNull View rootView, @NonNull TextView action,
      @NonNull TextView folder, @NonNull ImageView icon, @NonNull TextView status) {
    this.rootView = rootView;
    this.action = action;
    this.folder = folder;
    this.icon = icon;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent at once, which is why there is no attach flag
    // and parent must be non-null.
    inflater.inflate(R.layout.view_favorite_tip, parent);
    // Binding parent instead of the inflated view is what makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewFavoriteTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.folder;
      TextView folder = ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // No cast here: rootView is kept as a plain View, so any parent class is accepted.
      return new ViewFavoriteTipBinding(rootView, action, folder, icon, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
