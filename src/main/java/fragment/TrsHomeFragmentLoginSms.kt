/*
 * Requests a TRS login SMS and handles the reply. The network call and error-code handling run on
 * the IO dispatcher, and each UI step switches to Main. A reply with code 1 clears the fragment's
 * session; any other code shows its message. A layout callback fixes the header height once the
 * layout expands.
 */
package fragment

import activity.MainActivity
import android.widget.LinearLayout
import androidx.core.view.isGone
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
import utils.LayoutUtils
import utils.LogUtils
import utils.StockUtils

internal suspend fun TrsHomeFragment.loginFlow(countryCode: String, mobile: String?) {

        val map = JSONObject()
        map.put("countryCode", countryCode)
        map.put("mobile", mobile)
        map.put("event", "TRSAccountLogin")

        val context = requireContext()
        val isOpenLogin = true
        // The context is captured before switching dispatchers. A thrown exception is turned into
        // an HttpResult, so network failures pass through the same code checks as server replies.
        val result: HttpResult<Any> = withContext(Dispatchers.IO) {
            val result = try {
                ApiClients.getVerboseApi(requireContext(), false)
                    .sendMobileSms(map)
            } catch (e: Throwable) {
                HttpErrorHandler.ErrorResultFactory.createResult<Any>(context, e).also {
                    LogUtils.logError("ApiCaller", e.message)
                }
            }

            // Code 1 means success and passes through untouched. Every other code gets its own
            // handling here, and the result is still returned, so the caller below toasts its msg
            // too.
            when (result.code) {
                1 -> {
                    // 请求成功，直接返回结果
                }
                else -> when(result.code) {
                    500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("services error") }
                    400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param invalid") }
                    401 -> withContext(Dispatchers.Main) {loginActivityLauncher(context,result)}
                    402 -> if (isOpenLogin) withContext(Dispatchers.Main) {counterType0Launcher(context,result)}
                    1110301 -> if (isOpenLogin) withContext(Dispatchers.Main) { counterType1Launcher(context,result)}
                    1100201 -> if (isOpenLogin) withContext(Dispatchers.Main) { counterType2Launcher(context,result)}
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logWarning("---->数据拉取失败")
                    504 -> LogUtils.logInfo("断网中，没有网络缓存")
                    // The unknown-error message is shown only when the stored networkStatus is 1,
                    // which is also the default when the key is missing.
                    HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
                    else -> if (AppConstants.ErrorCodeWhitelist.codes.contains(result.code)) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                    } else {
                        result.msg?.let {
                            withContext(Dispatchers.Main) { StockUtils.logMessage(it) }
                        }
                    }
                }

            }
            result

        }

        // The session is cleared only on code 1; any other code toasts the msg instead.
        if(result.code == 1){
            withContext(Dispatchers.Main){
               clearSession()
            }
        }else{
            withContext(Dispatchers.Main){
                result.msg?.let { stringToast(it) }
            }
        }
}


/**
 * Layout listener that pins the fragment's header height using the LayoutParams passed in.
 */
class LayoutHeightCallback(
    private val params: LinearLayout.LayoutParams,
    private val fragment: TrsHomeFragment
):LayoutUtils.LayoutListener{
    override fun onDismiss() {

    }
    /**
     * Converts 302 mm to pixels for the current context and reassigns the params so the header
     * picks up the new height. requireContext throws if the fragment is detached when this fires.
     */
    override fun onExpand() {
        // 布局完成后固定头部高度
        params.height = StockUtils.mmToPx(fragment.requireContext(), 302f)
        fragment.binding.headerLayout.layoutParams = params
    }

}



/**
 * Touches views, so callers must be on Main. Throws if the activity is not MainActivity.
 */
private inline fun TrsHomeFragment.clearSession(){
    // 清除session
    binding.titleName.text = ""
    binding.datetime.text = ""
    binding.informationTitle.text = ""
    binding.roleText.text = ""
    binding.headerLayout.isGone = true
    binding.contentLayout.isGone = true
    binding.contentText.isGone = true

    // Storing a null token and a false beat type marks the TRS session as ended in storage.
    Hawk.put(AppConstants.StorageKeys.SP_TRS_TOKEN, null)
    Hawk.put(AppConstants.StorageKeys.SP_TRS_BEAT_TYPE, false)
    (activity as MainActivity).cleanSession()
}
