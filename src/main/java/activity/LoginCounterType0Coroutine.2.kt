/*
 * Opens LoginCounterActivity with the result code and type 0, as the market-status fetch does for
 * code 402; a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun FirmBargainTRSActivity.loginCounterType0Coroutine(mContext:Context?, result: HttpResult<*>) {
    mContext?.run {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
