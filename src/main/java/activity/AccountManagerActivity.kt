/*
 * Shows an account manager whose data arrives as a parcelable extra and lets the user reload it,
 * show the phone number or show the WeChat id. initView reads the extra and wires the click and
 * refresh listeners. The refresh listener runs loadManagerInfo, which calls requestManagerInfo on
 * the IO dispatcher and applies the result on the main thread. requestManagerInfo turns thrown
 * errors into an HttpResult and reacts to each failure code by opening a login screen, logging,
 * showing a message or posting an EventBus event. managerInfo is the shared state that both
 * loading and onClick read.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ErrorHandlers
import base.BaseActivity
import bean.HttpResult
import bean.ManagerInfoBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.AccountManagerBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.ManagerPhonePopWindow
import popWindow.ManagerWeChatPopWindow
import utils.LogUtils
import utils.StockUtils
import utils.ToastUtils

/**
 * desc: 账户经理
 */
class AccountManagerActivity constructor(private val layoutRes: Int = R.layout.f) : BaseActivity<AccountManagerBinding>(),
    View.OnClickListener {

    /**
     * Set from the intent extra, then replaced only by non-null data from a successful reload;
     * onClick refuses to open either popup while it is null.
     */
    private var managerInfo: ManagerInfoBean? = null

    /**
     * Built lazily, so neither popup exists until its first click.
     */
    private val phonePopWindow: ManagerPhonePopWindow by lazy { ManagerPhonePopWindow(this) }
    private val weChatPopWindow: ManagerWeChatPopWindow by lazy { ManagerWeChatPopWindow(this) }


    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * If the "bean" extra is missing, managerInfo stays null and the title is set to null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 兼容android T版本判断
        managerInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This typed getParcelable overload exists only from API 33, so older versions use the
            // untyped call with a cast.
            intentExtras.getParcelable("bean", ManagerInfoBean::class.java)
        } else {
            intentExtras.getParcelable("bean") as ManagerInfoBean?
        }

        bindingView.F3.title.text = managerInfo?.realName
        bindingView.apply {
            G3.setOnClickListener(this@AccountManagerActivity)
            I3.setOnClickListener(this@AccountManagerActivity)

            // This listener is the only caller of loadManagerInfo, and initData is empty, so no
            // request is made until the user triggers a refresh.
            H3.setOnRefreshListener {
                loadManagerInfo()
            }
        }
    }

    override fun initData() {
    }

    private fun loadManagerInfo() {

        lifecycleScope.launch {
            // requestManagerInfo catches any exception from the API call and returns a result, so
            // this block gets a code instead of throwing.
            val result = withContext(Dispatchers.IO) {
                requestManagerInfo(this@AccountManagerActivity, true)
            }
            //数据拉取成功
            if (result.code == 1) {

                withContext(Dispatchers.Main) {
                    bindingView.H3.finishRefresh(true)
                    // A code of 1 with null data still finishes the refresh as successful, but
                    // keeps the old managerInfo and title.
                    result.data?.let {
                        managerInfo = it
                        bindingView.F3.title.text = it.realName
                    }
                }
                //数据拉取失败
            } else {
                withContext(Dispatchers.Main) {
                    // This runs for every code other than 1, after requestManagerInfo has already
                    // handled that code.
                    bindingView.H3.finishRefresh(false)
                }
            }
        }
    }

    /**
     * deal only decides whether codes 402, 1100201 and 1110301 open LoginCounterActivity; code 401
     * opens LoginActivity whether deal is true or false.
     */
    private suspend fun requestManagerInfo(
        context: Context,
        deal: Boolean
    ): HttpResult<ManagerInfoBean> {

        var result: HttpResult<ManagerInfoBean>
        try {
            result = ApiClients.getDefaultApi(this).getManagerInfo()
        } catch (throwable: Throwable) {
            // The converted result carries a code from HttpErrorHandler, such as CODE_TIMEOUT or
            // CODE_IO, which the when below dispatches on.
            result = HttpErrorHandler.convert(context, throwable)
            LogUtils.error("ApiCaller", throwable.message)
        }
        //如果是数据返回成功，则立即返回
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            // The three LoginCounterActivity cases differ only in their "type" extra: 402 sends 0,
            // 1100201 sends 2 and 1110301 sends 1.
            402 -> {
                //如果需要弹出页面处理code
                if (deal) withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 0)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            1100201 -> {
                //如果需要弹出页面处理code
                if (deal) withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 2)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            1110301 -> {
                //如果需要弹出页面处理code
                if (deal) withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginCounterActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    bundle.putInt("type", 1)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            401 -> {
                withContext(Dispatchers.Main) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            // 网络连接超时或者网络连接不可达
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.info("网络连接超时或者网络连接不可达")
            }
            // IO异常
            HttpErrorHandler.CODE_IO -> {
                LogUtils.warn("IO异常")
            }
            // 没有网络缓存
            504 -> {
                LogUtils.info("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored "networkStatus" is 1, and 1 is also
                // the default when nothing is stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            // 数据拉取失败
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.warn("---->数据拉取失败")

            else -> {
                //如果需要做异常处理，请提供需要处理的异常错误码
                if (result.code in ErrorHandlers.ErrorCodeWhitelist.errorCodes()) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                }
            }
        }

        // Failures are returned rather than thrown, so loadManagerInfo can still finish the
        // refresh with false.
        return result
    }

    override fun network(state: Int) {
        // A state of 1 hides the tip on F3; any other value shows it.
        if (state == 1) {
            bindingView.F3.hideTip()
        } else {
            bindingView.F3.showTip()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rd) {
            // Both buttons first require a non-blank realName and then their own contact field,
            // and each shows a toast and returns when a check fails.
            if (managerInfo == null || managerInfo?.realName.isNullOrBlank()) {
                ToastUtils.show(StockUtils.getStringRes(this, R.string.AC))
                return
            }
            if (managerInfo?.mobile.isNullOrBlank()) {
                ToastUtils.show(StockUtils.getStringRes(this, R.string.mz))
                return
            }

            // The country code is placed before the mobile with a space between them. For example,
            // countryCode "+1" and mobile "5550100" give "+1 5550100", and a blank countryCode
            // gives only "5550100".
            phonePopWindow.setContent(
                "${
                    if (managerInfo?.countryCode.isNullOrBlank()) "" else "${managerInfo?.countryCode} "
                }${managerInfo?.mobile}"
            )
            phonePopWindow.showPopupWindow()

        } else if (v.id == R.id.un) {
            if (managerInfo == null || managerInfo?.realName.isNullOrBlank()) {
                ToastUtils.show(StockUtils.getStringRes(this, R.string.AC))
                return
            }
            if (managerInfo?.wechatNumber.isNullOrBlank()) {
                ToastUtils.show(StockUtils.getStringRes(this, R.string.mz))
                return
            }

            // wechatNumber has already been checked as non-blank, so the content is always the
            // number followed by a trailing space.
            weChatPopWindow.setContent(
                "${if (managerInfo?.wechatNumber.isNullOrBlank()) "" else "${managerInfo?.wechatNumber} "}"
            )
            weChatPopWindow.showPopupWindow()
        }
    }
}
