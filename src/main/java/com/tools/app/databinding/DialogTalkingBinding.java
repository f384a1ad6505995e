/*
 * Ties the dialog_talking layout to a mic ImageView, two TextViews, a plain background View and a
 * SoundWaveView, held under a ConstraintLayout root. inflate builds the tree and defers to bind.
 * bind resolves the five ids in order and throws NullPointerException naming the first one that is
 * missing. The constructor takes the views in bind's lookup order, which differs from the order in
 * which the fields are declared.
 */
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

import com.cysalio.translate.master.a.view.SoundWaveView;
import com.tools.app.R;

public final class DialogTalkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view carrying R.id.view_taking_bg satisfies the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView textView4Text;

  @NonNull
  public final TextView textView5Text;

  @NonNull
  public final SoundWaveView waveView;

  /**
   * The parameter order is micIcon, textView4Text, textView5Text, backgroundView, waveView.
   * Swapping the two TextView arguments in bind would still compile, so their order must be kept
   * by hand.
   */
  private DialogTalkingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView micIcon,
      @NonNull TextView textView4Text, @NonNull TextView textView5Text,
      @NonNull View backgroundView, @NonNull SoundWaveView waveView) {
    this.rootView = rootView;
    this.micIcon = micIcon;
    this.textView4Text = textView4Text;
    this.textView5Text = textView5Text;
    this.backgroundView = backgroundView;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break skips the constructor and reaches the throw with id at the failed lookup. For
    // example, if iv_mic and textView4 exist but textView5 does not, the message names
    // R.id.textView5.
    missingId: {
      id = R.id.iv_mic;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4Text = ViewBindings.findChildViewById(rootView, id);
      if (textView4Text == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5Text = ViewBindings.findChildViewById(rootView, id);
      if (textView5Text == null) {
        break missingId;
      }

      id = R.id.view_taking_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.wave;
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new DialogTalkingBinding((ConstraintLayout) rootView, micIcon, textView4Text,
          textView5Text, backgroundView, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
