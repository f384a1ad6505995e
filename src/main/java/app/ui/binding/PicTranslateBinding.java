/*
 * Builds a typed holder over the activity_pic_translate layout and exposes fourteen child views:
 * icons, buttons, text labels, a page indicator, a language bar, a constraint Group and a
 * ViewPager2. inflate, with or without a parent, always ends in bind. bind resolves the ids one
 * after another and constructs the holder only if every lookup returns a view. The first id not
 * found ends the labeled block and is reported by resource name in a NullPointerException, so the
 * ids after it are never checked.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.R;
import com.open.tube.ui.widget.Indicator;
import com.tools.app.ui.view.LangBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PicTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView count;

  @NonNull
  public final MaterialButton exportButton;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final Indicator indicator;

  @NonNull
  public final LangBar langBar;

  /**
   * A ConstraintLayout Group is a helper whose visibility changes are applied to the views it
   * references, so this one field shows or hides several views at once.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ImageView scanningIcon;

  /**
   * Filled from the text id of the com.mobile.auth R class, not from the app's R like the other
   * fields.
   */
  @NonNull
  public final TextView authText;

  @NonNull
  public final TextView toggleText;

  @NonNull
  public final TextView toggleTipText;

  @NonNull
  public final MaterialButton translateButton;

  @NonNull
  public final ViewPager2 viewPager;

  private PicTranslateBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
      @NonNull TextView count, @NonNull MaterialButton exportButton,
      @NonNull ImageView historyIcon, @NonNull Indicator indicator, @NonNull LangBar langBar,
      @NonNull Group resultGroup, @NonNull TextView saveText, @NonNull ImageView scanningIcon,
      @NonNull TextView authText, @NonNull TextView toggleText, @NonNull TextView toggleTipText,
      @NonNull MaterialButton translateButton, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.count = count;
    this.exportButton = exportButton;
    this.historyIcon = historyIcon;
    this.indicator = indicator;
    this.langBar = langBar;
    this.resultGroup = resultGroup;
    this.saveText = saveText;
    this.scanningIcon = scanningIcon;
    this.authText = authText;
    this.toggleText = toggleText;
    this.toggleTipText = toggleTipText;
    this.translateButton = translateButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root inflated without a parent and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens in the addView
    // step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pic_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTranslateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Several ids fill fields with other names: close to closeIcon, export to exportButton,
      // history to historyIcon, save to saveText, scanning to scanningIcon, toggle to toggleText,
      // translate to translateButton.
      id = R.id.close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.export;
      MaterialButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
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
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.scanning;
      ImageView scanningIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanningIcon == null) {
        break missingId;
      }

      // id now holds the int from the com.mobile.auth R class, so a miss here is reported under
      // the name that getResourceName resolves for that int.
      id = com.mobile.auth.R.id.text;
      TextView authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.toggle;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      id = R.id.toggle_tip;
      TextView toggleTipText = ViewBindings.findChildViewById(rootView, id);
      if (toggleTipText == null) {
        break missingId;
      }

      id = R.id.translate;
      MaterialButton translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new PicTranslateBinding((ConstraintLayout) rootView, closeIcon, count, exportButton,
          historyIcon, indicator, langBar, resultGroup, saveText, scanningIcon, authText,
          toggleText, toggleTipText, translateButton, viewPager);
    }
    // For example, if scanning resolves but the text id does not, id still holds the text id and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
