/*
 * Binds the activity_feedback layout and exposes its ConstraintLayout root, two Views and three
 * TextViews as final fields. Callers get an instance through inflate or bind. bind performs all
 * five lookups in order and only then calls the private constructor, so a returned binding always
 * has every field set. A missing child ends binding with a NullPointerException naming the first
 * absent id.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  /**
   * Typed as TextView, so any TextView subclass in the layout, such as an EditText, satisfies the
   * lookup.
   */
  @NonNull
  public final TextView contactEdit;

  @NonNull
  public final TextView contentEdit;

  @NonNull
  public final View submitButton;

  @NonNull
  public final TextView tipsText;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull TextView contactEdit, @NonNull TextView contentEdit, @NonNull View submitButton, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.submitButton = submitButton;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id holds the failed id; for example,
    // a missing tips_text leaves id equal to R.id.tips_text.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.contact_edit;
      TextView contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }
      id = R.id.content_edit;
      TextView contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }
      id = R.id.submit_button;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }
      // The root view passed in becomes the binding's root and must be a ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, backButton, contactEdit, contentEdit, submitButton, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
