/*
 * Opens LoginActivity with the result's code stored under the key "code" in the intent extras, and
 * does nothing when context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun StartLoginActivityCoroutine(context: Context?, result: HttpResult<*>) {
    context?.apply {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        this.startActivity(intent)
    }
}
