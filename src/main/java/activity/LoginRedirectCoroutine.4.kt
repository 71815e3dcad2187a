/*
 * Opens LoginActivity with just the result code, as the market-status fetch does on code 401; a
 * null context starts nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun FirmBargainTRSActivity.loginRedirectCoroutine(mContext: Context?, result: HttpResult<*>) {
    mContext?.run {
        val intent = Intent(mContext, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
