/*
 * Starts LoginActivity from the given context, passing the result code as the "code" extra; a null
 * context makes the call do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal class OpenLoginAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend fun invoke() {
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
