// Stand-in for the device-info SDK helper (not served): a stable per-install id; no OAID service here.
package device;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class DeviceInfo {
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences p = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String id = p.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("id", id).apply();
        }
        return id;
    }

    public static String getOaid(Context context) { return ""; }
}
