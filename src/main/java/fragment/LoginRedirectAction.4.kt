/*
 * Opens LoginActivity with only the result's code as an extra, and no type; a null context starts
 * nothing. requestQuoteMap uses it for code 401.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转登录页面
 */
fun loginRedirectAction(context: Context?, result: HttpResult<*>) {
    context?.run {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        this.startActivity(intent)
    }
}
