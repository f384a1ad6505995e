/*
 * Binds the translate screen: an input EditText, source and target texts, a scrolling content
 * area, icon buttons (clear, copy, mic, record), a Lottie speak animation, a title bar, and two
 * plain views, line and transitionView. The one-argument inflate delegates to the three-argument
 * form, which inflates the layout and hands the root to bind. bind resolves all twelve child views
 * in a fixed order and builds the object only when none is missing. Every public field is
 * therefore non-null once a binding is returned, and callers wire the screen's behaviour through
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.TranslateTitleBar;

public final class TranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final EditText input;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ImageView record;

  @NonNull
  public final TextView source;

  @NonNull
  public final LottieAnimationView speak;

  @NonNull
  public final TextView target;

  @NonNull
  public final TranslateTitleBar topBar;

  @NonNull
  public final View transitionView;

  private TranslateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull ScrollView contentLayout, @NonNull ImageView copy, @NonNull EditText input,
      @NonNull View line, @NonNull ImageView mic, @NonNull ImageView record,
      @NonNull TextView source, @NonNull LottieAnimationView speak, @NonNull TextView target,
      @NonNull TranslateTitleBar topBar, @NonNull View transitionView) {
    this.rootView = rootView;
    this.clear = clear;
    this.contentLayout = contentLayout;
    this.copy = copy;
    this.input = input;
    this.line = line;
    this.mic = mic;
    this.record = record;
    this.source = source;
    this.speak = speak;
    this.target = target;
    this.topBar = topBar;
    this.transitionView = transitionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps default layout params and is not attached. This fits a caller
    // that sets it as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so bind sees the layout's own root. A true attachToParent then adds
    // it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in this order, and the first null leaves the block with its id. For
    // example, if mic and speak were both absent, the message would name mic.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.line;
      // line and transitionView are typed as plain View, so any view class with these ids is
      // accepted. Only their absence fails.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.speak;
      // The generic lookup result is assigned to LottieAnimationView. A view of another class with
      // this id throws ClassCastException here instead of being reported as missing.
      LottieAnimationView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The same typed-assignment rule applies to the TranslateTitleBar type.
      TranslateTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.transition_view;
      View transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The root must also be a
      // ConstraintLayout or the cast throws.
      return new TranslateBinding((ConstraintLayout) rootView, clear, contentLayout, copy, input,
          line, mic, record, source, speak, target, topBar, transitionView);
    }
    // getResourceName converts the id of the first missing view into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
