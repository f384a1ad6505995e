/*
 * Maps the six required views of the item_lang layout onto final typed fields. The inflate
 * overloads create that layout and hand the root to bind. bind resolves each id in turn, and the
 * binding exists only if all six are found. Otherwise the first missing id is thrown as a
 * NullPointerException with its resource name.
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

public final class ItemLangBinding implements ViewBinding {
  /**
   * Root of the item tree, cast to ConstraintLayout by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView lang;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final View line;

  @NonNull
  public final View langIcon;

  @NonNull
  public final TextView langName;

  private ItemLangBinding(@NonNull ConstraintLayout rootView, @NonNull View icon, @NonNull TextView lang, @NonNull TextView languageText, @NonNull View line, @NonNull View langIcon, @NonNull TextView langName) {
    this.rootView = rootView;
    this.icon = icon;
    this.lang = lang;
    this.languageText = languageText;
    this.line = line;
    this.langIcon = langIcon;
    this.langName = langName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves to build the root's layout parameters. addView below attaches it, and
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangBinding bind(@NonNull View rootView) {
    // Stays at the id of the last attempted lookup, which is the missing one on the error path.
    int id;
    // Order is icon, lang, language_text, line, lang_icon, lang_name, and the first null stops the
    // search. For example, an item without line fails after three successful lookups and reports
    // line, whether or not lang_icon and lang_name exist.
    missingId: {
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.lang;
      TextView lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }
      id = R.id.language_text;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.lang_icon;
      View langIcon = ViewBindings.findChildViewById(rootView, id);
      if (langIcon == null) {
        break missingId;
      }
      id = R.id.lang_name;
      TextView langName = ViewBindings.findChildViewById(rootView, id);
      if (langName == null) {
        break missingId;
      }
      // Reached only when all six views are present. Each argument goes to the field of matching
      // name.
      return new ItemLangBinding((ConstraintLayout) rootView, icon, lang, languageText, line, langIcon, langName);
    }
    // Turns the failed numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
