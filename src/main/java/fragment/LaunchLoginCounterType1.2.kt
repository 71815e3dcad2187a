/*
 * Opens LoginCounterActivity with the result's code under "code" and 1 under "type", both packed
 * into one Bundle of extras.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun SimulateAccountFragment.launchLoginCounterType1(context: Context?, result: HttpResult<*>) {
    // A null context means nothing is launched and the call returns quietly.
    context?.let {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
