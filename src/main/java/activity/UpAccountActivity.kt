/*
 * Shows a pull-to-refresh list of upgradeable account types and lets the user confirm an upgrade
 * through a dialog. initView wires up the RecyclerView, the row child-click and the refresh
 * gesture. initData runs the fetch on the IO dispatcher and then either fills the adapter or ends
 * the refresh as failed. Tapping a row's R.id.dg view opens the lazily built dialog, and its
 * R.id.N2 button calls submitForm, which posts the upgrade and reloads the list on success. Both
 * network helpers turn thrown errors into an HttpResult, react to each non-1 code and return the
 * result, so callers only branch on code 1.
 */
package activity

import adapter.AccountTypeAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.AppConstants
import base.BaseActivity
import bean.AccountTypeBean
import bean.HttpResult
import bean.PageListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ListPageBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import views.AllDialog

// 根据账户升级/账户升级 显示可升级的账号
class UpAccountActivity(private val layoutRes: Int = R.layout.c1) : BaseActivity<ListPageBinding>(),
    OnItemChildClickListener,
    AllDialog.ViewClickListener {


    /**
     * Comes from the constructor parameter, which defaults to R.layout.c1.
     */
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Runs on first load, on each pull-to-refresh, from network() while isDataInitiated is false,
     * and after a successful upgrade. Each call launches its own coroutine in lifecycleScope,
     * which is cancelled when the activity is destroyed.
     */
    override fun initData() {
        lifecycleScope.launch {
            /* 切换到IO线程执行网络请求 */
            val result = withContext(Dispatchers.IO) {
                // The activity is passed as both context and activity with info set to true, so
                // codes 1100201, 1110301 and 402 will open LoginCounterActivity.
                fetchAccountTypes(this@UpAccountActivity, info = true, this@UpAccountActivity)
            }

            // Only code 1 counts as success. Every other code has already been reported inside
            // fetchAccountTypes, so here it only ends the refresh spinner as failed.
            when (result.code) {
                1 -> {
                    withContext(Dispatchers.Main) {
                        bindingView.refreshLayout.finishRefresh()
                        // When result.data is null, setList receives null.
                        adapter.setList(result.data?.list)
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        bindingView.refreshLayout.finishRefresh(false)
                    }
                }
            }
        }
    }


    /**
     * The first use of adapter here creates it through the lazy delegate.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.listView.layoutManager = LinearLayoutManager(this)
        // Registers R.id.dg so that only taps on that view inside a row reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.dg)
        bindingView.listView.adapter = adapter
        adapter.setOnItemChildClickListener(this)

        // A pull reruns the same fetch, and initData itself ends the spinner through
        // finishRefresh.
        bindingView.refreshLayout.setOnRefreshListener {
            initData()
        }
    }

    /**
     * Status 1 hides the title-bar tip and fetches only if isDataInitiated is false. Any other
     * value shows the tip and leaves the list as it is.
     */
    override fun network(status: Int) {
        if (status == 1) {

            if (!isDataInitiated) {
                initData()
            }
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    /**
     * Any registered dialog view (R.id.O2 or R.id.N2) closes the dialog first. Only N2 goes on to
     * submitForm, so O2 just closes it.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
        if (v.id != R.id.N2) {
            return
        } else {
            submitForm()
        }
    }

    /**
     * The position and adapter are not used. Every row's R.id.dg opens the same dialog, and
     * submitForm sends no row data. The first call builds the dialog through lazy.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.show()
    }

    /**
     * The progress dialog shown here is dismissed on both outcomes of the code check below.
     * submitAccountType turns a thrown error into a result instead of throwing.
     */
    private fun submitForm() {
        showProgressDialog()

        lifecycleScope.launch {
            /* 切换到IO线程执行网络请求 */
            val result = withContext(Dispatchers.IO) {
                submitAccountType(this@UpAccountActivity, info = true, this@UpAccountActivity)
            }

            when (result.code) {
                1 -> {
                    withContext(Dispatchers.Main) {
                        // The success message is shown before the progress dialog closes and the
                        // list reloads.
                        StockUtils.messageDebug(StockUtils.getStringRes(this@UpAccountActivity, R.string.up_account_done))
                        dismissProgressDialog()

                        // Reloads the list from the server so it reflects the upgrade.
                        initData()
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        // No message is shown here, because submitAccountType has already reported
                        // the failure for its code.
                        dismissProgressDialog()
                    }
                }
            }
        }
    }

    /**
     * Starts with no data (null) until initData calls setList.
     */
    private val adapter: AccountTypeAdapter by lazy { createAdapter() }

    /**
     * Built on the first row tap, and the same instance is then shown and dismissed each time.
     */
    private val dialog: AllDialog.Builder by lazy { createDialog() }

    private fun createAdapter(): AccountTypeAdapter {
        return AccountTypeAdapter(null)
    }

    private fun createDialog(): AllDialog.Builder {
        // Registering the activity as the click listener for R.id.O2 and R.id.N2 routes those taps
        // to onClick. Canceling on an outside touch closes the dialog without submitting.
        return AllDialog.newInstance(this, R.style.i)
            .setContentView(R.layout.B1)
            .addMoreViewClickListener(intArrayOf(R.id.O2, R.id.N2))
            .setGravity(17)
            .setCanceledOnTouchOutside(true)
            .setOnViewClickListener(this@UpAccountActivity)
            .build()
    }

    /**
     * context and activity are the same object from initData: activity picks the API client, and
     * context is used for error conversion and for starting the login screens. It runs on
     * Dispatchers.IO, so each UI step below switches to Main.
     */
    private suspend fun fetchAccountTypes(
        context: Context,
        info: Boolean,
        activity: UpAccountActivity
    ): HttpResult<PageListBean<AccountTypeBean>> {
        // Any Throwable from the call becomes an HttpResult built by
        // ErrorResultFactory.fromThrowable, so this method returns instead of throwing. The lambda
        // ignores its Context argument and uses the captured context.
        val result = try {
            ApiClients.getDefaultApi(activity).getUpgradeAccountTypes()
        } catch (e: Throwable) {
            val exceptionHandler: (Context, Throwable) -> HttpResult<PageListBean<AccountTypeBean>> =
                { _, exp -> HttpErrorHandler.ErrorResultFactory.fromThrowable(context, exp) }
            val errorResult = exceptionHandler(context, e)
            LogUtils.logTag("ApiCaller", e.message)
            errorResult
        }

        // Success returns at once with no side effects.
        if (result.code == 1) {
            return result
        }

        // A Kotlin when takes the first matching branch, so if a HttpErrorHandler constant equals
        // a literal code below, the constant's branch wins. Each branch only reports, and the
        // result is returned unchanged.
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")

            504 -> LogUtils.logWarning("断网中，没有网络缓存")

            // Codes 400 and 500 show fixed English messages and ignore result.msg.
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.messageDebug("param error")
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.messageDebug("server error")
                }
            }

            // 401 always opens LoginActivity with only the code. The next three codes open
            // LoginCounterActivity only when info is true, each with its own type: 1100201 uses
            // 2, 1110301 uses 1 and 402 uses 0.
            401 -> {
                // Unlike the three branches after it, 401 does not depend on info.
                withContext(Dispatchers.Main) {
                    val intent =
                        Intent(context, LoginActivity::class.java)
                    val bundle =
                        Bundle().apply {
                            putInt("code", result.code)
                        }
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }

            1100201 -> {
                if (info) {
                    withContext(Dispatchers.Main) {
                        val intent =
                            Intent(context, LoginCounterActivity::class.java)
                        val bundle =
                            Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 2)
                            }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            1110301 -> {
                if (info) {
                    withContext(Dispatchers.Main) {
                        val intent =
                            Intent(context, LoginCounterActivity::class.java)
                        val bundle =
                            Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 1)
                            }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            402 -> {
                if (info) {
                    withContext(Dispatchers.Main) {
                        val intent =
                            Intent(context, LoginCounterActivity::class.java)
                        val bundle =
                            Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 0)
                            }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            // Hawk returns 1 when "networkStatus" was never stored. In that case the server
            // message is shown, and any other stored value suppresses it.
            HttpErrorHandler.CODE_UNKNOWN -> {
                val netState = Hawk.get("networkStatus", 1)
                if (netState == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.messageDebug(result.msg)
                    }
                }
            }

            // Logged only, with no UI feedback.
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }

            // Logged only, with no UI feedback.
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
            }

            else -> {
                // Whitelisted codes are posted on the default EventBus as HttpErrorCodeEvent for
                // subscribers, with no toast here. Other codes show result.msg only when it is
                // non-null. For example, a code that is not whitelisted with a null msg shows
                // nothing and is simply returned.
                if (AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.messageDebug(msg)
                        }
                    }
                }
            }
        }
        // The code is left for the caller to branch on.
        return result
    }

    /**
     * Calls upgradeAsset with no arguments and returns an untyped result. The error handling
     * matches fetchAccountTypes branch for branch, so any change to one set of rules needs the
     * same change here.
     */
    private suspend fun submitAccountType(
        context: Context,
        info: Boolean,
        activity: UpAccountActivity
    ): HttpResult<Any> {
        val result = try {
            // The activity selects the API client, as in fetchAccountTypes.
            ApiClients.getDefaultApi(activity).upgradeAsset()
        } catch (e: Throwable) {
            // Thrown errors become a result through the same factory, so submitForm only ever sees
            // a code.
            val exceptionHandler: (Context, Throwable) -> HttpResult<Any> =
                { _, exp -> HttpErrorHandler.ErrorResultFactory.fromThrowable(context, exp) }
            val errorResult = exceptionHandler(context, e)
            LogUtils.logTag("ApiCaller", e.message)
            errorResult
        }

        // Code 1 returns at once, and submitForm then shows the success message and reloads.
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")

            504 -> LogUtils.logWarning("断网中，没有网络缓存")

            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.messageDebug("param error")
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.messageDebug("server error")
                }
            }

            // Opens LoginActivity with the code regardless of info. The next three codes need
            // info, which submitForm passes as true.
            401 -> {
                withContext(Dispatchers.Main) {
                    val intent =
                        Intent(context, LoginActivity::class.java)
                    val bundle =
                        Bundle().apply {
                            putInt("code", result.code)
                        }
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }

            1100201 -> {
                if (info) {
                    withContext(Dispatchers.Main) {
                        val intent =
                            Intent(context, LoginCounterActivity::class.java)
                        val bundle =
                            Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 2)
                            }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            1110301 -> {
                if (info) {
                    withContext(Dispatchers.Main) {
                        val intent =
                            Intent(context, LoginCounterActivity::class.java)
                        val bundle =
                            Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 1)
                            }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            402 -> {
                if (info) {
                    withContext(Dispatchers.Main) {
                        val intent =
                            Intent(context, LoginCounterActivity::class.java)
                        val bundle =
                            Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 0)
                            }
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // With no stored status the default 1 applies, so the server message is shown.
                val netState = Hawk.get("networkStatus", 1)
                if (netState == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.messageDebug(result.msg)
                    }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logWarning("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
            }

            else -> {
                // The same whitelist decides between posting an event and showing result.msg.
                if (AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.messageDebug(msg)
                        }
                    }
                }
            }
        }
        // Returned to submitForm, whose failure branch only closes the progress dialog.
        return result
    }
}
