/*
 * Binds the activity_ocr layout to typed fields for the camera screen. Each inflate overload
 * inflates the layout without attaching it, adds it to the parent only when asked, and passes the
 * root to bind. bind looks up every required child under the root in a fixed order, from
 * camera_bottom to top_bar. At the first missing view it throws a NullPointerException that names
 * its id; otherwise it casts the root to ConstraintLayout and passes all views to the private
 * constructor. Nothing in the class changes after construction.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.LangBar;
import com.tools.app.ui.view.TranslateTitleBar;

/**
 * Binds R.layout.activity_ocr: thirty-two required child views under a ConstraintLayout root.
 * Each field is final and non-null once built, because bind throws rather than pass a missing
 * view.
 */
public final class ActivityOcrBinding implements ViewBinding {

  /**
   * getRoot returns this reference. It is the object passed to bind, kept only after the
   * ConstraintLayout cast has succeeded.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout cameraBottom;

  @NonNull public final ImageView capture;

  @NonNull public final TextView captureCount;

  @NonNull public final ConstraintLayout captureModeLayout;

  @NonNull public final ImageView close;

  @NonNull public final ImageView closeLottie;

  /**
   * flash and flashButton are both ImageViews but come from different ids, flash and flash_button,
   * so they are two separate views.
   */
  @NonNull public final ImageView flash;

  /**
   * Each flash radio button is its own lookup from rootView, independent of flashGroup.
   */
  @NonNull public final RadioButton flashAuto;

  @NonNull public final ConstraintLayout flashChooser;

  /**
   * Holds the RadioGroup itself. The four flash RadioButton fields come from their own lookups, so
   * reading the group does not give access to those fields.
   */
  @NonNull public final RadioGroup flashGroup;

  @NonNull public final RadioButton flashLight;

  @NonNull public final RadioButton flashOff;

  @NonNull public final RadioButton flashOn;

  @NonNull public final ImageView gallery;

  @NonNull public final ImageView guide;

  @NonNull public final ImageView history;

  @NonNull public final ImageView image;

  /**
   * lottie is the LottieAnimationView, while lottiePart is a separate ConstraintLayout found under
   * the lottie_part id.
   */
  @NonNull public final LottieAnimationView lottie;

  @NonNull public final ConstraintLayout lottiePart;

  /**
   * modeRecyclerview and modeList are both RecyclerViews, found under the two distinct ids
   * mode_recyclerview and mode_list. Both are required, so the layout must contain two lists.
   */
  @NonNull public final RecyclerView modeRecyclerview;

  @NonNull public final ConstraintLayout multiImageContainer;

  @NonNull public final ShapeableImageView multiImageThumb;

  @NonNull public final ImageView selector;

  /**
   * titleBar is typed as the app's TranslateTitleBar. topBar is a LangBar, so the two bars are
   * separate views of different types.
   */
  @NonNull public final TranslateTitleBar titleBar;

  /**
   * albumButton, backButton, overlay and recordButton are typed as plain View, so only View
   * methods can be called on them without a cast.
   */
  @NonNull public final View albumButton;

  @NonNull public final View backButton;

  @NonNull public final ImageView flashButton;

  @NonNull public final RecyclerView modeList;

  /**
   * multiImageCount and captureCount are two different TextViews, found under the ids
   * multi_image_count and capture_count.
   */
  @NonNull public final TextView multiImageCount;

  @NonNull public final View overlay;

  @NonNull public final View recordButton;

  @NonNull public final LangBar topBar;

  /**
   * The constructor is private, so instances come only from bind, which has checked every
   * argument. Many arguments share a type: ten ImageViews, five ConstraintLayouts and four
   * RadioButtons. Swapped arguments in bind would still compile.
   */
  private ActivityOcrBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraBottom,
      @NonNull ImageView capture,
      @NonNull TextView captureCount,
      @NonNull ConstraintLayout captureModeLayout,
      @NonNull ImageView close,
      @NonNull ImageView closeLottie,
      @NonNull ImageView flash,
      @NonNull RadioButton flashAuto,
      @NonNull ConstraintLayout flashChooser,
      @NonNull RadioGroup flashGroup,
      @NonNull RadioButton flashLight,
      @NonNull RadioButton flashOff,
      @NonNull RadioButton flashOn,
      @NonNull ImageView gallery,
      @NonNull ImageView guide,
      @NonNull ImageView history,
      @NonNull ImageView image,
      @NonNull LottieAnimationView lottie,
      @NonNull ConstraintLayout lottiePart,
      @NonNull RecyclerView modeRecyclerview,
      @NonNull ConstraintLayout multiImageContainer,
      @NonNull ShapeableImageView multiImageThumb,
      @NonNull ImageView selector,
      @NonNull TranslateTitleBar titleBar,
      @NonNull View albumButton,
      @NonNull View backButton,
      @NonNull ImageView flashButton,
      @NonNull RecyclerView modeList,
      @NonNull TextView multiImageCount,
      @NonNull View overlay,
      @NonNull View recordButton,
      @NonNull LangBar topBar) {
    // The fields are assigned in the same order as the parameters. Each is final, so this is the
    // only place it is written.
    this.rootView = rootView;
    this.cameraBottom = cameraBottom;
    this.capture = capture;
    this.captureCount = captureCount;
    this.captureModeLayout = captureModeLayout;
    this.close = close;
    this.closeLottie = closeLottie;
    this.flash = flash;
    this.flashAuto = flashAuto;
    this.flashChooser = flashChooser;
    this.flashGroup = flashGroup;
    this.flashLight = flashLight;
    this.flashOff = flashOff;
    this.flashOn = flashOn;
    this.gallery = gallery;
    this.guide = guide;
    this.history = history;
    this.image = image;
    this.lottie = lottie;
    this.lottiePart = lottiePart;
    this.modeRecyclerview = modeRecyclerview;
    this.multiImageContainer = multiImageContainer;
    this.multiImageThumb = multiImageThumb;
    this.selector = selector;
    this.titleBar = titleBar;
    this.albumButton = albumButton;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.modeList = modeList;
    this.multiImageCount = multiImageCount;
    this.overlay = overlay;
    this.recordButton = recordButton;
    this.topBar = topBar;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root's
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, which bind needs. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    // addView runs after inflate, so the root already has its layout params. bind then runs on the
    // attached root.
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    // bind either returns a full binding or throws, so inflate never returns a binding with
    // missing views.
    return bind(root);
  }

  /**
   * Each lookup searches only the views under rootView. For example, if multi_image_thumb is the
   * only view missing, twenty-one lookups succeed, the twenty-second fails, and the ten lookups
   * after it, from selector to top_bar, never run.
   */
  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names that view. Order follows the fields, camera_bottom first and title_bar last.
    // With several views missing, only the earliest is reported.
    missingId: {
      id = R.id.camera_bottom;
      // findChildViewById is generic, so a view found under this id that is not a ConstraintLayout
      // fails with ClassCastException at this assignment, not with the missing-view error.
      ConstraintLayout cameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottom == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.capture_count;
      TextView captureCount = ViewBindings.findChildViewById(rootView, id);
      if (captureCount == null) {
        break missingId;
      }

      id = R.id.capture_mode_layout;
      ConstraintLayout captureModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureModeLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_lottie;
      ImageView closeLottie = ViewBindings.findChildViewById(rootView, id);
      if (closeLottie == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      // flash_auto is looked up directly from rootView, as are the other three radio buttons, so
      // none of them depends on flash_group having been found first.
      id = R.id.flash_auto;
      RadioButton flashAuto = ViewBindings.findChildViewById(rootView, id);
      if (flashAuto == null) {
        break missingId;
      }

      id = R.id.flash_chooser;
      ConstraintLayout flashChooser = ViewBindings.findChildViewById(rootView, id);
      if (flashChooser == null) {
        break missingId;
      }

      // flash_group is checked after flash_chooser and before the individual radio buttons
      // flash_light, flash_off and flash_on.
      id = R.id.flash_group;
      RadioGroup flashGroup = ViewBindings.findChildViewById(rootView, id);
      if (flashGroup == null) {
        break missingId;
      }

      id = R.id.flash_light;
      RadioButton flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }

      id = R.id.flash_off;
      RadioButton flashOff = ViewBindings.findChildViewById(rootView, id);
      if (flashOff == null) {
        break missingId;
      }

      id = R.id.flash_on;
      RadioButton flashOn = ViewBindings.findChildViewById(rootView, id);
      if (flashOn == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so an id shared with another layout matches only the
      // view inside this one.
      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The assignment to LottieAnimationView relies on the same generic return, so a view of
      // another type under the lottie id throws ClassCastException here.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_part;
      ConstraintLayout lottiePart = ViewBindings.findChildViewById(rootView, id);
      if (lottiePart == null) {
        break missingId;
      }

      id = R.id.mode_recyclerview;
      RecyclerView modeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (modeRecyclerview == null) {
        break missingId;
      }

      id = R.id.multi_image_container;
      ConstraintLayout multiImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiImageContainer == null) {
        break missingId;
      }

      id = R.id.multi_image_thumb;
      ShapeableImageView multiImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (multiImageThumb == null) {
        break missingId;
      }

      id = R.id.selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is the twenty-fifth lookup. The seven after it run only if the title bar was
      // found.
      TranslateTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.album_button;
      View albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.mode_list;
      RecyclerView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.multi_image_count;
      TextView multiImageCount = ViewBindings.findChildViewById(rootView, id);
      if (multiImageCount == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.record_button;
      View recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // top_bar is the last of the thirty-two lookups. Reaching the return below means every
      // required view was found.
      id = R.id.top_bar;
      LangBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast comes after all 32 lookups. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivityOcrBinding((ConstraintLayout) rootView, cameraBottom, capture,
          captureCount, captureModeLayout, close, closeLottie, flash, flashAuto, flashChooser,
          flashGroup, flashLight, flashOff, flashOn, gallery, guide, history, image, lottie,
          lottiePart, modeRecyclerview, multiImageContainer, multiImageThumb, selector, titleBar,
          albumButton, backButton, flashButton, modeList, multiImageCount, overlay, recordButton,
          topBar);
    }
    // getResourceName returns package:type/entry. When the title bar is absent, the name ends in
    // id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path for a missing view. Nothing is returned, so callers never
    // receive a binding that is partly null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
