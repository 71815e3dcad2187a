/*
 * Opens LoginActivity from a non-null context, passing only the result code in the extras; a null
 * context does nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun OpenLoginLambda(context: Context?,result: HttpResult<Any>){
    context?.let {
        it.startActivity(Intent(it, LoginActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putInt("code",result.code)
            this@apply.putExtras(bundle)
        })
    }
}
