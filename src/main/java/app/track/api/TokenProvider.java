/*
 * Supplies a token string that may be null.
 */
package app.track.api;

import androidx.annotation.Nullable;

public interface TokenProvider {
  @Nullable String getToken();
}
