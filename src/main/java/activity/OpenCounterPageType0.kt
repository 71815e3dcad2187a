/*
 * Opens LoginCounterActivity with the result code and type 0 as extras, and does nothing when
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun FirmBargainActivity. openCounterPageType0(
    context: Context?,
    result: HttpResult<*>
) {
    if (context == null) {
        return
    }
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    // fetchFareData uses type 0 for code 402.
    bundle.putInt("type", 0)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
