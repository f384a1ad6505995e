/*
 * Inflates or binds the activity_camera_v7 layout and returns one object holding its
 * ConstraintLayout root and thirteen required child views, so callers reach them through fields
 * instead of repeated lookups. Both inflate overloads end in bind, which does every lookup up
 * front. The constructor is private, so a binding exists only once all views were found. A caller
 * inflates once, hands getRoot() to setContentView or a parent, then uses the public fields; they
 * are final and never refreshed, so they stay tied to this one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;
import com.cysalio.translate.master.a.view.LangBar;

public final class ActivityCameraV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View cameraCropView;

  @NonNull
  public final View cameraInputView;

  @NonNull
  public final View cameraOutputView;

  @NonNull
  public final View capture;

  @NonNull
  public final TextView cropCount;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final View gpMusk;

  /**
   * langBar is looked up with the LangBar type, so the lang_bar element must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LangBar langBar;

  @NonNull
  public final RecyclerView modeRecyclerview;

  @NonNull
  public final View muskClose;

  @NonNull
  public final TextView muskText;

  @NonNull
  public final View overlay;

  private ActivityCameraV7Binding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull View cameraCropView, @NonNull View cameraInputView, @NonNull View cameraOutputView, @NonNull View capture, @NonNull TextView cropCount, @NonNull ImageView cropImage, @NonNull View gpMusk, @NonNull LangBar langBar, @NonNull RecyclerView modeRecyclerview, @NonNull View muskClose, @NonNull TextView muskText, @NonNull View overlay) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraCropView = cameraCropView;
    this.cameraInputView = cameraInputView;
    this.cameraOutputView = cameraOutputView;
    this.capture = capture;
    this.cropCount = cropCount;
    this.cropImage = cropImage;
    this.gpMusk = gpMusk;
    this.langBar = langBar;
    this.modeRecyclerview = modeRecyclerview;
    this.muskClose = muskClose;
    this.muskText = muskText;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraV7Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent; they are assigned later,
    // when it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the add below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_camera_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraV7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.camera_crop_view;
      View cameraCropView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCropView == null) {
        break missingId;
      }
      id = R.id.camera_input_view;
      View cameraInputView = ViewBindings.findChildViewById(rootView, id);
      if (cameraInputView == null) {
        break missingId;
      }
      id = R.id.camera_output_view;
      View cameraOutputView = ViewBindings.findChildViewById(rootView, id);
      if (cameraOutputView == null) {
        break missingId;
      }
      id = R.id.capture;
      View capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }
      id = R.id.crop_count;
      // findChildViewById is generic, so the TextView type is enforced by a cast at assignment; a
      // crop_count of another view class fails with ClassCastException rather than reaching the
      // null check.
      TextView cropCount = ViewBindings.findChildViewById(rootView, id);
      if (cropCount == null) {
        break missingId;
      }
      id = R.id.crop_image;
      ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }
      id = R.id.gp_musk;
      View gpMusk = ViewBindings.findChildViewById(rootView, id);
      if (gpMusk == null) {
        break missingId;
      }
      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }
      id = R.id.mode_recyclerview;
      RecyclerView modeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (modeRecyclerview == null) {
        break missingId;
      }
      id = R.id.musk_close;
      View muskClose = ViewBindings.findChildViewById(rootView, id);
      if (muskClose == null) {
        break missingId;
      }
      id = R.id.musk_text;
      TextView muskText = ViewBindings.findChildViewById(rootView, id);
      if (muskText == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all lookups succeeded.
      return new ActivityCameraV7Binding((ConstraintLayout) rootView, backButton, cameraCropView, cameraInputView, cameraOutputView, capture, cropCount, cropImage, gpMusk, langBar, modeRecyclerview, muskClose, muskText, overlay);
    }
    // Example: if gp_musk is absent, the seven lookups before it succeed, the block is left with
    // id set to R.id.gp_musk, and the message carries that id's full resource name; later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
