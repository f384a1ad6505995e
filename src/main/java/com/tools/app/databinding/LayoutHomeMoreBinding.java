/*
 * Binds R.layout.layout_home_more: five text views named chat, doc, phrase, pic and realtime under
 * a ConstraintLayout root. Both inflate forms end in bind. bind fetches the five views by ID in
 * that order and returns an immutable holder, or throws a NullPointerException naming the first ID
 * it could not find.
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

public final class LayoutHomeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView docText;

  @NonNull
  public final TextView phraseText;

  @NonNull
  public final TextView picText;

  @NonNull
  public final TextView realtimeText;

  private LayoutHomeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatText,
      @NonNull TextView docText, @NonNull TextView phraseText, @NonNull TextView picText,
      @NonNull TextView realtimeText) {
    this.rootView = rootView;
    this.chatText = chatText;
    this.docText = docText;
    this.phraseText = phraseText;
    this.picText = picText;
    this.realtimeText = realtimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller
    // attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns the root itself. parent, when given,
    // only provides layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each lookup searches the children of rootView and their descendants, so a TextView with
      // this ID anywhere below the root counts.
      id = R.id.chat;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView docText = ViewBindings.findChildViewById(rootView, id);
      if (docText == null) {
        break missingId;
      }

      id = R.id.phrase;
      TextView phraseText = ViewBindings.findChildViewById(rootView, id);
      if (phraseText == null) {
        break missingId;
      }

      id = R.id.pic;
      TextView picText = ViewBindings.findChildViewById(rootView, id);
      if (picText == null) {
        break missingId;
      }

      id = R.id.realtime;
      TextView realtimeText = ViewBindings.findChildViewById(rootView, id);
      if (realtimeText == null) {
        break missingId;
      }

      // Reached only when all five were found; the cast then requires the root to be a
      // ConstraintLayout.
      return new LayoutHomeMoreBinding((ConstraintLayout) rootView, chatText, docText, phraseText,
          picText, realtimeText);
    }
    // For example, with pic absent, the first three lookups pass and the message names pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
