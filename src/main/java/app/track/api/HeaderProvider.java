/*
 * Supplies header pairs for the given log Level and may return null instead of a map.
 */
package app.track.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

public interface HeaderProvider {
  @Nullable
  HashMap<String,String> getHeaders(@NonNull Level logLevel);
}
