/*
 * Binds the activity_phrase_practice layout to thirteen typed child references held under a
 * ConstraintLayout root. inflate creates the tree from the layout resource, optionally adds it to
 * a parent, then hands the root to bind. bind looks the children up one by one in a fixed order
 * and either builds the holder or throws for the first id it cannot find. All fields are final, so
 * one binding always refers to the same view objects for its lifetime.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cysalio.translate.master.view.TitleBar;
import com.tools.app.R;

public final class ActivityPhrasePracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final View mainLayout;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final View next;

  @NonNull
  public final View nextButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ViewStub is a placeholder; when it is inflated it removes itself from the tree, so this
   * field keeps pointing at the detached stub and the inflated view must be taken from the return
   * value of inflate.
   */
  @NonNull
  public final ViewStub resultStub;

  @NonNull
  public final View showAnswerButton;

  /**
   * Typed as LottieAnimationView so callers can drive its animation without casting.
   */
  @NonNull
  public final LottieAnimationView speakTarget;

  @NonNull
  public final TextView target;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalText;

  /**
   * Private; the argument order must match the call in bind, and each argument is a view already
   * found there.
   */
  private ActivityPhrasePracticeBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull TextView indexText, @NonNull View mainLayout, @NonNull TextView meaning, @NonNull View next, @NonNull View nextButton, @NonNull ProgressBar progressBar, @NonNull ViewStub resultStub, @NonNull View showAnswerButton, @NonNull LottieAnimationView speakTarget, @NonNull TextView target, @NonNull TitleBar titleBar, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.indexText = indexText;
    this.mainLayout = mainLayout;
    this.meaning = meaning;
    this.next = next;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.resultStub = resultStub;
    this.showAnswerButton = showAnswerButton;
    this.speakTarget = speakTarget;
    this.target = target;
    this.titleBar = titleBar;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhrasePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller attaches getRoot, usually
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhrasePracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned itself; attaching happens below only
    // when attachToParent is true, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_phrase_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhrasePracticeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds exactly the id that was
    // missing; later ids are never searched.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }
      id = R.id.main_layout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.meaning;
      TextView meaning = ViewBindings.findChildViewById(rootView, id);
      if (meaning == null) {
        break missingId;
      }
      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }
      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.result_stub;
      // bind must run before the stub is inflated, because once the stub replaces itself the
      // result_stub lookup can return null and bind throws.
      ViewStub resultStub = ViewBindings.findChildViewById(rootView, id);
      if (resultStub == null) {
        break missingId;
      }
      id = R.id.show_answer_button;
      View showAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerButton == null) {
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
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout root is another type.
      return new ActivityPhrasePracticeBinding((ConstraintLayout) rootView, backButton, indexText, mainLayout, meaning, next, nextButton, progressBar, resultStub, showAnswerButton, speakTarget, target, titleBar, totalText);
    }
    // The readable id name goes into the message, so a missing total_text reports a name ending in
    // id/total_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
