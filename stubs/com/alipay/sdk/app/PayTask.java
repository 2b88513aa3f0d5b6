/*
 * Stand-in for the Alipay SDK's PayTask (billing cannot be had here; no registry serves the SDK).
 * It never pays: payV2 answers with resultStatus "4000" (payment failed) and a memo saying that
 * payment is unavailable here. There is no key and no way to make it succeed.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is unavailable here; nothing was paid.");
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
