/*
 * Binds the seven child views of the item_record_doc_translation layout to final fields of one
 * object, following the same inflate-then-bind path as the other bindings here. Only the
 * three-argument inflate exists, so callers always pass a parent and say whether to attach to it.
 * bind checks button, check, from_to, icon, line, size and title in that order and throws on the
 * first one that is absent.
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

import com.cysalio.translate.master.R;

public final class ItemRecordDocTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView fromTo;

  @NonNull
  public final ImageView icon;

  /**
   * Held as a plain View, so any widget class under the line id passes without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  private ItemRecordDocTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull ImageView check, @NonNull TextView fromTo,
      @NonNull ImageView icon, @NonNull View line, @NonNull TextView size,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.check = check;
    this.fromTo = fromTo;
    this.icon = icon;
    this.line = line;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordDocTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build LayoutParams; the flag below
    // decides attachment and requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.item_record_doc_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDocTranslationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if only size is missing, id equals R.id.size when the block is left, and the
    // exception names that resource.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.from_to;
      TextView fromTo = ViewBindings.findChildViewById(rootView, id);
      if (fromTo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root element; any other root type fails with
      // ClassCastException.
      return new ItemRecordDocTranslationBinding((ConstraintLayout) rootView, button, check, fromTo,
          icon, line, size, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
