/*
 * Starts LoginCounterActivity with the result's code and a type of 1 in its extras.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterTypeLambda(val context: Context?, val result: HttpResult<*>) {

    fun invoke(): Unit? {
        // Returns Unit after startActivity, or null through the safe call when context is null.
        return context?.let {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", result.code)
                putInt("type", 1)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
