/*
 * Starts LoginActivity from the held context with the result's code in the extras bundle, and
 * returns without doing anything when the context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectAction(private val context: Context?, private val result: HttpResult<*>)
{
	suspend fun run()
	{
		if (this.context == null)
			return
		val intent = Intent(this.context, LoginActivity::class.java)
		val bundle = Bundle()
		bundle.putInt("code", this.result.code)
		intent.putExtras(bundle)
		this.context.startActivity(intent)
	}

}
