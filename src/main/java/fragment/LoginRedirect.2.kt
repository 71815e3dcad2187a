/*
 * Opens LoginActivity on the main thread with the result's code under the "code" extra; with a
 * null context nothing is launched.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MarketFragment.loginRedirectInMarketStatusForUid(context: Context?, result: HttpResult<*>) {
    // startActivity runs on the main thread even when the caller is on a background dispatcher.
    withContext(Dispatchers.Main) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
