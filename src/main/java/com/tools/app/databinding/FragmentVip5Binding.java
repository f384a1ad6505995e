/*
 * Provides typed references to the six required views of the fragment_vip_5 layout. The inflate
 * overloads inflate that layout and call bind on the root. bind finds each view by id in
 * declaration order. Binding succeeds only when all six exist, and otherwise throws a
 * NullPointerException naming the first absent id. Each binding keeps final references into a
 * single inflated tree.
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

public final class FragmentVip5Binding implements ViewBinding {
  /**
   * Root of the tree. bind requires the passed view to be a ConstraintLayout because it casts to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CompoundButton checkbox;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final NoTouchAreaScrollView scrollLayout;

  private FragmentVip5Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner, @NonNull CompoundButton checkbox, @NonNull RecyclerView commentList, @NonNull TextView payButton, @NonNull RecyclerView payList, @NonNull NoTouchAreaScrollView scrollLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.checkbox = checkbox;
    this.commentList = commentList;
    this.payButton = payButton;
    this.payList = payList;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVip5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout parameters and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVip5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout parameters be built for
    // that parent while deferring attachment. The addView call below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVip5Binding bind(@NonNull View rootView) {
    // Holds whichever id is being resolved, so a failed lookup leaves it pointing at the culprit.
    int id;
    // Six checks run in order: banner, checkbox, comment_list, pay_button, pay_list,
    // scroll_layout. A null at any of them jumps past the constructor call. With scroll_layout
    // missing, five lookups succeed and the error names scroll_layout.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CompoundButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }
      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      id = R.id.pay_list;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }
      id = R.id.scroll_layout;
      NoTouchAreaScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }
      // Only reached when every view exists. All six are passed in the same order the fields are
      // declared.
      return new FragmentVip5Binding((ConstraintLayout) rootView, banner, checkbox, commentList, payButton, payList, scrollLayout);
    }
    // The resource name of the failed id makes the exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
