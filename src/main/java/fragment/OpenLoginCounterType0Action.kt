/*
 * Opens LoginCounterActivity with the result's code and a type of 0 as extras, alongside the type
 * 1 and type 2 launches elsewhere; a null context makes the call do nothing.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

internal class OpenLoginCounterType0Action(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend operator fun invoke() {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val extras = Bundle().apply {
                putInt("code", result.code)
                putInt("type", 0)
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
