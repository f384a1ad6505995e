/*
 * Binds the 13 child views of the item_record_text2 layout to typed fields, in the same way as the
 * translate screen binding. It has check, delete and time in place of that binding's input,
 * history and status views. inflate inflates without attaching, attaches by hand when asked, and
 * passes the root to bind. bind looks up each id in order and throws, naming the first one absent.
 * Instances come only from bind, so every field is non-null.
 */
package app.ui.binding;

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
import com.cysalio.translate.master.R;

public final class ItemRecordTextBinding implements ViewBinding {
  /**
   * Root of the item view; bind casts its argument to ConstraintLayout, so a layout with a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView exchange;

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

  @NonNull
  public final LottieAnimationView toSpeak;

  /**
   * Private and unchecked; bind supplies all 13 views only after each lookup returned non-null.
   */
  private ItemRecordTextBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView check, @NonNull TextView copyDst, @NonNull TextView copySrc,
      @NonNull TextView delete, @NonNull View divider, @NonNull ImageView exchange,
      @NonNull TextView from, @NonNull TextView fromLang, @NonNull TextView time,
      @NonNull TextView to, @NonNull TextView toLang, @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.card = card;
    this.check = check;
    this.copyDst = copyDst;
    this.copySrc = copySrc;
    this.delete = delete;
    this.divider = divider;
    this.exchange = exchange;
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
    return rootView;
  }

  /**
   * The only inflate variant, so callers always supply parent and attachToParent; with a parent
   * and attachToParent false, the root gets the parent's LayoutParams but stays detached.
   */
  @NonNull
  public static ItemRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_text2, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // A break from any lookup leaves id holding that lookup's id and skips the return; for
    // example, if delete is missing, the message names the delete id even when later views are
    // also missing.
    missingId: {
      id = R.id.card;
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

      // The divider id is read from another package's R class; findChildViewById compares only the
      // integer value.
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

      // Likewise, time's id is read from yet another package's R class.
      id = com.mobile.auth.R.id.time;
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

      return new ItemRecordTextBinding((ConstraintLayout) rootView, card, check, copyDst, copySrc,
          delete, divider, exchange, from, fromLang, time, to, toLang, toSpeak);
    }
    // Reached only through a break; the name is resolved through rootView's resources so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
