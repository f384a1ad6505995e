/*
 * Pairs a ConstraintLayout root, returned by getRoot, with one TextView field named text.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public TextView text;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
