/*
 * Binds the children that layout_top_bar_translate places into an existing parent, so the
 * binding's root is that parent and not a view of its own. inflate adds the layout's children into
 * parent and then calls bind on parent. bind finds seven children by id and throws naming the
 * first one missing. Two pairs of fields point at the same views: back and backButton, and
 * exchange and exchangeButton.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;

public final class LayoutTopBarTranslateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView exchangeButton;

  @NonNull
  public final TextView langFrom;

  @NonNull
  public final TextView langTo;

  @NonNull
  public final Group translateGroup;

  /**
   * Set from backButton in the constructor, so it is the same view seen through the View type.
   */
  @NonNull
  public final View back;

  /**
   * Same object as exchangeButton; no separate lookup is made for it.
   */
  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView fromLanguage;

  @NonNull
  public final TextView toLanguage;

  private LayoutTopBarTranslateBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull ImageView exchangeButton, @NonNull TextView langFrom, @NonNull TextView langTo,
      @NonNull Group translateGroup, @NonNull TextView fromLanguage, @NonNull TextView toLanguage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.exchangeButton = exchangeButton;
    this.langFrom = langFrom;
    this.langTo = langTo;
    this.translateGroup = translateGroup;
    this.back = backButton;
    this.exchange = exchangeButton;
    this.fromLanguage = fromLanguage;
    this.toLanguage = toLanguage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the layout's content to parent,
    // which is why parent rather than the return value is bound next.
    inflater.inflate(R.layout.layout_top_bar_translate, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTopBarTranslateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.lang_from;
      TextView langFrom = ViewBindings.findChildViewById(rootView, id);
      if (langFrom == null) {
        break missingId;
      }

      id = R.id.lang_to;
      TextView langTo = ViewBindings.findChildViewById(rootView, id);
      if (langTo == null) {
        break missingId;
      }

      id = R.id.translate_group;
      // A ConstraintLayout Group is a helper view, yet it is found by id like the others and is
      // required.
      Group translateGroup = ViewBindings.findChildViewById(rootView, id);
      if (translateGroup == null) {
        break missingId;
      }

      id = R.id.from_language;
      TextView fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) {
        break missingId;
      }

      id = R.id.to_language;
      TextView toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) {
        break missingId;
      }

      // No cast is made here, so any View holding these children can be bound.
      return new LayoutTopBarTranslateBinding(rootView, backButton, exchangeButton, langFrom,
          langTo, translateGroup, fromLanguage, toLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
