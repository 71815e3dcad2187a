/*
 * Builds an Intent to LoginActivity carrying the result's code under the "code" extra and starts
 * it, doing nothing when context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun loginRedirect(context: Context?, result: HttpResult<*>) {
    context?.let { ctx ->
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
