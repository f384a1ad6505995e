package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

  @NonNull
  public final View chatImageBox;

  @NonNull
  public final View editButton;

  @NonNull
  public final View imageBoxAmplify;

  @NonNull
  public final View imageSuccessView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View previewButton;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final View title;

  @NonNull
  public final View titleIcon;

  private ItemHistory7Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout chatBox, @NonNull ChatDocHistoryV7Binding chatDocBox, @NonNull ChatMultiHistoryV7Binding chatMultiBox, @NonNull ChatSingleHistoryV7Binding chatSingleBox, @NonNull ChatTalkHistoryV7Binding chatTalkBox, @NonNull ChatTextHistoryV7Binding chatTextBox, @NonNull TextView noMore, @NonNull TextView time, @NonNull View chatImageBox, @NonNull View editButton, @NonNull View imageBoxAmplify, @NonNull View imageSuccessView, @NonNull ImageView imageView, @NonNull View previewButton, @NonNull TextView sourceText, @NonNull TextView targetText, @NonNull View title, @NonNull View titleIcon) {
    this.rootView = rootView;
    this.chatBox = chatBox;
    this.chatDocBox = chatDocBox;
    this.chatMultiBox = chatMultiBox;
    this.chatSingleBox = chatSingleBox;
    this.chatTalkBox = chatTalkBox;
    this.chatTextBox = chatTextBox;
    this.noMore = noMore;
    this.time = time;
    this.chatImageBox = chatImageBox;
    this.editButton = editButton;
    this.imageBoxAmplify = imageBoxAmplify;
    this.imageSuccessView = imageSuccessView;
    this.imageView = imageView;
    this.previewButton = previewButton;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistory7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistory7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistory7Binding bind(@NonNull View rootView) {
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
      ChatDocHistoryV7Binding chatDocBox = ChatDocHistoryV7Binding.bind(chatDocBoxView);
      id = R.id.chat_multi_box;
      View chatMultiBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatMultiBoxView == null) {
        break missingId;
      }
      ChatMultiHistoryV7Binding chatMultiBox = ChatMultiHistoryV7Binding.bind(chatMultiBoxView);
      id = R.id.chat_single_box;
      View chatSingleBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatSingleBoxView == null) {
        break missingId;
      }
      ChatSingleHistoryV7Binding chatSingleBox = ChatSingleHistoryV7Binding.bind(chatSingleBoxView);
      id = R.id.chat_talk_box;
      View chatTalkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatTalkBoxView == null) {
        break missingId;
      }
      ChatTalkHistoryV7Binding chatTalkBox = ChatTalkHistoryV7Binding.bind(chatTalkBoxView);
      id = R.id.chat_text_box;
      View chatTextBoxView = ViewBindings.findChildViewById(rootView, id);
      if (chatTextBoxView == null) {
        break missingId;
      }
      ChatTextHistoryV7Binding chatTextBox = ChatTextHistoryV7Binding.bind(chatTextBoxView);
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
      id = R.id.chat_image_box;
      View chatImageBox = ViewBindings.findChildViewById(rootView, id);
      if (chatImageBox == null) {
        break missingId;
      }
      id = R.id.edit_button;
      View editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.image_box_amplify;
      View imageBoxAmplify = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxAmplify == null) {
        break missingId;
      }
      id = R.id.image_success_view;
      View imageSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessView == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.preview_button;
      View previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }
      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.title_icon;
      View titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }
      return new ItemHistory7Binding((LinearLayout) rootView, chatBox, chatDocBox, chatMultiBox, chatSingleBox, chatTalkBox, chatTextBox, noMore, time, chatImageBox, editButton, imageBoxAmplify, imageSuccessView, imageView, previewButton, sourceText, targetText, title, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
