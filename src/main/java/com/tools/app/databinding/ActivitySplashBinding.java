/*
 * Binds the activity_splash layout to seven typed child references under a ConstraintLayout root.
 * inflate creates the tree from the layout resource and passes the root to bind. bind looks up
 * each child in a fixed order and returns a holder whose fields never change, or throws with the
 * first missing id. Callers read the pager, the guide and the indicators through the public fields
 * and attach the tree through getRoot.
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

/**
 * Binds activity_splash: a ViewPager2 banner, a guide ConstraintLayout, four indicator views and a
 * next TextView, all required.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ViewPager2, so adapters and page callbacks can be set without a cast.
   */
  @NonNull
  public final ViewPager2 banner;

  /**
   * guide is itself a ConstraintLayout, and the lookup in bind searches below the root, so it can
   * sit anywhere under the root.
   */
  @NonNull
  public final ConstraintLayout guide;

  /**
   * The indicators are four separate fields, not a list. Adding a fifth needs a new id, field,
   * constructor argument and lookup in bind.
   */
  @NonNull
  public final View indicator0;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  /**
   * Typed TextView, so its label can be changed directly.
   */
  @NonNull
  public final TextView next;

  /**
   * Private; all arguments are views bind has already found, so none is null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 banner,
      @NonNull ConstraintLayout guide, @NonNull View indicator0, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull View indicator3, @NonNull TextView next) {
    this.rootView = rootView;
    this.banner = banner;
    this.guide = guide;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it naming the failing view: banner,
      // guide, indicator0 to indicator3, then next.
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.guide;
      ConstraintLayout guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.indicator0;
      // The indicators are bound as plain View, so any view type at these ids is accepted.
      View indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      // The last lookup; a null here reports the next id even though the six earlier views were
      // found.
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The cast runs after all seven lookups. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, banner, guide, indicator0, indicator1,
          indicator2, indicator3, next);
    }
    // The readable name makes the message name the layout id, ending in id/indicator2 when that
    // indicator alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
