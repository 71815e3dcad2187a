/*
 * Loads one page of the device list from the server and shows it in a list, and pull-to-refresh
 * reloads from the first page. initData starts a coroutine that runs the request and the error
 * handling on the IO dispatcher. It switches to Main for every toast or navigation step, then on
 * Main either fills the adapter or ends the refresh as failed. initView attaches the lazily built
 * adapter before any data arrives. network() calls initData when status is 1 and isDataInitiated
 * is false.
 */
package activity

import app.AppConstants
import adapter.DeviceAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import bean.DeviceListBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityMineDeviceBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * Every constructor parameter has a default, so a no-argument constructor exists; getLayoutRes
 * returns this value.
 */
class MineDeviceActivity(private val layoutRes: Int = R.layout.t) :
    BaseActivity<ActivityMineDeviceBinding>()
{
    override fun getLayoutRes(): Int {
        return layoutRes
    }


    /**
     * Lazy, so initView (which attaches it) and initData (which fills it) share one instance; it
     * starts with null data.
     */
    private val adapter: DeviceAdapter by lazy {
        DeviceAdapter(null)
    }
    /**
     * Sent as the "page" request field; onRefresh sets it back to 1.
     */
    private var page: Int = 1

    override fun initData() {
        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val param = JSONObject()
            param.put("page", page)
            param.put("pageSize", 10)
            val result = withContext(Dispatchers.IO) {
                // Any Throwable is turned into an HttpResult by the factory and its message is
                // logged, so network failures reach the same code switch as server error codes.
                val result: HttpResult<DeviceListBean> = try {
                    ApiClients.getVerboseApi(this@MineDeviceActivity, false).getDeviceList(param)
                } catch (e: Throwable) {
                    val errorResult: HttpResult<DeviceListBean> =
                        HttpErrorHandler.ErrorResultFactory.fromThrowable(this@MineDeviceActivity, e)
                    LogUtils.logException("ApiCaller", e.message)
                    errorResult
                }
                // Code 1 means success, and returning early skips the whole error switch.
                if (result.code == 1) {
                    return@withContext result
                }
                // Non-success codes: log, show a message or open the login counter page
                when (result.code) {
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                    // These helpers touch the UI or start activities, and this block runs on IO,
                    // so each one hops to Main.
                    500 -> withContext(Dispatchers.Main) { ServerErrorToaster() }
                    504 -> LogUtils.logWarning("断网中，没有网络缓存")
                    1100201 -> withContext(Dispatchers.Main) {
                        LoginCounterType2Launcher(this@MineDeviceActivity, result)
                    }
                    1110301 -> withContext(Dispatchers.Main) {
                        LoginCounterType1Launcher(this@MineDeviceActivity, result)
                    }
                    400 -> withContext(Dispatchers.Main) { ParamErrorToaster() }
                    401 -> withContext(Dispatchers.Main) {
                        UnauthorizedLauncher(this@MineDeviceActivity, result)
                    }
                    402 -> withContext(Dispatchers.Main) {
                        LoginCounterType0Launcher(this@MineDeviceActivity, result)
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // Hawk returns 1 when "networkStatus" was never stored, so the message
                        // shows by default; a stored 0 suppresses it.
                        if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) { ResultMessageToaster(result) }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
                    else -> {
                        // Whitelisted codes are posted as an HttpErrorCodeEvent instead of shown.
                        // A code outside the list with a null msg does nothing.
                        if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                            val msg = result.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) { MessageTextToaster(msg) }
                            }
                        } else {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                        }
                    }
                }
                // Failed results are returned as well, so the Main step below can report the
                // refresh as unsuccessful.
                result
            }
            withContext(Dispatchers.Main) {
                if (result.code == 1) {
                    bindingView.H3.finishRefresh()
                    // If data or its list is null, null is passed to setNewInstance.
                    adapter.setNewInstance(result.data?.list)
                } else {
                    bindingView.H3.finishRefresh(false)
                }
            }
        }
    }
     fun ParamErrorToaster() {
          StockUtils.logMessage("param error")
      }
     fun ServerErrorToaster() {
         StockUtils.logMessage("server error")
     }
    fun ResultMessageToaster(result: HttpResult<*>) {
        StockUtils.logMessage(result.msg)
    }
    fun MessageTextToaster(message: String?) {
        StockUtils.logMessage(message)
    }

    /**
     * The context is only checked for null; the event carries the result code.
     */
    fun UnauthorizedLauncher(context: Context?, result: HttpResult<*>) {
        context?.let {
            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
        }
    }

    /**
     * The three launchers differ only in the "type" extra: code 402 maps to 0, 1110301 to 1 and
     * 1100201 to 2.
     */
    fun LoginCounterType0Launcher(context: Context?, result: HttpResult<*>) {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    fun LoginCounterType1Launcher(context: Context?, result: HttpResult<*>) {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    fun LoginCounterType2Launcher(context: Context?, result: HttpResult<*>) {
        context?.let {
            val intent = Intent(it, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is attached here, before any data loads, so setNewInstance later only swaps
        // its contents.
        bindingView.G3.setLayoutManager(LinearLayoutManager(this))
        bindingView.G3.setAdapter(adapter)
        bindingView.H3.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun network(status: Int) {
        // Status 1 is the connected case. Data loads only if it has not been initiated, and the
        // tip on F3 is hidden or shown to match.
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.F3.hideTip()
        } else {
            bindingView.F3.showTip()
        }
    }
     private fun onRefresh() {
        // The page is reset first so the reload always asks for the first page.
        page = 1
        initData()
    }


}
