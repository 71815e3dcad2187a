/*
 * Starts LoginActivity with the result's code under the key "code"; a null context skips the
 * launch.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginActivityCoroutine(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        // Unlike the counter launchers, no "type" extra is added, so only the code reaches
        // LoginActivity.
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
