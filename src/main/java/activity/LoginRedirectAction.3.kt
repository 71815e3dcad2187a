package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

public class LoginRedirectAction(private val context: Context?, private val result: HttpResult) {
    suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null context starts nothing and returns null; otherwise Unit is returned.
        return context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            val bundle = Bundle()
            // The result code travels under the "code" extra.
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
