/*
 * Exposes the five required views of the item_multi_img_v7 layout, including a
 * LottieAnimationView, as final typed fields. inflate creates that layout and passes its root to
 * bind. bind looks up each view by id in order and returns a binding only when all five are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

public final class ItemMultiImgV7Binding implements ViewBinding {
  /**
   * Root of the item, cast to ConstraintLayout by bind. A root of any other type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View multiBoxAmplify;

  @NonNull
  public final View multiStatusFail;

  @NonNull
  public final LottieAnimationView multiStatusLoad;

  @NonNull
  public final View multiStatusView;

  private ItemMultiImgV7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull View multiBoxAmplify, @NonNull View multiStatusFail, @NonNull LottieAnimationView multiStatusLoad, @NonNull View multiStatusView) {
    this.rootView = rootView;
    this.image = image;
    this.multiBoxAmplify = multiBoxAmplify;
    this.multiStatusFail = multiStatusFail;
    this.multiStatusLoad = multiStatusLoad;
    this.multiStatusView = multiStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiImgV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiImgV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters, and attaching is left to
    // addView. Passing attachToParent as true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_multi_img_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiImgV7Binding bind(@NonNull View rootView) {
    // Records the id under lookup, so the error path knows which one failed.
    int id;
    // Lookup order is image, multi_box_amplify, multi_status_fail, multi_status_load,
    // multi_status_view. If multi_status_load is absent, three lookups succeed and the error names
    // multi_status_load.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.multi_box_amplify;
      View multiBoxAmplify = ViewBindings.findChildViewById(rootView, id);
      if (multiBoxAmplify == null) {
        break missingId;
      }
      id = R.id.multi_status_fail;
      View multiStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusFail == null) {
        break missingId;
      }
      id = R.id.multi_status_load;
      LottieAnimationView multiStatusLoad = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusLoad == null) {
        break missingId;
      }
      id = R.id.multi_status_view;
      View multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }
      // Only reached when all five lookups return views.
      return new ItemMultiImgV7Binding((ConstraintLayout) rootView, image, multiBoxAmplify, multiStatusFail, multiStatusLoad, multiStatusView);
    }
    // The failed id is shown by its resource name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
