/*
 * Opens the counter login screen with the result's code and type 2 as extras. When context is null
 * nothing is launched and no error is raised.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun <T> OpenCounterActivityType2(context: Context?, t: HttpResult<T>) {
    context?.let {
        val intent: Intent = Intent(it, LoginCounterActivity::class.java)
        val bundle: Bundle = Bundle()
        bundle.putInt("code", t.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
