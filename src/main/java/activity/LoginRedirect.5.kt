/*
 * Builds a callback that, when invoked with a non-null context, opens LoginActivity carrying the
 * result's code under "code". Unlike the counter starter, it adds no type extra.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginRedirect(
    context: Context?,
    result: HttpResult<*>
): () -> Unit =
    {
        if (context != null) {
            val intent =
                Intent(
                    context,
                    LoginActivity::class.java
                )
            val bundle = Bundle()
            bundle.putInt(
                "code",
                result.code
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
