/*
 * Starts LoginActivity with only the HTTP result code in its extras and no type value; when
 * context is null it returns without starting anything.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginLambda(private val context: Context?, private val result: HttpResult<*>) {
    suspend fun invoke() {
        val ctx = context ?: return
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
        }
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
