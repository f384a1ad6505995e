/*
 * Receives a numeric session id together with a non-null session key.
 */
package app.track.api;

import androidx.annotation.NonNull;

public interface SessionListener {
  void onSession(long sessionId, @NonNull String sessionKey);
}
