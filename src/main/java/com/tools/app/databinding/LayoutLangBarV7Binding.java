/*
 * Holds direct references to five child views of a bar, the exchange image plus a text label and
 * an arrow image for each of the from and to sides, so callers look each one up only once. inflate
 * adds the layout's content straight into the given parent and then binds against that parent, so
 * getRoot returns the parent itself. bind can also be called directly on any view that already
 * contains these children. A binding is built only when all five lookups succeed; otherwise bind
 * throws.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class LayoutLangBarV7Binding implements ViewBinding {
  /**
   * The view whose descendants were searched; after inflate this is the parent passed in, not a
   * view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final ImageView fromArrow;

  @NonNull
  public final TextView fromLang;

  @NonNull
  public final ImageView toArrow;

  @NonNull
  public final TextView toLang;

  private LayoutLangBarV7Binding(@NonNull View rootView, @NonNull ImageView exchange,
      @NonNull ImageView fromArrow, @NonNull TextView fromLang, @NonNull ImageView toArrow,
      @NonNull TextView toLang) {
    this.rootView = rootView;
    this.exchange = exchange;
    this.fromArrow = fromArrow;
    this.fromLang = fromLang;
    this.toArrow = toArrow;
    this.toLang = toLang;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLangBarV7Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent the two-argument inflate attaches the new content to parent, so the
    // lookups below must search parent rather than a separate inflated root.
    inflater.inflate(R.layout.layout_lang_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLangBarV7Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first null, so any view after a missing one
    // is never searched.
    missingId: {
      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.from_arrow;
      ImageView fromArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromArrow == null) {
        break missingId;
      }

      id = R.id.from_lang;
      TextView fromLang = ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
        break missingId;
      }

      id = R.id.to_arrow;
      ImageView toArrow = ViewBindings.findChildViewById(rootView, id);
      if (toArrow == null) {
        break missingId;
      }

      id = R.id.to_lang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      return new LayoutLangBarV7Binding(rootView, exchange, fromArrow, fromLang, toArrow, toLang);
    }
    // id still holds the id of the failed lookup; for example, if exchange is found but from_arrow
    // is not, the message names from_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
