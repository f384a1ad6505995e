/*
 * Wraps a ConstraintLayout root and an image view for a result content layout. inflate creates the
 * root unattached, optionally adds it to the parent, and passes it to bind.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.Nullable;
import com.tools.app.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor assigns the root view and bind assigns the image field.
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

  /**
   * Sets only the root; image stays unset until bind fills it.
   */
  private LayoutPicTranslateResultContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutPicTranslateResultContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pic_translate_result_content, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutPicTranslateResultContentBinding bind(@NonNull View rootView) {
    LayoutPicTranslateResultContentBinding binding = new LayoutPicTranslateResultContentBinding((ConstraintLayout) rootView);
    // findViewById also checks the root itself, and a missing id leaves image null with no
    // exception.
    binding.image = rootView.findViewById(R.id.image);
    return binding;
  }
}
