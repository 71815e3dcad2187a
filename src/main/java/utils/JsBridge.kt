package utils

import android.content.Context
import android.graphics.Bitmap
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class JsBridge {

    /**
     *保存图片（异步）
     */
   
    inner class SaveImageLauncher constructor(private val payload: Any) {
        suspend fun run() {
            val context = activity
            val httpResult = withContext(Dispatchers.IO) {
                SaveImageWithErrorHandling(context, true, payload).run()
            }

            withContext(Dispatchers.Main) {

                ShowResultToast(httpResult)
            }
        }

        inner class SaveImageWithErrorHandling(
            private val context: Context,
            private val notifyLogin: Boolean,
            private val payload: Any
        ) {
            suspend fun run(): HttpResult<Any> {
                // Any Throwable from decoding or saving becomes an error result, so the code
                // dispatch below still runs.
                val result = try {
                    val bitmap: Bitmap = BitmapUtils.stringToBitmap(payload.toString())
                    ImageUploader.saveImage(bitmap, this@JsBridge.activity, "${System.currentTimeMillis()}.png", null, 90)
                } catch (e: Throwable) {
                    HttpErrorHandler.ErrorResultFactory.create(context, e).also {
                        LogUtils.error("ApiCaller", e.message)
                    }
                }

                when (result.code) {
                    1 -> Unit
                    6 -> {
                        LogUtils.debug("---->数据拉取失败")
                    }
                    4000 -> {
                        // The 4000 toast shows only when the stored networkStatus is 1, and a
                        // missing key counts as 1.
                        val netWorkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (netWorkStatus == 1) {
                            // This run is called inside Dispatchers.IO, so every toast or login
                            // screen opened here switches to Main first.
                            withContext(Dispatchers.Main) { ShowMessageToast(result) }
                        }
                    }
                    4002 -> {
                        LogUtils.debug("IO异常")
                    }
                    4001 -> {
                        LogUtils.info("网络连接超时或者网络连接不可达")
                    }
                    504 -> {
                        LogUtils.info("断网中，没有网络缓存")
                    }
                    400 -> {
                        withContext(Dispatchers.Main) { ShowParamErrorToast() }
                    }
                    500 -> {
                        withContext(Dispatchers.Main) { ShowServerErrorToast() }
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { OpenLoginActivity(context, result) }
                    }
                    1110301 -> {
                        // 1110301, 402 and 1100201 open a login screen only when notifyLogin is
                        // set, but 401 always opens one.
                        if (notifyLogin) withContext(Dispatchers.Main) { OpenLoginCounterTypeOne(context, result) }
                    }
                    402 -> {
                        if (notifyLogin) withContext(Dispatchers.Main) { OpenLoginCounterTypeZero(context, result) }
                    }
                    1100201 -> {
                        if (notifyLogin) withContext(Dispatchers.Main) { OpenLoginCounterTypeTwo(context, result) }
                    }
                    else -> {
                        // Whitelisted codes are posted as an EventBus event instead of a toast.
                        // Other codes toast msg only when it is non-null.
                        if (AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes().contains(result.code)) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                        } else {
                            result.msg?.let { withContext(Dispatchers.Main) { ShowStringToast(it) } }
                        }
                    }
                }
                // The result is returned even after it is handled here, and the caller also passes
                // it to ShowResultToast.
                return result
            }
        }
    }
}
