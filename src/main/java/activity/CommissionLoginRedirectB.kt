/*
 * Opens LoginCounterActivity with the result's code and type 0 when a context exists; returns null
 * without one, Unit otherwise.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun CommissionActivity.requestLoginRedirectType0(result: HttpResult<*>, context: Context?): Unit? {
    return context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
