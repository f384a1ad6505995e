/*
 * Holds typed references to the views of the language chooser layout so callers skip repeated
 * lookups. inflate builds the layout and passes it to bind, which finds each required child by id
 * in a fixed order and fails on the first one that is missing. A binding can only be made through
 * these static methods, and getRoot returns the ConstraintLayout that every field sits under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.SideIndexBar;

public final class LangChooseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final TextView fromLangText;

  @NonNull
  public final View langBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SideIndexBar side;

  @NonNull
  public final TextView sideTip;

  @NonNull
  public final View swap;

  @NonNull
  public final View title;

  @NonNull
  public final TextView toLangText;

  private LangChooseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View close, @NonNull TextView fromLangText, @NonNull View langBar, @NonNull RecyclerView recyclerView, @NonNull EditText searchInput, @NonNull SideIndexBar side, @NonNull TextView sideTip, @NonNull View swap, @NonNull View title, @NonNull TextView toLangText) {
    this.rootView = rootView;
    this.close = close;
    this.fromLangText = fromLangText;
    this.langBar = langBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.side = side;
    this.sideTip = sideTip;
    this.swap = swap;
    this.title = title;
    this.toLangText = toLangText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot stays
    // false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.lang_choose_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangChooseDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path still knows which lookup broke out.
    int id;
    // Each lookup sets id first, and a null result breaks to the error code below with that id
    // still held.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.from_lang_text;
      TextView fromLangText = ViewBindings.findChildViewById(rootView, id);
      if (fromLangText == null) {
        break missingId;
      }
      id = R.id.lang_bar;
      View langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.side;
      SideIndexBar side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }
      id = R.id.side_tip;
      TextView sideTip = ViewBindings.findChildViewById(rootView, id);
      if (sideTip == null) {
        break missingId;
      }
      id = R.id.swap;
      View swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.to_lang_text;
      TextView toLangText = ViewBindings.findChildViewById(rootView, id);
      if (toLangText == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new LangChooseDialogBinding((ConstraintLayout) rootView, close, fromLangText, langBar, recyclerView, searchInput, side, sideTip, swap, title, toLangText);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a layout missing
    // search_input gets through four lookups, breaks at the fifth, and the message ends in
    // :id/search_input.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is ever built with a missing view, which keeps every @NonNull field true to its
    // annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
