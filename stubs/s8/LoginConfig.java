// Stand-in for the phone-login SDK's configuration (SDK not served).
package s8;

public class LoginConfig {
    public final String secret;
    public final boolean debug;

    public LoginConfig(String secret, boolean debug) { this.secret = secret; this.debug = debug; }
}
