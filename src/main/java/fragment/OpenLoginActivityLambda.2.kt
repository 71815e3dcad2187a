/*
 * When a context is present, starts LoginActivity with the result's code in the "code" extra; a
 * null context makes the call do nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun OpenLoginActivityLambda(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
