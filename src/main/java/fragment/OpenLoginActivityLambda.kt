/*
 * Starts LoginActivity from a nullable context, passing the result's code in a Bundle under
 * "code"; a null context makes invoke do nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginActivityLambda(
    private val context: Context?,
    private val result: HttpResult<*>,
) {

   fun invoke() {
        context?.startActivity(
            Intent(
                context,
                LoginActivity::class.java
            ).apply {
                putExtras(Bundle().apply {
                    putInt("code", result.code)
                })
            })
    }
}
