/*
 * Starts LoginActivity with the response code as the "code" extra. Unlike the counter redirects,
 * it adds no type. A null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun LoginRedirect(context: Context?, response: HttpResult<*>): Unit {
    if (context != null) {

        val intent = Intent(context, LoginActivity::class.java)

        val bundle = Bundle()

        bundle.putInt("code", response.code)

        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
