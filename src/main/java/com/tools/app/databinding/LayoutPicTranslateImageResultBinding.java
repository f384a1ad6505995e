/*
 * Binds an image result screen: a ViewPager2 of images, previous and next ImageViews, two nested
 * ConstraintLayouts, and three TextViews for stage and tips. Callers get all eight children from
 * one lookup pass instead of calling findViewById. inflate with only an inflater builds the layout
 * with no parent; the three-argument form inflates unattached, adds the root to the parent only
 * when asked, and then runs bind. bind searches the ids in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id not found. The root must be a
 * ConstraintLayout.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.app.R;

public final class LayoutPicTranslateImageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView imagePrevious;

  /**
   * A ConstraintLayout nested below the root, found by its own id; it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout multiImageGroup;

  @NonNull
  public final TextView multiImageStage;

  @NonNull
  public final TextView multiImageTips;

  @NonNull
  public final TextView operationTips;

  /**
   * A second nested ConstraintLayout; like multiImageGroup it must lie below the root, since
   * findChildViewById does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout recognitionLayout;

  private LayoutPicTranslateImageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNext, @NonNull ViewPager2 imagePager,
      @NonNull ImageView imagePrevious, @NonNull ConstraintLayout multiImageGroup,
      @NonNull TextView multiImageStage, @NonNull TextView multiImageTips,
      @NonNull TextView operationTips, @NonNull ConstraintLayout recognitionLayout) {
    this.rootView = rootView;
    this.imageNext = imageNext;
    this.imagePager = imagePager;
    this.imagePrevious = imagePrevious;
    this.multiImageGroup = multiImageGroup;
    this.multiImageStage = multiImageStage;
    this.multiImageTips = multiImageTips;
    this.operationTips = operationTips;
    this.recognitionLayout = recognitionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicTranslateImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicTranslateImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.layout_pic_translate_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicTranslateImageResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order of the fields, so with both image_pager and operation_tips missing
    // only image_pager is reported.
    missingId: {
      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.image_pager;
      // The generic lookup is assigned as ViewPager2; a view with this id of another type throws
      // ClassCastException here.
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_previous;
      ImageView imagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (imagePrevious == null) {
        break missingId;
      }

      id = R.id.multi_image_group;
      ConstraintLayout multiImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (multiImageGroup == null) {
        break missingId;
      }

      id = R.id.multi_image_stage;
      TextView multiImageStage = ViewBindings.findChildViewById(rootView, id);
      if (multiImageStage == null) {
        break missingId;
      }

      id = R.id.multi_image_tips;
      TextView multiImageTips = ViewBindings.findChildViewById(rootView, id);
      if (multiImageTips == null) {
        break missingId;
      }

      id = R.id.operation_tips;
      TextView operationTips = ViewBindings.findChildViewById(rootView, id);
      if (operationTips == null) {
        break missingId;
      }

      id = R.id.recognition_layout;
      ConstraintLayout recognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recognitionLayout == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups have passed, so a missing child is reported
      // before a wrong root type.
      return new LayoutPicTranslateImageResultBinding((ConstraintLayout) rootView, imageNext,
          imagePager, imagePrevious, multiImageGroup, multiImageStage, multiImageTips,
          operationTips, recognitionLayout);
    }
    // id names the first failed lookup; for example, a missing multi_image_tips yields a message
    // ending in id/multi_image_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
