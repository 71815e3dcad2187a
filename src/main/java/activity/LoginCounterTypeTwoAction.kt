/*
 * Opens LoginCounterActivity with the result code and type 2 in its extras; does nothing when
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterTypeTwoAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    operator fun invoke() {
        val ct = context ?: return
        val intent = Intent(ct, LoginCounterActivity::class.java)
        val args = Bundle()
        args.putInt("code", result.code)
        args.putInt("type", 2)
        intent.putExtras(args)
        ct.startActivity(intent)
    }
}
