/*
 * Opens LoginActivity with the result's code put in the extras under "code"; when context is null
 * nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun OpenLoginActivityCoroutine(context: Context?,result: HttpResult<*>)  {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
