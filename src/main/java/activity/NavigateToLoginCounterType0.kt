/*
 * Starts LoginCounterActivity with the result's code under "code" and 0 under "type"; a null
 * context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转到LoginCounterActivity，type为0
 */
suspend fun navigateToLoginCounterType0(context: Context?, result: HttpResult<*>)
{
    if (context != null)
    {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // fetchSystemConfig routes code 402 here, so type 0 goes with that code.
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
