package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysalio.translate.master.R;

public final class LangBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ImageView fromArrow;

  @NonNull
  public final TextView toText;

  @NonNull
  public final ImageView toArrow;

  @NonNull
  public final ImageView exchangeButton;

  private LangBarBinding(@NonNull View rootView, @NonNull TextView fromText, @NonNull ImageView fromArrow, @NonNull TextView toText, @NonNull ImageView toArrow, @NonNull ImageView exchangeButton) {
    this.rootView = rootView;
    this.fromText = fromText;
    this.fromArrow = fromArrow;
    this.toText = toText;
    this.toArrow = toArrow;
    this.exchangeButton = exchangeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LangBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_lang_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LangBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.from_lang;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }
      id = R.id.from_arrow;
      ImageView fromArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromArrow == null) {
        break missingId;
      }
      id = R.id.to_lang;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }
      id = R.id.to_arrow;
      ImageView toArrow = ViewBindings.findChildViewById(rootView, id);
      if (toArrow == null) {
        break missingId;
      }
      id = R.id.exchange;
      ImageView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }
      return new LangBarBinding(rootView, fromText, fromArrow, toText, toArrow, exchangeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
