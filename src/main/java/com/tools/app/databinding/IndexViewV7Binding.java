/*
 * Binds an index layout that is inflated straight into a caller-supplied parent, exposing its list
 * and text views. inflate adds the layout's views to the parent and then binds against the parent
 * itself, so the parent becomes the binding root that getRoot returns. bind looks up each required
 * child id in a fixed order and fails with the resource name of the first id it cannot find.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class IndexViewV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView indexList;

  @NonNull
  public final TextView indexText;

  private IndexViewV7Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView indexList,
      @NonNull TextView indexText) {
    this.rootView = rootView;
    this.indexList = indexList;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexViewV7Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the new views to the non-null parent, which is why the
    // lookups that follow run over the parent rather than over a separate inflated root.
    inflater.inflate(R.layout.index_view_v7, parent);
    return bind(parent);
  }

  @NonNull
  public static IndexViewV7Binding bind(@NonNull View view) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.index_list;
      RecyclerView indexList = ViewBindings.findChildViewById(view, id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(view, id);
      if (indexText == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout, so inflating into any
      // other parent type throws ClassCastException here even when both children were found.
      return new IndexViewV7Binding((ConstraintLayout) view, indexList, indexText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
