/*
 * Requests security quotes from the server using the given query map, then acts on the result code
 * before returning the result unchanged. Any exception thrown by the request is turned into an
 * error result by HttpErrorHandler, so the same code-based handling covers both server replies and
 * local failures. Depending on the code, a branch logs, shows a message on the main thread, opens
 * the login screen or posts an event-bus event. For three codes, launchLogin decides whether the
 * counter login screen is opened.
 */
package fragment

import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

internal class IpoQuoteResultHandler(
    private val context: Context?,
    private val launchLogin: Boolean,
    private val fragment: IpoListFragment3,
    private val map: HashMap<String, Any>
) {
    /**
     * Must be called from a coroutine. The request runs on the caller's dispatcher, and only the
     * branches that touch the UI switch to Dispatchers.Main.
     */
    suspend operator fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        val httpResult =  try {
            val server = ApiClients.getApiForServer(
                fragment.context, 0
            )
            server.getSecurityQuotes(map)
        } catch (t: Throwable) {
            // Any Throwable, including one raised while building the API client, becomes an error
            // HttpResult whose code picks one of the branches below.
            val result = HttpErrorHandler.create(context, t)
            LogUtils.logWithTag("ApiCaller", t.message)
            result
        }

        // Code 1 needs no handling. Every branch only causes side effects, and the same httpResult
        // is returned afterwards.
        when (httpResult.code) {
            1 -> {}
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }

            }

            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectLauncher(context, httpResult)()
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }

            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarning("IO异常")
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // If no status has been stored, the default of 1 applies, so the message is shown
                // unless some other status has been saved.
                var networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(httpResult.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logDebug("网络连接超时或者网络连接不可达")
            }

            504 -> {
                LogUtils.logDebug("断网中，没有网络缓存")
            }

            // The three login-redirect branches differ only in the type extra. 1110301 sends 1,
            // 402 sends 0 and 1100201 sends 2, each together with the code itself.
            1110301 -> {
                if (launchLogin) {
                    withContext(Dispatchers.Main) {
                        // When context is null, nothing is launched, even if launchLogin is true.
                        if (context != null) {
                            val intent2 =
                                Intent(context, LoginCounterActivity::class.java)
                            val bundle2 = Bundle()
                            bundle2.putInt("code", httpResult.code)
                            bundle2.putInt("type", 1)
                            intent2.putExtras(bundle2)
                            context.startActivity(intent2)
                        }
                    }
                }
            }

            402 -> {
                if (launchLogin) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent2 =
                                Intent(context, LoginCounterActivity::class.java)
                            val bundle2 = Bundle()
                            bundle2.putInt("code", httpResult.code)
                            bundle2.putInt("type", 0)
                            intent2.putExtras(bundle2)
                            context.startActivity(intent2)
                        }
                    }
                }
            }

            1100201 -> {
                if (launchLogin) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent2 =
                                Intent(context, LoginCounterActivity::class.java)
                            val bundle2 = Bundle()
                            bundle2.putInt("code", httpResult.code)
                            bundle2.putInt("type", 2)
                            intent2.putExtras(bundle2)
                            context.startActivity(intent2)
                        }
                    }
                }
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logWarning("---->数据拉取失败")
            }

            else -> {
                // Codes in the shared set are reported through the event bus instead of shown
                if (!AppConstants.ErrorCodeWhitelist.codes().contains(httpResult.code)) {
                    val msg = httpResult.msg
                    // A null msg shows nothing for codes outside the set.
                    msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(
                        HttpErrorCodeEvent(
                            httpResult.code
                        )
                    )
                }
            }
        }
        // Callers still receive the code and must check it themselves, because no branch changes
        // or replaces the result.
        return httpResult
    }
}
