/*
 * Binds the item_text7 layout and builds a nested binding for each included sub-layout, so callers
 * reach inner views through fields such as chatDocBox. inflate produces the tree and calls bind,
 * which resolves chatBox directly. Then, for every include, bind finds its root view by ID and
 * passes it to that sub-layout's own bind before moving on. The first absent ID ends the process
 * with a NullPointerException naming it. Nothing is caught, so an exception thrown by a nested
 * bind also propagates unchanged.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.R;

/**
 * Root is a LinearLayout holding chatBox plus eight included sub-layouts, each exposed as its own
 * nested binding.
 */
public final class ItemText7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only direct child exposed as a raw view rather than through a nested binding.
   */
  @NonNull
  public final ConstraintLayout chatBox;

  /**
   * Created by ChatDocBoxV7Binding.bind from the included root found under chat_doc_box.
   */
  @NonNull
  public final ChatDocBoxV7Binding chatDocBox;

  @NonNull
  public final ChatMultiBoxV7Binding chatMultiBox;

  @NonNull
  public final ChatMultiTextBoxV7Binding chatMultiTextBox;

  @NonNull
  public final ChatSingleBoxV7Binding chatSingleBox;

  @NonNull
  public final ChatSingleTextBoxV7Binding chatSingleTextBox;

  @NonNull
  public final ChatTextBoxV7Binding chatTextBox;

  @NonNull
  public final ChatVoiceBoxV7Binding chatVoiceBox;

  @NonNull
  public final ChatCardBoxV7Binding chatCardBox;

  private ItemText7Binding(@NonNull LinearLayout root, @NonNull ConstraintLayout chatBox,
      @NonNull ChatDocBoxV7Binding chatDocBox, @NonNull ChatMultiBoxV7Binding chatMultiBox,
      @NonNull ChatMultiTextBoxV7Binding chatMultiTextBox,
      @NonNull ChatSingleBoxV7Binding chatSingleBox,
      @NonNull ChatSingleTextBoxV7Binding chatSingleTextBox,
      @NonNull ChatTextBoxV7Binding chatTextBox, @NonNull ChatVoiceBoxV7Binding chatVoiceBox,
      @NonNull ChatCardBoxV7Binding chatCardBox) {
    this.root = root;
    this.chatBox = chatBox;
    this.chatDocBox = chatDocBox;
    this.chatMultiBox = chatMultiBox;
    this.chatMultiTextBox = chatMultiTextBox;
    this.chatSingleBox = chatSingleBox;
    this.chatSingleTextBox = chatSingleTextBox;
    this.chatTextBox = chatTextBox;
    this.chatVoiceBox = chatVoiceBox;
    this.chatCardBox = chatCardBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemText7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches via addView only when asked, so a null parent is allowed only with attachToParent
    // false.
    View root = inflater.inflate(R.layout.item_text7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText7Binding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved. After a break it still names the missing include, for
    // example R.id.chat_voice_box when that include is absent, because later assignments are
    // skipped.
    int id;
    missingId: {
      id = R.id.chat_box;
      ConstraintLayout chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }

      id = R.id.chat_doc_box;
      // Looked up as a plain View, since its concrete type matters only to the nested binding that
      // receives it.
      View chatDocBox = ViewBindings.findChildViewById(rootView, id);
      if (chatDocBox == null) {
        break missingId;
      }
      // Runs the nested bind immediately, so a failure inside this include surfaces before
      // chat_multi_box and the later includes are looked up.
      ChatDocBoxV7Binding binding_chatDocBox = ChatDocBoxV7Binding.bind(chatDocBox);

      id = R.id.chat_multi_box;
      View chatMultiBox = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiBox == null) {
        break missingId;
      }
      ChatMultiBoxV7Binding binding_chatMultiBox = ChatMultiBoxV7Binding.bind(chatMultiBox);

      id = R.id.chat_multi_text_box;
      View chatMultiTextBox = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiTextBox == null) {
        break missingId;
      }
      ChatMultiTextBoxV7Binding binding_chatMultiTextBox = ChatMultiTextBoxV7Binding.bind(chatMultiTextBox);

      id = R.id.chat_single_box;
      View chatSingleBox = ViewBindings.findChildViewById(rootView, id);
      if (chatSingleBox == null) {
        break missingId;
      }
      ChatSingleBoxV7Binding binding_chatSingleBox = ChatSingleBoxV7Binding.bind(chatSingleBox);

      id = R.id.chat_single_text_box;
      View chatSingleTextBox = ViewBindings.findChildViewById(rootView, id);
      if (chatSingleTextBox == null) {
        break missingId;
      }
      ChatSingleTextBoxV7Binding binding_chatSingleTextBox = ChatSingleTextBoxV7Binding.bind(chatSingleTextBox);

      id = R.id.chat_text_box;
      View chatTextBox = ViewBindings.findChildViewById(rootView, id);
      if (chatTextBox == null) {
        break missingId;
      }
      ChatTextBoxV7Binding binding_chatTextBox = ChatTextBoxV7Binding.bind(chatTextBox);

      id = R.id.chat_voice_box;
      View chatVoiceBox = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceBox == null) {
        break missingId;
      }
      ChatVoiceBoxV7Binding binding_chatVoiceBox = ChatVoiceBoxV7Binding.bind(chatVoiceBox);

      id = R.id.chat_card_box;
      View chatCardBox = ViewBindings.findChildViewById(rootView, id);
      if (chatCardBox == null) {
        break missingId;
      }
      // The last of the eight includes; once it binds, every field of the holder is available.
      ChatCardBoxV7Binding binding_chatCardBox = ChatCardBoxV7Binding.bind(chatCardBox);

      // The root cast requires the item_text7 root to be a LinearLayout; the nested bindings are
      // stored, not the raw include views.
      return new ItemText7Binding((LinearLayout) rootView, chatBox, binding_chatDocBox,
          binding_chatMultiBox, binding_chatMultiTextBox, binding_chatSingleBox,
          binding_chatSingleTextBox, binding_chatTextBox, binding_chatVoiceBox, binding_chatCardBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
