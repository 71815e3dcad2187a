/*
 * Opens LoginCounterActivity with the result code and type 0 in its extras, and does nothing when
 * context is null; loadInstruments calls it for code 402.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun openPasswordCounter(context: Context?, networkWrapper: HttpResult<Any>) {
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", networkWrapper.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
