package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun OpenLoginActivity(context: Context?, response: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", response.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
