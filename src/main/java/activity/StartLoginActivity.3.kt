/*
 * Opens LoginActivity from the given context and passes the result code as the code extra; a null
 * context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun startLoginActivity(context: Context?, result: HttpResult<*>) {
    context?.run {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent) // 指定跳转
    }
}
