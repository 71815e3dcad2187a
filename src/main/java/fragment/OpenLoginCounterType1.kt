/*
 * Opens LoginCounterActivity with the result's code and type 1; it matches the type 0 launcher
 * except for that value.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

private suspend fun openLoginCounterType1(context: Context?, result: HttpResult<*>) {
    // Nothing is started when the context is null.
    context?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
