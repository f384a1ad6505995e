/*
 * Wraps one inflated activity_translate view tree in an object that gives callers a typed, final
 * field for each required child view. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up 29 ids in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name. Only when every lookup succeeds does bind call the private
 * constructor, so no instance exists with a view missing. The object holds only these references
 * and has no other state.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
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
import com.cysalio.translate.master.ui.view.LangBar;
import com.tools.app.R;

public final class ActivityTranslateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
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
  public final TextView favorite;

  /**
   * A ConstraintLayout Group does not contain its views; it applies visibility and similar
   * settings to the views it references, so hiding historyGroup hides those views wherever they
   * sit in the layout.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final EditText input;

  /**
   * bind assigns whatever view carries lang_bar to this LangBar type, so a layout that puts
   * another view class under that id fails in bind with ClassCastException rather than with a
   * missing-view message.
   */
  @NonNull
  public final LangBar langBar;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resultExchange;

  @NonNull
  public final TextView resultFromLang;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView resultToLang;

  @NonNull
  public final TextView source;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView startTranslate;

  @NonNull
  public final LottieAnimationView status;

  @NonNull
  public final Group statusGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView toHistory;

  @NonNull
  public final LottieAnimationView toSpeak;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView sourceText;

  /**
   * Private, so only bind can build an instance, and only after all 29 lookups returned a view;
   * each argument is stored as given in the field of the same name.
   */
  private ActivityTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull CardView card, @NonNull ImageView clear, @NonNull ScrollView contentLayout,
      @NonNull TextView copyDst, @NonNull TextView copySrc, @NonNull View divider,
      @NonNull TextView favorite, @NonNull Group historyGroup, @NonNull TextView historyTitle,
      @NonNull EditText input, @NonNull LangBar langBar, @NonNull ImageView mic,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resultExchange,
      @NonNull TextView resultFromLang, @NonNull Group resultGroup, @NonNull TextView resultToLang,
      @NonNull TextView source, @NonNull Space space, @NonNull TextView startTranslate,
      @NonNull LottieAnimationView status, @NonNull Group statusGroup, @NonNull TextView statusText,
      @NonNull TextView target, @NonNull TextView toHistory,
      @NonNull LottieAnimationView toSpeak,
      @NonNull RecyclerView resultList, @NonNull TextView sourceText) {
    this.rootView = rootView;
    this.back = back;
    this.card = card;
    this.clear = clear;
    this.contentLayout = contentLayout;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.divider = divider;
    this.favorite = favorite;
    this.historyGroup = historyGroup;
    this.historyTitle = historyTitle;
    this.input = input;
    this.langBar = langBar;
    this.mic = mic;
    this.recyclerView = recyclerView;
    this.resultExchange = resultExchange;
    this.resultFromLang = resultFromLang;
    this.resultGroup = resultGroup;
    this.resultToLang = resultToLang;
    this.source = source;
    this.space = space;
    this.startTranslate = startTranslate;
    this.status = status;
    this.statusGroup = statusGroup;
    this.statusText = statusText;
    this.target = target;
    this.toHistory = toHistory;
    this.toSpeak = toSpeak;
    this.resultList = resultList;
    this.sourceText = sourceText;
  }

  /**
   * Returns the same object bind received, so it is the top of the tree in which every field was
   * found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout width and height attributes produce no
   * LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, because with true inflate would
    // return the parent instead of the layout root, and bind needs the root. The parent still
    // supplies LayoutParams for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookups run in field order, so when several ids are absent the earliest one is reported:
    // with card and mic both missing, id still holds R.id.card at the break. The label and the
    // String declared after it share a name without clashing, since Java keeps labels in a
    // separate namespace.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view under rootView carries the id; a view that
      // exists but is of another class is not reported as missing but throws ClassCastException on
      // this assignment.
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

      id = R.id.content_layout;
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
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

      id = R.id.result_exchange;
      ImageView resultExchange = ViewBindings.findChildViewById(rootView, id);
      if (resultExchange == null) {
        break missingId;
      }

      id = R.id.result_from_lang;
      TextView resultFromLang = ViewBindings.findChildViewById(rootView, id);
      if (resultFromLang == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.result_to_lang;
      TextView resultToLang = ViewBindings.findChildViewById(rootView, id);
      if (resultToLang == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.to_history;
      TextView toHistory = ViewBindings.findChildViewById(rootView, id);
      if (toHistory == null) {
        break missingId;
      }

      id = R.id.to_speak;
      LottieAnimationView toSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }

      // resultList is a second RecyclerView with its own id, separate from recycler_view looked up
      // earlier, so both must be present.
      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout. Arguments are positional and many share a type, so
      // swapping, for example, copyDst and copySrc would still compile and bind each to the
      // other's field.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, back, card, clear,
          contentLayout, copyDst, copySrc, divider, favorite, historyGroup, historyTitle, input,
          langBar, mic, recyclerView, resultExchange, resultFromLang, resultGroup, resultToLang,
          source, space, startTranslate, status, statusGroup, statusText, target, toHistory,
          toSpeak,
          resultList, sourceText);
    }
    // Converts the numeric id left by the break into its full resource name, of the form
    // package:id/entry, so a missing back view is named with id/back; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the message prefix followed by that name; none of the views already found is
    // kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
