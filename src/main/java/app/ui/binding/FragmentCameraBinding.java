/*
 * Inflates or wraps the camera fragment layout and holds typed references to its permission text
 * and camera preview. Both inflate overloads end in bind, which looks up each required child by ID
 * in a fixed order and throws if one is absent, so a returned binding has non-null fields. The
 * root must be a FrameLayout because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;

public final class FragmentCameraBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView permission;

  public final PreviewView previewView;

  private FragmentCameraBinding(FrameLayout rootView, TextView permission,
      PreviewView previewView) {
    this.rootView = rootView;
    this.permission = permission;
    this.previewView = previewView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCameraBinding bind(View rootView) {
    int id;
    // id keeps the last ID tried, so breaking out of this block lets the message below name the
    // first missing view, e.g. preview_view when permission was found.
    missingId: {
      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new FragmentCameraBinding((FrameLayout) rootView, permission, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
