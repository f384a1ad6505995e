// Stand-in for the FunReport analytics SDK (not served): keeps events in memory, sends nothing.
package com.fun.report.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import report.ReportConfig;

public class FunReportSdk {
    public enum PaymentCurrency { CNY }

    private static final FunReportSdk INSTANCE = new FunReportSdk();
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private ReportConfig config;
    private boolean started;

    public static FunReportSdk getInstance() { return INSTANCE; }

    public void init(Application app, ReportConfig config) {
        this.config = config;
        if (started) ready();
        else if (config.autoReport) start();
    }

    /** Reports the launch; with no server the report counts as done once the SDK is set up. */
    public void start() {
        if (started) return;
        started = true;
        onEvent("launch");
        if (config != null) ready();
    }

    private void ready() {
        if (config.callback != null) new Handler(Looper.getMainLooper()).post(config.callback::onSuccess);
    }

    public void onEvent(String event) { events.add(event); }

    public void onEventWithParams(String event, Map<String, ?> params) { events.add(event + params); }

    public void reportPayment(String event, double amount, PaymentCurrency currency, Map<String, String> params) {
        events.add(event + ":" + amount + currency + params);
    }

    /** Only the server can mark a user as IBU; none here. */
    public boolean isIbuUser() { return false; }
}
