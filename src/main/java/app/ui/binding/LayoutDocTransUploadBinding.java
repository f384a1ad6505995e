/*
 * Gives typed access to the nine child views of the layout_doc_trans_upload layout, including a
 * progress indicator. The one-argument inflate delegates with no parent, and the three-argument
 * inflate inflates the layout and passes the root to bind. bind finds each child by id in
 * declaration order and either builds the binding with all of them or throws NullPointerException
 * naming the first id missing. The root view must be a ConstraintLayout for the cast in bind.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cysalio.translate.master.R;

public final class LayoutDocTransUploadBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView fileName;

  @NonNull public final ImageView icDoc1;

  @NonNull public final ImageView icDoc2;

  @NonNull public final ImageView icDoc3;

  @NonNull public final ImageView icDoc4;

  @NonNull public final TextView reChoose;

  /**
   * Declared as LinearProgressIndicator, so a view of an unrelated class at recognize_progress
   * makes bind fail with ClassCastException when the lookup result is assigned.
   */
  @NonNull public final LinearProgressIndicator recognizeProgress;

  @NonNull public final TextView startTranslate;

  @NonNull public final TextView state;

  private LayoutDocTransUploadBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView fileName,
      @NonNull ImageView icDoc1,
      @NonNull ImageView icDoc2,
      @NonNull ImageView icDoc3,
      @NonNull ImageView icDoc4,
      @NonNull TextView reChoose,
      @NonNull LinearProgressIndicator recognizeProgress,
      @NonNull TextView startTranslate,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.icDoc1 = icDoc1;
    this.icDoc2 = icDoc2;
    this.icDoc3 = icDoc3;
    this.icDoc4 = icDoc4;
    this.reChoose = reChoose;
    this.recognizeProgress = recognizeProgress;
    this.startTranslate = startTranslate;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocTransUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent is false here, so the null parent is never dereferenced; the root comes back
    // detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocTransUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching, when asked for, is done below
    // with addView.
    View root = inflater.inflate(R.layout.layout_doc_trans_upload, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocTransUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is written before each lookup so that after a break it names the missing view; for
    // example, if only state is absent, eight lookups succeed and id ends as R.id.state.
    missingId: {
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.ic_doc1;
      ImageView icDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (icDoc1 == null) {
        break missingId;
      }

      id = R.id.ic_doc2;
      ImageView icDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (icDoc2 == null) {
        break missingId;
      }

      id = R.id.ic_doc3;
      ImageView icDoc3 = ViewBindings.findChildViewById(rootView, id);
      if (icDoc3 == null) {
        break missingId;
      }

      id = R.id.ic_doc4;
      ImageView icDoc4 = ViewBindings.findChildViewById(rootView, id);
      if (icDoc4 == null) {
        break missingId;
      }

      id = R.id.re_choose;
      TextView reChoose = ViewBindings.findChildViewById(rootView, id);
      if (reChoose == null) {
        break missingId;
      }

      id = R.id.recognize_progress;
      LinearProgressIndicator recognizeProgress = ViewBindings.findChildViewById(rootView, id);
      if (recognizeProgress == null) {
        break missingId;
      }

      id = R.id.start_translate;
      TextView startTranslate = ViewBindings.findChildViewById(rootView, id);
      if (startTranslate == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above breaks out on null.
      return new LayoutDocTransUploadBinding((ConstraintLayout) rootView, fileName, icDoc1, icDoc2,
          icDoc3, icDoc4, reChoose, recognizeProgress, startTranslate, state);
    }
    // Converts the numeric id into a readable resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
