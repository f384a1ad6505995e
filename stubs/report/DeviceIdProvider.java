// Stand-in for the report SDK's device-id provider interface (SDK not served).
package report;

public interface DeviceIdProvider {
    String getImei();
    String getDeviceId();
    String getOaid();
    String getMac();
}
