/*
 * Closes the progress dialog, then opens the simulated-trading screen with a market extra: 1 for
 * USD, 2 for CNY, otherwise 0.
 */
package activity

import android.os.Bundle

internal suspend fun SimulateFirmBargainActivity.navigateToTradingCoroutine() {
    dismissProgressDialog()
    val b = Bundle()
    b.putInt(
            "market",
            when (currency) {
                "USD" -> 1
                "CNY" -> 2
                else -> 0
            }
    )
    baseStartActivity(SimulateTradingActivity::class.java, b, true)
}
