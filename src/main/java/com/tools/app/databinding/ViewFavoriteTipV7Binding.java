/*
 * Inflates view_favorite_tip_v7 into a given parent and wraps that parent; bind performs no child
 * lookups, so it accepts any view and never throws for a missing id.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.tools.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFavoriteTipV7Binding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private ViewFavoriteTipV7Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewFavoriteTipV7Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_favorite_tip_v7, parent);
    // The root kept is parent, so getRoot returns the caller's container rather than the inflated
    // view.
    return bind(parent);
  }

  @NonNull
  public static ViewFavoriteTipV7Binding bind(@NonNull View rootView) {
    return new ViewFavoriteTipV7Binding((View) rootView);
  }
}
