package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun openCounterPageType2(context: Context?, result: HttpResult<*>) {
    context?.startActivity(Intent(context, LoginCounterActivity::class.java).apply {
        val intentData = Bundle()
        intentData.putInt("code", result.code)
        intentData.putInt("type", 2)
        putExtras(intentData)
    })
}
