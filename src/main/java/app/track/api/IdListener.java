/*
 * Reports identifier changes through an IdInfo whose device id may be null; the callback may be
 * invoked on any thread.
 */
package app.track.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IdListener {
  @AnyThread
  void onIdChanged(@NonNull IdInfo idInfo);

  final class IdInfo {

        @Nullable
        public final String deviceId;

        public IdInfo(@Nullable String deviceId) {
            this.deviceId = deviceId;
        }
  }
}
