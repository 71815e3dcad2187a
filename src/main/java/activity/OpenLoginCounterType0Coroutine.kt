/*
 * Starts LoginCounterActivity with the result's code under "code" and 0 under "type". With a null
 * context nothing starts and null is returned instead of Unit.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class OpenLoginCounterType0Coroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // The Type1 and Type2 classes are identical except for this value, which is 1 or 2
            // there.
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
