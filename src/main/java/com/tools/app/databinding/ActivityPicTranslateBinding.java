/*
 * Holds typed references to the views of the activity_pic_translate layout so callers avoid
 * repeated lookups. Callers get an instance from inflate, which inflates the layout and hands the
 * new root to bind, or by calling bind directly on a view tree that already contains these ids.
 * bind looks up each of twenty-two required child ids in a fixed order and constructs the holder
 * only when all of them are present. The first absent id ends the lookup with an exception naming
 * it. Every reference is final and set once in the private constructor, so the holder describes
 * the tree as it was at bind time.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.ui.view.LangBar;
import com.open.tube.ui.widget.Indicator;
import com.tools.app.R;

public final class ActivityPicTranslateBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object passed to bind, cast to ConstraintLayout, and
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView count;

  @NonNull
  public final MaterialButton export;

  @NonNull
  public final ImageView history;

  @NonNull
  public final Indicator indicator;

  @NonNull
  public final LangBar langBar;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so this
   * is the handle for showing or hiding that set of views together.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final ImageView scanning;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView toggle;

  @NonNull
  public final TextView toggleTip;

  @NonNull
  public final MaterialButton translate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed only as View, so callers get just the base View API from this reference unless they cast
   * it.
   */
  @NonNull
  public final View authText;

  @NonNull
  public final View closeIcon;

  @NonNull
  public final View copyText;

  @NonNull
  public final View exportButton;

  @NonNull
  public final View saveText;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final TextView toggleTipText;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found and is
   * non-null. The parameter order must match the call at the end of bind.
   */
  private ActivityPicTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView count, @NonNull MaterialButton export, @NonNull ImageView history,
      @NonNull Indicator indicator, @NonNull LangBar langBar, @NonNull Group resultGroup,
      @NonNull TextView save, @NonNull TextView scanText, @NonNull ImageView scanning,
      @NonNull TextView text, @NonNull TextView toggle, @NonNull TextView toggleTip,
      @NonNull MaterialButton translate, @NonNull ViewPager2 viewPager,
      @NonNull View authText, @NonNull View closeIcon, @NonNull View copyText,
      @NonNull View exportButton, @NonNull View saveText, @NonNull TextView toggleText,
      @NonNull TextView toggleTipText) {
    this.rootView = rootView;
    this.close = close;
    this.count = count;
    this.export = export;
    this.history = history;
    this.indicator = indicator;
    this.langBar = langBar;
    this.resultGroup = resultGroup;
    this.save = save;
    this.scanText = scanText;
    this.scanning = scanning;
    this.text = text;
    this.toggle = toggle;
    this.toggleTip = toggleTip;
    this.translate = translate;
    this.viewPager = viewPager;
    this.authText = authText;
    this.closeIcon = closeIcon;
    this.copyText = copyText;
    this.exportButton = exportButton;
    this.saveText = saveText;
    this.toggleText = toggleText;
    this.toggleTipText = toggleTipText;
  }

  /**
   * Returns the same view that bind received, for the caller to set as content or add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is not
   * attached anywhere, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityPicTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but always passes false
    // for attaching. Attaching happens below through addView, so bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_pic_translate, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. rootView must be a ConstraintLayout, or the final cast
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityPicTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that was not found.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out, id still
    // holds that missing view's id. The block ends in a return, so code after it runs only after a
    // break. For example, if close is found but count is not, the break leaves id equal to
    // R.id.count and the message names count, even if later ids are also missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.export;
      MaterialButton export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.indicator;
      Indicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.scanning;
      ImageView scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toggle;
      TextView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_tip;
      TextView toggleTip = ViewBindings.findChildViewById(rootView, id);
      if (toggleTip == null) {
        break missingId;
      }

      id = R.id.translate;
      MaterialButton translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.auth_text;
      View authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.close_icon;
      View closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.copy_text;
      View copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.export_button;
      View exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.save_text;
      View saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.toggle_tip_text;
      TextView toggleTipText = ViewBindings.findChildViewById(rootView, id);
      if (toggleTipText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views.
      return new ActivityPicTranslateBinding((ConstraintLayout) rootView, close, count, export,
          history, indicator, langBar, resultGroup, save, scanText, scanning, text, toggle,
          toggleTip, translate, viewPager,
          authText, closeIcon, copyText, exportButton, saveText, toggleText, toggleTipText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
