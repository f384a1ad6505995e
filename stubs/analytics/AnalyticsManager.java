// Stand-in for the analytics SDK's manager (not served): keeps the ids it is started with, sends nothing.
package analytics;

import android.content.Context;

public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    public String deviceId, token;
    public boolean initialized;

    public static AnalyticsManager getInstance() { return INSTANCE; }

    public synchronized void init(Context context, String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
        initialized = true;
    }
}
