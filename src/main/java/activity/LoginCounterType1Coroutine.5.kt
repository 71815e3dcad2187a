package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

// 跳转 LoginCounterActivity（type=1），并带上返回码
internal class LoginCounterType1Coroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend fun run() {
        // With no context there is nothing to start, so nothing happens.
        if (context == null) return
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // Type 1 distinguishes this launch from the type 0 variant.
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
