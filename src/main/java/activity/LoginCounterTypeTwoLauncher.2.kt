/*
 * Opens LoginCounterActivity with the result's code and type 2, unlike the type 0 and 1 launchers;
 * skipped for a null context.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun loginCounterTypeTwoLauncher(context: Context?, result: HttpResult<*>) {
    context?.let {
        it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
            putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 2)
            })
        })
    }
}
