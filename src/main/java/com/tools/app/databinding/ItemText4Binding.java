/*
 * Holds the four child views of the item_text4 layout under a ConstraintLayout root, built by
 * inflate and filled by bind. bind looks up from, report, to and toSpeak in that order, and throws
 * with the resource name of the first one missing.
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

public final class ItemText4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView to;

  /**
   * Typed as a plain ImageView in this layout, so callers get only ImageView methods on it.
   */
  @NonNull
  public final ImageView toSpeak;

  private ItemText4Binding(@NonNull ConstraintLayout root, @NonNull TextView from,
      @NonNull ImageView report, @NonNull TextView to, @NonNull ImageView toSpeak) {
    this.root = root;
    this.from = from;
    this.report = report;
    this.to = to;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemText4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches afterwards if requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_text4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_speak;
      ImageView toSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires a ConstraintLayout root, or it throws
      // ClassCastException.
      return new ItemText4Binding((ConstraintLayout) rootView, from, report, to, toSpeak);
    }
    // id still holds the failed lookup's ID, for example R.id.to when only to is missing, since
    // the break skips later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
