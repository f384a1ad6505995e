/*
 * Collects typed references to the root and twenty required child views of the
 * activity_practice_v7 layout. Obtain an instance with inflate, which inflates the layout and then
 * binds it, or with bind on an existing tree. bind checks the children in a fixed order and fails
 * on the first absent one with an exception naming its id. The holder includes a ViewStub whose
 * content the caller creates lazily, so unlike the other fields, that reference can stop
 * reflecting the visible tree once the stub is inflated.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tools.app.R;

public final class ActivityPracticeV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * contentLayout and contentScroll are each looked up independently under the root; bind does not
   * check how they are nested.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final MaterialButton correct;

  @NonNull
  public final TextView current;

  /**
   * Typed as plain View, so only base View methods are available through this reference.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressTip;

  @NonNull
  public final TextView questTitle;

  @NonNull
  public final ConstraintLayout questView;

  /**
   * A ViewStub replaces itself in the hierarchy when inflated, so after that this field refers to
   * a detached stub. Calling inflate on it a second time throws IllegalStateException, so keep the
   * View that inflate returns instead of re-reading this field.
   */
  @NonNull
  public final ViewStub resultStub;

  @NonNull
  public final TextView source;

  @NonNull
  public final LottieAnimationView speakTarget;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final MaterialButton wrong;

  /**
   * Private so that instances come only from bind, which guarantees all twenty-one arguments are
   * non-null. The parameter order here must match the call at the end of bind.
   */
  private ActivityPracticeV7Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn,
      @NonNull ImageView close, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView contentScroll, @NonNull MaterialButton correct, @NonNull TextView current,
      @NonNull View line, @NonNull ConstraintLayout mainLayout, @NonNull MaterialButton next,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView progressTip,
      @NonNull TextView questTitle, @NonNull ConstraintLayout questView,
      @NonNull ViewStub resultStub, @NonNull TextView source,
      @NonNull LottieAnimationView speakTarget, @NonNull TextView target, @NonNull TextView title,
      @NonNull TextView total, @NonNull MaterialButton wrong) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.contentLayout = contentLayout;
    this.contentScroll = contentScroll;
    this.correct = correct;
    this.current = current;
    this.line = line;
    this.mainLayout = mainLayout;
    this.next = next;
    this.progressBar = progressBar;
    this.progressTip = progressTip;
    this.questTitle = questTitle;
    this.questView = questView;
    this.resultStub = resultStub;
    this.source = source;
    this.speakTarget = speakTarget;
    this.target = target;
    this.title = title;
    this.total = total;
    this.wrong = wrong;
  }

  /**
   * Returns the same ConstraintLayout given to bind, to be attached or set as content by the
   * caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from it, while false defers attachment
    // to addView below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_practice_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeV7Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that was not found.
    int id;
    // Before each lookup, id is set to the view about to be searched, so a null result leaves the
    // right id for the error. Example: btn and close are found but content_layout is missing. The
    // break leaves id == R.id.content_layout, and the message names content_layout even if later
    // views are also missing.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.correct;
      MaterialButton correct = ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tip;
      TextView progressTip = ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      id = R.id.quest_title;
      TextView questTitle = ViewBindings.findChildViewById(rootView, id);
      if (questTitle == null) {
        break missingId;
      }

      id = R.id.quest_view;
      ConstraintLayout questView = ViewBindings.findChildViewById(rootView, id);
      if (questView == null) {
        break missingId;
      }

      id = R.id.result_stub;
      ViewStub resultStub = ViewBindings.findChildViewById(rootView, id);
      if (resultStub == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.speak_target;
      LottieAnimationView speakTarget = ViewBindings.findChildViewById(rootView, id);
      if (speakTarget == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.wrong;
      MaterialButton wrong = ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the tree has another
      // root type, even after all twenty lookups succeed.
      return new ActivityPracticeV7Binding((ConstraintLayout) rootView, btn, close, contentLayout,
          contentScroll, correct, current, line, mainLayout, next, progressBar, progressTip,
          questTitle, questView, resultStub, source, speakTarget, target, title, total, wrong);
    }
    // Converts the numeric id to a package:id/entry name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
