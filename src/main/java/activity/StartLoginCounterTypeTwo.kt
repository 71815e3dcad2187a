/*
 * Opens LoginCounterActivity with extras code, taken from the result, and type 2; a null context
 * starts nothing. The bundle is attached before startActivity runs.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun startLoginCounterTypeTwo(context: Context?, result: HttpResult<*>) {
    context?.startActivity(
        Intent(context, LoginCounterActivity::class.java).apply {
            Bundle().also { bundle ->
                bundle.putInt("code", result.code)
                bundle.putInt("type", 2)
                this.putExtras(bundle)
            }
        }
    )
}
