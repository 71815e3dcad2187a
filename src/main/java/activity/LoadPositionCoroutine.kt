/*
 * Fetches order-qualification info for the position's market, security type and symbol on the IO
 * dispatcher. Any thrown error becomes an error result through HttpErrorHandler, so every outcome
 * carries a response code. That code picks one side effect: a log line, a main-thread message,
 * login navigation, one of the OpenLoginCounter types, or an EventBus HttpErrorCodeEvent. Back on
 * the main thread, code 1 passes the result to updateAssetAndPositionAction, and any other code
 * calls dismissProgressAction.
 */
package activity

import app.AppConstants
import bean.AssetBaseBean
import bean.HttpResult
import bean.PositionBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

internal suspend fun loadPosition(positionBean: PositionBean, activity: AccountTRSActivity) {
    val param = JSONObject()
    param["market"] = positionBean.market
    param["securityType"] = positionBean.securityType
    param["symbol"] = positionBean.symbol

    val showLoading = true

    // The request and the code dispatch both run on IO. Branches that touch the UI or start
    // screens switch to Main inside the block, which returns the response unchanged for the final
    // step.
    val result = withContext(Dispatchers.IO) {
        // Exceptions never escape here, because the factory's error result takes the same path
        // through the when. A failed request therefore still reaches dismissProgressAction.
        val response: HttpResult<AssetBaseBean> = try {
            ApiClients.getDefaultApi(activity).getOrderQualificationInfo(param)
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.createErrorResult(activity, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }

        when (response.code) {
            // Code 1 needs no action inside the block; it is handled after leaving IO.
            1 -> {
                // success is handled by the caller
            }
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarning("IO异常")
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarning("---->数据拉取失败")
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    navigateLoginActivity(activity, response)
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus equals 1, and 1 is also
                // the default when nothing is stored.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(response.msg)
                    }
                }
            }
            1100201 -> {
                // showLoading is fixed to true, so codes 1100201, 1110301 and 402 each open their
                // counter type on Main.
                if (showLoading) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType2(activity, response).execute()
                    }
                }
            }
            1110301 -> {
                if (showLoading) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType1(activity, response).execute()
                    }
                }
            }
            402 -> {
                if (showLoading) {
                    withContext(Dispatchers.Main) {
                        OpenLoginCounterType0(activity, response).execute()
                    }
                }
            }
            else -> {
                // Codes in the event list are broadcast rather than shown. Other codes display msg
                // only when it is non-null.
                if (AppConstants.ErrorCodes.eventCodes().contains(response.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                } else if (response.msg != null) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(response.msg)
                    }
                }
            }
        }

        response
    }

    // The code checked here is the one returned from the IO block, including error results built
    // by the factory.
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            updateAssetAndPositionAction(activity, result, positionBean)
        }
    } else {
        withContext(Dispatchers.Main) {
            dismissProgressAction(activity)
        }
    }
}
