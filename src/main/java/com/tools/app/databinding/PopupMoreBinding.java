/*
 * Wraps the popup_more layout, a LinearLayout holding four TextViews named photo, doc, chat and
 * realtime. inflate creates the views and passes the root to bind. bind finds all four in that
 * order and throws if any is missing, so a constructed binding always has every entry.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class PopupMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView doc;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView realtime;

  private PopupMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView photo, @NonNull TextView doc, @NonNull TextView chat, @NonNull TextView realtime) {
    this.rootView = rootView;
    this.photo = photo;
    this.doc = doc;
    this.chat = chat;
    this.realtime = realtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so the root has no
    // layout params until it is given a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup so that, after a break, the message below can
    // name it; for a root missing only chat, the exception reads the chat resource name.
    missingId: {
      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      id = R.id.doc;
      TextView doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }
      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }
      id = R.id.realtime;
      TextView realtime = ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }
      return new PopupMoreBinding((LinearLayout) rootView, photo, doc, chat, realtime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
