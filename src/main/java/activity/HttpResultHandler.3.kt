/*
 * Wraps a getOptionalIndex call in a suspend lambda that turns any thrown error into an error
 * result. It then reacts to any code other than 1 and returns the result unchanged. A when over
 * the code picks the reaction. StockUtils messages and activity starts run on Dispatchers.Main,
 * while LogUtils calls and the EventBus post stay on the caller's dispatcher. Codes 402, 1110301
 * and 1100201 launch LoginCounterActivity only when counter is true, passing type 0, 1 or 2.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.OptionalsBean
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

/**
 * Nothing runs until the returned lambda is invoked from a coroutine. A null context skips the
 * screen launches, but logging and messages still happen. mainActivity only supplies the API
 * client.
 */
fun HttpResultHandler(
    context: Context?,
    counter: Boolean,
    mainActivity: MainActivity,
    paramMap: JSONObject
): suspend () -> HttpResult<PageListBean<OptionalsBean>> =
    {
        val httpResult =
            try {
                val apiClient =
                    ApiClients.getDefaultApi(
                        mainActivity
                    )
                // The response becomes the lambda's result directly; a Throwable from building the
                // client or from the call goes to the catch below.
                apiClient.getOptionalIndex(paramMap)
            } catch (throwable: Throwable) {
                // The factory's result stands in for the response, so its code goes through the
                // same when as server codes.
                val errorResult =
                    HttpErrorHandler.ErrorResultFactory.create(
                        context,
                        throwable
                    )
                LogUtils.logError(
                    "ApiCaller",
                    throwable.message
                )
                errorResult
            }
        if (httpResult.code != 1) {
            // Code 1 skips all handling. Branches are checked top to bottom, so a code also listed
            // in AppConstants.ErrorCodes.HOLDER.codes is posted to EventBus only if no earlier
            // branch matches it.
            when (httpResult.code) {
                //400参数异常
                400 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                401 -> withContext(Dispatchers.Main) {
                    // Builds the login-redirect callback and invokes it at once on the main
                    // thread; with a null context it starts nothing.
                    LoginRedirect(context, httpResult)()
                }
                //402---counter_type_0

                402 -> {
                    // Without counter, a 402 result is returned with no side effect.
                    if (counter) {
                        withContext(Dispatchers.Main) {
                            CounterType0Starter(
                                context,
                                httpResult
                            )()
                        }
                    }
                }
                //500服务器错误
                500 -> withContext(
                    Dispatchers.Main
                ) { StockUtils.logMessage("server error") }
                //504断网中，没有网络缓存--
                504 -> LogUtils.logInfo(
                    "断网中，没有网络缓存"
                )
                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The stored flag defaults to 1 when absent, so the message shows unless
                    // networkStatus was saved with another value; for example, a stored 0 keeps
                    // this code silent.
                    val networkStatus =
                        Hawk.get(
                            "networkStatus",
                            1
                        )
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(httpResult.msg) }
                    }
                }
                //4001网络连接超时或者网络连接不可达
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                //4002----io异常
                HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")

                //1110301---counter_type_1
                1110301 -> if (counter) {
                    withContext(Dispatchers.Main) {
                        // Same launch as CounterType0Starter but with type 1; a null context skips
                        // it.
                        if (context != null) {
                            val intent =
                                Intent(
                                    context,
                                    LoginCounterActivity::
                                    class.java
                                )
                            val bundle = Bundle()
                            bundle.putInt(
                                "code",
                                httpResult.code
                            )
                            bundle.putInt(
                                "type",
                                1
                            )
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }

                //1100201---counter_type_2
                1100201 -> if (counter) {
                    // Type 2 launch for 1100201, again only when counter is true and context is
                    // non-null.
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent =
                                Intent(
                                    context,
                                    LoginCounterActivity::
                                    class.java
                                )
                            val bundle = Bundle()
                            bundle.putInt(
                                "code",
                                httpResult.code
                            )
                            bundle.putInt(
                                "type",
                                2
                            )
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }

                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    // Parse failures only log a warning; no message is shown to the user.
                    LogUtils.logWarning("---->数据拉取失败")
                }

                in AppConstants.ErrorCodes.HOLDER.codes -> EventBus.getDefault()
                    .post(HttpErrorCodeEvent(httpResult.code))

                else -> {
                    // Unmatched codes show the server message only when msg is non-null; a null
                    // msg produces no output at all.
                    httpResult.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(httpResult.msg)
                        }
                    }
                }
            }
        }
        httpResult
    }
