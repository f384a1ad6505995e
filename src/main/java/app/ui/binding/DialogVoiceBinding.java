/*
 * Wraps the inflated dialog_voice layout and holds typed references to its six required children,
 * each found once by id so callers need no repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind, which resolves every child and then constructs the binding. bind
 * can also wrap a tree that was inflated elsewhere. A missing child makes bind throw rather than
 * return a partly filled binding, so every public field is non-null once an instance exists.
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

import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.SoundWaveView;

public final class DialogVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView keyboard;

  @NonNull
  public final MaterialButton mainButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final SoundWaveView wave;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private DialogVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView keyboard, @NonNull MaterialButton mainButton, @NonNull TextView status,
      @NonNull TextView title, @NonNull SoundWaveView wave) {
    this.rootView = rootView;
    this.close = close;
    this.keyboard = keyboard;
    this.mainButton = mainButton;
    this.status = status;
    this.title = title;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself and still uses parent to build
    // its layout params. Attaching by hand afterwards keeps the binding tied to that root rather
    // than to parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block lets any failed lookup leave with break while id still holds the id that
    // was being sought.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ImageView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.main_btn;
      MaterialButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wave;
      SoundWaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogVoiceBinding((ConstraintLayout) rootView, close, keyboard, mainButton,
          status, title, wave);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its resource
    // name, so a tree missing only status yields a message naming the status id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
