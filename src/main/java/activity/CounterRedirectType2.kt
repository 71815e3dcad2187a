/*
 * Opens LoginCounterActivity with the result's code and type 2 as extras; a null context makes it
 * do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun CounterRedirectType2(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        // Type 2 is what AssetInfoRequest sends for code 1100201.
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
