/*
 * Starts LoginCounterActivity carrying the result's code and a type of 0; invoke returns Unit once
 * the activity is started, or null when there is no context.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterRedirectLambda(val context: Context?, val result: HttpResult<*>) {

    fun invoke(): Unit? {
        val context = context
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", result.code)
                // Type 0 marks this launch path; the other LoginCounterActivity launcher sends 1.
                putInt("type", 0)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
