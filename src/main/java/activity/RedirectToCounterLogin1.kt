/*
 * Opens LoginCounterActivity, passing the response code under "code" and type 1, which sets this
 * path apart from the type 0 and 2 variants.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun IPORecordDetailsActivity.RedirectToCounterLogin1(context: Context?, it: HttpResult<*>) {
    // A null context starts nothing.
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", it.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
