/*
 * Runs the TRS account screen. initView wires the adapters, the pull-to-refresh listeners and the
 * clicks. initData, which runs again on every onRestart, loads the positions and today's orders in
 * coroutines on lifecycleScope. Tapping a row binds that item into a popup, shows the popup and
 * starts a chart load. The popup callbacks come back to this activity, which opens trade pages
 * with Bundles or asks for confirmation first. Each network result is checked for code 1 before
 * the screen changes, and TradeRecordFetcher turns failures of the orders call into messages,
 * navigation or events.
 */
package activity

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils
import utils.LayoutUtils

import adapter.AccountSelectAdapter
import adapter.PositionAdapter
import adapter.TradeRecordAdapter4
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.TrsAccountStore
import base.BaseActivity
import bean.PositionBean
import bean.TRSAssetInfoBean
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.AccountTrsPositionBinding
import com.sylelix.mp.databinding.ActivityAccountTrsBinding
import kotlinx.coroutines.launch
import popWindow.ConfirmPopWindow
import popWindow.PositionPopWindow
import popWindow.TradeDetailPopup
import fragment.TrsHomeFragment

/**
 * The TRS account: the account and its picker, the asset totals, the positions (bindingView2) and
 * today's orders. Lists reload on pull and after an order is cancelled.
 */
class AccountTRSActivity : BaseActivity<ActivityAccountTrsBinding>(), View.OnClickListener,
    PositionPopWindow.ActionCallback<PositionBean>, TradeDetailPopup.TradeDetailCallback<TradeRecordBean> {

    /**
     * Static helper that opens the buy page from an activity reference. It builds the same Bundle
     * as onSell, except that type is 1 instead of 2.
     */
    companion object {
        // Opens the buy page of the position's instrument.
        fun openPositionTrade(activity: AccountTRSActivity, bean: PositionBean) {
            val bundle = Bundle()
            bundle.putString("market", bean.market)
            bundle.putString("securityType", bean.securityType)
            bundle.putString("symbol", bean.symbol)
            bundle.putInt("type", 1)
            // A null greyFlag on the position is sent as 3.
            bundle.putInt("greyFlag", bean.greyFlag ?: 3)
            // The third argument is true here and in onSell, while the quote, amend, repeat, close
            // and dividend pages are opened with false.
            activity.baseStartActivity(FirmBargainTRSActivity::class.java, bundle, true)
        }
    }

    // the account shown; the account list marks it as selected
    var accountNumber = ""

    /**
     * Set through setAssetInfo and null until a positions load supplies it; refreshAssetView does
     * nothing while it is null.
     */
    private var assetInfo: TRSAssetInfoBean? = null

    /**
     * Inflated with no parent and not attached, so it is not on screen until initView adds its
     * root to positionContainer.
     */
    val bindingView2: AccountTrsPositionBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.account_trs_position, null, false)
    }

    val tradeRecordAdapter by lazy { TradeRecordAdapter4(null) }

    /**
     * The JVM getter is renamed because a delegated property still gets a getter method, and its
     * default name would clash with the explicit getPositionAdapter() below; the same holds for
     * the two popups and the cancel window.
     */
    @get:JvmName("lazyPositionAdapter") private val positionAdapter by lazy { PositionAdapter(null) }

    val accountSelectAdapter by lazy { AccountSelectAdapter(null) }

    /**
     * The popup gets this activity both as its context and as the ActionCallback that receives
     * onBuy, onSell and the other actions.
     */
    @get:JvmName("lazyPositionPopWindow") private val positionPopWindow by lazy { PositionPopWindow(this, true, this) }

    @get:JvmName("lazyTradeRecordPopWindow") private val tradeRecordPopWindow by lazy { TradeDetailPopup(this, this) }

    /**
     * Built once, on first use; the message and buttons are set only here, and each order to
     * cancel changes only the button tag.
     */
    @get:JvmName("lazyCancelOrderWindow") private val cancelOrderWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(this).apply {
            showMessage(StockUtils.getStringRes(this@AccountTRSActivity, R.string.Lt), StockUtils.getStringRes(this@AccountTRSActivity, R.string.s))
            showButtons(StockUtils.getStringRes(this@AccountTRSActivity, R.string.Ak), StockUtils.getStringRes(this@AccountTRSActivity, R.string.di))
            // Inside apply, the first this is the window itself, which is passed together with the
            // activity.
            setCallback(ConfirmCallbackWithValue(this, this@AccountTRSActivity))
        }
    }

    /**
     * It has no JvmName because no public getter of this name exists that could clash.
     */
    private val logoutWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(this).apply {
            showMessage(StockUtils.getStringRes(this@AccountTRSActivity, R.string.Sq), StockUtils.getStringRes(this@AccountTRSActivity, R.string.co))
            showButtons(StockUtils.getStringRes(this@AccountTRSActivity, R.string.Ak), StockUtils.getStringRes(this@AccountTRSActivity, R.string.Rq))
            setCallback(ConfirmLogoutListener(this, this@AccountTRSActivity))
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_account_trs

    override fun initView(savedInstanceState: Bundle?) {
        // Read once per creation; onRestart reloads the lists but does not read the account number
        // again.
        accountNumber = TrsAccountStore.getAccountNo()
        // The positions layout must be attached before its list and refresh layout are used below.
        bindingView.positionContainer.addView(bindingView2.root)
        bindingView2.positionList.adapter = positionAdapter
        bindingView.tradeRecordList.adapter = tradeRecordAdapter
        bindingView.accountList.adapter = accountSelectAdapter
        // The item comes from the adapter's current data, so a click gets the row shown at that
        // index since the last reload.
        positionAdapter.setOnItemClickListener { _, _, position -> showPosition(positionAdapter.data[position]) }
        tradeRecordAdapter.setOnItemClickListener { _, _, position -> showTradeRecord(tradeRecordAdapter.data[position]) }
        // Each list has its own refresh layout, so a pull on one reloads only that list.
        bindingView2.refreshLayout.setOnRefreshListener { refreshPositionList() }
        bindingView.refreshLayout.setOnRefreshListener { refreshOrderList() }
        bindingView.accountView.setOnClickListener(this)
        bindingView.noAccountView.setOnClickListener(this)
        bindingView.confirmButton.setOnClickListener(this)
    }

    override fun initData() {
        refreshPositionList()
        refreshOrderList()
    }

    // Back from a screen above (an amend, a trade), the lists reload, as the TRS home and the positions page do on resume.
    override fun onRestart() {
        super.onRestart()
        initData()
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {}

    override fun onClick(v: View?) {
        // when compares the clicked view by equality; both account views open the picker, and any
        // other view does nothing.
        when (v) {
            bindingView.accountView, bindingView.noAccountView -> showOptionPanel()
            bindingView.confirmButton -> logoutWindow.showPopupWindow()
        }
    }

    private fun showOptionPanel() {
        // The panel opens at once; the list inside it is filled only if the load returns code 1,
        // and otherwise keeps what it showed before.
        LayoutUtils.show(bindingView.expandableLayout)
        lifecycleScope.launch {
            val result = ApiCallerRequestHandler(this@AccountTRSActivity, true, this@AccountTRSActivity, JSONObject()).load()
            if (result.code == 1) updateAccountList(result, this@AccountTRSActivity)
        }
    }

    fun hideOptionPanel() {
        LayoutUtils.hide(bindingView.expandableLayout)
    }

    fun refreshPositionList() {
        lifecycleScope.launch {
            val result = AssetInfoRequest(this@AccountTRSActivity, true)
            // On failure the pull indicator is stopped here with false; on code 1 this method does
            // not stop it itself.
            if (result.code == 1) positionListUpdate(result) else bindingView2.refreshLayout.finishRefresh(false)
        }
    }

    fun refreshOrderList() {
        lifecycleScope.launch {
            // The fetcher returns a nullable page type; because generics are erased, this cast
            // changes only the compile-time type and cannot fail at run time.
            @Suppress("UNCHECKED_CAST")
            val result = TradeRecordFetcher().TradeRecordLoader(this@AccountTRSActivity, true, this@AccountTRSActivity) as HttpResult<PageListBean<TradeRecordBean>>
            // The indicator stops before the list updates and reports success exactly when code is
            // 1.
            bindingView.refreshLayout.finishRefresh(result.code == 1)
            if (result.code == 1) UpdateTradeRecordList(this@AccountTRSActivity, result).run()
        }
    }

    fun setAssetInfo(info: TRSAssetInfoBean?) {
        assetInfo = info
    }

    fun getPositionAdapter(): PositionAdapter = positionAdapter

    // 0 after the positions (with the asset totals) load, 1 after today's orders load; the totals
    // come with the positions.
    fun refreshAssetView(selectTab: Int) {
        // Before any positions load, assetInfo is null, so no text changes, whatever tab is
        // passed.
        val info = assetInfo ?: return
        // With 1, nothing is written.
        if (selectTab == 0) {
            // Both values go through formatTwoDecimals before they are shown.
            bindingView.totalAssetText.text = StockUtils.formatTwoDecimals(info.totalAsset)
            bindingView.marketValueText.text = StockUtils.formatTwoDecimals(info.marketValue)
        }
    }

    /**
     * These getters expose the private lazy popups outside the class; the first call creates the
     * popup.
     */
    fun getPositionPopWindow(): PositionPopWindow<PositionBean> = positionPopWindow

    fun getTradeRecordPopWindow(): TradeDetailPopup<TradeRecordBean> = tradeRecordPopWindow

    fun getCancelOrderWindow(): ConfirmPopWindow = cancelOrderWindow

    private fun showPosition(bean: PositionBean) {
        // The item is bound before the popup shows, so the popup opens with this row's data.
        positionPopWindow.bindItem(bean)
        positionPopWindow.showPopupWindow()
        // Exactly one of the two items is passed; the trade-record path passes the record and a
        // null position.
        lifecycleScope.launch(block = LoadPriceChart(bean, null, this))
    }

    private fun showTradeRecord(bean: TradeRecordBean) {
        tradeRecordPopWindow.bindData(bean)
        tradeRecordPopWindow.showPopupWindow()
        lifecycleScope.launch(block = LoadPriceChart(null, bean, this))
    }

    suspend fun showTimeLine(position: PositionBean?, tradeRecord: TradeRecordBean?, result: HttpResult<TimeLineListBean>) {
        // Forwards both items, one of them null, together with the chart result.
        PositionListUpdater(position, tradeRecord, this, result)
    }

    fun cancelOrderAction(orderId: String) {
        // The dialog shows before the request starts; this method never dismisses it.
        showProgressDialog()
        // The package qualifier makes the call reach the package-level function; unqualified, it
        // would resolve to this member and call itself.
        lifecycleScope.launch { activity.cancelOrderAction(orderId, this@AccountTRSActivity) }
    }

    fun onCancelOrderSuccess() {
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { OnExternalIntentRefreshData_SuccessContinuation() }
    }

    // confirmed logout of the TRS account: the account's data is cleared and the screens close
    fun reloadAssets() {
        showProgressDialog()
        lifecycleScope.launch {
            val result = TrsLogoutResultHandler(this@AccountTRSActivity, true, this@AccountTRSActivity).handle()
            if (result.code == 1) {
                // Here, this is the coroutine scope of the launch, which is passed on to
                // FinishLoading.
                FinishLoading(this@AccountTRSActivity).invoke(this)
            } else {
                // On failure only the dialog goes away, and the screen stays as it was.
                dismissProgressDialog()
            }
        }
    }

    /**
     * Close on the position popup only dismisses it.
     */
    override fun onClose() = positionPopWindow.dismiss()

    // the popup's Quote icon opens the stock's page, as on the TRS home
    override fun onEdit(item: PositionBean) = baseStartActivity(StockDetailsActivity::class.java, TrsHomeFragment.quoteBundle(item), false)

    // the order qualification is checked first; the buy page opens when it passes
    override fun onBuy(item: PositionBean) {
        // The dialog shows before loadPosition starts the qualification check.
        showProgressDialog()
        lifecycleScope.launch { loadPosition(item, this@AccountTRSActivity) }
    }

    override fun onSell(item: PositionBean) {
        val bundle = Bundle()
        bundle.putString("market", item.market)
        bundle.putString("securityType", item.securityType)
        bundle.putString("symbol", item.symbol)
        // Same keys as openPositionTrade, with type 2 where the buy path uses 1.
        bundle.putInt("type", 2)
        bundle.putInt("greyFlag", item.greyFlag ?: 3)
        baseStartActivity(FirmBargainTRSActivity::class.java, bundle, true)
    }

    // Splits and dividends and Close out, as on the TRS home
    override fun onShare(item: PositionBean) = baseStartActivity(FhpxActivity::class.java, Bundle().apply { putString("id", item.id) }, false)

    override fun onDelete(item: PositionBean) {
        // closeBundle may return null, and then nothing opens.
        TrsHomeFragment.closeBundle(item)?.let { baseStartActivity(FirmBargainTRSActivity::class.java, it, false) }
    }

    override fun onDismiss() = tradeRecordPopWindow.dismiss()

    override fun onModify(item: TradeRecordBean) = baseStartActivity(FirmBargainTRSActivity::class.java, TrsHomeFragment.amendBundle(item), false)

    /**
     * Cancel entrust and cancel order take the same path.
     */
    override fun onCancelEntrust(item: TradeRecordBean) = onCancelOrder(item)

    override fun onCancelOrder(item: TradeRecordBean) {
        // The details popup closes first, so only the confirm window is on screen.
        tradeRecordPopWindow.dismiss()
        // The tag is replaced on every cancel, so it holds the order chosen last.
        cancelOrderWindow.setButtonTag(item.orderId)
        cancelOrderWindow.showPopupWindow()
    }

    override fun onRepeat(item: TradeRecordBean) = baseStartActivity(FirmBargainTRSActivity::class.java, TrsHomeFragment.repeatBundle(item), false)

    /**
     * Fetches today's TRS orders and does not throw for a failed request. Any exception becomes an
     * HttpResult through the error factory, and the side effects for its code run before the
     * result goes back to the caller.
     */
    private class TradeRecordFetcher {
        // 拉取成交记录，失败时按错误码分别处理，结果原样返回
        public suspend fun TradeRecordLoader(
            context: Context?,
            isRefresh:Boolean, activity: AccountTRSActivity): HttpResult<PageListBean<TradeRecordBean>?> {
            val call: HttpResult<PageListBean<TradeRecordBean>?> = try {
                // The API is built from the activity, while the error branches use the context
                // argument; refreshOrderList passes the same activity for both.
                ApiClients.getDefaultApi(activity).getTodayTrsOrders()
            } catch (throwable: Throwable) {
                // Catching Throwable turns every failure into a result whose code the when below
                // reads.
                val errorResult = HttpErrorHandler.ErrorResultFactory.toHttpResult(context, throwable)
                LogUtils.logError("ApiCaller", throwable.message)
                errorResult
            }

            // Code 1 skips all handling; for any other code, at most one branch runs.
            if (call.code != 1) {
                val code: Int = call.code
                when (code) {
                    500 -> {
                        // The message switches to the main thread explicitly, so it does not
                        // depend on the caller's dispatcher.
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("server error")
                        }
                    }
                    504 -> {
                        // The offline, parse, timeout and IO codes are only logged, and nothing is
                        // shown to the user.
                        LogUtils.logInfo("断网中，没有网络缓存")
                    }
                    HttpErrorHandler.CODE_PARSE_ERROR -> {
                        LogUtils.logWarning("---->数据拉取失败")
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("param error")
                        }
                    }
                    401 -> {
                        withContext(Dispatchers.Main) {
                            context?.let {
                                // With a null context, no login page opens, and the code is still
                                // returned.
                                val intent = Intent(it, LoginActivity::class.java)
                                val params = Bundle()
                                // The failing code travels to the login page under the "code" key.
                                params.putInt("code", call.code)
                                intent.putExtras(params)
                                it.startActivity(intent)
                            }
                        }
                    }
                    402 -> {
                        // Only refreshing calls, such as the one from refreshOrderList, open the
                        // counter login; otherwise the code is just returned.
                        if (isRefresh) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val params = Bundle()
                                    params.putInt("code", call.code)
                                    // The three counter-login cases differ only in type: 0 for
                                    // 402, 1 for 1110301 and 2 for 1100201. For example, code
                                    // 1100201 with isRefresh true opens LoginCounterActivity with
                                    // code 1100201 and type 2.
                                    params.putInt("type", 0)
                                    intent.putExtras(params)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The stored status defaults to 1 when it was never saved, so the message
                        // shows unless another value was stored.
                        val networkStatus = Hawk.get("networkStatus", 1)
                        when (networkStatus) {
                            1 -> {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(call.msg)
                                }
                            }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
                    1110301 -> {
                        if (isRefresh) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val params = Bundle()
                                    params.putInt("code", call.code)
                                    params.putInt("type", 1)
                                    intent.putExtras(params)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                    1100201 -> {
                        if (isRefresh) {
                            withContext(Dispatchers.Main) {
                                context?.let {
                                    val intent = Intent(it, LoginCounterActivity::class.java)
                                    val params = Bundle()
                                    params.putInt("code", call.code)
                                    params.putInt("type", 2)
                                    intent.putExtras(params)
                                    it.startActivity(intent)
                                }
                            }
                        }
                    }
                    else -> if (AppConstants.ErrorCodes.HOLDER.codes().contains(call.code)) {
                        // Codes in the HOLDER list are posted on EventBus instead of being shown;
                        // for the remaining codes, the server message is shown when there is one.
                        EventBus.getDefault().post(HttpErrorCodeEvent(call.code))
                    } else {
                        val content = call.msg
                        // A null msg shows nothing.
                        if (content != null) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(content)
                            }
                        }
                    }
                }
            }

            // The result is returned unchanged, so the caller checks code 1 itself.
            return call;
        }
    }

}
