/*
 * Wraps the item_realtime_header layout, whose root is a LinearLayout, and exposes its four
 * TextViews as final fields. The three-argument inflate builds the view and passes it to bind.
 * bind fetches source, target, source_text and target_text in that order and creates the object
 * only if all four exist. The first absent id is named in a NullPointerException.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;

public final class ItemRealtimeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  private ItemRealtimeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView source,
      @NonNull TextView target, @NonNull TextView sourceText, @NonNull TextView targetText) {
    this.rootView = rootView;
    this.source = source;
    this.target = target;
    this.sourceText = sourceText;
    this.targetText = targetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealtimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToParent alone decides whether addView runs,
    // and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_realtime_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealtimeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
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

      // The cast requires the layout root to be a LinearLayout, unlike the ConstraintLayout roots
      // of the other layouts here; a mismatch throws ClassCastException.
      return new ItemRealtimeHeaderBinding((LinearLayout) rootView, source, target, sourceText,
          targetText);
    }
    // getResourceName yields a package:type/entry name for the failed id, for example one ending
    // in id/target when target is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
