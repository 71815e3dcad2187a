/*
 * Starts LoginCounterActivity with the result's code and a type of 0 in its extras, doing nothing
 * when no context is held.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

public class LoginCounterRedirectZero(private val context: Context?, private val result: HttpResult<*>) {
    suspend fun invoke(scope: CoroutineScope): Unit? {
        // Returns null without launching when context is null; otherwise it returns the Unit from
        // the let block.
        return context?.let { ctx ->
            val intent = Intent(ctx, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
