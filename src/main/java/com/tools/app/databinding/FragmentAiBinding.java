/*
 * Binds fragment_ai to a holder with a FrameLayout container, a title text view, an image view and
 * two progress bars. Either inflate overload builds the tree and hands it to bind. bind resolves
 * the five children in order and throws naming the first one absent, so a built instance always
 * has all of them.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;

public final class FragmentAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id container must be a FrameLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipTitle;

  /**
   * webProgress and progress are two separate ProgressBar fields from the ids web_progress and
   * progress; both must exist for bind to succeed.
   */
  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final ProgressBar progress;

  private FragmentAiBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView title, @NonNull ImageView vipTitle, @NonNull ProgressBar webProgress,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.vipTitle = vipTitle;
    this.webProgress = webProgress;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the fragment's own root, which bind needs. The
    // optional addView attaches it afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks here with id still set, so the throw below names the right child.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_title;
      ImageView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the root of fragment_ai to be a ConstraintLayout.
      return new FragmentAiBinding((ConstraintLayout) rootView, container, title, vipTitle,
          webProgress, progress);
    }
    // For example, with web_progress absent, the first three lookups pass and the message names
    // web_progress; progress is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
