/*
 * Receives nullable JSON data, a remaining delay as a long, or a timeout notice.
 */
package app.track.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TimedCallback {
  void onData(@Nullable JSONObject data);
  void onDelay(long remainingMs);
  void onTimeout();
}
