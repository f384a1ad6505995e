/*
 * Notified with an event name and that event's properties, which may be null.
 */
package app.track.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventCallback {
  void onEvent(@NonNull String name, @Nullable JSONObject properties);
}
