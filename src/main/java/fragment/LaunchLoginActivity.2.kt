/*
 * Opens LoginActivity, passing the result's code as an Int extra under the key "code".
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun SimulateAccountFragment.launchLoginActivity(context: Context?, result: HttpResult<*>) {
    // A null context skips the whole launch silently, so no screen opens and no error is raised.
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
