/*
 * Turns a string body into a bitmap, saves it as a timestamp-named PNG through ImageUploader, and
 * maps the resulting HttpResult code to a follow-up action. Any exception during conversion or
 * saving becomes an error result from HttpErrorHandler's factory, so the code dispatch always runs
 * on a result. Code 1 is treated as success and skipped; other codes either open a login screen,
 * show a message on the main dispatcher, write a log line, or post an event. The same result is
 * returned unchanged to the caller.
 */
package utils

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConfig
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun handleHttpResultCoroutine(context: Context?, isRedirect: Boolean, body: Any, jsBridge: JsBridge): HttpResult<Any> {
    var httpResult: HttpResult<Any>
    try {
        val bitmap = ToastUtils2.stringToBitmap(body.toString())
        // The file name is the current epoch milliseconds, so two saves in the same millisecond
        // would get the same name.
        val imgPath = "${System.currentTimeMillis()}.png"
        httpResult = ImageUploader.saveImage(
            bitmap, JsBridge.getActivity(jsBridge), imgPath, null, 90
        )
    } catch (throwable: Throwable) {
        // Catching Throwable turns any failure in the decode or the save into a result, so the
        // dispatch below still runs.
        httpResult = HttpErrorHandler.ErrorResultFactory.fromException(context, throwable)
        LogUtils.logError("ApiCaller", throwable.message)
    }

    if (httpResult.code != 1) {
        when (httpResult.code) {
            // 401 opens LoginActivity whatever isRedirect is; a null context skips the launch, but
            // the result is still returned.
            401 -> {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent1 = Intent(it, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", httpResult.code)
                        intent1.putExtras(bundle)
                        it.startActivity(intent1)
                    }
                }
            }
            // 402 and the two codes below open LoginCounterActivity only when isRedirect is true,
            // each with its own "type" extra: 402 gives 0, 1100201 gives 2 and 1110301 gives 1.
            402 -> {
                if (isRedirect) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent1 = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            bundle.putInt("type", 0)
                            intent1.putExtras(bundle)
                            it.startActivity(intent1)
                        }
                    }
                }
            }

            1100201 -> {
                if (isRedirect) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent1 = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            bundle.putInt("type", 2)
                            intent1.putExtras(bundle)
                            it.startActivity(intent1)
                        }
                    }

                }
            }
            1110301 -> {
                if (isRedirect) {
                    withContext(Dispatchers.Main) {
                        context?.let {
                            val intent1 = Intent(it, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            bundle.putInt("type", 1)
                            intent1.putExtras(bundle)
                            it.startActivity(intent1)
                        }
                    }
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            // This branch and the IO, timeout and parse-error branches only write a log line;
            // nothing is shown to the user.
            504 -> {
                LogUtils.logWarn( "断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logInfo( "IO异常")
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarn( "网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing "networkStatus" key defaults to 1, so the server message is shown
                // unless a different status was stored; msg is passed on even if it is null.
                val networkStatus: Int? = Hawk.get<Int>("networkStatus", 1)
                if(networkStatus == 1){
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(httpResult.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logInfo( "---->数据拉取失败")
            }
            else -> {
                // Registered error codes are forwarded to the event bus
                if (AppConfig.ErrorCodeRegistry.getWhitelist()
                        .contains(httpResult.code)
                ) {
                    // Whitelisted codes go only to the event bus; their msg is never displayed
                    // here.
                    val errorEvent = HttpErrorCodeEvent(httpResult.code)
                    EventBus.getDefault().post(errorEvent)
                } else {
                    val msg = httpResult.msg
                    // A null msg shows nothing, so an unlisted code with no message passes
                    // silently.
                    if (null != msg) {
                        withContext(Dispatchers.Main) {
                            // 只要服务端返回了 message 优先展示
                            StockUtils.logMessage(msg)
                        }
                    }
                }
            }
        }
    }
    return httpResult
}
