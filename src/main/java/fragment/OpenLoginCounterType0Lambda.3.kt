/*
 * Opens LoginCounterActivity with the result's code and a type extra of 0, both passed as Bundle
 * extras.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginCounterType0Lambda(private val context: Context?, private val result: HttpResult<*>) {
    operator fun invoke(): Unit? {
        // A null context skips the launch, and invoke then returns null instead of Unit.
        return context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
