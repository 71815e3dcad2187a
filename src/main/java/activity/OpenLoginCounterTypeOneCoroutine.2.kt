/*
 * Opens LoginCounterActivity with the result's code under "code" and a fixed "type" of 1; a null
 * context launches nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.OpenLoginCounterTypeOneCoroutine(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // The zero and two launchers differ only in this value.
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
