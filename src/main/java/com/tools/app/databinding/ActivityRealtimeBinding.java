/*
 * Binds the activity_realtime layout to fourteen typed child references under a ConstraintLayout
 * root. inflate builds the view tree from the layout resource and passes the root to bind, which
 * finds every child by id in a fixed order. When all are present it returns a holder whose fields
 * never change; otherwise it throws naming the first missing id. Callers add the tree through
 * getRoot and work on the children through the public fields.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysalio.translate.master.R;
import com.cysalio.translate.master.a.view.SoundWaveView;
import com.cysalio.translate.master.ui.view.LangBar;

/**
 * Binds activity_realtime. Several fields differ from their ids: backButton is back,
 * exchangeButton is exchange, fromText is from, micButton is mic, stopButton is stop, toText is
 * to, waveView is wave. Renaming a view in the XML changes the id, not the field.
 */
public final class ActivityRealtimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView exchangeButton;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ImageView micButton;

  /**
   * micGroup is a ConstraintLayout Group. Setting its visibility also sets it on every view it
   * references, which can override visibility set on those views directly.
   */
  @NonNull
  public final Group micGroup;

  @NonNull
  public final TextView micTip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed TextView, so its text can be set directly, and it is clickable like any view.
   */
  @NonNull
  public final TextView stopButton;

  @NonNull
  public final TextView toText;

  /**
   * Typed as SoundWaveView, so a view of another type at the wave id fails at the assignment in
   * bind instead of at a later cast.
   */
  @NonNull
  public final SoundWaveView waveView;

  /**
   * langBar, tvHint, tvState and view2 take their names from lang_bar, tv_hint, tv_state and
   * view_2 with underscores removed.
   */
  @NonNull
  public final LangBar langBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvState;

  /**
   * Bound as a plain View, so any view type at view_2 binds.
   */
  @NonNull
  public final View view2;

  /**
   * Private; every argument comes from a lookup in bind that has already succeeded.
   */
  private ActivityRealtimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView exchangeButton, @NonNull TextView fromText, @NonNull ImageView micButton,
      @NonNull Group micGroup, @NonNull TextView micTip, @NonNull RecyclerView recyclerView,
      @NonNull TextView stopButton, @NonNull TextView toText, @NonNull SoundWaveView waveView,
      @NonNull LangBar langBar, @NonNull TextView tvHint, @NonNull TextView tvState, @NonNull View view2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.exchangeButton = exchangeButton;
    this.fromText = fromText;
    this.micButton = micButton;
    this.micGroup = micGroup;
    this.micTip = micTip;
    this.recyclerView = recyclerView;
    this.stopButton = stopButton;
    this.toText = toText;
    this.waveView = waveView;
    this.langBar = langBar;
    this.tvHint = tvHint;
    this.tvState = tvState;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order back, exchange, from, mic, mic_group, mic_tip, recycler_view,
      // stop, to, wave, lang_bar, tv_hint, tv_state, view_2, and the first null ends the search.
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.from;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.mic_group;
      // A Group draws nothing, yet bind still requires it by id like any other view.
      Group micGroup = ViewBindings.findChildViewById(rootView, id);
      if (micGroup == null) {
        break missingId;
      }

      id = R.id.mic_tip;
      TextView micTip = ViewBindings.findChildViewById(rootView, id);
      if (micTip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.to;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.wave;
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does control reach the constructor call below.
      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, and a root of another type throws
      // ClassCastException.
      return new ActivityRealtimeBinding((ConstraintLayout) rootView, backButton, exchangeButton, fromText,
          micButton, micGroup, micTip, recyclerView, stopButton, toText, waveView, langBar, tvHint, tvState,
          view2);
    }
    // Converts the stored int into a readable name, so a missing tv_state is reported by a name
    // ending in id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
