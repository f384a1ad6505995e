/*
 * Gives typed access to the voice_input layout: a language bar, a mask view, the voice_bg,
 * voice_cancel and voice_icon images, a tip text and a SoundWaveView. Unlike the other holders
 * here, the root is kept as a plain View and bind does no cast, so a root of any type is accepted.
 * bind resolves the seven ids in order. At the first one not found, it throws a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cysalio.translate.master.R;
import com.tools.app.ui.view.LangBar;
import com.tools.app.ui.view.SoundWaveView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceInputBinding implements ViewBinding {
  /**
   * Held as View, so getRoot offers no layout-specific methods; callers that need them must cast.
   */
  @NonNull
  private final View root;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final View mask;

  @NonNull
  public final ImageView voiceBg;

  @NonNull
  public final ImageView voiceCancel;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView voiceTip;

  @NonNull
  public final SoundWaveView wave;

  private VoiceInputBinding(@NonNull View root, @NonNull LangBar langBar, @NonNull View mask,
      @NonNull ImageView voiceBg, @NonNull ImageView voiceCancel, @NonNull ImageView voiceIcon,
      @NonNull TextView voiceTip, @NonNull SoundWaveView wave) {
    this.root = root;
    this.langBar = langBar;
    this.mask = mask;
    this.voiceBg = voiceBg;
    this.voiceCancel = voiceCancel;
    this.voiceIcon = voiceIcon;
    this.voiceTip = voiceTip;
    this.wave = wave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VoiceInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_input, parent, false);
    // The inflate call passes false, so this one-line addView is the only attachment, and it
    // throws if parent is null while attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static VoiceInputBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      // mask is typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.voice_bg;
      ImageView voiceBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceBg == null) {
        break missingId;
      }

      id = R.id.voice_cancel;
      ImageView voiceCancel = ViewBindings.findChildViewById(rootView, id);
      if (voiceCancel == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_tip;
      TextView voiceTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceTip == null) {
        break missingId;
      }

      id = R.id.wave;
      SoundWaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // rootView is stored as it is. ViewBindings.findChildViewById searches the views below it,
      // so the root's own id is never among those checked.
      return new VoiceInputBinding(rootView, langBar, mask, voiceBg, voiceCancel, voiceIcon,
          voiceTip, wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
