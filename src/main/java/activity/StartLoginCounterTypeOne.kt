/*
 * Opens LoginCounterActivity with extras code, taken from the result, and type 1; with a null
 * context nothing starts.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun startLoginCounterTypeOne(context: Context?, result: HttpResult<*>) {
    context?.startActivity(
        Intent(context, LoginCounterActivity::class.java).apply {
            this.putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 1)
            })
        }
    )
}
