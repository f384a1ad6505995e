/*
 * Binds a footer layout to fourteen child views so callers can set text and listeners without
 * calling findViewById themselves. Eight of the views are TextViews: seven action labels and the
 * toggle button. The other six are typed only as View, so they need a cast before any
 * widget-specific call. inflate creates the layout without attaching it, optionally adds it to the
 * parent, and hands the root to bind. bind looks up each id in a fixed order and either builds the
 * binding with all of them or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout.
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

public final class LayoutOcrTextResultFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionConvert;

  @NonNull
  public final TextView actionCopy;

  @NonNull
  public final TextView actionDownload;

  @NonNull
  public final TextView actionExcel;

  @NonNull
  public final TextView actionPdf;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final TextView actionWord;

  /**
   * Declared as plain View, so only View methods such as setOnClickListener are available here
   * without a cast.
   */
  @NonNull
  public final View copyButton;

  @NonNull
  public final View refreshButton;

  @NonNull
  public final View retranslateTextButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final TextView toggleButton;

  @NonNull
  public final View actionImage;

  @NonNull
  public final View retranslateImageButton;

  private LayoutOcrTextResultFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionConvert, @NonNull TextView actionCopy,
      @NonNull TextView actionDownload, @NonNull TextView actionExcel, @NonNull TextView actionPdf,
      @NonNull TextView actionSave, @NonNull TextView actionWord,
      @NonNull View copyButton, @NonNull View refreshButton, @NonNull View retranslateTextButton,
      @NonNull View shareButton, @NonNull TextView toggleButton, @NonNull View actionImage,
      @NonNull View retranslateImageButton) {
    this.rootView = rootView;
    this.actionConvert = actionConvert;
    this.actionCopy = actionCopy;
    this.actionDownload = actionDownload;
    this.actionExcel = actionExcel;
    this.actionPdf = actionPdf;
    this.actionSave = actionSave;
    this.actionWord = actionWord;
    this.copyButton = copyButton;
    this.refreshButton = refreshButton;
    this.retranslateTextButton = retranslateTextButton;
    this.shareButton = shareButton;
    this.toggleButton = toggleButton;
    this.actionImage = actionImage;
    this.retranslateImageButton = retranslateImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcrTextResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, so the caller
    // chooses where and how to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcrTextResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the footer root rather than the parent; a non-null
    // parent still supplies layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.layout_ocr_text_result_footer, parent, false);
    // Adding here keeps the returned root as the footer itself; attachToParent true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcrTextResultFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // ViewBindings.findChildViewById searches below rootView, so an id carried only by rootView
    // itself is not found; reaching the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.action_convert;
      TextView actionConvert = ViewBindings.findChildViewById(rootView, id);
      if (actionConvert == null) {
        break missingId;
      }

      id = R.id.action_copy;
      TextView actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_download;
      TextView actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.action_excel;
      TextView actionExcel = ViewBindings.findChildViewById(rootView, id);
      if (actionExcel == null) {
        break missingId;
      }

      id = R.id.action_pdf;
      TextView actionPdf = ViewBindings.findChildViewById(rootView, id);
      if (actionPdf == null) {
        break missingId;
      }

      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.action_word;
      TextView actionWord = ViewBindings.findChildViewById(rootView, id);
      if (actionWord == null) {
        break missingId;
      }

      id = R.id.copy_button;
      View copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      View refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.retranslate_text_button;
      View retranslateTextButton = ViewBindings.findChildViewById(rootView, id);
      if (retranslateTextButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      TextView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.action_image;
      View actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.retranslate_image_button;
      View retranslateImageButton = ViewBindings.findChildViewById(rootView, id);
      if (retranslateImageButton == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a missing view is reported as
      // NullPointerException before a root that is not a ConstraintLayout can fail with
      // ClassCastException.
      return new LayoutOcrTextResultFooterBinding((ConstraintLayout) rootView, actionConvert,
          actionCopy, actionDownload, actionExcel, actionPdf, actionSave, actionWord,
          copyButton, refreshButton, retranslateTextButton, shareButton, toggleButton, actionImage,
          retranslateImageButton);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing share_button
    // gives a message ending in id/share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
