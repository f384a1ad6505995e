/*
 * Holds typed references to the nine required child views of the fragment_vip_2 layout, so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and constructs the binding only
 * when every one is found. The first id that cannot be found stops the lookup and is reported by
 * resource name in a NullPointerException. All fields are final and set once in the private
 * constructor, so a binding always refers to the tree it was bound from.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysalio.translate.master.ui.view.NoTouchAreaScrollView;
import com.tools.app.R;
import com.youth.banner.Banner;

public final class FragmentVip2Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the incoming view to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomContainer;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final CompoundButton checkbox;

  @NonNull
  public final Banner commentBanner;

  @NonNull
  public final Banner planBanner;

  @NonNull
  public final View planTitle;

  @NonNull
  public final View plansContainer;

  @NonNull
  public final RecyclerView plansRecycler;

  @NonNull
  public final NoTouchAreaScrollView scrollView;

  private FragmentVip2Binding(@NonNull ConstraintLayout rootView, @NonNull View bottomContainer, @NonNull TextView buyButton, @NonNull CompoundButton checkbox, @NonNull Banner commentBanner, @NonNull Banner planBanner, @NonNull View planTitle, @NonNull View plansContainer, @NonNull RecyclerView plansRecycler, @NonNull NoTouchAreaScrollView scrollView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buyButton = buyButton;
    this.checkbox = checkbox;
    this.commentBanner = commentBanner;
    this.planBanner = planBanner;
    this.planTitle = planTitle;
    this.plansContainer = plansContainer;
    this.plansRecycler = plansRecycler;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // the returned view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent only supplies
    // layout parameters for the root and adding the view happens in the next step. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_vip_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVip2Binding bind(@NonNull View rootView) {
    // id always holds the identifier currently being looked up, so after a break it names the
    // first view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, and only the success path returns from
    // inside it. For example, if plan_title is absent, the five earlier lookups succeed, id is
    // left at R.id.plan_title, and the code after the block reports that name.
    missingId: {
      id = R.id.bottom_container;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CompoundButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.comment_banner;
      Banner commentBanner = ViewBindings.findChildViewById(rootView, id);
      if (commentBanner == null) {
        break missingId;
      }
      id = R.id.plan_banner;
      Banner planBanner = ViewBindings.findChildViewById(rootView, id);
      if (planBanner == null) {
        break missingId;
      }
      id = R.id.plan_title;
      View planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }
      id = R.id.plans_container;
      View plansContainer = ViewBindings.findChildViewById(rootView, id);
      if (plansContainer == null) {
        break missingId;
      }
      id = R.id.plans_recycler;
      RecyclerView plansRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plansRecycler == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NoTouchAreaScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // Reached only when all nine lookups returned non-null views.
      return new FragmentVip2Binding((ConstraintLayout) rootView, bottomContainer, buyButton, checkbox, commentBanner, planBanner, planTitle, plansContainer, plansRecycler, scrollView);
    }
    // getResourceName turns the integer id into its package-qualified name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
