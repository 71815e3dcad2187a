/*
 * Opens LoginCounterActivity with the HTTP result code and type 0 as extras, differing from the
 * alternate launcher only in that type; a null context starts nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginCounterLambda(private val context: Context?, private val result: HttpResult<*>) {
    suspend fun invoke() {
        val ctx = context ?: return
        val intent = Intent(ctx, LoginCounterActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 0)
            })
        }
        ctx.startActivity(intent)
    }
}
