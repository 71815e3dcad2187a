/*
 * Opens LoginCounterActivity with extras "code" (the failed result's code) and "type" 1;
 * plateInfoRequest calls this for code 1110301 when showTip is true.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转登录界面，提交类型：1，提交错误码
 */
internal fun PlateDetailActivity.infoLoginRedirectType1(context: Context?, result: HttpResult<*>) {
    // A null context skips the redirect silently.
    if (context != null) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
