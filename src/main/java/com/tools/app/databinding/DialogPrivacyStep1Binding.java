/*
 * Binds the dialog_privacy_step1 layout, whose root is a FrameLayout, to thirteen TextViews and
 * one LinearLayout exposed as final non-null fields. A caller either inflates through an inflate
 * overload or hands an existing tree to bind, and both paths end in bind. bind resolves the
 * fourteen ids in alphabetical id order and constructs the binding only after every lookup has
 * succeeded. The first failed lookup stops the rest and raises NullPointerException carrying that
 * id's resource name, so no partly populated binding is ever returned.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class DialogPrivacyStep1Binding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it, and getRoot returns the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final TextView agreeTipText;

  @NonNull
  public final TextView audioDescText;

  @NonNull
  public final TextView audioTitleText;

  @NonNull
  public final TextView cameraDescText;

  @NonNull
  public final TextView cameraTitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deviceDescText;

  @NonNull
  public final TextView deviceTitleText;

  /**
   * Unlike its siblings, this child is a LinearLayout, and bind looks it up with that type under
   * R.id.permissions.
   */
  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final TextView storageDescText;

  @NonNull
  public final TextView storageTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; the only caller is bind, after all fourteen lookups have returned non-null views.
   */
  private DialogPrivacyStep1Binding(@NonNull FrameLayout rootView, @NonNull TextView acceptText,
      @NonNull TextView agreeTipText, @NonNull TextView audioDescText,
      @NonNull TextView audioTitleText, @NonNull TextView cameraDescText,
      @NonNull TextView cameraTitleText, @NonNull TextView contentText,
      @NonNull TextView deviceDescText, @NonNull TextView deviceTitleText,
      @NonNull LinearLayout permissionsLayout, @NonNull TextView rejectText,
      @NonNull TextView storageDescText, @NonNull TextView storageTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptText = acceptText;
    this.agreeTipText = agreeTipText;
    this.audioDescText = audioDescText;
    this.audioTitleText = audioTitleText;
    this.cameraDescText = cameraDescText;
    this.cameraTitleText = cameraTitleText;
    this.contentText = contentText;
    this.deviceDescText = deviceDescText;
    this.deviceTitleText = deviceTitleText;
    this.permissionsLayout = permissionsLayout;
    this.rejectText = rejectText;
    this.storageDescText = storageDescText;
    this.storageTitleText = storageTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Variant for a detached tree: with no parent, no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, because attachment is left to addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks to the statement after this block and skips the constructor, and id
    // still names the view just searched. For example, if accept through device_title are found
    // but permissions is not, id equals R.id.permissions and the message ends in that resource
    // name.
    missingId: {
      id = R.id.accept;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.agree_tip;
      TextView agreeTipText = ViewBindings.findChildViewById(rootView, id);
      if (agreeTipText == null) {
        break missingId;
      }

      id = R.id.audio_desc;
      TextView audioDescText = ViewBindings.findChildViewById(rootView, id);
      if (audioDescText == null) {
        break missingId;
      }

      id = R.id.audio_title;
      TextView audioTitleText = ViewBindings.findChildViewById(rootView, id);
      if (audioTitleText == null) {
        break missingId;
      }

      id = R.id.camera_desc;
      TextView cameraDescText = ViewBindings.findChildViewById(rootView, id);
      if (cameraDescText == null) {
        break missingId;
      }

      id = R.id.camera_title;
      TextView cameraTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitleText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.device_desc;
      TextView deviceDescText = ViewBindings.findChildViewById(rootView, id);
      if (deviceDescText == null) {
        break missingId;
      }

      id = R.id.device_title;
      TextView deviceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitleText == null) {
        break missingId;
      }

      id = R.id.permissions;
      // The lookup returns whatever view carries this id. If that view is not a LinearLayout, the
      // assignment fails with ClassCastException rather than the missing-view error.
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      id = R.id.storage_desc;
      TextView storageDescText = ViewBindings.findChildViewById(rootView, id);
      if (storageDescText == null) {
        break missingId;
      }

      id = R.id.storage_title;
      TextView storageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (storageTitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new DialogPrivacyStep1Binding((FrameLayout) rootView, acceptText, agreeTipText,
          audioDescText, audioTitleText, cameraDescText, cameraTitleText, contentText,
          deviceDescText, deviceTitleText, permissionsLayout, rejectText, storageDescText,
          storageTitleText, titleText);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
