/*
 * Binds the icon, tips text and retry button of layout_empty_view, which inflate() adds directly
 * into the caller's parent. Lookups run in the order icon_view, tips_text, retry_button and stop
 * at the first miss, which ends in a NullPointerException naming that id.
 */
package com.tools.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.base.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  /**
   * Holds whatever was given to bind(); when created through inflate() this is the parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView retryButton;

  private LayoutEmptyViewBinding(@NonNull View rootView, @NonNull ImageView iconView, @NonNull TextView tipsText, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.tipsText = tipsText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches the inflated views to parent, then binds parent itself; calling it again on the
    // same parent adds another copy of the views.
    inflater.inflate(R.layout.layout_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed, which getResourceName turns
    // into the error text.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }
      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      return new LayoutEmptyViewBinding(rootView, iconView, tipsText, retryButton);
    }
    // Reached only through a break; a full match returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
