/*
 * Binds the pop_menu_text2 layout, a ConstraintLayout holding five TextView entries, into final
 * fields. Both inflate overloads inflate detached, attach to the parent only on request, and hand
 * the root to bind. bind checks the children in a fixed order and builds the binding only when all
 * five resolve.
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

public final class PopMenuText2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyDst;

  @NonNull
  public final TextView copySrc;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView history;

  private PopMenuText2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView copyDst,
      @NonNull TextView copySrc, @NonNull TextView delete, @NonNull TextView favorite,
      @NonNull TextView history) {
    this.rootView = rootView;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.delete = delete;
    this.favorite = favorite;
    this.history = history;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root its layout params without adding it; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_menu_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuText2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so when a child is missing the break lands on the throw
    // below with that child's id; e.g. if delete is absent, copy_dst and copy_src are found,
    // favorite and history are never looked up, and the message names delete.
    missingId: {
      id = R.id.copy_dst;
      TextView copyDst = ViewBindings.findChildViewById(rootView, id);
      if (copyDst == null) {
        break missingId;
      }

      id = R.id.copy_src;
      TextView copySrc = ViewBindings.findChildViewById(rootView, id);
      if (copySrc == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      return new PopMenuText2Binding((ConstraintLayout) rootView, copyDst, copySrc, delete,
          favorite, history);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
