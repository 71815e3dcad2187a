/*
 * Called on the main dispatcher for code 401 whatever showPopup is. Unlike the login-counter
 * launchers it opens LoginActivity and passes only the code extra, with no type; a null context
 * starts nothing.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** 根据 result.code 启动 LoginActivity */
internal fun startLoginActivityCoroutine(context: Context?, result: HttpResult<*>) {
    context?.let { ctx ->
        val intent = Intent(ctx, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
