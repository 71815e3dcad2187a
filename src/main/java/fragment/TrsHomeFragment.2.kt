package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

class TrsHomeFragment {

/**
 * Never rethrows a failed call: any Throwable becomes an error result, and every non-success
 * result is returned after its side effect, so callers must check code themselves.
 */
private suspend fun apiResultHandler(onErrorContext:Context?, callLoginActivityIfRequiredWhenRetry:Boolean):HttpResult<PageListBean<TradeRecordBean>>{
    var res:HttpResult<PageListBean<TradeRecordBean>>
    try {
        val api = ApiClients.getDefaultApi(apiConfig)
        res = api.getTodayTrsOrders()

    } catch (ex: Throwable) {
        // 异常转换为错误结果，继续按错误码处理
        val errRes = HttpErrorHandler.ErrorResultFactory.create(
            appCtx = onErrorContext,
            err = ex
        )
        LogUtils.logError("ApiCaller", ex.message)
        // The converted error result goes through the same code switch as a server reply.
        res = errRes
    }

    // Code 1 counts as success and skips all error handling below.
    if(res.code == 1){
        return res
    }
    when(res.code){
        6->{
            LogUtils.logInfo("---->数据拉取失败")
        }
        //---------------------HTTP协议直接返回的错误码start-----------
        HttpURLConnection.HTTP_INTERNAL_ERROR->{
            // Message helpers run on the main thread because this function may resume on a
            // background dispatcher.
            withContext(Dispatchers.Main) {
                serverErrorToast()
            }
        }
        HttpURLConnection.HTTP_BAD_REQUEST->{
            withContext(Dispatchers.Main) {
                paramErrorToast()
            }
        }
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT->{
            LogUtils.logWarning("断网中，没有网络缓存")
        }
        //---------------------HTTP协议直接返回的错误码end-----------
        4002->{
            LogUtils.logInfo("IO异常")
        }
        4001->{
            LogUtils.logWarning("网络连接超时或者网络连接不可达")
        }
        //------ --------各种登录状态start   --------------
        401->{
            // 进入登录页面
            withContext(Dispatchers.Main) {
                loginActivityLauncher(onErrorContext, res)
            }
        }
        1100201->{
            // Counter-login screens for 1100201, 1110301 and 402 open only when this flag is true;
            // otherwise the result is returned with no prompt.
            if (callLoginActivityIfRequiredWhenRetry){
                withContext(Dispatchers.Main) {
                    loginCounterLauncherType2(onErrorContext, res)
                }
            }
        }
        1110301->{
            if (callLoginActivityIfRequiredWhenRetry){
                withContext(Dispatchers.Main) {
                    loginCounterLauncherType1(onErrorContext, res)
                }
            }
        }
        402->{
            if (callLoginActivityIfRequiredWhenRetry){
                withContext(Dispatchers.Main) {
                    loginCounterLauncherType0(onErrorContext, res)
                }
            }
        }
        //------ --------各种登录状态end   --------------
        4000->{
            // 网络状态为1时提示接口返回的错误消息
            val netWorkType: Int? = Hawk.get<Int>("networkStatus",1)
            if(netWorkType == 1){
                withContext(Dispatchers.Main) {
                    showResultMessage(res)
                }
            }
        }
        else ->{
            // 白名单内的错误码交给事件总线处理，其余提示错误消息
            if(AppConstants.ErrorCodeWhitelist.codes().contains(res.code)){
                EventBus.getDefault().post(
                    HttpErrorCodeEvent(res.code)
                )
            } else{
                // A null msg shows nothing.
                res.msg?.let {
                    withContext(Dispatchers.Main) {
                        showTextMessage(it)
                    }
                }
            }
        }
    }
    return res
}
private fun loginActivityLauncher(onErrorContext:Context?, res:HttpResult<*> ) {
    // With a null context no screen is opened.
    onErrorContext?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
private fun loginCounterLauncherType0(onErrorContext:Context?, res:HttpResult<*> ) {
    onErrorContext?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        // "type" tells LoginCounterActivity which flow to use: 0 for 402, 1 for 1110301, 2 for
        // 1100201.
        bundle.putInt("type", 0)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
private fun loginCounterLauncherType1(onErrorContext:Context?, res:HttpResult<*> ) {
    onErrorContext?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        bundle.putInt("type", 1)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
private fun loginCounterLauncherType2(onErrorContext:Context?, res:HttpResult<*> ) {
    onErrorContext?.let {
        val intent = Intent(it, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        bundle.putInt("type", 2)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
private fun paramErrorToast(){
    StockUtils.logMessage("param error")
}
private fun serverErrorToast(){
    StockUtils.logMessage("server error")
}
private fun showResultMessage(res:HttpResult<*> ){
    StockUtils.logMessage(res.msg)
}
private fun showTextMessage(msg:String){
    StockUtils.logMessage(msg)
}

}
