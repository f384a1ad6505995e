/*
 * Exposes the file name, re-choose, start-translate, state and status texts and the recognize
 * progress bar as final fields. Both inflate overloads end in bind. The one-argument form passes a
 * null parent and no attach. The three-argument form inflates unattached and adds the root to the
 * parent itself when asked. bind resolves the six IDs one after another and throws at the first
 * miss.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tools.app.R;

/**
 * Holds the views of R.layout.layout_doc_trans_upload. All six children are required, so the
 * progress indicator and state text exist even when not shown.
 */
public final class LayoutDocTransUploadBinding implements ViewBinding {
  /**
   * The root returned by getRoot; callers reach children only through the typed fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView reChooseText;

  @NonNull
  public final LinearProgressIndicator recognizeProgress;

  @NonNull
  public final TextView startTranslateText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView status;

  private LayoutDocTransUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fileNameText, @NonNull TextView reChooseText,
      @NonNull LinearProgressIndicator recognizeProgress,
      @NonNull TextView startTranslateText, @NonNull TextView stateText, @NonNull TextView status) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
    this.reChooseText = reChooseText;
    this.recognizeProgress = recognizeProgress;
    this.startTranslateText = startTranslateText;
    this.stateText = stateText;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocTransUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocTransUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached even when attachToParent is true, so the inflater returns the new root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_doc_trans_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocTransUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.file_name;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.re_choose;
      TextView reChooseText = ViewBindings.findChildViewById(rootView, id);
      if (reChooseText == null) {
        break missingId;
      }

      // The view with this ID must be a LinearProgressIndicator; a view of another class fails the
      // assignment with ClassCastException instead of being reported as missing.
      id = R.id.recognize_progress;
      LinearProgressIndicator recognizeProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognizeProgress == null) {
        break missingId;
      }

      id = R.id.start_translate;
      TextView startTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (startTranslateText == null) {
        break missingId;
      }

      id = R.id.state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all six lookups have succeeded.
      return new LayoutDocTransUploadBinding((ConstraintLayout) rootView, fileNameText,
          reChooseText, recognizeProgress, startTranslateText, stateText, status);
    }
    // For example, with re_choose absent, the block stops at the second lookup and the message
    // ends with the resource name of re_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
