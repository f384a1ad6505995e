/*
 * Exposes the views of the layout_practice_result layout: forgotText, masteredText and percentText
 * plus two plain views, practiceAgain and practiceForgot, under a ConstraintLayout root. The
 * static inflate and bind methods are the only entry points, because the constructor is private.
 * bind resolves the five children in declaration order and throws on the first one absent.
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

public final class LayoutPracticeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView masteredText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final View practiceAgain;

  @NonNull
  public final View practiceForgot;

  private LayoutPracticeResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView forgotText, @NonNull TextView masteredText, @NonNull TextView percentText, @NonNull View practiceAgain, @NonNull View practiceForgot) {
    this.rootView = rootView;
    this.forgotText = forgotText;
    this.masteredText = masteredText;
    this.percentText = percentText;
    this.practiceAgain = practiceAgain;
    this.practiceForgot = practiceForgot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so it keeps the parent's layout
    // params while the binding still wraps the layout root; if attachToParent is set, the add
    // happens next.
    View root = inflater.inflate(R.layout.layout_practice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forgot_text;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }
      id = R.id.mastered_text;
      TextView masteredText = ViewBindings.findChildViewById(rootView, id);
      if (masteredText == null) {
        break missingId;
      }
      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }
      id = R.id.practice_again;
      View practiceAgain = ViewBindings.findChildViewById(rootView, id);
      if (practiceAgain == null) {
        break missingId;
      }
      id = R.id.practice_forgot;
      View practiceForgot = ViewBindings.findChildViewById(rootView, id);
      if (practiceForgot == null) {
        break missingId;
      }
      return new LayoutPracticeResultBinding((ConstraintLayout) rootView, forgotText, masteredText, percentText, practiceAgain, practiceForgot);
    }
    // Reached only via break, so id is the first child ID that could not be found; e.g. with
    // forgot_text and mastered_text present but percent_text absent, the NullPointerException
    // carries the percent_text resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
