/*
 * Starts LoginCounterActivity with the result code as "code" and a fixed "type" of 1; a null
 * context makes the call do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal class OpenLoginCounterTypeOneAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend fun invoke() {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
