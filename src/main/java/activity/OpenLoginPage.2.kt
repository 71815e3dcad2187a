package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openLoginPage(context: Context?, result: HttpResult<*>) {
    context?.startActivity(Intent(context, LoginActivity::class.java).apply {
        val intentData = Bundle()
        intentData.putInt("code", result.code)
        putExtras(intentData)
    })
}
