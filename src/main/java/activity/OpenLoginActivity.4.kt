package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class OpenLoginActivity(private val context: Context?, private val result: HttpResult<*>) {
    fun run() {
        // A null context makes this do nothing. LoginActivity gets the result code under "code".
        context?.let {
            val intent = Intent(it, LoginActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                }
                putExtras(bundle)  
            }
            it.startActivity(intent)
        }
    }
}
