/*
 * Collects the eleven child views of the activity_about layout into one object so the screen can
 * reach them by field. Either inflate overload leads into bind, which finds each view by id in
 * declaration order. bind builds the object only when all views are present, and otherwise throws
 * with the resource name of the first missing one. getRoot returns the top-level ConstraintLayout.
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

import com.cysalio.translate.master.R;
import com.cysalio.translate.master.view.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privacy;

  /**
   * Declared with the custom TitleBar type, so the lookup in bind casts to it, and a different
   * widget under title_bar raises ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView version;

  @NonNull
  public final View privacyPolicy;

  @NonNull
  public final View findAccount;

  @NonNull
  public final TextView license;

  @NonNull
  public final View copyright;

  /**
   * Reached only from bind after all eleven lookups succeed, which keeps every field non-null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull ImageView logo, @NonNull TextView privacy,
      @NonNull TitleBar titleBar, @NonNull TextView userAgreement, @NonNull TextView version,
      @NonNull View privacyPolicy, @NonNull View findAccount, @NonNull TextView license,
      @NonNull View copyright) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.logo = logo;
    this.privacy = privacy;
    this.titleBar = titleBar;
    this.userAgreement = userAgreement;
    this.version = version;
    this.privacyPolicy = privacyPolicy;
    this.findAccount = findAccount;
    this.license = license;
    this.copyright = copyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the XML root's layout attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams of parent's
    // type without adding the view. The addView below depends on attachToParent, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow declaration order, so a layout missing both user_agreement and version
    // reports user_agreement, since it is checked first.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.find_account;
      View findAccount = ViewBindings.findChildViewById(rootView, id);
      if (findAccount == null) {
        break missingId;
      }

      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.copyright;
      View copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a ConstraintLayout; otherwise this cast throws
      // ClassCastException after every child was found.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appName, appVersion, logo,
          privacy, titleBar, userAgreement, version, privacyPolicy, findAccount, license,
          copyright);
    }
    // Converts the failed numeric id into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
