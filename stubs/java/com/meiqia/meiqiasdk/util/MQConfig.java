// Stand-in for the Meiqia customer-service SDK (not served by Maven Central). There is no Meiqia
// service here, so init always reports failure; the chat screen only says that it is unavailable.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    public static final int ERROR_CODE_NO_SERVICE = 20001;

    public static String language = "";

    public static class ui {
        public static int backArrowIconResId;
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_CODE_NO_SERVICE, "customer service is not available");
        }
    }

    public static void setLanguage(String language) {
        MQConfig.language = language;
    }
}
