/*
 * Opens LoginCounterActivity from the given context, putting the response code and a fixed type of
 * 1 in the extras; a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun OpenLoginWithTypeOne(activity: Context?, response: HttpResult<*>){
    activity?.let { context ->
        response.let {
            val intent = Intent(activity, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", it.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
