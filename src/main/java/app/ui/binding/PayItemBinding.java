/*
 * Wraps the item_pay layout in a holder with fields for its badge, card, name text, name line,
 * price and second price. bind looks up six ids in a fixed order and returns a holder only when
 * every one resolves. The first miss jumps out of the labeled block and becomes a
 * NullPointerException carrying that id's resource name. inflate always goes through bind, so both
 * paths apply the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysalio.translate.master.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView badge;

  /**
   * Typed only as View, so callers get no card-specific methods without a cast.
   */
  @NonNull
  public final View card;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View nameLine;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final TextView altPrice;

  private PayItemBinding(@NonNull ConstraintLayout root, @NonNull TextView badge,
      @NonNull View card, @NonNull AppCompatTextView nameText, @NonNull View nameLine,
      @NonNull AppCompatTextView price, @NonNull TextView altPrice) {
    this.root = root;
    this.badge = badge;
    this.card = card;
    this.nameText = nameText;
    this.nameLine = nameLine;
    this.price = price;
    this.altPrice = altPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    // Attachment is done by hand because the inflate call above passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The name id fills the nameText field, and name_line fills nameLine.
      id = R.id.name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_line;
      View nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The price2 id is exposed as altPrice. Because the block exits on the first null, a layout
      // missing both price and price2 reports price.
      id = R.id.price2;
      TextView altPrice = ViewBindings.findChildViewById(rootView, id);
      if (altPrice == null) {
        break missingId;
      }

      return new PayItemBinding((ConstraintLayout) rootView, badge, card, nameText, nameLine, price,
          altPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
