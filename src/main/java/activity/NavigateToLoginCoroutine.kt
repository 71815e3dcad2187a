/*
 * Opens LoginActivity from the given context and passes the result's code under the "code" extra;
 * a null context means nothing is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class NavigateToLoginCoroutine(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        context?.let {
            Intent(it, LoginActivity::class.java).apply {
                putExtras(Bundle().apply { putInt("code", result.code) })
                it.startActivity(this)
            }
        }
    }
}
