/*
 * Fetches combined market status from server 0 and maps each non-success code to one reaction: a
 * log line, a message or screen launch on the main thread, or an EventBus event. Thrown errors are
 * turned into error results, so a failed request still hands a result back to the caller.
 */
package fragment

import android.content.Context
import app.AppConstants
import bean.HttpResult
import bean.MarketStatusListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

class MarketStatusFetch(
	private val context: Context?,
	private val allowRetry: Boolean,
	private val optionsFragment: OptionsFragment,
	private val param: JSONObject)
{
	suspend fun run(): HttpResult<MarketStatusListBean>
	{
		val result =
			try
			{
				ApiClients.getApiForServer(this.optionsFragment.mContext, 0).getMarketStatusCombined(this.param)
			}
			catch (t: Throwable)
			{
				val result = HttpErrorHandler.ErrorResultFactory.fromThrowable(this.context, t)
				LogUtils.logError("ApiCaller", t.message)
				result
			}
		// Code 1 is returned at once, with no handling.
		if (result.code == 1)
			return result
		when (result.code)
		{
			HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarn("---->数据拉取失败")
			400 -> withContext(Dispatchers.Main) { ParamErrorToast()() }
			401 -> withContext(Dispatchers.Main) { LoginRedirectAction(context, result).run() }
			// Codes 402, 1100201 and 1110301 open LoginCounterActivity only when allowRetry is
			// true, with types 0, 2 and 1.
			402 -> if (allowRetry) withContext(Dispatchers.Main) { LoginCounterZeroAction(context, result).run() }
			500 -> withContext(Dispatchers.Main) { ServerErrorToast()() }
			1100201 -> if (allowRetry) withContext(Dispatchers.Main) { LoginCounterTwoAction(context, result).run() }
			1110301 -> if (allowRetry) withContext(Dispatchers.Main) { LoginCounterOneAction(context, result).run() }
			HttpErrorHandler.CODE_UNKNOWN ->
			{
				// When no networkStatus is stored it defaults to 1, so the message is still shown.
				val networkStatus = Hawk.get<Int>("networkStatus", 1)
				if (networkStatus != null && networkStatus == 1)
					withContext(Dispatchers.Main) { ResultMessageToast(result)() }
			}
			HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logDebug("网络连接超时或者网络连接不可达")
			HttpErrorHandler.CODE_IO -> LogUtils.logWarn("IO异常")
			504 -> LogUtils.logDebug("断网中，没有网络缓存")
			else ->
			{
				// A code outside the whitelist shows its msg if that is non-null, while a
				// whitelisted code is posted as an HttpErrorCodeEvent instead.
				if (!AppConstants.ErrorCodeWhitelist.getCodes().contains(result.code))
				{
					val msg = result.msg
					if (msg != null)
						withContext(Dispatchers.Main) { StringMessageToast(msg).run() }
				}
				else
				{
					EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
				}
			}
		}
		return result
	}

}
