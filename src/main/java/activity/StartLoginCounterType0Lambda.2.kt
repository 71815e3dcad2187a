/*
 * Launches LoginCounterActivity with the result code and type 0 as extras, and does nothing when
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun startLoginCounterType0(context: Context?, result: HttpResult<Any?>) {
    context?.also {
        it.startActivity(with(Intent(it, LoginCounterActivity::class.java)) {
            putExtras(with(Bundle()) {
                putInt("code", result.code)
                putInt("type", 0)
                // with returns its block's last expression.
                this
            })

            this
        })
    }
}
