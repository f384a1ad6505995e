/*
 * Exposes the children of the dialog_auth layout as typed final fields, so dialog code can read
 * the checkboxes and wire up the buttons and text links without its own lookups. The inflate
 * overloads create the view tree and pass it to bind, which resolves the children one by one. It
 * constructs the binding only when all of them are present. The two checkbox fields and the three
 * plain View fields come from separate ids, so each id has to exist in the layout even if a caller
 * uses only some of them.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.R;

/**
 * Binds dialog_auth. All eleven child views are required, and the root must be a ConstraintLayout
 * for the cast in bind.
 */
public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  /**
   * Filled from the id ok, not from an id matching the field name.
   */
  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final CheckBox agreeCheck;

  /**
   * cancel, confirm and privacyPolicy are declared as plain View, so any widget type under those
   * ids is accepted. Callers that need more than View methods must cast the view themselves.
   */
  @NonNull
  public final View cancel;

  @NonNull
  public final View confirm;

  @NonNull
  public final View privacyPolicy;

  /**
   * Private, so bind is the only way in, and its null checks make every field non-null.
   */
  private DialogAuthBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView close, @NonNull View divider, @NonNull MaterialButton okButton,
      @NonNull TextView privacy, @NonNull TextView title, @NonNull TextView userAgreement,
      @NonNull CheckBox agreeCheck, @NonNull View cancel, @NonNull View confirm,
      @NonNull View privacyPolicy) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.close = close;
    this.divider = divider;
    this.okButton = okButton;
    this.privacy = privacy;
    this.title = title;
    this.userAgreement = userAgreement;
    this.agreeCheck = agreeCheck;
    this.cancel = cancel;
    this.confirm = confirm;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the dialog's own root. addView then attaches it
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id always names the lookup in progress, so after a break it identifies the missing child.
    // Eleven lookups must pass before the binding is built.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.agree_check;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      return new DialogAuthBinding((ConstraintLayout) rootView, checkbox, close, divider, okButton,
          privacy, title, userAgreement, agreeCheck, cancel, confirm, privacyPolicy);
    }
    // getResourceName yields the resource name for the failed id. For example, a tree lacking only
    // privacy_policy passes the first ten checks and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
