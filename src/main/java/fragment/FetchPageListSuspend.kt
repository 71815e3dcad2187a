/*
 * Fetches one page of listed IPOs for the fragment's current page and marketType, and reacts to
 * any non-success code. Depending on the code, it shows a toast, logs, opens a login screen or
 * posts an event. Every path returns the result, so a caller such as appendPageListAction still
 * decides what to do with the data. It must run inside a coroutine. UI work is switched to the
 * main dispatcher.
 */
package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activity.LoginCounterActivity
import app.AppConstants
import bean.HttpResult
import bean.IPOBean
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
import utils.StockUtils

internal suspend fun IpoListFragment3.fetchPageListSuspend(
    context: Context?,
    isShowErrorMsg: Boolean
): HttpResult<PageListBean<IPOBean>> {

    val params = JSONObject()
    params["page"] = page
    // The page size is fixed at 20. page is only read here, and the caller advances it after a
    // successful append.
    params["pageSize"] = 20
    params["marketType"] = marketType

    // A thrown exception becomes an error result from ErrorResultFactory, so this function returns
    // normally with an error code instead of throwing.
    val result: HttpResult<PageListBean<IPOBean>> = try {
        ApiClients.getDefaultApi(mContext).getListedIpos(params)
    } catch (ex: Throwable) {
        val r = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, ex)
        LogUtils.logWithTag("ApiCaller", ex.message)
        r
    }

    // Code 1 means success and returns with no side effects.
    if (result.code == 1) {
        return result
    }

    when (result.code) {

        500 -> {
            // Toasts and activity starts must run on the main thread, while this suspend function
            // may run on another dispatcher.
            withContext(Dispatchers.Main) {
                StockUtils.showToast("server error")
            }
        }

        504 -> {
            LogUtils.logMessage("断网中，没有网络缓存")
        }

        HttpErrorHandler.CODE_PARSE_ERROR -> {
            LogUtils.logError("---->数据拉取失败")
        }

        1100201 -> {
            // Codes 1100201, 1110301 and 402 all open LoginCounterActivity with types 2, 1 and 0.
            // They do so only when isShowErrorMsg is true and context is non-null; otherwise they
            // are silent.
            if (isShowErrorMsg) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }

        1110301 -> {
            if (isShowErrorMsg) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }

        400 -> {
            withContext(Dispatchers.Main) {
                StockUtils.showToast("param error")
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                // Unlike the other login cases, 401 opens login regardless of isShowErrorMsg.
                startLoginActivityCoroutine(context, result)
            }
        }

        402 -> {
            if (isShowErrorMsg) {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }

        HttpErrorHandler.CODE_UNKNOWN -> {
            // Hawk returns 1 when no networkStatus is stored, so the toast shows unless a
            // different status was saved.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    StockUtils.showToast(result.msg)
                }
            }
        }

        HttpErrorHandler.CODE_TIMEOUT -> {
            LogUtils.logMessage("网络连接超时或者网络连接不可达")
        }

        HttpErrorHandler.CODE_IO -> {
            LogUtils.logError("IO异常")
        }

        else -> {
            // Codes in the HOLDER set are broadcast as HttpErrorCodeEvent for subscribers to
            // handle. Any other unknown code shows its message as a toast, or nothing when msg is
            // null.
            if (!AppConstants.ErrorCodes.HOLDER.getCodes().contains(result.code)) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        StockUtils.showToast(msg)
                    }
                }
            } else {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
        }
    }

    // Failed results are returned too, with the data the error result carries.
    return result
}
