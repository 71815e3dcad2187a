/*
 * Confirming the amount popup opens WebViewActivity on the filled-info dashboard page under
 * ApiClients.baseUrl, with the URL passed in a Bundle.
 */
package activity

import android.os.Bundle

import http.ApiClients

import popWindow.ConfirmAmountPopup

class FilledInfoConfirmListener internal constructor(
    private val activity: IPOSubscribeActivity,
) : ConfirmAmountPopup.OnConfirmListener {

    override fun confirm() {
        Bundle().run {
            putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/filledInfo")
            activity.startActivityWithBundle(WebViewActivity::class.java, this, false)
        }
    }
}
