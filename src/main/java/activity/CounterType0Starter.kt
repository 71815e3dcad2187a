/*
 * Builds a callback that, when invoked with a non-null context, opens LoginCounterActivity with
 * the result's code and a fixed type of 0. With a null context the callback does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun CounterType0Starter(
    context: Context?,
    result: HttpResult<*>
): () -> Unit =
    {
        if (context != null) {
            val intent =
                Intent(
                    context,
                    LoginCounterActivity::class.java
                )
            val bundle = Bundle()
            bundle.putInt(
                "code",
                result.code
            )
            bundle.putInt(
                "type",
                0
            )
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
