/*
 * Opens LoginCounterActivity with the int extras "code", set to the result code, and "type", set
 * to 0. Nothing starts for a null context, and HttpResultHandler calls it for code 402 only when
 * showDialog is true.
 */
package fragment

import activity.LoginCounterActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

object StartLoginCounterType0 {
    fun start(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java);
            val bundle = Bundle();
            bundle.putInt("code", result.code);
            bundle.putInt("type", 0);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
