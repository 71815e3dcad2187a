/*
 * Opens LoginCounterActivity with the result's code and type 2 as extras, and does nothing for a
 * null context; requestQuoteMap uses it for code 1100201.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转柜台页面
 */
fun loginCounterRedirectType2Action(context: Context?, result: HttpResult<*>) {
    context?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        this.startActivity(intent)
    }
}
