/*
 * Opens LoginActivity with only the result code in its extras and no type, and is skipped when
 * context is null; loadInstruments uses it for code 401.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun redirectToLogin(context: Context?, networkWrapper: HttpResult<Any>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", networkWrapper.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
