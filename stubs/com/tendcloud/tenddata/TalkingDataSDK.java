// Stand-in for the TalkingData SDK (not served): keeps its settings, sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {
    public static String appId, channel;
    public static boolean reportUncaughtExceptions;

    public static void init(Context context, String appId, String channel, String custom) {
        TalkingDataSDK.appId = appId;
        TalkingDataSDK.channel = channel;
    }

    public static void setReportUncaughtExceptions(boolean on) { reportUncaughtExceptions = on; }
}
