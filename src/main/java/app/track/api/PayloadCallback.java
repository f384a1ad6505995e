/*
 * Deprecated callback that receives a single non-null JSON payload.
 */
package app.track.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface PayloadCallback {
  void onPayload(@NonNull JSONObject payload);
}
