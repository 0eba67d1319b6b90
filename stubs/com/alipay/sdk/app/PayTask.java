/*
 * Stand-in for the Alipay SDK (not served here): PayTask takes a signed app-pay order string and
 * would hand it to Alipay. Alipay can't be reached from here, so no payment is ever made: an order
 * string without app_id, method, biz_content and sign is refused as 4000 (order payment failed),
 * any other ends as 6002 (network error). It never answers 9000 (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : String.valueOf(orderInfo).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        boolean complete = true;
        for (String key : new String[]{"app_id", "method", "biz_content", "sign"}) {
            complete &= fields.get(key) != null && !fields.get(key).isEmpty();
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", complete ? "6002" : "4000");
        result.put("memo", complete ? "Alipay can't be reached" : "The order information is incomplete");
        result.put("result", "");
        return result;
    }
}
