/*
 * Binds the layout_practice_result_v7 layout: correct, wrong and percent TextViews and two plain
 * views, practiceAll and practiceForgot, under a ConstraintLayout root. A caller either goes
 * through inflate, which defers to bind, or passes an existing root to bind. Either path returns
 * an object whose fields point at the live views, so setting text through a field updates that
 * view directly.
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

public final class LayoutPracticeResultV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView correctText;

  @NonNull
  public final TextView percent;

  @NonNull
  public final View practiceAll;

  @NonNull
  public final View practiceForgot;

  @NonNull
  public final TextView wrongText;

  private LayoutPracticeResultV7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView correctText, @NonNull TextView percent, @NonNull View practiceAll, @NonNull View practiceForgot, @NonNull TextView wrongText) {
    this.rootView = rootView;
    this.correctText = correctText;
    this.percent = percent;
    this.practiceAll = practiceAll;
    this.practiceForgot = practiceForgot;
    this.wrongText = wrongText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPracticeResultV7Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_ attributes, so the container it is
    // later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeResultV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_practice_result_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeResultV7Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The practice_forgot ID is also resolved by the result binding
    // without V7, but each search stays inside the given root, so the two layouts do not
    // interfere.
    missingId: {
      id = R.id.correct_text;
      TextView correctText = ViewBindings.findChildViewById(rootView, id);
      if (correctText == null) {
        break missingId;
      }
      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }
      id = R.id.practice_all;
      View practiceAll = ViewBindings.findChildViewById(rootView, id);
      if (practiceAll == null) {
        break missingId;
      }
      id = R.id.practice_forgot;
      View practiceForgot = ViewBindings.findChildViewById(rootView, id);
      if (practiceForgot == null) {
        break missingId;
      }
      id = R.id.wrong_text;
      TextView wrongText = ViewBindings.findChildViewById(rootView, id);
      if (wrongText == null) {
        break missingId;
      }
      // All five lookups succeeded; the cast assumes the inflated root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new LayoutPracticeResultV7Binding((ConstraintLayout) rootView, correctText, percent, practiceAll, practiceForgot, wrongText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
