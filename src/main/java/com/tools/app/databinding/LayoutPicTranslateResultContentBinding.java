package com.tools.app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * No inflate, bind or constructor in this class assigns its fields.
 */
public final class LayoutPicTranslateResultContentBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public ImageView image;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
