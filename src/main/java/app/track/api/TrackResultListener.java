/*
 * Receives tracking outcomes as JSON responses, error-flagged reports, and key-value status or
 * custom-event strings.
 */
package app.track.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface TrackResultListener {
  void onSuccess(boolean error,@NonNull JSONObject ret);
  /**
   * Only this method declares JSONException, so code that calls it must catch or rethrow it; every
   * string argument except reason is marked non-null.
   */
  void onReport(boolean error,@Nullable String reason,
      @NonNull String name,
      @NonNull String path,
      @NonNull String key,
      @NonNull String value,
      @NonNull String extra) throws JSONException;
  void onCustomEvent(@NonNull String category,@NonNull String name,
      @NonNull String value);
  void onStatus(@NonNull String key,@NonNull String value);
  void onResponse(boolean error,@Nullable JSONObject ret);
}
