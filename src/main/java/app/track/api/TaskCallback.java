/*
 * Reports a task outcome through three methods, each of which takes a JSON object that may be
 * null.
 */
package app.track.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TaskCallback {
  void onComplete(@Nullable JSONObject timeout);
  void onSuccess(@Nullable JSONObject data);
  void onFailure(@Nullable JSONObject error);
}
