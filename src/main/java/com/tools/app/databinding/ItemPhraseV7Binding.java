/*
 * Gives typed access to the three views of the item_phrase_v7 layout: notes and pronunciation text
 * plus a LottieAnimationView play button, all under a ConstraintLayout root. Both inflate
 * overloads build the layout and hand its root to bind. bind resolves every child once and wraps
 * them. A row already inflated elsewhere can be passed straight to bind.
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

public final class ItemPhraseV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LottieAnimationView playButton;

  @NonNull
  public final TextView pronunciation;

  private ItemPhraseV7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView notes, @NonNull LottieAnimationView playButton, @NonNull TextView pronunciation) {
    this.rootView = rootView;
    this.notes = notes;
    this.playButton = playButton;
    this.pronunciation = pronunciation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseV7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_ attributes, so the returned root
    // has no layout params until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phrase_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseV7Binding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so the code after the labelled block can name the
    // first child that is missing; e.g. if notes is found but play_button is not, the message ends
    // with the play_button resource name.
    int id;
    missingId: {
      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      id = R.id.play_button;
      LottieAnimationView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.pronunciation;
      TextView pronunciation = ViewBindings.findChildViewById(rootView, id);
      if (pronunciation == null) {
        break missingId;
      }
      return new ItemPhraseV7Binding((ConstraintLayout) rootView, notes, playButton, pronunciation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
