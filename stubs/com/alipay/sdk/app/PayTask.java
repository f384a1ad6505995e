// Stand-in for the Alipay SDK's PayTask (not served): no Alipay here, every payment ends unpaid (4000).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {}

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> r = new HashMap<>();
        r.put("resultStatus", "4000");
        r.put("memo", "alipay unavailable");
        return r;
    }
}
