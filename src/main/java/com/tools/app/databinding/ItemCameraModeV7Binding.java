/*
 * Gives typed access to the two text views of a camera mode item layout. inflate creates the root
 * without attaching it, adds it to parent only when attachToParent is true, and always finishes
 * through bind. bind checks both ids in turn and throws a NullPointerException naming the first
 * missing one.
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

public final class ItemCameraModeV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView modeText;

  private ItemCameraModeV7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView mode,
      @NonNull TextView modeText) {
    this.rootView = rootView;
    this.mode = mode;
    this.modeText = modeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraModeV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's layout params; the false flag keeps the
    // inflater from adding it.
    View root = inflater.inflate(R.layout.item_camera_mode_v7, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraModeV7Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // mode is looked up before mode_text, so when both are absent only mode is reported.
      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ItemCameraModeV7Binding((ConstraintLayout) rootView, mode,
          modeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
