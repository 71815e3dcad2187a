/*
 * Opens the login counter screen with the result's code and a type extra of 2; a null context
 * starts nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.LoginCounterTwoLauncher(context:Context?, result:HttpResult<*>) {
    context?.let {
        var intent = Intent(it, LoginCounterActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("code", result.code)
        // The type value is the only difference from the zero and one launchers.
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
