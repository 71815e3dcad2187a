/*
 * Keeps the TRS order form's state in mostly public fields that the request helpers beside it read
 * and write, plus a few companion accessors. initView reads the extras and styles the form.
 * initData and pull-to-refresh run loadAll's four independent requests on Dispatchers.IO. Submit
 * waits for the order info, then checkFare prices the order and opens the confirmation popup,
 * whose confirm listener is TrsOrderConfirmListener. Changing side asks the maximum again. The
 * quote stream subscription made by subscribe is removed in onDestroy with the same key.
 */
package activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.MarketStatusCache
import base.BaseActivity
import bean.HttpResult
import bean.OrderConfigBean
import bean.OrderUser
import bean.QuoteBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityFirmBargainTrsBinding
import http.StockQuoteSocket
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.OrderPopWindow
import popWindow.OtpPopWindow
import utils.StockKeyBuilder
import utils.StockUtils
import views.AccountView
import views.PanKouView

/**
 * Order entry for the TRS account: buy or sell one instrument, a new order or an amend. It takes
 * market, symbol, securityType, type (1 buy, 2 sell), greyFlag and isClose from the intent extras,
 * loads the quote, the order info, the market status and the order book, checks the fee and funds,
 * asks for the trade password when the server wants it and sends the order after the confirmation
 * popup. The requests and their result steps are the helpers beside this file.
 */
class FirmBargainTRSActivity(private val layoutId: Int = R.layout.activity_firm_bargain_trs) :
    BaseActivity<ActivityFirmBargainTrsBinding>(), View.OnClickListener, OnRefreshListener {

    /**
     * Public read-only alias of bindingView for the helper classes.
     */
    val binding: ActivityFirmBargainTrsBinding get() = bindingView

    /**
     * mMarket starts equal to mMarketOf. mMarket feeds the badge, the popup and the stream key,
     * while every request uses mMarketOf.
     */
    var mMarket = ""
    /** Market the screen was opened with; cache keys and the market status use it. */
    var mMarketOf = ""
    var mSymbol = ""
    var mSecurityType = ""
    var mGreyFlag = 3
    /**
     * The side the screen was opened with. mDirection starts from it and then follows the tabs.
     */
    var mOpenType = 1 //1:买 2：卖
    var mDirection = 1
    var mTradeMode = 1
    var mCheckFlag = false
    /**
     * Read from the isClose extra. When true, orderParams adds isClose 1.
     */
    var isClose = false
    /**
     * Prefills price and quantity, and makes the popup show type 2 instead of 1.
     */
    var isModifyOrder = false
    private var orderId = ""
    private var tradeNum = 0.0

    var mQuoteBean: QuoteBean? = null
    /**
     * Price kept as a string. refreshTradeInfo falls back to it when editPrice is empty or does
     * not parse.
     */
    var mLatestPrice = ""
    /**
     * Shown by bindQuote and by the popup in place of the quote's own name.
     */
    var mStockName = ""
    var mDecimaPlaces = 0
    var mCurrency = ""
    var mPriceStep = 1.0

    /**
     * While this is null, submit only sets isPendingSubmit.
     */
    var orderUser: OrderUser? = null
    var orderConfig: OrderConfigBean? = null
    var configEdited = false
    var lotSize = 0
    var restNum = 0.0
    var orderStep = 0.0
    /**
     * maxBuyAmount and maxSellAmount are the buying and selling power that getAvailableAmountOf
     * picks by side.
     */
    var maxBuyAmount = 0.0
    var maxSellAmount = 0.0
    var maxTradeNum = 0.0
    /**
     * baseAmount is price times quantity, and extraAmount is the fee copied from tradeFare. Their
     * sum is the total shown and passed to the popup.
     */
    var baseAmount = 0.0
    var extraAmount = 0.0
    var tradeFare = 0.0
    /**
     * Sent as tradeType in orderParams and passed to the popup.
     */
    var tradeType = 1

    /** Set when submit was pressed before the order info arrived; the order info then submits. */
    var isPendingSubmit = false
    /** Set when the server asked for the trade password; a correct password then submits. */
    var isBiddingShown = false
    /**
     * When true, bindQuote no longer fills the price field.
     */
    var isPriceEdited = false
    var isNumEdited = false

    val panKouView: PanKouView by lazy { PanKouView(this) }
    val accountView: AccountView by lazy { AccountView(this) }
    /**
     * Password popup. Helpers reach it through getTradeDialog.
     */
    val tradeDialog: OtpPopWindow by lazy { OtpPopWindow(this, OtpListener(this)) }
    private val orderPopWindow: OrderPopWindow by lazy {
        OrderPopWindow(this).apply { setConfirmListener(TrsOrderConfirmListener(this, this@FirmBargainTRSActivity)) }
    }

    override fun getLayoutRes(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        val extras = intentExtras
        // Both market fields come from the same extra.
        mMarketOf = extras.getString("market") ?: ""
        mMarket = mMarketOf
        mSymbol = extras.getString("symbol") ?: ""
        mSecurityType = extras.getString("securityType") ?: ""
        mGreyFlag = extras.getInt("greyFlag", 3)
        // The side extra on this screen is named type, not direction.
        mOpenType = extras.getInt("type", 1)
        mDirection = mOpenType
        isClose = extras.getBoolean("isClose", false)
        isModifyOrder = extras.getBoolean("isModifyOrder", false)
        orderId = extras.getString("id") ?: ""
        tradeNum = extras.getDouble("tradeNum", 0.0)

        binding.loadingView.setOnRefreshListener(this)
        binding.tvBuy.setOnClickListener(this)
        binding.tvSell.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // accountView is added to accountLayout on every opening, whatever the extras.
        binding.accountLayout.addView(accountView)
        // The order book that loadAll asks for (a market with quotes, or grey trading) closes the form.
        if (StockUtils.hasQuota(mMarketOf) || mGreyFlag == 2) (binding.editPrice.parent as ViewGroup).addView(panKouView.apply { initType(1, mMarketOf) })
        // An amend, or an order placed again, starts from the order's price and quantity.
        if (isModifyOrder || tradeNum > 0.0) {
            // The tradePrice extra is read straight into the field, with an empty string when it
            // is missing.
            binding.editPrice.setText(extras.getString("tradePrice") ?: "")
            binding.hintView.setText(StockUtils.formatWholeDown(tradeNum))
        }
        // Only sets the tab and button styles. btnSubmit's enabled state is not changed here.
        if (mDirection == 1) callRefreshButtonsBuy() else callRefreshButtons()
    }

    override fun initData() {
        // Only the order info request in loadAll closes this dialog.
        showProgressDialog()
        loadAll()
    }

    override fun network(status: Int) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadAll()
    }

    /**
     * Quote, order info, market status and order book are requested side by side; each result is
     * applied by its own helper.
     */
    private fun loadAll() {
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["instrument"] = "$mMarketOf|$mSecurityType|$mSymbol|R"
            val result = withContext(Dispatchers.IO) {
                requestQuoteCoroutine(this@FirmBargainTRSActivity, true, this@FirmBargainTRSActivity, params)
            }
            // The result is cast to HttpResult<QuoteBean> without a check before quoteUpdater gets
            // it.
            @Suppress("UNCHECKED_CAST")
            if (result.code == 1) quoteUpdater(result as HttpResult<QuoteBean>, this@FirmBargainTRSActivity)
        }
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The order info request reuses orderParams, so it also carries whatever price and
                // quantity the fields hold at that moment, possibly empty.
                orderTradeRequest(this@FirmBargainTRSActivity, true, this@FirmBargainTRSActivity, orderParams())
            }
            // The dialog is dismissed before the code is checked, so failures close it too.
            dismissProgressDialog()
            // Code 1 goes to OrderTradeLoader, and any other code goes to HideProgress.
            if (result.code == 1) OrderTradeLoader(this@FirmBargainTRSActivity, result) else HideProgress(this@FirmBargainTRSActivity)
        }
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["market"] = mMarketOf
            val result = withContext(Dispatchers.IO) {
                marketStatusFetchCoroutine(this@FirmBargainTRSActivity, false, this@FirmBargainTRSActivity, params)
            }
            // Code 1 saves through SaveMarketStatusTask. Any other code runs
            // ClearMarketStatusTask.
            if (result.code == 1) SaveMarketStatusTask.run(this@FirmBargainTRSActivity, result)
            else ClearMarketStatusTask.run(this@FirmBargainTRSActivity)
        }
        if (StockUtils.hasQuota(mMarketOf) || mGreyFlag == 2) {
            lifecycleScope.launch {
                val params = HashMap<String, Any>()
                params["instrument"] = "$mMarketOf|$mSecurityType|$mSymbol|R"
                val result = withContext(Dispatchers.IO) {
                    // requestWdList takes params before the error flag. false means a failed order
                    // book shows no error.
                    requestWdList(this@FirmBargainTRSActivity, params, false)
                }
                if (result.code == 1) updateHttpData(result) else markHttpFailure()
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.tvBuy -> {
                mDirection = 1
                callRefreshButtonsBuy()
                // refreshTradeInfo asks the maximum for the new side, since getAvailableAmountOf
                // follows mDirection.
                refreshTradeInfo()
            }
            binding.tvSell -> {
                mDirection = 2
                callRefreshButtons()
                refreshTradeInfo()
            }
            // Both side branches end in checkFare. Side only decides which submit method is
            // called.
            binding.btnSubmit -> {
                // The order info brings the buying power; until it is there the submit waits.
                if (orderUser == null) {
                    isPendingSubmit = true
                } else if (mDirection == 1) submitBuyOrder() else submitSellOrder()
            }
        }
    }

    private fun priceText(): String = binding.editPrice.text.toString().trim()

    /** The quantity as typed, or the amended order's (grouped: "1,600"); amountView shows the maximum. */
    private fun numText(): String = binding.hintView.text.toString().trim().replace(",", "")

    /**
     * No priceType or expiry is sent. isClose is present only for a closing order, and then as 1.
     */
    private fun orderParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["market"] = mMarketOf
        params["symbol"] = mSymbol
        params["securityType"] = mSecurityType
        params["direction"] = mDirection
        params["tradeType"] = tradeType
        params["tradePrice"] = priceText()
        // numText strips grouping commas, so the quantity is sent as plain digits.
        params["tradeNum"] = numText()
        params["currency"] = mCurrency
        if (isClose) params["isClose"] = 1
        return params
    }

    fun getTradeNum(): Double = tradeNum

    /**
     * A buy picks maxBuyAmount, and any other side picks maxSellAmount.
     */
    fun getAvailableAmountOf(): Double = if (mDirection == 1) maxBuyAmount else maxSellAmount

    /** Fee for the entered order; the confirmation popup follows on success. */
    fun submitBuyOrder() {
        // Clears the pending flag before pricing the order.
        isPendingSubmit = false
        checkFare()
    }

    fun submitSellOrder() {
        isPendingSubmit = false
        checkFare()
    }

    private fun checkFare() {
        // An empty or unparseable price or quantity ends here silently, with no request and no
        // popup.
        val price = priceText().toDoubleOrNull() ?: return
        val num = numText().toDoubleOrNull() ?: return
        // For example, price 2.5 and quantity 1,000 (numText gives 1000) make baseAmount 2500.
        baseAmount = price * num
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                FetchFareData(this@FirmBargainTRSActivity, true, this@FirmBargainTRSActivity, orderParams()).fetch()
            }
            if (result.code == 1) {
                // UpdateFareSuspend runs first, then extraAmount copies tradeFare. A fee of 15
                // would make the total 2515 in the example above.
                UpdateFareSuspend(this@FirmBargainTRSActivity, result)()
                extraAmount = tradeFare
                binding.totalAmount.text = StockUtils.formatAmount(this@FirmBargainTRSActivity, baseAmount + extraAmount)
                if (!orderPopWindow.isShowing) {
                    // mTradeMode goes in the slot the securities form fills with priceType. The
                    // expiry type is always 1, with an empty date.
                    orderPopWindow.setOrderInfo(
                        mMarket, mStockName, mSymbol, if (isModifyOrder) 2 else 1, numText(), baseAmount + extraAmount,
                        mCurrency, getAvailableAmountOf(), mDirection, tradeType, mTradeMode, 1, priceText(), ""
                    )
                    orderPopWindow.showPopupWindow()
                }
            }
        }
    }

    /** 新建订单 */
    fun callSubmitOrder() {
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiCallWithCacheFallback(this@FirmBargainTRSActivity, true, this@FirmBargainTRSActivity, orderParams())
            }
            // Both result steps are invoked with the launch coroutine as their scope.
            if (result.code == 1) TradeSuccessCoroutine(this@FirmBargainTRSActivity)(this)
            else ResultCodeCoroutine(this@FirmBargainTRSActivity, result)(this)
        }
    }

    /** 提交改单 */
    fun callAmendOrder() {
        showProgressDialog()
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            // An amend sends only orderId, price and quantity. Side, market and isClose are not
            // sent.
            params["orderId"] = orderId
            params["tradePrice"] = priceText()
            params["tradeNum"] = numText()
            val result = withContext(Dispatchers.IO) {
                handleResponse(this@FirmBargainTRSActivity, true, this@FirmBargainTRSActivity, params)
            }
            // Code 1 goes to FinishAfterMessage, and any other code goes to DismissProgress.
            if (result.code == 1) FinishAfterMessage(this@FirmBargainTRSActivity).execute()
            else DismissProgress(this@FirmBargainTRSActivity).execute()
        }
    }

    /** Called by the trade password input when all digits are entered: checks the password. */
    fun callLoadSymbol(otp: String) {
        // No progress dialog is opened here. SubmitPasswordTask does all the checking.
        lifecycleScope.launch {
            SubmitPasswordTask.run(otp, this@FirmBargainTRSActivity)
        }
    }

    /** The account info brings the account's currency and power. */
    fun fetchCurrency() {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Called with false, so a failed account request shows nothing.
                LoginRequestCoroutine(this@FirmBargainTRSActivity, false, this@FirmBargainTRSActivity).invoke()
            }
            // Only code 1 hands the result to saveLoginDataCoroutine.
            if (result.code == 1) saveLoginDataCoroutine(result, this@FirmBargainTRSActivity)
        }
    }

    fun bindQuote(quote: QuoteBean) {
        StockUtils.setMarketBadge(binding.tvMarket, mMarket)
        // The name comes from mStockName, not from the quote.
        binding.tvStockName.text = mStockName + "  " + mSymbol
        binding.tvLatestPrice.text = StockUtils.formatDecimal(quote.latestPrice, mDecimaPlaces)
        // Fills the latest price only while the user has not edited the price and the field is
        // empty.
        if (!isPriceEdited && priceText().isEmpty()) {
            binding.editPrice.setText(StockUtils.formatDecimal(quote.latestPrice, mDecimaPlaces))
        }
    }

    /** Shows the cached trading status of the instrument's market. */
    fun checkMarketOpen() {
        val status = MarketStatusCache.getStatus(StockUtils.toRegionCode(mMarketOf))
        // Shows -- when the cache has no entry or a null statusStr.
        binding.tvMarketStatus.text = status?.statusStr ?: "--"
    }

    fun refreshTime() {
        // Ends the pull-to-refresh animation on loadingView.
        binding.loadingView.finishRefresh()
    }

    fun subscribe() {
        // Subscribes with the key from quoteKey.
        StockQuoteSocket.instance.subscribe("SUBSCRIBE", quoteKey())
    }

    /**
     * onDestroy rebuilds this key to unsubscribe, so mMarket, mSecurityType, mSymbol and mGreyFlag
     * must not change after subscribe, or the unsubscribe names a different key.
     */
    private fun quoteKey(): String = StockKeyBuilder.buildQuoteKey(mMarket, mSecurityType, mSymbol, mGreyFlag, "Q")

    fun refreshTradeInfo() {
        // Tries the typed price, then mLatestPrice, and returns with no request if neither parses.
        // A price of 0 or less also stops here.
        val price = priceText().toDoubleOrNull() ?: mLatestPrice.toDoubleOrNull() ?: return
        if (price <= 0.0) return
        lifecycleScope.launch {
            val params = orderParams()
            // The side's available amount, divided through StockUtils.divideDecimal by the price,
            // replaces the typed quantity in this request only.
            params["tradeNum"] = StockUtils.divideDecimal(getAvailableAmountOf(), price)
            val result = withContext(Dispatchers.IO) {
                FetchFareData(this@FirmBargainTRSActivity, false, this@FirmBargainTRSActivity, params).fetch()
            }
            // The price actually used is handed to updateFareDisplay with the result.
            if (result.code == 1) updateFareDisplay(result, price)
        }
    }

    fun callRefreshBidding() {
        // Only re-reads the cached market status.
        checkMarketOpen()
    }

    /** 卖出样式 */
    fun callRefreshButtons() {
        // Sell style. Neither style method changes btnSubmit's enabled state.
        binding.tvBuy.background = StockUtils.getDrawable2(this, R.drawable.O8)
        binding.tvSell.background = StockUtils.getDrawable2(this, R.drawable.De)
        binding.tvBuy.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
        binding.tvSell.setTextColor(StockUtils.getColor(this, R.color.o9))
        binding.btnSubmit.setBackgroundResource(R.drawable.y4)
        binding.btnSubmit.text = StockUtils.getStringRes(this, R.string.Nf)
    }

    /** 买入样式 */
    fun callRefreshButtonsBuy() {
        // Buy style, the mirror of callRefreshButtons.
        binding.tvBuy.background = StockUtils.getDrawable2(this, R.drawable.J8)
        binding.tvSell.background = StockUtils.getDrawable2(this, R.drawable.Ie)
        binding.tvBuy.setTextColor(StockUtils.getColor(this, R.color.o9))
        binding.tvSell.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
        binding.btnSubmit.setBackgroundResource(R.drawable.r4)
        binding.btnSubmit.text = StockUtils.getStringRes(this, R.string.Of)
    }

    override fun onDestroy() {
        // Unsubscribes before super.onDestroy, using the same key that subscribe sent.
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", quoteKey())
        super.onDestroy()
    }

    /**
     * Accessors that let the helper classes read and set the screen's state.
     */
    companion object {
        fun callRefreshBidding(a: FirmBargainTRSActivity) = a.callRefreshBidding()
        fun getMarketOf(a: FirmBargainTRSActivity) = a.mMarketOf
        fun getCurrency(a: FirmBargainTRSActivity) = a.mCurrency
        fun setBiddingShown(a: FirmBargainTRSActivity, v: Boolean) { a.isBiddingShown = v }
        fun getTradeDialog(a: FirmBargainTRSActivity) = a.tradeDialog
    }
}
