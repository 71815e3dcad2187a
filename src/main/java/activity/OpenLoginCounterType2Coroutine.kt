/*
 * Starts LoginCounterActivity with the result's code under "code" and 2 under "type". With a null
 * context nothing starts and null is returned instead of Unit.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class OpenLoginCounterType2Coroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            // The Type0 and Type1 classes are identical except for this value, which is 0 or 1
            // there.
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
