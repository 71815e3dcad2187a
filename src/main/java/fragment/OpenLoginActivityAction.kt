/*
 * Opens LoginActivity with the failing result's code stored in the intent extras under "code";
 * when the context is null, nothing happens and no error is raised.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

internal class OpenLoginActivityAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend operator fun invoke() {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val extras = Bundle().apply { putInt("code", result.code) }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
