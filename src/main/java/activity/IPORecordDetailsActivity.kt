/*
 * Shows the details of one subscription record, taking market, security type, symbol and order id
 * from the launching intent and loading the record on IO whenever the screen first gets a network
 * connection or is pulled to refresh. Clicks open popups: an explanation popup, a subscription
 * popup that edits quantity and amount, and a record popup whose confirm cancels the order. The
 * subscription popup's cancel path opens a gear popup below it and fills it from two background
 * requests: one for the gear list and one for the withdrawable balance. Actions that need the
 * loaded record do nothing while `subscribeRecord` is null.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.GearBean
import bean.SubscribeRecordBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.DetailPageBinding
import event.ChangeOrderEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.GearPopup
import popWindow.IKnowPopWindow
import popWindow.OrderPopWindow2
import popWindow.SubscribeRecordPopup
import razerdp.basepopup.BasePopupWindow
import android.view.Gravity
import utils.StockUtils
import views.AllDialog

/**
 * The layout resource comes from the constructor and defaults to `R.layout.N`; `getLayoutRes`
 * hands it back to the base class.
 */
class IPORecordDetailsActivity(private val layoutRes: Int = R.layout.N) : BaseActivity<DetailPageBinding>(),
    View.OnClickListener, AllDialog.ViewClickListener {

    /**
     * Stays null until a record is set, and every method that reads it returns early or skips its
     * work while it is null.
     */
    var subscribeRecord: SubscribeRecordBean? = null
    val binding: DetailPageBinding get() = bindingView

    /**
     * Each popup is built on first use, so it is not constructed unless its click or callback path
     * runs.
     */
    private val modifyDialog by lazy {
        SubscribeRecordPopup(this, ConfirmCallback(this))
    }

    val gearDialog by lazy {
        GearPopup(this, GearSelectCallback(this))
    }

    val subscribeDialog by lazy {
        OrderPopWindow2(
            this,
            PopupActionListener(this))
    }

    private val knowPopWindow by lazy {
        IKnowPopWindow(this).apply {
            // The popup gets a title plus a formula line built by joining three resource strings
            // with "=" and "+".
            setContent(
                StockUtils.getStringRes(
                    this@IPORecordDetailsActivity,
                    R.string.mm
                ), StockUtils.getStringRes(
                    this@IPORecordDetailsActivity,
                    R.string.mm
                ) + "=" + StockUtils.getStringRes(
                    this@IPORecordDetailsActivity,
                    R.string.Rl
                ) + "+" + StockUtils.getStringRes(
                    this@IPORecordDetailsActivity,
                    R.string.dm
                )
            )
        }
    }

    /**
     * These fields are empty until `initView` copies them from the intent extras, with an empty
     * string for any missing key.
     */
    private var market: String = ""
    private var securityType: String = ""
    private var symbol: String = ""
    var orderId: String = ""

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    @SuppressLint("SetTextI18n")
    public override fun initData() {
        // The request parameters are read when the coroutine runs, so `initView` must have filled
        // the fields first.
        lifecycleScope.launch {
            val paramMap = JSONObject()
            paramMap["market"] = market
            paramMap["securityType"] = securityType
            paramMap["symbol"] = symbol
            paramMap["orderId"] = orderId

            val result = withContext(Dispatchers.IO) {
                ApiCallCoroutine(this@IPORecordDetailsActivity, true, this@IPORecordDetailsActivity, paramMap)
            }
            // A result code of 1 binds the result to the views; any other code only hides the
            // loading indicator.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    BindRecordDetailsUi(this@IPORecordDetailsActivity, result).run()
                }
            } else {
                withContext(Dispatchers.Main) {
                    HideLoadingIndicator(this@IPORecordDetailsActivity).run()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        intentExtras.apply {
            market = getString("market", "")
            securityType = getString("securityType", "")
            symbol = getString("symbol", "")
            orderId = getString("orderId", "")
        }

        bindingView.apply {

            statusText.setOnClickListener(this@IPORecordDetailsActivity)
            noteText.setOnClickListener(this@IPORecordDetailsActivity)
            labelText.setOnClickListener(this@IPORecordDetailsActivity)
            titleText.setOnClickListener(this@IPORecordDetailsActivity)

            // A pull to refresh reloads the whole record through the same path as the first load.
            refreshLayout.setOnRefreshListener {
                initData()
            }
        }
    }

    override fun network(status: Int) {
        // Status 1 loads the data only if it has not loaded yet and hides the toolbar tip; any
        // other status shows the tip.
        if (status == 1) {
            if (!isDataInitiated)
                initData()
            bindingView.toolBar.hideTip()
        } else {
            bindingView.toolBar.showTip()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.hf -> {
                knowPopWindow.showPopupWindow()
            }
            R.id.pb -> {
                // Clicks are ignored while no record is loaded, so neither popup opens with empty
                // data.
                subscribeRecord?.apply {
                    subscribeDialog.setOrderInfo(applyNum, applyAmount, currency)
                    subscribeDialog.showPopupWindow()
                }
            }
            R.id.u1 -> {
                subscribeRecord?.apply {
                    modifyDialog.bindRecord(this)
                    modifyDialog.showPopupWindow()
                }
            }
        }
    }

    suspend fun getGearList(): List<GearBean> {
        val gearList = ArrayList<GearBean>()
        // Returns an empty list when there is no record or the result code is not 1; the request
        // itself runs on IO.
        return withContext(Dispatchers.Default) {
            val record = subscribeRecord ?: return@withContext gearList
            val paramMap = hashMapOf<String, Any>().apply {
                put("market", record.market ?: "")
                put("symbol", record.symbol ?: "")
                // the security type defaults to "1" when the record has none
                put("securityType", record.securityType ?: "1")
            }
            val result = withContext(Dispatchers.IO) {
                FetchGearListCoroutine(this@IPORecordDetailsActivity, true, this@IPORecordDetailsActivity, paramMap)()
            }
            if (result.code == 1) {
                gearList.addAll(result.data?.list ?: ArrayList())
            }
            gearList
        }
    }

    suspend fun getWithdrawAbleBalance(): Double {
        var balance = 0.0
        return withContext(Dispatchers.Default) {
            val record = subscribeRecord ?: return@withContext balance
            val paramMap = hashMapOf<String, Any>().apply {
                put("currency", record.currency ?: "")
            }
            val result = withContext(Dispatchers.IO) {
                RecordPageLoader(this@IPORecordDetailsActivity, true, this@IPORecordDetailsActivity, paramMap)
            }
            if (result.code == 1) {
                // Picks the first list entry whose currency matches the record's, so with HKD and
                // USD entries and a USD record only the USD balance is used. No match, a non-1
                // code or no record gives 0.0.
                balance = result.data?.list
                    ?.firstOrNull { it.currency == record.currency }
                    ?.withdrawAbleBalance ?: 0.0
            }
            balance
        }
    }

    /**
     * Sends symbol, market and security type. On code 1 it hands the result to
     * `NavigateToSubscribe`; otherwise it only dismisses the progress dialog.
     */
    private fun cancelSubscription() {
        showProgressDialog()
        lifecycleScope.launch {
            val paramMap = hashMapOf<String, Any>(
                "symbol" to symbol,
                "market" to market,
                "securityType" to securityType
            )

            val result = withContext(Dispatchers.IO) {
                LoadRecordDetailsCall(this@IPORecordDetailsActivity, true, this@IPORecordDetailsActivity, paramMap).run()
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    NavigateToSubscribe(result)
                }
            }  else {
                withContext(Dispatchers.Main) {
                    DismissProgressOnly()
                }
            }
        }
    }

    fun cancelOrder() {
        subscribeRecord?.let { record ->
            showProgressDialog()
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    RequestWithErrorHandling<Any>(this@IPORecordDetailsActivity, true, this@IPORecordDetailsActivity, hashMapOf("orderId" to (record.orderId ?: ""), "symbol" to (record.symbol ?: "")))
                }
                /**
                 * The record is reloaded, the progress dialog is closed and a `ChangeOrderEvent`
                 * for the symbol is posted, whatever the request returned.
                 */
                withContext(Dispatchers.Main) {
                    initData()
                    dismissProgressDialog()
                    EventBus.getDefault().post(ChangeOrderEvent(record.symbol))
                    StockUtils.logMessage(StockUtils.getStringRes(this@IPORecordDetailsActivity, R.string.D1))
                }
            }
        }
    }

    fun changeSubscription(type: Int) {
        subscribeRecord?.let { record ->
            showProgressDialog()
            // The batch id falls back to 0 when the record has no extra data.
            val paramMap = mapOf("batchId" to (record.extra?.batchId ?: 0))
            lifecycleScope.launch {
                SubmitAmendCoroutine(record, type, this@IPORecordDetailsActivity, paramMap)
            }
        }
    }


    class PopupActionListener(private val activity: IPORecordDetailsActivity) : OrderPopWindow2.OnOrderConfirmListener {
        /**
         * The finance amount chosen in the subscription popup is passed on as the `type` argument
         * of `changeSubscription`.
         */
        override fun onConfirm(financeAmount: Int, financeRatio: Double) {
            activity.changeSubscription(financeAmount)
        }

        override fun onCancel() {
            // The gear list is fetched only while the gear popup has no gears, so later cancels
            // reuse the loaded list.
            if (!activity.gearDialog.hasGears()) {
                activity.lifecycleScope.launch {
                    val list = activity.getGearList().toMutableList()
                    withContext(Dispatchers.Main) { activity.gearDialog.setGears(list) }
                }
            }
            // This balance request runs alongside the gear request, and the popup amounts are
            // updated whenever it finishes.
            activity.lifecycleScope.launch {
                val dingliAmount = activity.getWithdrawAbleBalance()
                withContext(Dispatchers.Main) {
                    // Balance plus this record's applied amount, minus its financed part
                    val available = dingliAmount + (activity.subscribeRecord?.applyAmount ?: 0.0) - (activity.subscribeRecord?.financeAmount ?: 0.0)
                    // With a balance of 1000, an applied amount of 500 and a financed amount of
                    // 200, the popup gets 1300; the ratio falls back to 0.0 without a record.
                    activity.gearDialog.updateAmounts(available, activity.subscribeRecord?.financeRatio ?: 0.0)
                }
            }
            // The gear popup is shown at once below the quantity view of the subscription popup
            // with a transparent background, before either request above has finished.
            activity.gearDialog.linkTo(activity.subscribeDialog.getSubNumView()).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).setBackgroundColor(android.R.color.transparent).showPopupWindow(activity.subscribeDialog.getSubNumView())
        }
    }

    class ConfirmCallback(private val activity: IPORecordDetailsActivity) : SubscribeRecordPopup.SubscribeConfirmListener {
        /**
         * Confirming in the record popup cancels the current order through `cancelOrder`.
         */
        override fun confirm() {
            activity.cancelOrder()
        }
    }
}
