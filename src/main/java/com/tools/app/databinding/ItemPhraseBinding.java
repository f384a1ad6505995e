/*
 * Binds the item_phrase layout, which has two text views (original, translation) and a
 * LottieAnimationView with the ID speak. inflate creates the views and defers to bind. bind finds
 * the children in the order original, speak, translation. A missing child raises a
 * NullPointerException naming its ID, so a returned binding always has all three.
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
import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

public final class ItemPhraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView original;

  @NonNull
  public final LottieAnimationView speak;

  @NonNull
  public final TextView translation;

  private ItemPhraseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView original, @NonNull LottieAnimationView speak, @NonNull TextView translation) {
    this.rootView = rootView;
    this.original = original;
    this.speak = speak;
    this.translation = translation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides layout params only; attaching is a separate, explicit step.
    View root = inflater.inflate(R.layout.item_phrase, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so that a break reports the right missing view.
    int id;
    missingId: {
      id = R.id.original;
      TextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }
      id = R.id.speak;
      // The lookup's result type follows this assignment, so a view with the ID speak that is not
      // a LottieAnimationView throws ClassCastException here rather than reaching the missing-view
      // path.
      LottieAnimationView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }
      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }
      return new ItemPhraseBinding((ConstraintLayout) rootView, original, speak, translation);
    }
    // If translation alone is absent, the first two lookups pass and the message names
    // translation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
