/*
 * Binds R.layout.layout_lang_bar: source and target language texts, an arrow icon for each side
 * and an exchange icon. It inflates the layout into a caller-supplied parent and uses that parent
 * as the root. Because the layout is always added to an existing ViewGroup, there is no standalone
 * inflate, and the root is a plain View rather than a cast ConstraintLayout.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class LayoutLangBarBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind received, not the layout's own top
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final ImageView fromArrowIcon;

  @NonNull
  public final AppCompatTextView fromLangText;

  @NonNull
  public final ImageView toArrowIcon;

  @NonNull
  public final AppCompatTextView toLangText;

  private LayoutLangBarBinding(@NonNull View rootView, @NonNull ImageView exchangeIcon,
      @NonNull ImageView fromArrowIcon, @NonNull AppCompatTextView fromLangText,
      @NonNull ImageView toArrowIcon, @NonNull AppCompatTextView toLangText) {
    this.rootView = rootView;
    this.exchangeIcon = exchangeIcon;
    this.fromArrowIcon = fromArrowIcon;
    this.fromLangText = fromLangText;
    this.toArrowIcon = toArrowIcon;
    this.toLangText = toLangText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLangBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent, this overload attaches the inflated views to parent immediately, so
    // the binding is built from parent rather than from a returned view.
    inflater.inflate(R.layout.layout_lang_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLangBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.exchange;
      ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      id = R.id.from_arrow;
      ImageView fromArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (fromArrowIcon == null) {
        break missingId;
      }

      id = R.id.from_lang;
      AppCompatTextView fromLangText = ViewBindings.findChildViewById(rootView, id);
      if (fromLangText == null) {
        break missingId;
      }

      id = R.id.to_arrow;
      ImageView toArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (toArrowIcon == null) {
        break missingId;
      }

      id = R.id.to_lang;
      AppCompatTextView toLangText = ViewBindings.findChildViewById(rootView, id);
      if (toLangText == null) {
        break missingId;
      }

      // No cast is made, so the root keeps the type it was passed with.
      return new LayoutLangBarBinding(rootView, exchangeIcon, fromArrowIcon, fromLangText,
          toArrowIcon, toLangText);
    }
    // For example, if only to_lang is absent, the four earlier lookups pass and the message names
    // to_lang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
