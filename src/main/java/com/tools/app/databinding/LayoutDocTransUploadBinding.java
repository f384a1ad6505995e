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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tools.app.R;

public final class LayoutDocTransUploadBinding implements ViewBinding {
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

  @NonNull
  public final ImageView icDoc1;

  @NonNull
  public final ImageView icDoc2;

  @NonNull
  public final ImageView icDoc3;

  @NonNull
  public final ImageView icDoc4;

  private LayoutDocTransUploadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileNameText, @NonNull TextView reChooseText, @NonNull LinearProgressIndicator recognizeProgress, @NonNull TextView startTranslateText, @NonNull TextView stateText, @NonNull TextView status, @NonNull ImageView icDoc1, @NonNull ImageView icDoc2, @NonNull ImageView icDoc3, @NonNull ImageView icDoc4) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
    this.reChooseText = reChooseText;
    this.recognizeProgress = recognizeProgress;
    this.startTranslateText = startTranslateText;
    this.stateText = stateText;
    this.status = status;
    this.icDoc1 = icDoc1;
    this.icDoc2 = icDoc2;
    this.icDoc3 = icDoc3;
    this.icDoc4 = icDoc4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocTransUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocTransUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_doc_trans_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocTransUploadBinding bind(@NonNull View rootView) {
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
      id = R.id.ic_doc1;
      ImageView icDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (icDoc1 == null) {
        break missingId;
      }
      id = R.id.ic_doc2;
      ImageView icDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (icDoc2 == null) {
        break missingId;
      }
      id = R.id.ic_doc3;
      ImageView icDoc3 = ViewBindings.findChildViewById(rootView, id);
      if (icDoc3 == null) {
        break missingId;
      }
      id = R.id.ic_doc4;
      ImageView icDoc4 = ViewBindings.findChildViewById(rootView, id);
      if (icDoc4 == null) {
        break missingId;
      }
      return new LayoutDocTransUploadBinding((ConstraintLayout) rootView, fileNameText, reChooseText, recognizeProgress, startTranslateText, stateText, status, icDoc1, icDoc2, icDoc3, icDoc4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
