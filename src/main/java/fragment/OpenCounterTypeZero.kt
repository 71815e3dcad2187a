/*
 * Starts LoginCounterActivity with the result's code and a type of 0 as extras.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
internal suspend fun CoroutineScope.OpenCounterTypeZero(context: Context?, result: HttpResult<*>) = context?.let {
    Intent(it, LoginCounterActivity::class.java).let { intent ->
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
