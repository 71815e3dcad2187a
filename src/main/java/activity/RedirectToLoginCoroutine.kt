/*
 * Starts LoginActivity with only the response code as a code extra and no type extra; it does
 * nothing when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun RedirectToLoginCoroutine(context: Context?, response: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", response.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
