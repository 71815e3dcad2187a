/*
 * Opens LoginCounterActivity with the result's code under "code" and "type" set to 1, and starts
 * nothing when the context is null. TimeLineRequest uses it for code 1110301 when auth handling is
 * enabled.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun StartLoginCounterType1(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
