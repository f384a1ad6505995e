/*
 * Binds the nine controls of activity_big_picture under a ConstraintLayout root. Both inflate()
 * overloads end in bind(), which resolves each id in declaration order and reports the first
 * missing one by resource name. Only imageCount and viewPager have specific types; the buttons and
 * the switch are plain View objects.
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
import androidx.viewpager2.widget.ViewPager2;
import com.tools.app.R;

public final class ActivityBigPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final View bigSwitch;

  @NonNull
  public final View detailButton;

  @NonNull
  public final View downloadButton;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final View infoButton;

  @NonNull
  public final View saveButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBigPictureBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton, @NonNull View bigSwitch, @NonNull View detailButton, @NonNull View downloadButton, @NonNull TextView imageCount, @NonNull View infoButton, @NonNull View saveButton, @NonNull View shareButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bigSwitch = bigSwitch;
    this.detailButton = detailButton;
    this.downloadButton = downloadButton;
    this.imageCount = imageCount;
    this.infoButton = infoButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters. The root is added afterwards only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigPictureBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share id, so on a break it holds the one that failed.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.big_switch;
      View bigSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bigSwitch == null) {
        break missingId;
      }
      id = R.id.detail_button;
      View detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }
      id = R.id.download_button;
      View downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }
      id = R.id.image_count;
      // If the view with image_count is not a TextView, the assignment throws ClassCastException
      // instead of reaching the missing-id path.
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }
      id = R.id.info_button;
      View infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.save_button;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.share_button;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // The same holds for view_pager, which must be a ViewPager2.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Casting rootView fails if the layout root is not a ConstraintLayout.
      return new ActivityBigPictureBinding((ConstraintLayout) rootView, backButton, bigSwitch, detailButton, downloadButton, imageCount, infoButton, saveButton, shareButton, viewPager);
    }
    // For example, a layout lacking share_button passes the first seven lookups and the message
    // names share_button; view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
