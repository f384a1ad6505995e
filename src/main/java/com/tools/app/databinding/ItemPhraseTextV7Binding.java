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
import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

/**
 * Binds the item_phrase_text_v7 layout's five required children: four TextViews (source_text,
 * subtitle, target_text, title) and a LottieAnimationView with the ID to_speak. inflate builds the
 * tree, optionally adds the root to a parent, and calls bind. bind searches the children in that
 * order and builds the binding only when all five exist. The first gap is reported as a
 * NullPointerException naming its resource.
 */
public final class ItemPhraseTextV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LottieAnimationView toSpeak;

  private ItemPhraseTextV7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView sourceText, @NonNull TextView subtitle, @NonNull TextView targetText, @NonNull TextView title, @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.sourceText = sourceText;
    this.subtitle = subtitle;
    this.targetText = targetText;
    this.title = title;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseTextV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseTextV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_phrase_text_v7, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseTextV7Binding bind(@NonNull View rootView) {
    // Each lookup sets this ID first, so on a break it points at the missing view.
    int id;
    missingId: {
      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.to_speak;
      // The result type follows this assignment, so a view with the ID to_speak that is not a
      // LottieAnimationView throws ClassCastException rather than a missing-view error.
      LottieAnimationView toSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }
      // Arguments follow the constructor order sourceText, subtitle, targetText, title, toSpeak.
      return new ItemPhraseTextV7Binding((ConstraintLayout) rootView, sourceText, subtitle, targetText, title, toSpeak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if source_text and subtitle are found but target_text is absent, id still
    // equals R.id.target_text, so the message names target_text and the last two lookups never
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
