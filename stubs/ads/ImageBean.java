// Stand-in for the ad SDK's splash loader (not served): there is no ad, so the end callback runs at once.
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class ImageBean {
    public static void loadSplashAd(Activity activity, String adId, ViewGroup container, int type, long timeout,
                                    Runnable onEnd, CSJSplashAd.SplashAdListener listener) {
        onEnd.run();
    }
}
