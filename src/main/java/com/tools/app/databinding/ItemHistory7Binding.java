/*
 * Binds a history item layout whose LinearLayout root holds a chat container, a time label, a
 * no-more label and five included sub-layouts, each wrapped in its own binding. inflate creates
 * the root detached, attaches it on request and binds it. bind looks up each id in order; for an
 * included sub-layout it finds the sub-layout's root as a plain View and immediately hands it to
 * that sub-layout's own bind, so the child bindings are built in the same pass. Failure stops at
 * the first missing id here or at the first error raised by a child bind.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

public final class ItemHistory7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chatBox;

  /**
   * Included sub-layouts are exposed as their own bindings rather than as views; their root views
   * come from each binding's getRoot.
   */
  @NonNull
  public final ChatDocHistoryV7Binding chatDocBox;

  @NonNull
  public final ChatMultiHistoryV7Binding chatMultiBox;

  @NonNull
  public final ChatSingleHistoryV7Binding chatSingleBox;

  @NonNull
  public final ChatTalkHistoryV7Binding chatTalkBox;

  @NonNull
  public final ChatTextHistoryV7Binding chatTextBox;

  @NonNull
  public final TextView noMore;

  @NonNull
  public final TextView time;

  private ItemHistory7Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout chatBox,
      @NonNull ChatDocHistoryV7Binding chatDocBox, @NonNull ChatMultiHistoryV7Binding chatMultiBox,
      @NonNull ChatSingleHistoryV7Binding chatSingleBox, @NonNull ChatTalkHistoryV7Binding chatTalkBox,
      @NonNull ChatTextHistoryV7Binding chatTextBox, @NonNull TextView noMore,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.chatBox = chatBox;
    this.chatDocBox = chatDocBox;
    this.chatMultiBox = chatMultiBox;
    this.chatSingleBox = chatSingleBox;
    this.chatTalkBox = chatTalkBox;
    this.chatTextBox = chatTextBox;
    this.noMore = noMore;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistory7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the false flag defers attaching to the branch below.
    View root = inflater.inflate(R.layout.item_history7, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistory7Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chat_box;
      // The returned view is cast to ConstraintLayout on assignment, so a chat_box of another view
      // class throws ClassCastException rather than breaking out.
      ConstraintLayout chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }

      id = R.id.chat_doc_box;
      // Included layouts are found as plain View because their typing is left to the child
      // binding's bind.
      View chatDocBox = ViewBindings.findChildViewById(rootView, id);
      if (chatDocBox == null) {
        break missingId;
      }
      // If the included layout lacks a view its binding requires, the child bind throws its own
      // exception, which is not caught here; the remaining lookups, such as chat_multi_box, then
      // never run.
      ChatDocHistoryV7Binding binding_chatDocBox = ChatDocHistoryV7Binding.bind(chatDocBox);

      id = R.id.chat_multi_box;
      View chatMultiBox = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiBox == null) {
        break missingId;
      }
      ChatMultiHistoryV7Binding binding_chatMultiBox = ChatMultiHistoryV7Binding.bind(chatMultiBox);

      id = R.id.chat_single_box;
      View chatSingleBox = ViewBindings.findChildViewById(rootView, id);
      if (chatSingleBox == null) {
        break missingId;
      }
      ChatSingleHistoryV7Binding binding_chatSingleBox = ChatSingleHistoryV7Binding.bind(chatSingleBox);

      id = R.id.chat_talk_box;
      View chatTalkBox = ViewBindings.findChildViewById(rootView, id);
      if (chatTalkBox == null) {
        break missingId;
      }
      ChatTalkHistoryV7Binding binding_chatTalkBox = ChatTalkHistoryV7Binding.bind(chatTalkBox);

      id = R.id.chat_text_box;
      View chatTextBox = ViewBindings.findChildViewById(rootView, id);
      if (chatTextBox == null) {
        break missingId;
      }
      ChatTextHistoryV7Binding binding_chatTextBox = ChatTextHistoryV7Binding.bind(chatTextBox);

      // Plain text views are checked after all five included layouts, so a missing noMore is
      // reported only once every sub-layout has bound.
      id = R.id.noMore;
      TextView noMore = ViewBindings.findChildViewById(rootView, id);
      if (noMore == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the ConstraintLayout roots of the other item
      // bindings; another type throws ClassCastException.
      return new ItemHistory7Binding((LinearLayout) rootView, chatBox, binding_chatDocBox,
          binding_chatMultiBox, binding_chatSingleBox, binding_chatTalkBox, binding_chatTextBox,
          noMore, time);
    }
    // id is the last one assigned before the break, which is the id that was not found; failures
    // inside child bind calls never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
