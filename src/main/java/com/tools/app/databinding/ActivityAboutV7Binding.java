/*
 * View binding for activity_about_v7, whose root must be a ConstraintLayout. inflate() creates the
 * layout, optionally adds it to a parent, and passes it to bind(). bind() looks up seven required
 * children in order and throws, naming the first id it cannot find.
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

public final class ActivityAboutV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields declared as View offer only the View API; only licenseText and versionText are typed
   * TextView.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View copyright;

  @NonNull
  public final TextView licenseText;

  @NonNull
  public final View logoView;

  @NonNull
  public final View privacyPolicyView;

  @NonNull
  public final View userAgreementView;

  @NonNull
  public final TextView versionText;

  private ActivityAboutV7Binding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull View copyright, @NonNull TextView licenseText, @NonNull View logoView, @NonNull View privacyPolicyView, @NonNull View userAgreementView, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyright = copyright;
    this.licenseText = licenseText;
    this.logoView = logoView;
    this.privacyPolicyView = privacyPolicyView;
    this.userAgreementView = userAgreementView;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters come from one and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the parent's layout parameters still apply. The root is
    // added below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_about_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutV7Binding bind(@NonNull View rootView) {
    int id;
    // Checks run from back_button to version_text, and id is left at the one that failed.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.copyright;
      View copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }
      id = R.id.license_text;
      // A view with this id that is not a TextView throws ClassCastException on assignment instead
      // of reaching the missing-id error.
      TextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }
      id = R.id.logo_view;
      View logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      id = R.id.privacy_policy_view;
      View privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }
      id = R.id.user_agreement_view;
      View userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }
      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      // The cast throws if the root is not a ConstraintLayout.
      return new ActivityAboutV7Binding((ConstraintLayout) rootView, backButton, copyright, licenseText, logoView, privacyPolicyView, userAgreementView, versionText);
    }
    // For example, if user_agreement_view is absent, id was last set to it and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
