package app.ui.binding;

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
import com.cysalio.translate.master.R;

public final class TranslateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View copySource;

  @NonNull
  public final View copyTarget;

  @NonNull
  public final View delete;

  @NonNull
  public final TextView fromLanguage;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView toLanguage;

  @NonNull
  public final LottieAnimationView toSpeak;

  private TranslateItemBinding(@NonNull ConstraintLayout rootView, @NonNull View copySource, @NonNull View copyTarget, @NonNull View delete, @NonNull TextView fromLanguage, @NonNull TextView sourceText, @NonNull TextView targetText, @NonNull TextView toLanguage, @NonNull LottieAnimationView toSpeak) {
    this.rootView = rootView;
    this.copySource = copySource;
    this.copyTarget = copyTarget;
    this.delete = delete;
    this.fromLanguage = fromLanguage;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.toLanguage = toLanguage;
    this.toSpeak = toSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.translate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copy_source;
      View copySource = ViewBindings.findChildViewById(rootView, id);
      if (copySource == null) {
        break missingId;
      }
      id = R.id.copy_target;
      View copyTarget = ViewBindings.findChildViewById(rootView, id);
      if (copyTarget == null) {
        break missingId;
      }
      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      id = R.id.from_language;
      TextView fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) {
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
      id = R.id.to_language;
      TextView toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) {
        break missingId;
      }
      id = R.id.to_speak;
      LottieAnimationView toSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toSpeak == null) {
        break missingId;
      }
      return new TranslateItemBinding((ConstraintLayout) rootView, copySource, copyTarget, delete, fromLanguage, sourceText, targetText, toLanguage, toSpeak);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
