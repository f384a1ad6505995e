/*
 * Holds typed references to the child views of the activity_about layout so callers avoid repeated
 * lookups by id. Callers get an instance through inflate, which builds the layout and hands its
 * root to bind, or they call bind directly on a root that already exists. bind looks up each
 * required child and throws on the first one that is absent. Only when all are found does it call
 * the private constructor, so every public field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cysalio.translate.master.R;
import com.cysalio.translate.master.view.TitleBar;

public final class AboutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to this type, so a root of any other class
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView hotline;

  @NonNull
  public final TextView license;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private so that instances come only from bind, after all nine children have been found and
   * checked for null.
   */
  private AboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull TextView copyright, @NonNull TextView hotline,
      @NonNull TextView license, @NonNull ShapeableImageView logo, @NonNull TextView privacy,
      @NonNull TitleBar titleBar, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.copyright = copyright;
    this.hotline = hotline;
    this.license = license;
    this.logo = logo;
    this.privacy = privacy;
    this.titleBar = titleBar;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always handing false to the inflater lets it derive layout
    // parameters from the parent without adding the view. Attaching happens on the next lines, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.hotline;
      TextView hotline = ViewBindings.findChildViewById(rootView, id);
      if (hotline == null) {
        break missingId;
      }

      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all nine lookups succeed.
      return new AboutBinding((ConstraintLayout) rootView, appName, appVersion, copyright, hotline,
          license, logo, privacy, titleBar, userAgreement);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
