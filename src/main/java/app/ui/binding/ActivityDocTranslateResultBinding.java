package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;

/**
 * Binds R.layout.activity_doc_translate_result. bottom_layout is exposed as a nested
 * OcrTextResultFooterBinding, not as a plain View.
 */
public final class ActivityDocTranslateResultBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final OcrTextResultFooterBinding bottomLayout;

  @NonNull public final ImageView history;

  @NonNull public final View line;

  @NonNull public final TextView originalTitle;

  @NonNull public final FragmentContainerView resultContent;

  @NonNull public final ConstraintLayout topBar;

  @NonNull public final TextView translateTitle;

  private ActivityDocTranslateResultBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView back,
      @NonNull OcrTextResultFooterBinding bottomLayout,
      @NonNull ImageView history,
      @NonNull View line,
      @NonNull TextView originalTitle,
      @NonNull FragmentContainerView resultContent,
      @NonNull ConstraintLayout topBar,
      @NonNull TextView translateTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.history = history;
    this.line = line;
    this.originalTitle = originalTitle;
    this.resultContent = resultContent;
    this.topBar = topBar;
    this.translateTitle = translateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params. Attach is off, so addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. A non-null parent
    // only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.activity_doc_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocTranslateResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is built before history and the later ids are checked. Any exception it
      // throws surfaces ahead of a missing history or title.
      OcrTextResultFooterBinding bottomLayoutBinding = OcrTextResultFooterBinding.bind(bottomLayout);

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.original_title;
      TextView originalTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalTitle == null) {
        break missingId;
      }

      id = R.id.result_content;
      FragmentContainerView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translate_title;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      // Cast only after every child lookup has succeeded.
      return new ActivityDocTranslateResultBinding((ConstraintLayout) rootView, back,
          bottomLayoutBinding, history, line, originalTitle, resultContent, topBar, translateTitle);
    }
    // getResourceName gives the full "package:type/entry" name. The message names the first absent
    // id in check order, so back is reported before top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
