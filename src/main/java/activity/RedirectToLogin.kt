/*
 * Opens LoginActivity with the response code under "code" and, unlike the counter login paths, no
 * type extra.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun IPORecordDetailsActivity.RedirectToLogin(context: Context?, it: HttpResult<*>) {
    // With a null context nothing starts.
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", it.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
