// Stand-in for the Pangle/CSJ splash ad type (not served); no ads are shown.
package com.bytedance.sdk.openadsdk;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int type);
    }
}
