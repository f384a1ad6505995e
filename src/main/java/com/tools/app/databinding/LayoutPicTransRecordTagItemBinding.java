/*
 * Binds a single date_tag TextView inside a ConstraintLayout root so an adapter can set the tag
 * text directly. inflate creates the view unattached, adds it to the parent only when asked, and
 * calls bind on the new root. bind either returns a binding holding that TextView or throws,
 * naming date_tag when it is absent.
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

public final class LayoutPicTransRecordTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTag;

  private LayoutPicTransRecordTagItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView dateTag) {
    this.rootView = rootView;
    this.dateTag = dateTag;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicTransRecordTagItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_pic_trans_record_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutPicTransRecordTagItemBinding.bind(root);
  }

  @NonNull
  public static LayoutPicTransRecordTagItemBinding bind(@NonNull final View root) {
    // final works because id gets exactly one assignment before any break, so it is definitely
    // assigned when the message is built.
    final int id;
    missingId: {
      id = R.id.date_tag;
      TextView dateTag = ViewBindings.findChildViewById(root, id);
      if (dateTag == null) {
        break missingId;
      }

      // The cast follows the lookup; a root that is not a ConstraintLayout throws
      // ClassCastException only after date_tag is found.
      return new LayoutPicTransRecordTagItemBinding((ConstraintLayout) root, dateTag);
    }
    // Reached only when date_tag is missing, so the message always names that id.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
