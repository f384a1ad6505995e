/*
 * Maps the item_record_text2 layout onto fourteen typed child fields plus its ConstraintLayout
 * root. inflate creates the tree and passes it to bind, which looks up each child by ID from card
 * through toSpeak. It stops at the first child not found and throws with that ID's resource name.
 * Every field is final and filled only through the private constructor, so a returned binding
 * always holds all fourteen views. Among them, card is a CardView nested inside the root, and
 * toSpeak is a LottieAnimationView.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

public final class ItemRecordText2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView copyDst;

  @NonNull
  public final TextView copySrc;

  @NonNull
  public final TextView delete;

  /**
   * Typed as plain View, so any view class declared under the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromLang;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toLang;

  /**
   * Typed as LottieAnimationView, so the view under to_speak must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView toSpeak;

  private ItemRecordText2Binding(@NonNull ConstraintLayout root, @NonNull CardView card,
      @NonNull ImageView check, @NonNull TextView copyDst, @NonNull TextView copySrc,
      @NonNull TextView delete, @NonNull View divider, @NonNull ImageView exchange,
      @NonNull TextView favorite, @NonNull TextView from, @NonNull TextView fromLang,
      @NonNull TextView time, @NonNull TextView to, @NonNull TextView toLang,
      @NonNull LottieAnimationView toSpeak) {
    this.root = root;
    this.card = card;
    this.check = check;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.delete = delete;
    this.divider = divider;
    this.exchange = exchange;
    this.favorite = favorite;
    this.from = from;
    this.fromLang = fromLang;
    this.time = time;
    this.to = to;
    this.toLang = toLang;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecordText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached by addView afterwards when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordText2Binding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, and the labeled block's breaks leave it at the missing one.
    // For example, if delete is absent the exception message ends in the resource name for
    // R.id.delete, and later IDs such as divider are never looked up.
    int id;
    missingId: {
      id = R.id.card;
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view of the wrong class fails with ClassCastException rather than reaching the null check.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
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

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.favorite;
      TextView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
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

      // Reached only after all fourteen lookups succeed; the root cast requires a ConstraintLayout
      // root.
      return new ItemRecordText2Binding((ConstraintLayout) rootView, card, check, copyDst, copySrc,
          delete, divider, exchange, favorite, from, fromLang, time, to, toLang, toSpeak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
