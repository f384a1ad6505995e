/*
 * Gives typed access to the eight child views of the layout_pic_translate_image_result layout,
 * including a ViewPager2 and two nested ConstraintLayout containers. inflate builds the layout and
 * passes its root to bind, and bind may also be called on a root inflated elsewhere. bind resolves
 * the children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a constructed instance never holds a null field.
 */
package app.ui.binding;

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

import com.cysalio.translate.master.R;

public final class ImageResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child references, which are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView imagePrevious;

  @NonNull
  public final ConstraintLayout multiImageGroup;

  @NonNull
  public final TextView multiImageStage;

  @NonNull
  public final TextView multiImageTips;

  @NonNull
  public final TextView operationTips;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  /**
   * Reachable only from bind, which passes the root and the eight children already checked for
   * null.
   */
  private ImageResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageNext,
      @NonNull ViewPager2 imagePager, @NonNull ImageView imagePrevious,
      @NonNull ConstraintLayout multiImageGroup, @NonNull TextView multiImageStage,
      @NonNull TextView multiImageTips, @NonNull TextView operationTips,
      @NonNull ConstraintLayout recognitionLayout) {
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
  public static ImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then has no parent-derived
    // layout parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so that it returns the layout root itself rather than the
    // parent. The parent is still used to derive layout parameters, and attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.layout_pic_translate_image_result, parent, false);
    // With attachToParent true and a null parent, the next call throws a NullPointerException, so
    // true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break exits with id set to the lookup that failed. For example, if image_pager is
    // absent, the image_next lookup has already passed, id equals R.id.image_pager, and the later
    // lookups never run.
    missingId: {
      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.image_pager;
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

      // The cast requires the layout root to be a ConstraintLayout; any other root class raises a
      // ClassCastException here.
      return new ImageResultBinding((ConstraintLayout) rootView, imageNext, imagePager,
          imagePrevious, multiImageGroup, multiImageStage, multiImageTips, operationTips,
          recognitionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
