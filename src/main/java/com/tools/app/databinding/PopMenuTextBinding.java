/*
 * Binds the pop_menu_text layout, whose ConstraintLayout root carries four TextView actions, into
 * final public fields. The inflate overloads produce the view and bind validates it, so every
 * binding returned holds non-null references to all four children.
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

public final class PopMenuTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView copySource;

  @NonNull
  public final TextView copyTarget;

  @NonNull
  public final TextView delete;

  private PopMenuTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clear,
      @NonNull TextView copySource, @NonNull TextView copyTarget, @NonNull TextView delete) {
    this.rootView = rootView;
    this.clear = clear;
    this.copySource = copySource;
    this.copyTarget = copyTarget;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the explicit addView under attachToParent is what places the
    // view in parent, which must then be non-null.
    View root = inflater.inflate(R.layout.pop_menu_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run clear, copy_source, copy_target, delete; the first that returns null breaks out
    // with id still naming it, e.g. a missing copy_target skips delete's lookup entirely.
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.copy_source;
      TextView copySource = ViewBindings.findChildViewById(rootView, id);
      if (copySource == null) {
        break missingId;
      }

      id = R.id.copy_target;
      TextView copyTarget = ViewBindings.findChildViewById(rootView, id);
      if (copyTarget == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new PopMenuTextBinding((ConstraintLayout) rootView, clear, copySource, copyTarget,
          delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name of whichever id was assigned last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
