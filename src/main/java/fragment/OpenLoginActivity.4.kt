/*
 * Starts LoginActivity with only the result's code as an extra, with no type extra as the counter
 * launches add.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
private suspend fun CoroutineScope.OpenLoginActivity(context: Context?, result: HttpResult<*>) = context?.let {
    Intent(it, LoginActivity::class.java).let { intent ->
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
