package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import app.QuoteCache
import bean.HotWealthBean
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import bean.TodayQuotationBean
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils

class WealthFragment {
    /**
     * Fetches quotes for the hot list, caches them and refreshes the list. Nothing changes unless
     * the result code is 1.
     */
    internal class HotWealthLoader(private val hotWealthList: List<HotWealthBean>, private val fragment: WealthFragment) {
        suspend operator fun invoke() {
            val params = HashMap<String, Any>()
            params["instruments"] = StockKeyBuilder.instance.buildStockKeys(hotWealthList)
            params["format"] = 1
            val context = fragment.appContext
            val result = withContext(Dispatchers.c) {
                FetchPageMapCoroutine(context, true, fragment, params)()
            }
            if (result.code == 1) {
                val data = result.data;
                // A null data or list skips caching, but the list is still notified.
                data?.list?.let {
                    QuoteCache.instance.putQuotes(it)
                }
                // List notification runs on Main because it touches UI state.
                withContext(Dispatchers.Main) {
                    NotifyHotWealthChanged(hotWealthList, fragment)()
                }
            }
        }

        /**
         * Calls getSecurityQuotes and reacts to the result code with toasts, login screens, events
         * or logs, then returns the result.
         */
        class FetchPageMapCoroutine(
            private val context: Context?,
            private val showLoginPrompt: Boolean,
            private val fragment: WealthFragment,
            private val params: HashMap<String, Any>) {
            suspend operator fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean>>?> {
                val apiClient = ApiClients.getApiForServer(fragment.appContext, 0)
                var result: HttpResult<PageMapBean<Map<String, QuoteBean>>?>
                try {
                    result = apiClient.getSecurityQuotes(params)
                } catch (t: Throwable) {
                    // Any throw is turned into an error result, so the code dispatch below still
                    // runs and invoke never throws.
                    result = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, t)
                    val message = t.message
                    LogUtils.logWithTag("ApiCaller", message)
                }

                // Code 1 is success; it returns before the error dispatch, so no toast, login
                // screen or event is raised.
                if (result.code == 1) {
                    return result
                }
                when (result.code) {
                    500 -> {
                        withContext(Dispatchers.Main) { ServerErrorToast()() }
                    }

                    401 -> {
                        withContext(Dispatchers.Main) {OpenLoginActivityAction(context, result)()}
                    }
                    402 -> {
                        // Unlike 401, which always opens the login screen, these login prompts
                        // only appear when showLoginPrompt is true.
                        if (showLoginPrompt){
                            withContext(Dispatchers.Main) {OpenLoginCounterType0Action(context, result)()}
                        }
                    }
                    1110301 -> {
                        if (showLoginPrompt){
                            withContext(Dispatchers.Main) {OpenLoginCounterType1Action(context, result)()}
                        }
                    }
                    1100201 -> {
                        if (showLoginPrompt){
                            withContext(Dispatchers.Main) {LoginCounterLaunch(context, result)()}
                        }
                    }
                    6 -> {
                        LogUtils.logError("---->数据拉取失败")
                    }
                    504 -> {
                        LogUtils.logInfo("断网中，没有网络缓存")
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {ParamErrorToast()()}
                    }
                    4000 -> {
                        // Only shown while the stored network status flag is 1
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        // A missing key gives the default 1, so the toast also shows when no
                        // status was ever stored.
                        if (networkStatus != null && networkStatus == 1) {
                            withContext(Dispatchers.Main) {ErrorMessageToast(result)()}
                        }
                    }
                    4001 -> {
                        LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.logError("IO异常")
                    }

                    else -> {
                        // Registered codes go out as an HttpErrorCodeEvent instead of a toast.
                        // Other codes show msg only when it is non-null.
                        if (AppConfig.ErrorCodeRegistry.instance.codeStrings().contains(result.code)) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))

                        } else {
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    MessageToast(it)()
                                }
                            }
                        }
                    }
                }
                // Failed results are still returned after handling, so the caller must check code
                // itself.
                return result
            }

            class ServerErrorToast {
                suspend operator fun invoke() {
                    StockUtils.logMessage("server error")
                }
            }

            class ParamErrorToast {
                suspend operator fun invoke() {
                    StockUtils.logMessage("param error")
                }
            }

            class MessageToast(private val msg: String) {
                suspend operator fun invoke() {
                    StockUtils.logMessage(msg)
                }
            }

            class ErrorMessageToast(private val result: HttpResult<PageMapBean<Map<String, QuoteBean>>?>) {
                suspend operator fun invoke() {
                    StockUtils.logMessage(result.msg)
                }
            }
            class LoginCounterLaunch(private val context: Context?, private val result: HttpResult<PageMapBean<Map<String, QuoteBean>>?>) {
                suspend operator fun invoke() {
                    // With a null context nothing is launched.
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
    }


    internal class DismissProgressCoroutine(private val fragment: WealthFragment) {
        suspend operator fun invoke() {
            fragment.dismissProgressDialog()
        }
    }

    /**
     * Writes optionId onto the first adapter row whose market and symbol match bean, then rebinds
     * only that row.
     */
    internal class OptionIdUpdater(private val fragment: WealthFragment, private val optionId:String, private val bean: TodayQuotationBean) {
        suspend operator fun invoke() {
            fragment.dismissProgressDialog()
            var position = -1
            for (i in fragment.productAdapter.data.indices) {
                val hotWealthBean = fragment.productAdapter.data[i]
                if (hotWealthBean.market == bean.market && hotWealthBean.symbol == bean.symbol) {
                    position = i
                    break
                }
            }
            // With no matching row, the adapter is left untouched.
            if (position != -1) {
                fragment.productAdapter.data[position].optionId = optionId
                // R.id.t8 is passed as the payload so the adapter can rebind part of the row
                // instead of all of it.
                fragment.productAdapter.notifyItemChanged(position, R.id.t8)
            }
        }
    }
}
