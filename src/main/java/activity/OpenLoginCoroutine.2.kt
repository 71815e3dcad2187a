/*
 * Opens LoginActivity from a nullable Context and passes the result's code as the "code" extra. It
 * does nothing when the Context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context?.OpenLoginCoroutine(result: HttpResult<*>){
    if (this!=null){
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
