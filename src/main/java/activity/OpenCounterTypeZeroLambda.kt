/*
 * Starts LoginCounterActivity with extras code, taken from the result, and type 0. A null context
 * starts nothing. The sibling launchers differ only in the type value.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenCounterTypeZeroLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
