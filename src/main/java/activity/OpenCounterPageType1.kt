/*
 * Opens LoginCounterActivity with the result code and type 1 as extras, and does nothing when
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun FirmBargainActivity. openCounterPageType1(
    context: Context?,
    result: HttpResult<*>
) {
    if (context == null) {
        return
    }
    val intent = Intent(context, LoginCounterActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    // fetchFareData uses type 1 for code 1110301.
    bundle.putInt("type", 1)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
