/*
 * Holds typed references to the child views of the layout_ai_vip_guide layout so callers reach
 * them through fields instead of their own lookups. A binding comes from inflate, which inflates
 * the layout and hands the new tree to bind, or from calling bind directly on a tree already
 * inflated. bind looks up fourteen child views by id in a fixed order and builds the binding only
 * once all of them are found. The first id it can't find ends the lookup with a
 * NullPointerException naming that id, and the root must be a ConstraintLayout because bind casts
 * it.
 */
package app.ui.binding;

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

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.R;

public final class LayoutAiVipGuideBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ConstraintLayout; a root of any other class fails that cast
   * with ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView vipA1;

  @NonNull public final TextView vipA2;

  @NonNull public final TextView vipA3;

  @NonNull public final ImageView vipBadge;

  /**
   * A ConstraintLayout found by id inside the tree, distinct from rootView.
   */
  @NonNull public final ConstraintLayout vipBg;

  @NonNull public final ImageView vipGuideBg;

  @NonNull public final MaterialButton vipPay;

  @NonNull public final TextView vipPayTip;

  @NonNull public final TextView vipPayTitle;

  @NonNull public final TextView vipQ1;

  @NonNull public final TextView vipQ2;

  @NonNull public final TextView vipQ3;

  @NonNull public final ImageView vipTitle;

  @NonNull public final ImageView close;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after checking that
   * every view is non-null.
   */
  private LayoutAiVipGuideBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView vipA1,
      @NonNull TextView vipA2,
      @NonNull TextView vipA3,
      @NonNull ImageView vipBadge,
      @NonNull ConstraintLayout vipBg,
      @NonNull ImageView vipGuideBg,
      @NonNull MaterialButton vipPay,
      @NonNull TextView vipPayTip,
      @NonNull TextView vipPayTitle,
      @NonNull TextView vipQ1,
      @NonNull TextView vipQ2,
      @NonNull TextView vipQ3,
      @NonNull ImageView vipTitle,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.vipA1 = vipA1;
    this.vipA2 = vipA2;
    this.vipA3 = vipA3;
    this.vipBadge = vipBadge;
    this.vipBg = vipBg;
    this.vipGuideBg = vipGuideBg;
    this.vipPay = vipPay;
    this.vipPayTip = vipPayTip;
    this.vipPayTitle = vipPayTitle;
    this.vipQ1 = vipQ1;
    this.vipQ2 = vipQ2;
    this.vipQ3 = vipQ3;
    this.vipTitle = vipTitle;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params built
    // from parent without adding it, so the add on the next lines happens once.
    View root = inflater.inflate(R.layout.layout_ai_vip_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiVipGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes the id before its lookup, so a break leaves id holding the id that was not
    // found; if vip_a1 and close are both missing, only vip_a1 is reported because the lookups
    // stop at the first failure.
    missingId: {
      id = R.id.vip_a1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view with that id is there.
      TextView vipA1 = ViewBindings.findChildViewById(rootView, id);
      if (vipA1 == null) {
        break missingId;
      }

      id = R.id.vip_a2;
      TextView vipA2 = ViewBindings.findChildViewById(rootView, id);
      if (vipA2 == null) {
        break missingId;
      }

      id = R.id.vip_a3;
      TextView vipA3 = ViewBindings.findChildViewById(rootView, id);
      if (vipA3 == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      ConstraintLayout vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_guide_bg;
      ImageView vipGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (vipGuideBg == null) {
        break missingId;
      }

      id = R.id.vip_pay;
      MaterialButton vipPay = ViewBindings.findChildViewById(rootView, id);
      if (vipPay == null) {
        break missingId;
      }

      id = R.id.vip_pay_tip;
      TextView vipPayTip = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTip == null) {
        break missingId;
      }

      id = R.id.vip_pay_title;
      TextView vipPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTitle == null) {
        break missingId;
      }

      id = R.id.vip_q1;
      TextView vipQ1 = ViewBindings.findChildViewById(rootView, id);
      if (vipQ1 == null) {
        break missingId;
      }

      id = R.id.vip_q2;
      TextView vipQ2 = ViewBindings.findChildViewById(rootView, id);
      if (vipQ2 == null) {
        break missingId;
      }

      id = R.id.vip_q3;
      TextView vipQ3 = ViewBindings.findChildViewById(rootView, id);
      if (vipQ3 == null) {
        break missingId;
      }

      id = R.id.vip_title;
      ImageView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every field gets a non-null view.
      return new LayoutAiVipGuideBinding((ConstraintLayout) rootView, vipA1, vipA2, vipA3, vipBadge,
          vipBg, vipGuideBg, vipPay, vipPayTip, vipPayTitle, vipQ1, vipQ2, vipQ3, vipTitle, close);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
