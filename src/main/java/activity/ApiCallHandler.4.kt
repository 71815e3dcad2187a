package activity

import android.content.Context
import app.AppConstants
import bean.AccountSelectBean
import bean.HttpResult
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

internal suspend fun ApiCallHandler(
    context: Context,
    showDialog: Boolean,
    activity: LoginCounterActivity,
    paramMap: JSONObject
): HttpResult<PageListBean<AccountSelectBean>> {
    val response: HttpResult<PageListBean<AccountSelectBean>> = try {
        val api = ApiClients.getVerboseApi(activity, false)
        api.getTrsAccountList(paramMap)
    } catch (exc: Throwable) {
        HttpErrorHandler.ErrorResultFactory.fromThrowable<PageListBean<AccountSelectBean>>(context, exc).also {
            LogUtils.logError("ApiCaller", exc.message)
        }
    }
    when (response.code) {
        1 -> return response
        402 -> {
            if (showDialog) {
                withContext(Dispatchers.Main) {
                    OpenLoginCounterType0(context, response).execute()
                }
            }
            return response
        }

        401 -> {
            withContext(Dispatchers.Main) {
                OpenLoginActivity(context, response)()
            }
            return response
        }

        1110301 -> {
            if (showDialog) {
                withContext(Dispatchers.Main) { OpenLoginCounterType1(context, response).execute() }
            }
            return response
        }

        1100201 -> {
            if (showDialog) {
                withContext(Dispatchers.Main) { OpenLoginCounterType2(context, response).execute() }
            }
            return response
        }

        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()()
            }
            return response
        }

        500 -> {
            withContext(Dispatchers.Main) { ServerErrorToast()() }
            return response
        }

        HttpErrorHandler.CODE_IO -> {
            LogUtils.logWarn("IO异常")
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logInfo("网络连接超时或者网络连接不可达")
        }

        504 -> {
            LogUtils.logInfo("断网中，没有网络缓存")
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logWarn("---->数据拉取失败")
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ResultMessageToast(response)()
                }
            }
        }

        else -> {
            // Listed codes are broadcast as events; any other code shows its message
            if (response.code in AppConstants.ErrorCodes.eventCodes()) {
                EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
            } else response.msg?.let {
                withContext(Dispatchers.Main) {
                    MessageToast(it)()
                }
            }
        }
    }
    return response
}
