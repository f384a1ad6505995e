// Stand-in for the report SDK's configuration (SDK not served).
package report;

public class ReportConfig {
    public String token;
    public boolean autoReport, hasToken, debug;
    public ReportCallback callback;
    public DeviceIdProvider idProvider;

    public static class Builder {
        private final ReportConfig c = new ReportConfig();
        public Builder token(String v) { c.token = v; return this; }
        public Builder autoReport(boolean v) { c.autoReport = v; return this; }
        public Builder hasToken(boolean v) { c.hasToken = v; return this; }
        public Builder callback(ReportCallback v) { c.callback = v; return this; }
        public Builder idProvider(DeviceIdProvider v) { c.idProvider = v; return this; }
        public Builder debug(boolean v) { c.debug = v; return this; }
        public ReportConfig build() { return c; }
    }
}
