/*
 * Binds the activity_web_client layout to five typed child references under a ConstraintLayout
 * root. inflate builds the tree from the layout resource and passes the root to bind. bind finds
 * each child by id in a fixed order and returns a holder whose fields never change, or throws
 * naming the first absent id. The webContainer field gives callers a ViewGroup into which they can
 * add views at run time.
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

public final class ActivityWebClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View progressView;

  /**
   * Typed as a plain View here, so any view type at title_bar binds, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView titleView;

  /**
   * Typed ViewGroup, so any container subclass at web_container binds and children can be added to
   * it with addView.
   */
  @NonNull
  public final ViewGroup webContainer;

  private ActivityWebClientBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull View progressView, @NonNull View titleBar, @NonNull TextView titleView, @NonNull ViewGroup webContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressView = progressView;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own; addView below attaches it
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebClientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back_button, progress_view, title_bar, title_view, web_container;
    // each writes id first, so a break carries the failing one out.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.web_container;
      ViewGroup webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityWebClientBinding((ConstraintLayout) rootView, backButton, progressView, titleBar, titleView, webContainer);
    }
    // Converts the int id to its readable name, so a missing web_container is reported by a name
    // ending in id/web_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
