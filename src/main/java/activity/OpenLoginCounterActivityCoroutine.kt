/*
 * Opens LoginCounterActivity, passing the result's code under "code" and a fixed "type" of 0; when
 * context is null nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend  fun OpenLoginCounterActivityCoroutine(context: Context?, result: HttpResult<*>){
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
