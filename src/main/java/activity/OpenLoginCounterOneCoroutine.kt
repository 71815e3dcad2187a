/*
 * Opens LoginCounterActivity with the result's code under "code" and a "type" extra of 1. A null
 * Context starts nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context?.OpenLoginCounterOneCoroutine(result: HttpResult<*>) {
    if (this!=null) {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // Type 1 is what separates this entry point from the 0 and 2 variants.
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
