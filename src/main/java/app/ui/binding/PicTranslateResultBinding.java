/*
 * Wraps the activity_pic_translate_result layout and exposes its bottom layout, history icon,
 * result content area and title bar. inflate creates the view from the app's R layout and passes
 * it to bind. bind resolves four ids in order and throws with the resource name of the first id it
 * cannot find. The ids come from two R classes: the imported com.huawei.hms.pay R for
 * bottom_layout, and the fully qualified app R for the rest.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.pay.R;
import com.tools.app.ui.view.TranslateTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PicTranslateResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final TranslateTitleBar topBar;

  private PicTranslateResultBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView historyIcon,
      @NonNull ConstraintLayout resultContent, @NonNull TranslateTitleBar topBar) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.historyIcon = historyIcon;
    this.resultContent = resultContent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is qualified with the app's R because the unqualified R in this file is the
    // imported com.huawei.hms.pay one.
    View root = inflater.inflate(com.cysalio.translate.master.R.layout.activity_pic_translate_result,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTranslateResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Resolved through the imported com.huawei.hms.pay R class. The search still runs over this
      // root, so it succeeds only if a child carries that exact int id.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.cysalio.translate.master.R.id.history;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = com.cysalio.translate.master.R.id.result_content;
      ConstraintLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = com.cysalio.translate.master.R.id.top_bar;
      TranslateTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // bottomLayout and resultContent are both ConstraintLayouts nested under the root, which is
      // itself cast to ConstraintLayout.
      return new PicTranslateResultBinding((ConstraintLayout) rootView, bottomLayout, historyIcon,
          resultContent, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
