/*
 * Inflates or wraps the guide layout and exposes its description image and Lottie animation view.
 * Both inflate overloads funnel into bind, which finds desc and then lottie by ID and throws a
 * NullPointerException naming the first absent one, so a returned binding never holds null
 * children. bind casts the root to ConstraintLayout, so it must be given this layout's root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cysalio.translate.master.R;

public final class FragmentGuideBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView descImage;

  public final LottieAnimationView lottieView;

  private FragmentGuideBinding(ConstraintLayout rootView, ImageView descImage,
      LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.descImage = descImage;
    this.lottieView = lottieView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root gets parent-derived layout params without being added
    // twice; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGuideBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      ImageView descImage = ViewBindings.findChildViewById(rootView, id);
      if (descImage == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new FragmentGuideBinding((ConstraintLayout) rootView, descImage, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
