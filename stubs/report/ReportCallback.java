// Stand-in for the report SDK's callback type (SDK not served).
package report;

public interface ReportCallback {
    boolean onConfig(org.json.JSONObject json);
    void onMessage(String msg);
    void onSuccess();
    void onError(ReportError error);
}
