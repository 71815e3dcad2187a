/*
 * Opens LoginActivity from a nullable Context, putting the result's code under the "code" extra;
 * when the context is null, nothing is started and no error is raised.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class LaunchLoginActivityLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    private suspend fun invoke() {
        context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
