/*
 * Called from apiCallCoroutine's 402 branch, on the main dispatcher and only when showPopup is
 * true. A null context starts nothing; otherwise the extras carry the result code under "code"
 * beside the type flag.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** 启动 LoginCounterActivity，传递 code 与 type=0 参数 */
internal fun openLoginCounterType0Coroutine(context: Context?, result: HttpResult<*>) {
    context?.let { ctx ->
        val intent = Intent(ctx, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        ctx.startActivity(intent)
    }
}
