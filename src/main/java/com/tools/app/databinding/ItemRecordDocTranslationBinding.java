/*
 * Binds the views of the item_record_doc_translation layout to typed fields, so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind resolves six required children by ID in a fixed order and wraps them, with the root,
 * in an immutable holder. A missing child stops the lookup at once and is reported by resource
 * name, so a binding either has every field set or is never created.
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

public final class ItemRecordDocTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView fromTo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  private ItemRecordDocTranslationBinding(@NonNull ConstraintLayout root, @NonNull TextView button,
      @NonNull ImageView check, @NonNull TextView fromTo, @NonNull ImageView icon,
      @NonNull TextView size, @NonNull TextView title) {
    this.root = root;
    this.button = button;
    this.check = check;
    this.fromTo = fromTo;
    this.icon = icon;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecordDocTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then attaches
    // by hand. When attachToParent is true the parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_record_doc_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDocTranslationBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup, so after a break it names exactly the view that was absent.
    // For example, a layout lacking check leaves id at R.id.check, and the message ends with its
    // resource name in package:id/check form.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.from_to;
      TextView fromTo = ViewBindings.findChildViewById(rootView, id);
      if (fromTo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemRecordDocTranslationBinding((ConstraintLayout) rootView, button, check,
          fromTo, icon, size, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
