/*
 * Gives typed access to the activity_crop_picture layout: a ConstraintLayout root plus eight
 * required views, among them a ViewPager2, a LangBar and two TextViews. Both inflate overloads
 * finish in bind. bind looks up each id in a fixed order and builds the object only when all are
 * present; otherwise it throws before any binding exists. The fields are final and point into the
 * one tree passed to bind.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;
import androidx.viewpager2.widget.ViewPager2;
import com.cysalio.translate.master.a.view.LangBar;

public final class ActivityCropPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final TextView cropButton;

  @NonNull
  public final View doneButton;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final LangBar langBar;

  /**
   * pager is only found by id and typed as ViewPager2; this class sets nothing on it.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View rotateLeftButton;

  @NonNull
  public final View rotateRightButton;

  private ActivityCropPictureBinding(@NonNull ConstraintLayout rootView, @NonNull View confirmButton, @NonNull TextView cropButton, @NonNull View doneButton, @NonNull TextView imageCount, @NonNull LangBar langBar, @NonNull ViewPager2 pager, @NonNull View rotateLeftButton, @NonNull View rotateRightButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cropButton = cropButton;
    this.doneButton = doneButton;
    this.imageCount = imageCount;
    this.langBar = langBar;
    this.pager = pager;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; the root joins it solely through
    // addView below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crop_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPictureBinding bind(@NonNull View rootView) {
    int id;
    // Checks run confirm_button, crop_button, done_button, image_count, lang_bar, pager,
    // rotate_left_button, rotate_right_button; the first null ends the search, so with both rotate
    // buttons missing only rotate_left_button is reported.
    missingId: {
      id = R.id.confirm_button;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.crop_button;
      TextView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }
      id = R.id.done_button;
      View doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.image_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }
      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.rotate_left_button;
      View rotateLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeftButton == null) {
        break missingId;
      }
      id = R.id.rotate_right_button;
      View rotateRightButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateRightButton == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout only here, so a wrong root type is caught after the
      // child lookups, not before.
      return new ActivityCropPictureBinding((ConstraintLayout) rootView, confirmButton, cropButton, doneButton, imageCount, langBar, pager, rotateLeftButton, rotateRightButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
