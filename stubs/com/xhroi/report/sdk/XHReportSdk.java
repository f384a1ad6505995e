// Stand-in for the XH report SDK (not served), the same report SDK as FunReportSdk under another name.
package com.xhroi.report.sdk;

import com.fun.report.sdk.FunReportSdk;
import java.util.Map;

public class XHReportSdk {
    public enum PaymentCurrency { CNY }

    private static final XHReportSdk INSTANCE = new XHReportSdk();
    private final FunReportSdk sdk = FunReportSdk.getInstance();

    public static XHReportSdk getInstance() { return INSTANCE; }

    public void start() { sdk.start(); }

    public void onEvent(String event) { sdk.onEvent(event); }

    public void onEventWithParams(String event, Map<String, String> params) { sdk.onEventWithParams(event, params); }

    public void reportPayment(String event, double amount, PaymentCurrency currency, Map<String, String> params) {
        sdk.reportPayment(event, amount, FunReportSdk.PaymentCurrency.valueOf(currency.name()), params);
    }

    public boolean isIbuUser() { return sdk.isIbuUser(); }
}
