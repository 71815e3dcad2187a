/*
 * Opens the login screen, passing the result's code as the "code" extra; when the context is null,
 * no screen is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.LoginActivityLauncher(context:Context?, result:HttpResult<*>) {
    context?.let {
        var intent = Intent(it, LoginActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
