// Stand-in for the Meiqia customer-service SDK (com.meiqia:meiqiasdk, not served by Maven
// Central): the result of MQConfig.init.
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
