/*
 * Turns the fragment_me layout into an object holding typed references to its root and named child
 * views. Callers either go through inflate, which builds the view tree and may add it to a parent,
 * or pass an existing tree straight to bind. bind resolves each required child by ID in a fixed
 * sequence. It then either builds the holder through the private constructor or throws, naming the
 * first ID not found. Every field is final and set once, so a binding never changes after
 * creation, and getRoot and the public fields expose the views.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.cysalio.translate.master.R;

/**
 * Binds fragment_me. The root must be a ConstraintLayout, and all 21 IDs must exist in the
 * layout, or bind throws.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it on every call.
   */
  private final ConstraintLayout rootView;

  public final TextView about;

  /**
   * bind assigns the generic lookup result to this declared type, so a view of another class under
   * the avatar ID fails there with a ClassCastException rather than later at use.
   */
  public final ShapeableImageView avatar;

  public final TextView contact;

  public final TextView date;

  public final TextView feedback;

  public final TextView name;

  public final TextView unregister;

  public final ImageView vipBadge;

  public final ImageView vipCard;

  public final TextView vipCenter;

  public final TextView vipDesc;

  public final ImageView vipIcon;

  public final MaterialButton vipPay;

  public final TextView idText;

  /**
   * Typed as plain View, so bind accepts any view class for this ID, and callers need a cast for
   * anything beyond View methods.
   */
  public final View logout;

  public final View offline;

  public final TextView vipText;

  public final View aboutButton;

  public final View infoButton;

  public final View unregisterButton;

  public final TextView vipStatus;

  /**
   * Eleven parameters are TextView and three are ImageView. Keep the argument order at the return
   * in bind identical, since a swap between same-typed views still compiles.
   */
  private FragmentMeBinding(ConstraintLayout rootView, TextView about, ShapeableImageView avatar,
      TextView contact, TextView date, TextView feedback, TextView name, TextView unregister,
      ImageView vipBadge, ImageView vipCard, TextView vipCenter, TextView vipDesc,
      ImageView vipIcon, MaterialButton vipPay, TextView idText, View logout, View offline,
      TextView vipText, View aboutButton, View infoButton, View unregisterButton,
      TextView vipStatus) {
    // Plain one-to-one copies with no checks here; bind has already verified that every argument
    // is non-null before calling.
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.contact = contact;
    this.date = date;
    this.feedback = feedback;
    this.name = name;
    this.unregister = unregister;
    this.vipBadge = vipBadge;
    this.vipCard = vipCard;
    this.vipCenter = vipCenter;
    this.vipDesc = vipDesc;
    this.vipIcon = vipIcon;
    this.vipPay = vipPay;
    this.idText = idText;
    this.logout = logout;
    this.offline = offline;
    this.vipText = vipText;
    this.aboutButton = aboutButton;
    this.infoButton = infoButton;
    this.unregisterButton = unregisterButton;
    this.vipStatus = vipStatus;
  }

  /**
   * The return type narrows the interface's View to ConstraintLayout, so callers get the layout
   * type without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no LayoutParams are built from the XML root's layout attributes, and
   * nothing is attached.
   */
  public static FragmentMeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the returned root is the layout's own ConstraintLayout. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When a parent was supplied, inflate used it only to create LayoutParams from the root's
    // attributes; addView then appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  public static FragmentMeBinding bind(View rootView) {
    // Declared outside the labeled block so its value survives a break and is readable by the
    // error path.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // Each ID is stored in id before its lookup. On the first miss, the break leaves id set to
      // that ID for the error message.
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      // Lookups run in this fixed order, which decides the reported ID. If both vip_pay and logout
      // are absent, the message names vip_pay, since its check comes first and breaks before
      // logout is tried.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unregister;
      TextView unregister = ViewBindings.findChildViewById(rootView, id);
      if (unregister == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vip_card;
      ImageView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      id = R.id.vip_center;
      TextView vipCenter = ViewBindings.findChildViewById(rootView, id);
      if (vipCenter == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_pay;
      MaterialButton vipPay = ViewBindings.findChildViewById(rootView, id);
      if (vipPay == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // logout, offline and the three button IDs are looked up as plain View, so any view type
      // satisfies them; only a null result breaks out.
      id = R.id.logout;
      View logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.offline;
      View offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.about_button;
      View aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      View infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.unregister_button;
      View unregisterButton = ViewBindings.findChildViewById(rootView, id);
      if (unregisterButton == null) {
        break missingId;
      }

      id = R.id.vip_status;
      TextView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views.
      return new FragmentMeBinding((ConstraintLayout) rootView, about, avatar, contact, date,
          feedback, name, unregister, vipBadge, vipCard, vipCenter, vipDesc, vipIcon, vipPay,
          idText, logout, offline, vipText, aboutButton, infoButton, unregisterButton, vipStatus);
    }
    // The local shares its spelling with the label, but Java keeps labels in a separate namespace,
    // so they don't clash.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, for example "<package>:id/vip_pay", is
    // thrown instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
