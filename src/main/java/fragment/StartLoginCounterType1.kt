/*
 * Opens LoginCounterActivity with the result's code and a fixed "type" of 1 as int extras; a null
 * context starts nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun CapitalAccountFragment.StartLoginCounterType1(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle().apply {
            putInt("code", result.code)
            // Only this value differs from the type 0 and type 2 starters.
            putInt("type", 1)
        }
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
