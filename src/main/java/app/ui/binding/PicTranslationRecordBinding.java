/*
 * Binds the picture-translation record screen: a clear icon, empty and hint texts, a RecyclerView
 * inside a SmartRefreshLayout, and a TitleBar, all under a ConstraintLayout root. The one-argument
 * inflate delegates to the three-argument form, which inflates the layout and passes its root to
 * bind. bind resolves all six views by id before building the object, so every public field is
 * non-null. Callers hand getRoot to the activity and drive the list, refresh and empty states
 * through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cysalio.translate.master.view.TitleBar;

public final class PicTranslationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar topBar;

  private PicTranslationRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull TextView empty, @NonNull TextView hint, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar topBar) {
    this.rootView = rootView;
    this.clear = clear;
    this.empty = empty;
    this.hint = hint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicTranslationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets default layout params and stays detached, which suits passing
    // it straight to an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicTranslationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so bind receives this layout's root and not the parent.
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_translation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTranslationRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in this order and the block is left at the first null lookup. If hint and
    // top_bar were both missing, the message would name hint.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The result is assigned to the SmartRefreshLayout type. If a view with this id exists but
      // is of another class, the assignment throws ClassCastException rather than reaching the
      // null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The same typed-assignment rule applies to the TitleBar lookup.
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PicTranslationRecordBinding((ConstraintLayout) rootView, clear, empty, hint,
          recyclerView, refreshLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
