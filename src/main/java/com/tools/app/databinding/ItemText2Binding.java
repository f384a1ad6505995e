/*
 * Maps the item_text2 layout, whose root is a CardView, onto twelve typed child fields. bind
 * resolves the children by ID in a fixed sequence, and either returns a fully populated holder or
 * throws naming the first absent ID. inflate only builds the tree and defers to bind. Compared
 * with the record variant, it has report in place of check, card and time, and the root itself is
 * the card.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

public final class ItemText2Binding implements ViewBinding {
  /**
   * The root is the CardView itself, so getRoot returns it typed as CardView instead of as a
   * generic layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView copyDst;

  @NonNull
  public final TextView copySrc;

  @NonNull
  public final TextView delete;

  /**
   * Declared as plain View, so the divider lookup accepts any view class.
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
  public final ImageView report;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toLang;

  @NonNull
  public final LottieAnimationView toSpeak;

  private ItemText2Binding(@NonNull CardView rootView, @NonNull TextView copyDst,
      @NonNull TextView copySrc, @NonNull TextView delete, @NonNull View divider,
      @NonNull ImageView exchange, @NonNull TextView favorite, @NonNull TextView from,
      @NonNull TextView fromLang, @NonNull ImageView report, @NonNull TextView to,
      @NonNull TextView toLang, @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.delete = delete;
    this.divider = divider;
    this.exchange = exchange;
    this.favorite = favorite;
    this.from = from;
    this.fromLang = fromLang;
    this.report = report;
    this.to = to;
    this.toLang = toLang;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens by addView only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText2Binding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path after the labeled block reports the view that was
    // missing. With copy_dst absent, the first lookup breaks and the message names R.id.copy_dst.
    int id;
    missingId: {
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

      // report is an ImageView; a different view class under that ID makes the assignment throw
      // ClassCastException before the null check.
      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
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

      // Only reached when all twelve views resolved; the cast needs the layout root to be a
      // CardView.
      return new ItemText2Binding((CardView) rootView, copyDst, copySrc, delete, divider, exchange,
          favorite, from, fromLang, report, to, toLang, toSpeak);
    }
    // getResourceName turns the integer ID into package:type/entry form, giving a readable name in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
