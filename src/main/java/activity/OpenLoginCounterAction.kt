/*
 * Starts LoginCounterActivity with the result code as "code" and a fixed "type" of 0; a null
 * context makes the call do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

internal class OpenLoginCounterAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    suspend fun invoke() {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
