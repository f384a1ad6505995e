/*
 * Binds the chat_talk_history_v7 layout to nine typed view references: four TextViews, one
 * LottieAnimationView and four plain Views. The inflate overloads create the tree and delegate to
 * bind. Bind resolves the IDs one by one in a fixed sequence and builds the immutable holder only
 * if all nine are present. An absent ID ends binding with a NullPointerException carrying its
 * resource name. A root that is not a ConstraintLayout fails the cast in bind.
 */
package com.tools.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.tools.app.R;

public final class ChatTalkHistoryV7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentView, copyButton, title and titleIcon are typed as View, so only base View methods are
   * available without a cast.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final View copyButton;

  /**
   * The view under play_view must be a LottieAnimationView, otherwise the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView playView;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView talkPronunciation;

  @NonNull
  public final TextView talkText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final View title;

  @NonNull
  public final View titleIcon;

  private ChatTalkHistoryV7Binding(@NonNull ConstraintLayout rootView, @NonNull View contentView, @NonNull View copyButton, @NonNull LottieAnimationView playView, @NonNull TextView sourceText, @NonNull TextView talkPronunciation, @NonNull TextView talkText, @NonNull TextView targetText, @NonNull View title, @NonNull View titleIcon) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.copyButton = copyButton;
    this.playView = playView;
    this.sourceText = sourceText;
    this.talkPronunciation = talkPronunciation;
    this.talkText = talkText;
    this.targetText = targetText;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTalkHistoryV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTalkHistoryV7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, while the
    // parent is still used for layout params. Attaching happens separately and only on request.
    View root = inflater.inflate(R.layout.chat_talk_history_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTalkHistoryV7Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the constructor receives its arguments, with title and title_icon
    // last. A layout missing both reports only title, because the first failure stops the search.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.copy_button;
      View copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }
      id = R.id.play_view;
      LottieAnimationView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }
      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.talk_pronunciation;
      TextView talkPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (talkPronunciation == null) {
        break missingId;
      }
      id = R.id.talk_text;
      TextView talkText = ViewBindings.findChildViewById(rootView, id);
      if (talkText == null) {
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
      return new ChatTalkHistoryV7Binding((ConstraintLayout) rootView, contentView, copyButton, playView, sourceText, talkPronunciation, talkText, targetText, title, titleIcon);
    }
    // Converts the failing ID, such as R.id.talk_pronunciation, to its
    // package:id/talk_pronunciation name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
