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

public final class ItemText7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chatBox;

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

  private ItemText7Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout chatBox, @NonNull ChatDocBoxV7Binding chatDocBox, @NonNull ChatMultiBoxV7Binding chatMultiBox, @NonNull ChatMultiTextBoxV7Binding chatMultiTextBox, @NonNull ChatSingleBoxV7Binding chatSingleBox, @NonNull ChatSingleTextBoxV7Binding chatSingleTextBox, @NonNull ChatTextBoxV7Binding chatTextBox, @NonNull ChatVoiceBoxV7Binding chatVoiceBox, @NonNull ChatCardBoxV7Binding chatCardBox) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ItemText7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemText7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemText7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_box;
      ConstraintLayout chatBox = ViewBindings.findChildViewById(rootView, id);
      if (chatBox == null) {
        break missingId;
      }
      id = R.id.chat_doc_box;
      View chatDocBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatDocBoxView == null) {
        break missingId;
      }
      ChatDocBoxV7Binding chatDocBox = ChatDocBoxV7Binding.bind(chatDocBoxView);
      id = R.id.chat_multi_box;
      View chatMultiBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiBoxView == null) {
        break missingId;
      }
      ChatMultiBoxV7Binding chatMultiBox = ChatMultiBoxV7Binding.bind(chatMultiBoxView);
      id = R.id.chat_multi_text_box;
      View chatMultiTextBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiTextBoxView == null) {
        break missingId;
      }
      ChatMultiTextBoxV7Binding chatMultiTextBox = ChatMultiTextBoxV7Binding.bind(chatMultiTextBoxView);
      id = R.id.chat_single_box;
      View chatSingleBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatSingleBoxView == null) {
        break missingId;
      }
      ChatSingleBoxV7Binding chatSingleBox = ChatSingleBoxV7Binding.bind(chatSingleBoxView);
      id = R.id.chat_single_text_box;
      View chatSingleTextBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatSingleTextBoxView == null) {
        break missingId;
      }
      ChatSingleTextBoxV7Binding chatSingleTextBox = ChatSingleTextBoxV7Binding.bind(chatSingleTextBoxView);
      id = R.id.chat_text_box;
      View chatTextBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatTextBoxView == null) {
        break missingId;
      }
      ChatTextBoxV7Binding chatTextBox = ChatTextBoxV7Binding.bind(chatTextBoxView);
      id = R.id.chat_voice_box;
      View chatVoiceBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceBoxView == null) {
        break missingId;
      }
      ChatVoiceBoxV7Binding chatVoiceBox = ChatVoiceBoxV7Binding.bind(chatVoiceBoxView);
      id = R.id.chat_card_box;
      View chatCardBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatCardBoxView == null) {
        break missingId;
      }
      ChatCardBoxV7Binding chatCardBox = ChatCardBoxV7Binding.bind(chatCardBoxView);
      return new ItemText7Binding((LinearLayout) rootView, chatBox, chatDocBox, chatMultiBox, chatMultiTextBox, chatSingleBox, chatSingleTextBox, chatTextBox, chatVoiceBox, chatCardBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
