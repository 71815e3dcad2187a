/*
 * Launches LoginCounterActivity from the held context, with the result's code and a type of 0 in
 * the extras bundle.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginCounterZeroAction(private val context: Context?, private val result: HttpResult<*>)
{
	suspend fun run()
	{
		// With a null context nothing is started and the call just returns.
		if (this.context == null)
			return
		val intent = Intent(this.context, LoginCounterActivity::class.java)
		val bundle = Bundle()
		bundle.putInt("code", this.result.code)
		bundle.putInt("type", 0)
		intent.putExtras(bundle)
		this.context.startActivity(intent)
	}

}
