/*
 * Finds an AppLogApi by key in InstanceStore and returns null, without a store lookup, when
 * Utils.isEmpty flags the key.
 */
package app.track.api;

import androidx.annotation.Nullable;

import core.InstanceStore;
import core.Utils;

public final class InstanceRegistry {
    @Nullable
    public static AppLogApi getInstance(String key) {
        if (Utils.isEmpty(key)) return null;
        return InstanceStore.get(key);
    }
}
