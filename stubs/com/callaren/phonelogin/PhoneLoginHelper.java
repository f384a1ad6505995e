// Stand-in for the phone-login SDK (carrier one-key / SMS sign-in, not served). There is no carrier
// page here: startOneKeyLogin hands the press of that page's one-key login button to the listener at
// once; the privacy states stay unaccepted, so the app shows its own privacy dialog before it signs in.
package com.callaren.phonelogin;

import android.app.Application;
import androidx.activity.ComponentActivity;
import kotlin.Pair;
import s8.AppInfo;
import s8.LoginConfig;
import s8.LoginListener;
import s8.PolicyUrls;

public class PhoneLoginHelper {
    private static LoginListener listener;
    private static boolean logPrint;

    public static void init(Application app, AppInfo info, boolean logPrint, LoginConfig config, PolicyUrls urls) {
        PhoneLoginHelper.logPrint = logPrint;
    }

    public static void setOneKeyUiLayout(int style) {}

    public static void setSmsUiStyle(int phoneStyle, int dialogStyle, int verifyStyle) {}

    public static void setLoginCallBack(LoginListener l) { listener = l; }

    public static void setBottomBtnShow(Pair<Boolean, Boolean> sms, Object b, Object c, Pair<Boolean, Boolean> oneKey) {}

    public static void startOneKeyLogin(ComponentActivity activity) {
        if (listener != null) listener.onOneKeyLoginClick("one_key_login");
    }

    public static boolean getSmsPrivacyState() { return false; }

    public static boolean getOneKeyPrivacyState() { return false; }

    public static void closeLoginPage() {}

    public static boolean isLogPrint() { return logPrint; }
}
