/*
 * Inflates fragment_main4 and binds a TextView, a RecyclerView and five children kept as plain
 * View. bind searches in the order the fields are declared, from input through recycler_view, and
 * gives up at the first id not found. The private constructor is reached only when all seven are
 * present.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.app.R;

public final class FragmentMain4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView input;

  @NonNull
  public final View voice;

  @NonNull
  public final View camera;

  @NonNull
  public final View doc;

  @NonNull
  public final View record;

  @NonNull
  public final View vip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fields are assigned once here and never change, so a binding always refers to the views from
   * one inflation.
   */
  private FragmentMain4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView input, @NonNull View voice, @NonNull View camera, @NonNull View doc, @NonNull View record, @NonNull View vip, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.input = input;
    this.voice = voice;
    this.camera = camera;
    this.doc = doc;
    this.record = record;
    this.vip = vip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain4Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates without a parent, so the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main4, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException. The boolean
    // never reaches inflater.inflate, which always gets false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain4Binding bind(@NonNull View rootView) {
    int id;
    // Example: when voice is present but camera is missing, id equals R.id.camera at the break,
    // and doc, record, vip and recycler_view are skipped.
    missingId: {
      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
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
      id = R.id.doc;
      View doc = ViewBindings.findChildViewById(rootView, id);
      if (doc == null) {
        break missingId;
      }
      id = R.id.record;
      View record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }
      id = R.id.vip;
      View vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Five arguments share the View type, so their order here must match the constructor
      // exactly. The compiler would accept a swap.
      return new FragmentMain4Binding((ConstraintLayout) rootView, input, voice, camera, doc, record, vip, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
