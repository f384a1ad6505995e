/*
 * Binds the chat_doc_history_v7 layout, holding eight required children plus the ConstraintLayout
 * root. inflate creates the view tree and passes it to bind. bind looks up each ID in order and
 * either returns the filled binding or throws a NullPointerException with the name of the first
 * missing one. Nothing is cached or shared between instances; every call produces a new binding
 * for its own tree.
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
import com.tools.app.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ChatDocHistoryV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * docCard, title and titleIcon are declared as plain View, so callers must cast for anything
   * beyond View methods.
   */
  @NonNull
  public final View docCard;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView docSize;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final View title;

  @NonNull
  public final View titleIcon;

  private ChatDocHistoryV7Binding(@NonNull ConstraintLayout rootView, @NonNull View docCard, @NonNull ImageView docIcon, @NonNull TextView docName, @NonNull TextView docSize, @NonNull TextView sourceText, @NonNull TextView targetText, @NonNull View title, @NonNull View titleIcon) {
    this.rootView = rootView;
    this.docCard = docCard;
    this.docIcon = docIcon;
    this.docName = docName;
    this.docSize = docSize;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDocHistoryV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDocHistoryV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, attachToParent true fails at addView, so that combination needs a
    // container; the inflater itself never attaches, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.chat_doc_history_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDocHistoryV7Binding bind(@NonNull View rootView) {
    // Holds the ID under test so the throw after the block reports the right name; with doc_name
    // absent, doc_card and doc_icon resolve and the break leaves id at doc_name.
    int id;
    missingId: {
      id = R.id.doc_card;
      View docCard = ViewBindings.findChildViewById(rootView, id);
      if (docCard == null) {
        break missingId;
      }
      id = R.id.doc_icon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }
      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }
      id = R.id.doc_size;
      TextView docSize = ViewBindings.findChildViewById(rootView, id);
      if (docSize == null) {
        break missingId;
      }
      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.title_icon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }
      // Casting rootView here means a root of another class fails with ClassCastException even
      // when every child was found.
      return new ChatDocHistoryV7Binding((ConstraintLayout) rootView, docCard, docIcon, docName, docSize, sourceText, targetText, title, titleIcon);
    }
    // Builds the message from the resource name, so a missing view is reported by name and not by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
