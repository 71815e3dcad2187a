/*
 * Opens LoginCounterActivity from a non-null context with the result code and type 0 in the
 * extras; a null context does nothing.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun OpenLoginCounterLambda(context: Context?,result: HttpResult<Any>){
    context?.let {
        it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putInt("code",result.code)
            bundle.putInt("type",0)
            this@apply.putExtras(bundle)
        })
    }
}
