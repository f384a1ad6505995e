/*
 * Binds a one-view row: a ConstraintLayout root holding the dateTag TextView. inflate builds the
 * row detached and passes it to bind. bind either returns the binding or throws a
 * NullPointerException naming date_tag when the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysalio.translate.master.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The smallest binding in this set: a root plus one TextView, with no other state.
 */
public final class ItemPicTransRecordTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTag;

  private ItemPicTransRecordTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTag) {
    this.rootView = rootView;
    this.dateTag = dateTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching requires a non-null parent. With attachToParent false, the parent is used only
   * during inflation and the row is not added.
   */
  @NonNull
  public static ItemPicTransRecordTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind works on the row root rather than the parent.
    View root = inflater.inflate(R.layout.layout_pic_trans_record_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicTransRecordTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup here decides between returning and throwing.
      id = R.id.date_tag;
      TextView dateTag = ViewBindings.findChildViewById(rootView, id);
      if (dateTag == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the row root has any other type.
      return new ItemPicTransRecordTagBinding((ConstraintLayout) rootView, dateTag);
    }
    // Only a missing date_tag leads here. Its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
