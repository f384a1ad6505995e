/*
 * Binds the share panel layout, whose five action targets are plain Views under a ConstraintLayout
 * root. bind looks each one up in turn and throws on the first missing id. inflate(inflater)
 * yields an unattached panel, while the three-argument form can add it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysalio.translate.master.R;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View copy;

  @NonNull
  public final View more;

  @NonNull
  public final View save;

  @NonNull
  public final View wechat;

  @NonNull
  public final View wechatPyq;

  private ShareLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View copy, @NonNull View more, @NonNull View save, @NonNull View wechat, @NonNull View wechatPyq) {
    this.rootView = rootView;
    this.copy = copy;
    this.more = more;
    this.save = save;
    this.wechat = wechat;
    this.wechatPyq = wechatPyq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the panel itself, and the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw below can name it.
    missingId: {
      id = R.id.copy;
      View copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }
      id = R.id.more;
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      id = R.id.wechat;
      View wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }
      // For example, with wechat_pyq absent, copy through wechat are found, then this check breaks
      // out and the error names wechat_pyq.
      id = R.id.wechat_pyq;
      View wechatPyq = ViewBindings.findChildViewById(rootView, id);
      if (wechatPyq == null) {
        break missingId;
      }
      // The root cast throws if the layout's top view is not a ConstraintLayout.
      return new ShareLayoutBinding((ConstraintLayout) rootView, copy, more, save, wechat, wechatPyq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, for example ending in
    // :id/wechat_pyq.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
