package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginActivity(context: Context?, result: HttpResult<*>) {
    operator fun invoke() {
        // A null context makes this a no-op. Otherwise the result code travels to LoginActivity as
        // the "code" extra.
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    private val context: Context?
    private val result: HttpResult<*>

    init {
        this.context = context
        this.result = result
    }
}
