/*
 * Gives typed access to the children of layout_pic_translate_image_result: a ViewPager2 with
 * previous and next image views, two nested ConstraintLayouts and three text views. inflate
 * creates the tree, and bind looks each child up by id in a fixed order. bind either builds the
 * binding or throws naming the first absent id. Fields are final and set once in the private
 * constructor, so the references stay tied to the tree passed to bind.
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

public final class PicTranslateImageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView imagePrevious;

  /**
   * Bound as a ConstraintLayout, so the view with id multi_image_group must be one or a subclass;
   * a view of another type under this id fails with ClassCastException at its lookup in bind.
   */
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

  private PicTranslateImageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageNext, @NonNull ViewPager2 imagePager, @NonNull ImageView imagePrevious,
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
  public static PicTranslateImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicTranslateImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, and the manual addView
    // below does the attaching when asked. A true attachToParent with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.layout_pic_translate_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTranslateImageResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is updated before every lookup, so at a break it holds exactly the id that came back
    // null. With image_next present and image_pager absent, the message names image_pager.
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

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new PicTranslateImageResultBinding((ConstraintLayout) rootView, imageNext, imagePager,
          imagePrevious, multiImageGroup, multiImageStage, multiImageTips, operationTips,
          recognitionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
