// Stand-in for the report SDK's token helper (not served): the install token the SDK would keep; none is issued here.
package token;

import android.content.Context;

public class TokenUtil {
    public static String getTokenInfo(Context context) {
        return context.getSharedPreferences("report_token", Context.MODE_PRIVATE).getString("token", null);
    }

    public static String getToken(Context context) {
        String t = getTokenInfo(context);
        return t == null ? "" : t;
    }
}
