/*
 * Starts LoginCounterActivity with the result's code under "code" and a fixed type of 1, the same
 * type the 1110301 case uses; nothing happens when context is null.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginCounterType1Lambda(
    private val context: Context?,
    private val result: HttpResult<*>,
)  {

    fun invoke() {
        context?.startActivity(
            Intent(
                context,
                LoginCounterActivity::class.java
            ).apply {
                putExtras(Bundle().apply {
                    putInt("code", result.code)
                    putInt("type", 1)
                })
            })
    }
}
