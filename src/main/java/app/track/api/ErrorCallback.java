/*
 * Receives a non-null error message together with a throwable that may be null.
 */
package app.track.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorCallback {
  void onError(@NonNull String error, @Nullable Throwable throwable);
}
