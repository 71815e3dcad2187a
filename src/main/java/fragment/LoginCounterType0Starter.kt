/*
 * Opens LoginCounterActivity on the main thread with the result's code and type 0 as extras; a
 * null context launches nothing.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MarketFragment.loginCounterType0Starter(context: Context?, result: HttpResult<*>) {
    withContext(Dispatchers.Main) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // Type 0 tells this launch apart from the type 2 launch in getMarketStatus.
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
