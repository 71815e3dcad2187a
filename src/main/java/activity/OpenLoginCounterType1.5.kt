/*
 * Starts LoginCounterActivity with the result's code under "code" and 1 under "type" as extras.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun OpenLoginCounterType1(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // Only this type value differs from the type 0 and type 2 launchers.
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
