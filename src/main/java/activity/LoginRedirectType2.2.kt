/*
 * Opens LoginCounterActivity from the given context with the result code and type 2 as extras,
 * used for code 1100201. Does nothing if context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun PersonDataActivity.LoginRedirectType2(context: Context?, result: HttpResult<*>) {
    context?.apply {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
