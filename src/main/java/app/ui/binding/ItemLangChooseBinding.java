/*
 * Inflates the item_lang_choose layout, or wraps one already inflated, and returns typed
 * references to its download progress indicator, name text and offline icon. Both inflate and bind
 * end in bind. It looks up each child by id and builds the holder only when all three are found;
 * otherwise it throws, naming the first id it could not find. The root must be a ConstraintLayout
 * because bind casts it.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cysalio.translate.master.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLangChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircularProgressIndicator downloadProgress;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView offlineIcon;

  private ItemLangChooseBinding(@NonNull ConstraintLayout root,
      @NonNull CircularProgressIndicator downloadProgress, @NonNull TextView name,
      @NonNull ImageView offlineIcon) {
    this.root = root;
    this.downloadProgress = downloadProgress;
    this.name = name;
    this.offlineIcon = offlineIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLangChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from the parent
    // without attaching it. Attaching is done by addView below, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_lang_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangChooseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.download_progress;
      CircularProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      return new ItemLangChooseBinding((ConstraintLayout) rootView, downloadProgress, name,
          offlineIcon);
    }
    // getResourceName turns the id that ended the block into its full package:type/entry name, so
    // the message points at the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
