/*
 * Calls the cancel-order endpoint, reacts to each result code with a toast, a screen, an event or
 * a log line, and returns the result. A thrown error is turned into a result, so the caller always
 * gets one back. UI work switches to the main dispatcher. isShowError gates only the three
 * counter-screen codes: 402, 1110301 and 1100201.
 */
package activity

import android.content.Context
import app.AppConstants
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun cancelTrsOrderCall(context: Context?, isShowError: Boolean, activity: AccountTRSActivity, paramMap: JSONObject): HttpResult<Any> {
	var apiResponse: HttpResult<Any>


	// A thrown error becomes a result through HttpErrorHandler, so the code chain below handles it
	// like a server reply.
	try {
		apiResponse = ApiClients.getDefaultApi(activity).cancelTrsOrder(paramMap)

	} catch (throwable: Throwable) {
		apiResponse = HttpErrorHandler.createErrorResult(context, throwable)
		LogUtils.logWithTag("ApiCaller", throwable.message)
	}

	val result = apiResponse
	// Code 1 returns at once and skips all handling; every other branch falls through to the final
	// return.
	if (result.code == 1) {
		return result
	} else if (result.code == 400) {
		withContext(Dispatchers.Main) {
			ParamErrorToastTask().run()
		}
	} else if (result.code == 402) {
		if (isShowError) {
			withContext(Dispatchers.Main) {
				openCounterType0Action(context, result)
			}
		}
	} else if (result.code == 401) {
		withContext(Dispatchers.Main) {
			openLoginAction(context, result)
		}

	} else if (result.code == 1110301) {
		if (isShowError) {
			withContext(Dispatchers.Main) {
				openCounterType1Action(context, result)
			}
		}
	} else if (result.code == 1100201) {
		if (isShowError) {
			withContext(Dispatchers.Main) {
				openCounterType2Action(context, result)
			}
		}
	} else if (result.code == 500) {
		withContext(Dispatchers.Main) {
			ServerErrorToastTask().run()
		}
	} else if (result.code == 6) {
		LogUtils.logError("---->数据拉取失败")
	} else if (result.code == 504) {
		LogUtils.log("断网中，没有网络缓存")
	} else if (result.code == 4000) {
		// The error toast shows only when the stored networkStatus is 1, which is also the default
		// when nothing is stored.
		val networkStatus = Hawk.get("networkStatus", 1)
		if (networkStatus == 1) {
			withContext(Dispatchers.Main) {
				ErrorMsgToastTask.run(result)
			}
		}
	} else if (result.code == 4001) {
		LogUtils.log("网络连接超时或者网络连接不可达")
	} else if (result.code == 4002) {
		LogUtils.logError("IO异常")
	} else {
		// 白名单中的错误码通过事件分发处理，其余错误码直接提示返回的消息
		if (!AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
			if (result.msg != null) {
				withContext(Dispatchers.Main) {
					MessageToastTask.run(result.msg!!)
				}
			}
		} else {
			EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
		}
	}

	return result
}
