/*
 * Wraps the activity_doc_translate_result_v7 layout: a ConstraintLayout root and four required
 * children, all typed as plain View. The inflate overloads build the tree and hand it to bind.
 * bind finds each child, fails fast on the first one missing, and otherwise builds the binding
 * around the given root.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class ActivityDocTranslateResultV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View downloadButton;

  @NonNull
  public final View sourceTab;

  @NonNull
  public final View translatedTab;

  /**
   * Stores the references exactly as bind found them; nothing here checks them again.
   */
  private ActivityDocTranslateResultV7Binding(@NonNull ConstraintLayout rootView, @NonNull View closeButton, @NonNull View downloadButton, @NonNull View sourceTab, @NonNull View translatedTab) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.sourceTab = sourceTab;
    this.translatedTab = translatedTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocTranslateResultV7Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslateResultV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout params and the
    // caller attaches the returned root itself.
    View root = inflater.inflate(R.layout.activity_doc_translate_result_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocTranslateResultV7Binding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking source_tab passes close_button and download_button, breaks at
    // source_tab, and throws with that id's resource name; translated_tab is never looked up.
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.download_button;
      View downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }
      id = R.id.source_tab;
      View sourceTab = ViewBindings.findChildViewById(rootView, id);
      if (sourceTab == null) {
        break missingId;
      }
      id = R.id.translated_tab;
      View translatedTab = ViewBindings.findChildViewById(rootView, id);
      if (translatedTab == null) {
        break missingId;
      }
      // Casting to ConstraintLayout is what lets getRoot return that type; a different root
      // element throws ClassCastException.
      return new ActivityDocTranslateResultV7Binding((ConstraintLayout) rootView, closeButton, downloadButton, sourceTab, translatedTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
