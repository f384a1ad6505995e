/*
 * Binds the activity_translate_simple layout to an object of typed, final view fields. The two
 * inflate overloads inflate the layout and pass its root to bind. bind looks up 21 ids in a fixed
 * sequence, stops at the first absent one and throws with its resource name, so no instance is
 * built with a view missing. getRoot returns the root cast to ConstraintLayout. Compared with the
 * activity_translate binding, copyDst and favorite are ImageViews here and translate is a
 * MaterialButton, so code shared between the two screens has to respect the differing types.
 */
package com.tools.app.databinding;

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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.cysalio.translate.master.ui.view.LangBar;
import com.tools.app.R;

public final class ActivityTranslateSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final ImageView copyDst;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView history;

  @NonNull
  public final EditText input;

  /**
   * A nested ConstraintLayout distinct from rootView; both have the same class, so only the id
   * tells them apart.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final TextView result;

  @NonNull
  public final View resultDivider;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final ImageView speak;

  @NonNull
  public final LottieAnimationView status;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View topBg;

  @NonNull
  public final MaterialButton translate;

  /**
   * Typed as plain View, as is translateButton, so any view class under record or translate_button
   * satisfies bind, and callers get only View methods without a cast.
   */
  @NonNull
  public final View record;

  @NonNull
  public final View translateButton;

  /**
   * Only bind calls this, after all 21 lookups have succeeded.
   */
  private ActivityTranslateSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionGroup, @NonNull ImageView back, @NonNull ImageView clear,
      @NonNull ScrollView contentLayout, @NonNull ImageView copyDst, @NonNull ImageView favorite,
      @NonNull ImageView history, @NonNull EditText input, @NonNull ConstraintLayout inputLayout,
      @NonNull LangBar langBar, @NonNull TextView result, @NonNull View resultDivider,
      @NonNull Group resultGroup, @NonNull ImageView speak, @NonNull LottieAnimationView status,
      @NonNull Group statusGroup, @NonNull TextView statusText, @NonNull View topBg,
      @NonNull MaterialButton translate,
      @NonNull View record, @NonNull View translateButton) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.back = back;
    this.clear = clear;
    this.contentLayout = contentLayout;
    this.copyDst = copyDst;
    this.favorite = favorite;
    this.history = history;
    this.input = input;
    this.inputLayout = inputLayout;
    this.langBar = langBar;
    this.result = result;
    this.resultDivider = resultDivider;
    this.resultGroup = resultGroup;
    this.speak = speak;
    this.status = status;
    this.statusGroup = statusGroup;
    this.statusText = statusText;
    this.topBg = topBg;
    this.translate = translate;
    this.record = record;
    this.translateButton = translateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent; the root is attached by
    // hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_translate_simple, parent, false);
    // parent must be non-null when attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported: if translate and record are both absent,
    // translate is checked first and is the one named.
    missingId: {
      id = R.id.action_group;
      // null means no view under rootView has this id; a view of another class at the id instead
      // throws ClassCastException on the assignment.
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.copy_dst;
      ImageView copyDst = ViewBindings.findChildViewById(rootView, id);
      if (copyDst == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_divider;
      View resultDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultDivider == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.speak;
      ImageView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.status;
      LottieAnimationView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_group;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.translate;
      // A plain Button under the translate id would not satisfy this MaterialButton type and fails
      // here with ClassCastException.
      MaterialButton translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.record;
      View record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.translate_button;
      View translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      // back, clear, copyDst, favorite, history and speak are all ImageViews, so a misordered
      // argument among them compiles and silently binds the wrong view.
      return new ActivityTranslateSimpleBinding((ConstraintLayout) rootView, actionGroup, back,
          clear, contentLayout, copyDst, favorite, history, input, inputLayout, langBar, result,
          resultDivider, resultGroup, speak, status, statusGroup, statusText, topBg, translate,
          record, translateButton);
    }
    // Resolves the id left by the break into its package:id/entry name, for example ending in
    // id/input when input is absent, and puts it into the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
