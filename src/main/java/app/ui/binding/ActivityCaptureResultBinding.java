/*
 * Holds typed references to the views of the activity_capture_result layout, so callers reach each
 * child without doing their own lookups. A caller either inflates the layout through one of the
 * two inflate overloads, both of which end in bind, or hands an existing root straight to bind.
 * bind looks up all twenty-five child views by id in a fixed order and constructs the binding only
 * when every one is found. The first absent view stops it with an exception naming that view's
 * resource. The resulting object never changes after construction, and getRoot hands back the
 * top-level ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cysalio.translate.master.R;
import com.tools.app.ui.view.TranslateTitleBar;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is final and set to a found view. Callers can therefore read any field without a null check.
 */
public final class ActivityCaptureResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView imagePrevious;

  @NonNull
  public final ConstraintLayout multiImageGroup;

  @NonNull
  public final ConstraintLayout multiImageProgress;

  @NonNull
  public final TextView multiImageStage;

  @NonNull
  public final TextView multiImageTips;

  @NonNull
  public final TextView operationCrop;

  @NonNull
  public final TextView operationLeft;

  @NonNull
  public final TextView operationRecog;

  @NonNull
  public final TextView operationRight;

  @NonNull
  public final TextView operationTips;

  @NonNull
  public final ConstraintLayout recognitionLayout;

  @NonNull
  public final ProgressBar recognizeProgress;

  @NonNull
  public final TextView recognizeTextPercentage;

  @NonNull
  public final TextView recognizeTextProgress;

  @NonNull
  public final ConstraintLayout recognizing;

  @NonNull
  public final TextView recognizingText;

  @NonNull
  public final ConstraintLayout scaning;

  @NonNull
  public final TranslateTitleBar topBar;

  @NonNull
  public final TextView vipBtn;

  @NonNull
  public final TextView vipLine1;

  @NonNull
  public final TextView vipLine2;

  @NonNull
  public final ConstraintLayout vipPart;

  private ActivityCaptureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurImage, @NonNull ImageView imageNext, @NonNull ViewPager2 imagePager,
      @NonNull ImageView imagePrevious, @NonNull ConstraintLayout multiImageGroup,
      @NonNull ConstraintLayout multiImageProgress, @NonNull TextView multiImageStage,
      @NonNull TextView multiImageTips, @NonNull TextView operationCrop,
      @NonNull TextView operationLeft, @NonNull TextView operationRecog,
      @NonNull TextView operationRight, @NonNull TextView operationTips,
      @NonNull ConstraintLayout recognitionLayout, @NonNull ProgressBar recognizeProgress,
      @NonNull TextView recognizeTextPercentage, @NonNull TextView recognizeTextProgress,
      @NonNull ConstraintLayout recognizing, @NonNull TextView recognizingText,
      @NonNull ConstraintLayout scaning, @NonNull TranslateTitleBar topBar,
      @NonNull TextView vipBtn, @NonNull TextView vipLine1, @NonNull TextView vipLine2,
      @NonNull ConstraintLayout vipPart) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.imageNext = imageNext;
    this.imagePager = imagePager;
    this.imagePrevious = imagePrevious;
    this.multiImageGroup = multiImageGroup;
    this.multiImageProgress = multiImageProgress;
    this.multiImageStage = multiImageStage;
    this.multiImageTips = multiImageTips;
    this.operationCrop = operationCrop;
    this.operationLeft = operationLeft;
    this.operationRecog = operationRecog;
    this.operationRight = operationRight;
    this.operationTips = operationTips;
    this.recognitionLayout = recognitionLayout;
    this.recognizeProgress = recognizeProgress;
    this.recognizeTextPercentage = recognizeTextPercentage;
    this.recognizeTextProgress = recognizeTextProgress;
    this.recognizing = recognizing;
    this.recognizingText = recognizingText;
    this.scaning = scaning;
    this.topBar = topBar;
    this.vipBtn = vipBtn;
    this.vipLine1 = vipLine1;
    this.vipLine2 = vipLine2;
    this.vipPart = vipPart;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the inflater has no parent to turn the XML
   * root's layout attributes into LayoutParams.
   */
  @NonNull
  public static ActivityCaptureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets it build LayoutParams that match
   * parent's type from the XML without adding the view. The explicit addView then makes attachment
   * optional, and parent must be non-null whenever attachToParent is true, otherwise addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityCaptureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws, parent still holds the newly added root.
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView for the id and returns null when it is absent.
   * The generic result is cast to the declared local type at assignment, so a view of the wrong
   * class under a known id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityCaptureResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed. When every lookup succeeds, the return inside the
    // block means the code after it never runs.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, with blur_image present and both image_next and vip_part absent, the break
      // happens at image_next, and only that name appears in the message.
      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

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

      id = R.id.multi_image_progress;
      ConstraintLayout multiImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (multiImageProgress == null) {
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

      id = R.id.operation_crop;
      TextView operationCrop = ViewBindings.findChildViewById(rootView, id);
      if (operationCrop == null) {
        break missingId;
      }

      id = R.id.operation_left;
      TextView operationLeft = ViewBindings.findChildViewById(rootView, id);
      if (operationLeft == null) {
        break missingId;
      }

      id = R.id.operation_recog;
      TextView operationRecog = ViewBindings.findChildViewById(rootView, id);
      if (operationRecog == null) {
        break missingId;
      }

      id = R.id.operation_right;
      TextView operationRight = ViewBindings.findChildViewById(rootView, id);
      if (operationRight == null) {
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

      id = R.id.recognize_progress;
      ProgressBar recognizeProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognizeProgress == null) {
        break missingId;
      }

      id = R.id.recognize_text_percentage;
      TextView recognizeTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (recognizeTextPercentage == null) {
        break missingId;
      }

      id = R.id.recognize_text_progress;
      TextView recognizeTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognizeTextProgress == null) {
        break missingId;
      }

      id = R.id.recognizing;
      ConstraintLayout recognizing = ViewBindings.findChildViewById(rootView, id);
      if (recognizing == null) {
        break missingId;
      }

      id = R.id.recognizing_text;
      TextView recognizingText = ViewBindings.findChildViewById(rootView, id);
      if (recognizingText == null) {
        break missingId;
      }

      id = R.id.scaning;
      ConstraintLayout scaning = ViewBindings.findChildViewById(rootView, id);
      if (scaning == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TranslateTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.vip_line1;
      TextView vipLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vipLine1 == null) {
        break missingId;
      }

      id = R.id.vip_line2;
      TextView vipLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vipLine2 == null) {
        break missingId;
      }

      id = R.id.vip_part;
      ConstraintLayout vipPart = ViewBindings.findChildViewById(rootView, id);
      if (vipPart == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A root of any other type
      // throws ClassCastException here, after all the child lookups have passed.
      return new ActivityCaptureResultBinding((ConstraintLayout) rootView, blurImage, imageNext,
          imagePager, imagePrevious, multiImageGroup, multiImageProgress, multiImageStage,
          multiImageTips, operationCrop, operationLeft, operationRecog, operationRight,
          operationTips, recognitionLayout, recognizeProgress, recognizeTextPercentage,
          recognizeTextProgress, recognizing, recognizingText, scaning, topBar, vipBtn, vipLine1,
          vipLine2, vipPart);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name; it throws Resources.NotFoundException if the id has no entry.
    // Reusing the label's name for this local is legal because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised even though nothing was dereferenced, telling the caller that
    // a view declared non-null is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
