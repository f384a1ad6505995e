/*
 * Gives typed access to seven children of the dialog_phone_v7 layout, including a nested
 * ConstraintLayout, under a ConstraintLayout root. The inflate overloads create the tree and pass
 * its root to bind. bind fetches each child by id in a fixed sequence, then either builds the
 * binding from all seven or throws NullPointerException naming the first absent id. All fields are
 * final and assigned only in the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class DialogPhoneV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Child found under R.id.view; it is a different object from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewLayout;

  private DialogPhoneV7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView descText,
      @NonNull MaterialButton okButton, @NonNull TextView phoneText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descText = descText;
    this.okButton = okButton;
    this.phoneText = phoneText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with no parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater compute layout params without
    // attaching. addView below attaches instead and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_phone_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneV7Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // On a miss, break skips the constructor call and falls to the throw, with id still holding
    // the failed lookup. For instance, if the six earlier views exist but view is absent, the
    // message names R.id.view.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // ClassCastException results if the view given to bind is not a ConstraintLayout.
      return new DialogPhoneV7Binding((ConstraintLayout) rootView, closeButton, descText,
          okButton, phoneText, timeText, titleText, viewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
