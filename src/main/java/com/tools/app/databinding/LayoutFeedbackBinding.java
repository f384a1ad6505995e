/*
 * Collects the eleven required children of R.layout.layout_feedback into one object with its
 * ConstraintLayout root. These include the contact and content EditText inputs, a submit
 * MaterialButton and the labels around them. inflate builds the tree, attaches it if asked and
 * passes it to bind. bind looks up each ID in turn and builds the object only if all eleven are
 * present, so code reading contactInputText or contentInputText never sees null.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tools.app.R;

public final class LayoutFeedbackBinding implements ViewBinding {
  /**
   * Private root; callers that need to place this layout in a container get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView contactDescText;

  @NonNull
  public final EditText contactInputText;

  @NonNull
  public final TextView contactTipText;

  @NonNull
  public final TextView contentDescText;

  @NonNull
  public final EditText contentInputText;

  @NonNull
  public final TextView contentTipText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the children in the same order bind finds them. Adding a view to the layout means adding
   * a field, a parameter here and a lookup in bind.
   */
  private LayoutFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNameText, @NonNull ImageView cardImage,
      @NonNull TextView contactDescText, @NonNull EditText contactInputText,
      @NonNull TextView contactTipText, @NonNull TextView contentDescText,
      @NonNull EditText contentInputText, @NonNull TextView contentTipText,
      @NonNull MaterialButton submitButton, @NonNull TextView tipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.cardImage = cardImage;
    this.contactDescText = contactDescText;
    this.contactInputText = contactInputText;
    this.contactTipText = contactTipText;
    this.contentDescText = contentDescText;
    this.contentInputText = contentInputText;
    this.contentTipText = contentTipText;
    this.submitButton = submitButton;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller adds the returned root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent, and bind
    // receives the root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order matters only for the error: if both card and submit are missing, the exception names
      // card, the earlier lookup.
      id = R.id.app_name;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.card;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.contact_desc;
      TextView contactDescText = ViewBindings.findChildViewById(rootView, id);
      if (contactDescText == null) {
        break missingId;
      }

      // Assigned as EditText. A view with this ID of an unrelated class makes the assignment throw
      // ClassCastException rather than take the missing-view path.
      id = R.id.contact_input;
      EditText contactInputText = ViewBindings.findChildViewById(rootView, id);
      if (contactInputText == null) {
        break missingId;
      }

      id = R.id.contact_tip;
      TextView contactTipText = ViewBindings.findChildViewById(rootView, id);
      if (contactTipText == null) {
        break missingId;
      }

      id = R.id.content_desc;
      TextView contentDescText = ViewBindings.findChildViewById(rootView, id);
      if (contentDescText == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInputText = ViewBindings.findChildViewById(rootView, id);
      if (contentInputText == null) {
        break missingId;
      }

      id = R.id.content_tip;
      TextView contentTipText = ViewBindings.findChildViewById(rootView, id);
      if (contentTipText == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eleven lookups have passed; casting the root to ConstraintLayout is the last check and
      // throws ClassCastException for any other root type.
      return new LayoutFeedbackBinding((ConstraintLayout) rootView, appNameText, cardImage,
          contactDescText, contactInputText, contactTipText, contentDescText, contentInputText,
          contentTipText, submitButton, tipText, titleText);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. Its resource name,
    // such as com.tools.app:id/title, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
