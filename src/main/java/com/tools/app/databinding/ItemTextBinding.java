/*
 * Gathers the views of R.layout.item_text into one object: a ConstraintLayout root and seven
 * required children, among them two text views, three icons and a Lottie animation. inflate builds
 * the tree and hands it to bind. bind, or a direct call to bind on an existing view, looks up each
 * child by ID in a fixed order. It either returns a holder whose final fields are all non-null or
 * throws, naming the first ID it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tools.app.R;

public final class ItemTextBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView toLangText;

  @NonNull
  public final LottieAnimationView toSpeakAnimation;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatarView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView exchangeIcon,
      @NonNull TextView fromText, @NonNull ImageView reportIcon, @NonNull TextView toLangText,
      @NonNull LottieAnimationView toSpeakAnimation) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.exchangeIcon = exchangeIcon;
    this.fromText = fromText;
    this.reportIcon = reportIcon;
    this.toLangText = toLangText;
    this.toSpeakAnimation = toSpeakAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it returns the new root itself,
    // while a non-null parent still supplies layout params. When attachToParent is true, parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run avatar, content, exchange, from, report, to, to_speak. If both from and
      // to_speak are absent, the error names from, because it is checked first.
      id = R.id.avatar;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      id = R.id.from;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.to;
      TextView toLangText = ViewBindings.findChildViewById(rootView, id);
      if (toLangText == null) {
        break missingId;
      }

      id = R.id.to_speak;
      LottieAnimationView toSpeakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (toSpeakAnimation == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemTextBinding((ConstraintLayout) rootView, avatarView, contentLayout,
          exchangeIcon, fromText, reportIcon, toLangText, toSpeakAnimation);
    }
    // Reached only through a break, so id holds the ID that failed. getResourceName turns it into
    // a readable name such as com.tools.app:id/report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
