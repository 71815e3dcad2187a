/*
 * Opens LoginCounterActivity carrying the HTTP result code and type 1 as bundle extras; with a
 * null context it returns without starting anything.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginCounterAltLambda(private val context: Context?, private val result: HttpResult<*>) {
    suspend fun invoke() {
        val ctx = context ?: return
        val intent = Intent(ctx, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            putInt("type", 1)
        }
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
