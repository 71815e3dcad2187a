/*
 * Calls the logout endpoint of the verbose API and then reacts to the result code. An exception
 * thrown by the call is turned into an error result, so the code checks below handle network
 * failures the same way as server replies. A code of 1 skips all handling. Other codes are logged,
 * shown as a message, open a login screen, or are posted as an event. Every branch that shows a
 * message or starts an activity switches to the main dispatcher, so invoke can be called from any
 * coroutine context.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class ResponseHandler (private val context: Context?,
                       private val openVerification: Boolean,
                       private val activity: AccountAssetActivity
){
    /**
     * This is a suspend function and must run inside a coroutine. It returns the same result
     * object it checked, whichever branch ran.
     */
    suspend fun invoke(): HttpResult<Any> {
        val b: HttpResult<Any> = try {
            ApiClients.getVerboseApi(activity, false).logoutOtc()
        }catch (th: Throwable) {
            // The factory builds a result from any caught throwable, so the rest of invoke only
            // ever deals with a result object.
            val error = HttpErrorHandler.ErrorResultFactory.create(context, th)
            LogUtils.logError("ApiCaller", th.message)
            error
        }
        // Only codes other than 1 get handling; a code of 1 goes straight to the return.
        if (b.code != 1) {
            when (b.code) {
                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logWarning("---->数据拉取失败")
                }
                400 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
                //无登录状态
                401 -> withContext(Dispatchers.Main) {
                   // With a null context nothing is started; the result code travels to the login
                   // screen in the bundle under "code".
                   context?.let {contex->
                       val intent = Intent(contex, LoginActivity::class.java)
                       val bundle = Bundle()
                       bundle.putInt("code", b.code)
                       intent.putExtras(bundle)
                       contex.startActivity(intent)
                   }
                }

                // Codes 402, 1100201 and 1110301 all open the same counter login screen, with type
                // 0, 2 and 1 respectively, but only when openVerification is true; otherwise they
                // do nothing.
                402 -> {
                    if (openVerification) {
                        withContext(Dispatchers.Main) {
                            context?.let {contex->
                                val intent = Intent(contex, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", b.code)
                                bundle.putInt("type", 0)
                                intent.putExtras(bundle)
                                contex.startActivity(intent)
                            }
                        }
                    }
                }

                HttpErrorHandler.CODE_UNKNOWN -> {
                    // The server message is shown only when the stored networkStatus value is 1; a
                    // missing value defaults to 1, so it is shown.
                    if(Hawk.get("networkStatus",1) == 1) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(b.msg)
                        }
                    }
                }
                // Timeout, IO, parse and 504 codes are only logged, with nothing shown to the
                // user.
                HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo( "网络连接超时或者网络连接不可达")

                HttpErrorHandler.CODE_IO -> LogUtils.logWarning( "IO异常")

                500 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }

                504 ->LogUtils.logInfo( "断网中，没有网络缓存")
                1100201 -> if (openVerification) {
                    withContext(Dispatchers.Main) {
                        context?.let { contex ->
                            val intent = Intent(contex, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", b.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            contex.startActivity(intent)
                        }
                    }
                }
                1110301 -> if (openVerification) {
                    withContext(Dispatchers.Main) {
                        context?.let {contex->
                            val intent = Intent(contex, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", b.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            contex.startActivity(intent)
                        }
                    }
                }

                else -> if (!AppConstants.ErrorCodes.HOLDER.codes().contains(b.code)) {
                    // Codes outside the holder list show the server message if there is one; a
                    // null message is dropped silently.
                    val msg = b.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                } else {
                    // Codes in the holder list are not shown here but are broadcast as an
                    // HttpErrorCodeEvent for subscribers to handle.
                    EventBus.getDefault().post(HttpErrorCodeEvent(b.code))
                }
            }
        }
        // The result is returned even after an error, so callers must check its code themselves.
        return b
    }
}
