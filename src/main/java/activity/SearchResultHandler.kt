/*
 * Dismisses the progress dialog, then navigates by result code: code 1 opens FirmBargainActivity
 * with the security's details, 402 opens the login counter screen, and any other code only closes
 * the dialog.
 */
package activity

import android.os.Bundle
import bean.HttpResult

fun handleSearchResult(
    activity: SearchActivity,
    result: HttpResult<Any>,
    id: String?,
    symbol: String?,
    securityType: String?
) {
    activity.dismissProgressDialog()
    when (result.code) {
        1 -> {
            activity.baseStartActivity(
                FirmBargainActivity::class.java,
                Bundle().apply {
                    // The id argument is stored under the market key.
                    putString("market", id)
                    putString("symbol", symbol)
                    putString("securityType", securityType) // 股票类型，字符串类型,
                    putInt("type", 1)
                    putInt("from", 1)
                },
                false
            )
        }
        // 跳转到登录页面
        402 -> {
            activity.baseStartActivity(LoginCounterActivity::class.java, false)
        }
    }
}
