/*
 * Binds a popup-style layout whose root is a LinearLayout holding five TextViews: chat, doc,
 * phrase, pic and realtime. Callers get all five from one lookup pass and can attach a listener to
 * each. inflate with only an inflater uses no parent; the three-argument form inflates unattached,
 * adds the root to the parent only when asked, and then calls bind. bind finds the ids in a fixed
 * order and throws, naming the first one missing.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class LayoutPopBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so bind casts to that type instead of ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView doc;

  @NonNull
  public final TextView phrase;

  @NonNull
  public final TextView pic;

  @NonNull
  public final TextView realtime;

  private LayoutPopBinding(@NonNull LinearLayout rootView, @NonNull TextView chat,
      @NonNull TextView doc, @NonNull TextView phrase, @NonNull TextView pic,
      @NonNull TextView realtime) {
    this.rootView = rootView;
    this.chat = chat;
    this.doc = doc;
    this.phrase = phrase;
    this.pic = pic;
    this.realtime = realtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params, which suits content shown in a window
    // of its own rather than added to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.phrase;
      TextView phrase = ViewBindings.findChildViewById(rootView, id);
      if (phrase == null) {
        break missingId;
      }

      id = R.id.pic;
      TextView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.realtime;
      TextView realtime = ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a LinearLayout fails only
      // once every TextView was found.
      return new LayoutPopBinding((LinearLayout) rootView, chat, doc, phrase, pic, realtime);
    }
    // id is the first id not found; for example, with chat and doc present but phrase absent, the
    // message names phrase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
