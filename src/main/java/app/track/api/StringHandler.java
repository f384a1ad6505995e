/*
 * Callback that handles one non-null name string and returns nothing.
 */
package app.track.api;

import androidx.annotation.NonNull;

public interface StringHandler {
  void handle(@NonNull String name);
}
