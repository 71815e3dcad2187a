/*
 * Same launch of LoginCounterActivity as the type-0 variant, but with type 1 in the extras; a null
 * context skips the launch.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun OpenLoginCounterTypeOneLambda(context: Context?,result: HttpResult<Any>){
    context?.let {
        it.startActivity(Intent(it, LoginCounterActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putInt("code",result.code)
            bundle.putInt("type",1)
            this@apply.putExtras(bundle)
        })
    }
}
