/*
 * Binds the realtime screen layout to eight typed view fields under a ConstraintLayout root. bind
 * checks the ids in declaration order and stops at the first absent one. Both inflate overloads
 * route through bind, so every entry point shares that check, and the one-argument overload builds
 * a detached view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.SoundWaveView;

public final class RealtimeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final View exchange;

  @NonNull
  public final TextView from;

  @NonNull
  public final View mic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View stop;

  @NonNull
  public final TextView to;

  @NonNull
  public final SoundWaveView wave;

  private RealtimeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View close, @NonNull View exchange, @NonNull TextView from, @NonNull View mic, @NonNull RecyclerView recyclerView, @NonNull View stop, @NonNull TextView to, @NonNull SoundWaveView wave) {
    this.rootView = rootView;
    this.close = close;
    this.exchange = exchange;
    this.from = from;
    this.mic = mic;
    this.recyclerView = recyclerView;
    this.stop = stop;
    this.to = to;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields the layout root with parent-derived
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.realtime_activity, parent, false);
    if (attachToParent) {
      // Throws when parent is null, so attachToParent needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order the fields are declared, so the reported id is the first missing
    // one, not a list of all of them.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.exchange;
      View exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }
      id = R.id.mic;
      View mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.stop;
      View stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }
      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }
      // For example, a layout with every view but wave passes seven checks and fails here,
      // reporting wave's resource name.
      id = R.id.wave;
      SoundWaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout because getRoot promises one, and the cast throws
      // otherwise.
      return new RealtimeActivityBinding((ConstraintLayout) rootView, close, exchange, from, mic, recyclerView, stop, to, wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
