/*
 * Gives typed access to a language label and a line view in a document translation language item
 * layout. inflate creates a detached root, attaches it when asked and binds it; bind checks both
 * ids in order and throws with the resource name of the first one absent.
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

public final class ItemDocTransLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lang;

  @NonNull
  public final View line;

  private ItemDocTransLangBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lang,
      @NonNull View line) {
    this.rootView = rootView;
    this.lang = lang;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocTransLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here shapes only the layout params; attachment is handled just below.
    View root = inflater.inflate(R.layout.item_doc_trans_lang, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocTransLangBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // lang is checked before line, so if both are missing the error names lang.
      id = R.id.lang;
      TextView lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class carrying this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemDocTransLangBinding((ConstraintLayout) rootView, lang, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
