/*
 * Inflates fragment_main8 and binds eighteen children: an ImageView, two TextViews, a RecyclerView
 * and fourteen children kept as plain View. inflate creates the tree and calls bind. bind checks
 * the ids in field declaration order and throws at the first one absent, so a returned instance
 * has every field set. The fields are final and public, so callers read them directly and the
 * binding stays tied to one inflated tree.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class FragmentMain8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView usersname;

  @NonNull
  public final TextView vipStatus;

  @NonNull
  public final View vipBadge;

  @NonNull
  public final View vipCard;

  @NonNull
  public final View vipCenter;

  @NonNull
  public final View vipTitle;

  @NonNull
  public final View text;

  @NonNull
  public final View voice;

  @NonNull
  public final View camera;

  @NonNull
  public final View picture;

  @NonNull
  public final View doc;

  @NonNull
  public final View chat;

  @NonNull
  public final View realtime;

  @NonNull
  public final View record;

  @NonNull
  public final View logout;

  @NonNull
  public final View unregister;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fourteen parameters are plain View. Argument order in bind's constructor call is the only
   * thing that keeps each field matched to its id.
   */
  private FragmentMain8Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView usersname, @NonNull TextView vipStatus, @NonNull View vipBadge, @NonNull View vipCard, @NonNull View vipCenter, @NonNull View vipTitle, @NonNull View text, @NonNull View voice, @NonNull View camera, @NonNull View picture, @NonNull View doc, @NonNull View chat, @NonNull View realtime, @NonNull View record, @NonNull View logout, @NonNull View unregister, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.usersname = usersname;
    this.vipStatus = vipStatus;
    this.vipBadge = vipBadge;
    this.vipCard = vipCard;
    this.vipCenter = vipCenter;
    this.vipTitle = vipTitle;
    this.text = text;
    this.voice = voice;
    this.camera = camera;
    this.picture = picture;
    this.doc = doc;
    this.chat = chat;
    this.realtime = realtime;
    this.record = record;
    this.logout = logout;
    this.unregister = unregister;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout because bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, layout attributes on the root element are dropped, and the
    // caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards hands bind the layout root even when attaching,
    // because inflate with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_main8, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain8Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the break can report it. Example: if avatar through
    // vip_title are found but text is missing, the message names text and the ten later lookups
    // never run.
    missingId: {
      id = R.id.avatar;
      // The ImageView type is enforced by an unchecked generic cast. A non-ImageView under avatar
      // throws ClassCastException here, not the missing-view error.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.usersname;
      TextView usersname = ViewBindings.findChildViewById(rootView, id);
      if (usersname == null) {
        break missingId;
      }
      id = R.id.vip_status;
      TextView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }
      id = R.id.vip_badge;
      View vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }
      id = R.id.vip_card;
      View vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }
      id = R.id.vip_center;
      View vipCenter = ViewBindings.findChildViewById(rootView, id);
      if (vipCenter == null) {
        break missingId;
      }
      id = R.id.vip_title;
      View vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }
      id = R.id.text;
      View text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.voice;
      View voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }
      id = R.id.camera;
      View camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }
      id = R.id.picture;
      View picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }
      id = R.id.doc;
      View doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }
      id = R.id.chat;
      View chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }
      id = R.id.realtime;
      View realtime = ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }
      id = R.id.record;
      View record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }
      id = R.id.logout;
      View logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }
      id = R.id.unregister;
      View unregister = ViewBindings.findChildViewById(rootView, id);
      if (unregister == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The ConstraintLayout cast is attempted only after all eighteen children are found, so a
      // wrong root type shows up last, as ClassCastException.
      return new FragmentMain8Binding((ConstraintLayout) rootView, avatar, usersname, vipStatus, vipBadge, vipCard, vipCenter, vipTitle, text, voice, camera, picture, doc, chat, realtime, record, logout, unregister, recyclerView);
    }
    // getResourceName yields the package:id/entry form, so for a missing logout the message ends
    // in id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
