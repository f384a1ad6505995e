/*
 * Binds layout_pic_trans_record_tag_item, whose only required child is the dateTag text view, to a
 * typed holder. inflate builds the tree and passes it to bind, which throws if that child is
 * absent, so dateTag is never null on a built instance. Only the three-argument inflate exists, so
 * callers always state the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;

public final class PicTransRecordTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTag;

  private PicTransRecordTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTag) {
    this.rootView = rootView;
    this.dateTag = dateTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicTransRecordTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, not parent, which is why attaching is done by hand below.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pic_trans_record_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTransRecordTagItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.date_tag;
      TextView dateTag = ViewBindings.findChildViewById(rootView, id);
      if (dateTag == null) {
        break missingId;
      }

      return new PicTransRecordTagItemBinding((ConstraintLayout) rootView, dateTag);
    }
    // Reached only when date_tag is absent; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
