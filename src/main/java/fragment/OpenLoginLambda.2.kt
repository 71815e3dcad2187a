/*
 * Opens LoginActivity with the result's code as its only Bundle extra; unlike the counter
 * variants, it sets no type.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginLambda(private val context: Context?, private val result: HttpResult<*>) {
    operator fun invoke(): Unit? {
        // With a null context nothing starts, and invoke returns null.
        return context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
