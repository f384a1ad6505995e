/*
 * Wraps the views of the translate_activity layout in typed, non-null fields for an activity to
 * use. Callers get an instance from inflate, which inflates the layout and hands its root to bind,
 * or call bind directly on a tree that is already inflated. bind looks up each child id in a fixed
 * order. It then either builds the instance through the private constructor or throws, naming the
 * first id it could not find. The fields and root are final, so a binding holds the same view
 * objects for its whole lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cysalio.translate.master.R;
import com.tools.app.ui.view.LangBar;

/**
 * Binding for R.layout.translate_activity with 25 required views. bind throws on the first absent
 * one, so no public field is null in any instance.
 */
public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to this type, so the layout's root
   * must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView copyDst;

  @NonNull
  public final TextView copySrc;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromLang;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references, and the same holds for resultGroup and statusGroup.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final EditText input;

  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView startTranslate;

  @NonNull
  public final LottieAnimationView status;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toHistory;

  @NonNull
  public final TextView toLang;

  @NonNull
  public final LottieAnimationView toSpeak;

  /**
   * Private, so instances come only from bind, which passes every argument after a non-null check;
   * the constructor itself checks nothing and just stores the references.
   */
  private ActivityTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CardView card, @NonNull ImageView clear, @NonNull ScrollView contentLayout,
      @NonNull TextView copyDst, @NonNull TextView copySrc, @NonNull View divider,
      @NonNull ImageView exchange, @NonNull TextView from, @NonNull TextView fromLang,
      @NonNull Group historyGroup, @NonNull TextView historyTitle, @NonNull EditText input,
      @NonNull LangBar langBar, @NonNull ImageView mic, @NonNull RecyclerView recyclerView,
      @NonNull Group resultGroup, @NonNull TextView startTranslate,
      @NonNull LottieAnimationView status, @NonNull Group statusGroup, @NonNull TextView statusText,
      @NonNull TextView to, @NonNull TextView toHistory, @NonNull TextView toLang,
      @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.back = back;
    this.card = card;
    this.clear = clear;
    this.contentLayout = contentLayout;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.divider = divider;
    this.exchange = exchange;
    this.from = from;
    this.fromLang = fromLang;
    this.historyGroup = historyGroup;
    this.historyTitle = historyTitle;
    this.input = input;
    this.langBar = langBar;
    this.mic = mic;
    this.recyclerView = recyclerView;
    this.resultGroup = resultGroup;
    this.startTranslate = startTranslate;
    this.status = status;
    this.statusGroup = statusGroup;
    this.statusText = statusText;
    this.to = to;
    this.toHistory = toHistory;
    this.toLang = toLang;
    this.toSpeak = toSpeak;
  }

  /**
   * Returns the view bind received, so on the inflate paths it is the freshly inflated layout
   * root, attached to a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no LayoutParams from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; a given parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.translate_activity, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails here
    // with a NullPointerException, so a parent must be passed whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only once the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; the lookups run in field order, and only the first absent
   * view is reported even when several are missing.
   */
  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // The labelled block's only normal exit is the return at its end; each break skips that return
    // and falls to the throw below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // This id is read from another package's R class; findChildViewById matches only by integer
      // value, so the layout's ScrollView must carry that same value.
      id = com.huawei.updatesdk.R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy_dst;
      TextView copyDst = ViewBindings.findChildViewById(rootView, id);
      if (copyDst == null) {
        break missingId;
      }

      id = R.id.copy_src;
      TextView copySrc = ViewBindings.findChildViewById(rootView, id);
      if (copySrc == null) {
        break missingId;
      }

      // As with content_layout, the divider's id is read from another package's R class.
      id = com.huawei.updatesdk.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_lang;
      TextView fromLang = ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
        break missingId;
      }

      id = R.id.history_group;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.lang_bar;
      LangBar langBar = ViewBindings.findChildViewById(rootView, id);
      if (langBar == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.start_translate;
      TextView startTranslate = ViewBindings.findChildViewById(rootView, id);
      if (startTranslate == null) {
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

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_history;
      TextView toHistory = ViewBindings.findChildViewById(rootView, id);
      if (toHistory == null) {
        break missingId;
      }

      id = R.id.to_lang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      id = R.id.to_speak;
      LottieAnimationView toSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument here is non-null.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, back, card, clear,
          contentLayout, copyDst, copySrc, divider, exchange, from, fromLang, historyGroup,
          historyTitle, input, langBar, mic, recyclerView, resultGroup, startTranslate, status,
          statusGroup, statusText, to, toHistory, toLang, toSpeak);
    }
    // Example: if back and card are found but clear is not, id still holds R.id.clear, so
    // getResourceName yields a name of the form package:id/clear, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
