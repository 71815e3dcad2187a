/*
 * Opens LoginCounterActivity with the response code and a type of 1 as extras. A null context does
 * nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun CounterTypeOneRedirect(context: Context?, response: HttpResult<*>): Unit {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()

            bundle.putInt("code", response.code)
            // The counter screen gets 1 here, while CounterTypeZeroRedirect sends 0.
            bundle.putInt("type", 1)

            intent.putExtras(bundle)
            context.startActivity(intent)
    }
}
