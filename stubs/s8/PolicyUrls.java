// Stand-in for the phone-login SDK's policy links (SDK not served).
package s8;

public class PolicyUrls {
    public final String termsUrl, privacyUrl;

    public PolicyUrls(String termsUrl, String privacyUrl) { this.termsUrl = termsUrl; this.privacyUrl = privacyUrl; }
}
