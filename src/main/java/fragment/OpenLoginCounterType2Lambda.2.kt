/*
 * Starts LoginCounterActivity with the result's code and a "type" extra of 2; when the context is
 * null, nothing is started.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun OpenLoginCounterType2Lambda(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // The type value is the only difference from the type 0 and type 1 launchers.
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
