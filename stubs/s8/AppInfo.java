// Stand-in for the phone-login SDK's app description (SDK not served).
package s8;

public class AppInfo {
    public final String pkg, versionName, channel, token, region;
    public final int versionCode;

    public AppInfo(String pkg, int versionCode, String versionName, String channel, String token, String region) {
        this.pkg = pkg; this.versionCode = versionCode; this.versionName = versionName;
        this.channel = channel; this.token = token; this.region = region;
    }
}
