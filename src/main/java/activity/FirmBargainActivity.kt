/*
 * Holds the order form's state in private fields, and lets the request helpers beside it read and
 * write that state through the companion accessors. initView reads the extras and styles the form.
 * initData and pull-to-refresh both run loadAll, whose four coroutines each fetch on
 * Dispatchers.IO and apply a successful result back on the lifecycle scope. Submitting goes
 * through the password popup unless AppDefaults.isCheckTradePass is already set, then checkFare,
 * then the order popup, whose confirm listener is OrderConfirmListener. A change of side or of
 * buying power re-runs requestMaxQty, so the tradeable maximum follows the form.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.OrderConfigBean
import bean.OrderStock
import bean.OrderUser
import bean.QuoteBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityFirmBargainBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppDefaults
import app.MarketStatusCache
import popWindow.IKnowPopWindow
import popWindow.OrderPopWindow
import popWindow.OtpPopWindow
import utils.StockUtils
import views.AccountView
import views.PanKouView

/**
 * Order entry for the securities counter account: buy or sell, a new order or an amend of an open
 * one. It takes market, symbol and securityType (and, for an amend, the order's id, price,
 * quantity and expiry) from the intent extras, loads the quote, the order info, the market status
 * and the order book, checks fee and funds, asks for the trade password and sends the order after
 * the confirmation popup. The requests and their result steps are the helpers beside this file.
 */
class FirmBargainActivity(private val layoutId: Int = R.layout.activity_firm_bargain) :
    BaseActivity<ActivityFirmBargainBinding>(), View.OnClickListener, OnRefreshListener {

    /**
     * Public read-only alias of bindingView, so the helper classes beside this file can reach the
     * views.
     */
    val binding: ActivityFirmBargainBinding get() = bindingView

    /**
     * market, symbol and securityType fall back to empty strings when the extras lack them. The
     * companion setters let helpers overwrite them once data has loaded.
     */
    private var market = ""
    private var symbol = ""
    private var securityType = ""
    /**
     * Defaults to 3. Only the value 2 adds the order book view and its request, alongside
     * StockUtils.hasQuota(market).
     */
    private var greyFlag = 3
    /**
     * Set from the extras and switched by tvBuy and tvSell. getMaxTradeQtyStatic treats 1 as
     * buying and any other value as selling.
     */
    private var direction = 1 //1:买 2：卖
    private var tradeType = 1
    /**
     * Read from the isClose extra. When true, a sell is bounded by sellableQty even in trade mode
     * 2.
     */
    private var closeOrder = false
    /**
     * Read from isModifyOrder. It prefills the price and quantity, and makes the popup show type 2
     * instead of 1.
     */
    private var modifyOrder = false
    private var orderId = ""
    private var priceType = 1 //委托价格类型
    /**
     * Sent with every fee and order request. Only type 3 also adds expireDate.
     */
    private var expireType = 1
    private var expireDate = ""
    /**
     * Price string from the tradePrice extra, used once to prefill editPrice.
     */
    private var intentTradePrice = ""
    /**
     * A value above 0 prefills the quantity even when the order is not an amend.
     */
    private var tradeNum = 0.0
    private var tradeFreeze = 0.0
    private var financeFlag = 0

    private var quote: QuoteBean? = null
    /**
     * Fallback price for requestMaxQty while editPrice is empty or not a number. It stays 0 until
     * a helper calls setLastPrice, so no maximum is asked before then.
     */
    private var lastPrice = 0.0
    /**
     * Number of decimal places used by updateQuote and refreshTradeInfo when formatting prices.
     */
    private var decimalDigits = 0
    private var currency = ""
    /**
     * Written and read only through the companion accessors.
     */
    private var tradeUnit = 1

    /**
     * The order info parts are stored by the helpers through the companion. Of these three fields,
     * only orderUser has a reader.
     */
    private var orderUser: OrderUser? = null
    private var orderConfig: OrderConfigBean? = null
    private var orderStock: OrderStock? = null

    /** Set once the order info has arrived; the quote result then refreshes the styles. */
    private var suspended = false
    /** Set once the quote has arrived; the order info result then refreshes the styles. */
    private var lowPriceWarning = false

    /**
     * getMaxTradeQtyStatic compares this with 2 to bound a non-closing sell by maxSellNum.
     */
    private var tradeMode = 1
    private var sellableQty = 0.0
    private var availableCash = 0.0
    /** The buying power; when it comes after the quote, the maximum is asked again with it. */
    private var availableAmount = 0.0
        set(value) { field = value; if (lowPriceWarning) requestMaxQty() }
    /**
     * maxBuyNum and maxSellNum are written only through the companion setters and read only by
     * getMaxTradeQtyStatic.
     */
    private var maxBuyNum = 0.0
    private var maxSellNum = 0.0
    /**
     * Price times quantity, computed in checkFare and shown in the order popup. Helpers may
     * replace it through setBuyAmount.
     */
    private var buyAmount = 0.0

    /** True while the grey-market tip is shown, so the tip is requested once. */
    var isSubmitting = false

    /**
     * The views and popups are lazy, so panKouView is built only when initView adds it.
     */
    val panKouView: PanKouView by lazy { PanKouView(this) }
    private val accountView: AccountView by lazy { AccountView(this) }
    val ipoPopWindow: IKnowPopWindow by lazy { IKnowPopWindow(this) }
    /**
     * The password popup hands its input to OtpCompletionListener. onPasswordVerified dismisses
     * the popup, and onPasswordFailed clears it.
     */
    private val otpPopWindow: OtpPopWindow by lazy { OtpPopWindow(this, OtpCompletionListener(this)) }
    private val orderPopWindow: OrderPopWindow by lazy {
        // Inside apply, this is the popup and this@FirmBargainActivity is the screen.
        // OrderConfirmListener gets both.
        OrderPopWindow(this).apply { setConfirmListener(OrderConfirmListener(this, this@FirmBargainActivity)) }
    }

    override fun getLayoutRes(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        // Every extra is read with a default, so a missing one leaves an empty string or the
        // number given here, never null.
        val extras = intentExtras
        market = extras.getString("market") ?: ""
        symbol = extras.getString("symbol") ?: ""
        securityType = extras.getString("securityType") ?: ""
        greyFlag = extras.getInt("greyFlag", 3)
        direction = extras.getInt("direction", 1)
        tradeType = extras.getInt("tradeType", 1)
        closeOrder = extras.getBoolean("isClose", false)
        modifyOrder = extras.getBoolean("isModifyOrder", false)
        orderId = extras.getString("id") ?: ""
        priceType = extras.getInt("priceType", 1)
        expireType = extras.getInt("expireType", 1)
        expireDate = extras.getString("expireDate") ?: ""
        intentTradePrice = extras.getString("tradePrice") ?: ""
        tradeNum = extras.getDouble("tradeNum", 0.0)
        tradeFreeze = extras.getDouble("tradeFreeze", 0.0)
        financeFlag = extras.getInt("isFinance", 0)

        // Pull-to-refresh on o4 calls onRefresh, which reloads everything.
        binding.o4.setOnRefreshListener(this)
        binding.tvBuy.setOnClickListener(this)
        binding.tvSell.setOnClickListener(this)
        // Buy, sell and submit all go to onClick, which tells them apart by view identity.
        binding.btnSubmit.setOnClickListener(this)
        // The order book that loadAll asks for (a market with quotes, or grey trading) closes the form.
        if (StockUtils.hasQuota(market) || greyFlag == 2) (binding.editPrice.parent as ViewGroup).addView(panKouView.apply { initType(1, market) })
        // An amend, or an order placed again, starts from the order's price and quantity.
        if (modifyOrder || tradeNum > 0.0) {
            // The price is set before any quote arrives. refreshTradeInfo fills the field only
            // while it is empty, so this prefilled price survives the quote.
            binding.editPrice.setText(intentTradePrice)
            // tradeNum passes through StockUtils.formatWholeDown before it fills R3.
            binding.R3.setText(StockUtils.formatWholeDown(tradeNum))
        }
        // The first style follows the direction extra. Both style methods end by re-evaluating
        // btnSubmit through updateTradeButton.
        if (direction == 1) applyBuyStyle() else applySellStyle()
    }

    override fun initData() {
        // Only the order info request in loadAll closes this dialog, and it does so whatever code
        // comes back.
        showProgressDialog()
        loadAll()
    }

    override fun network(status: Int) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull reruns all four requests but opens no progress dialog.
        loadAll()
    }

    /**
     * Quote, order info, market status and order book are requested side by side; each result is
     * applied by its own helper.
     */
    private fun loadAll() {
        // The launches are independent, so their results can arrive in any order. None of them
        // waits for another.
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            // The instrument key is market|securityType|symbol|R. For example, market M, type S
            // and symbol 123 give M|S|123|R.
            params["instrument"] = "$market|$securityType|$symbol|R"
            val result = withContext(Dispatchers.IO) {
                // The handler runs on IO with the IO coroutine as its scope. Passing true lets it
                // report errors.
                QuoteFetchHandler(this@FirmBargainActivity, true, this@FirmBargainActivity, params).invoke(this)
            }
            // Runs back on the lifecycle scope. A failed quote applies nothing, so earlier values
            // stay as they were.
            if (result.code == 1) ApplyQuoteData(result, this@FirmBargainActivity).run()
        }
        lifecycleScope.launch {
            val params = HashMap<String, Any?>()
            params["market"] = market
            params["symbol"] = symbol
            params["securityType"] = securityType
            params["direction"] = direction
            params["tradeType"] = tradeType
            val result = withContext(Dispatchers.IO) {
                FetchOrderTradeHandler(this@FirmBargainActivity, true, this@FirmBargainActivity, params).run()
            }
            // The dialog is dismissed before the code is checked, so it closes on failure too.
            dismissProgressDialog()
            // Code 1 goes to ApplyOrderData, and any other code goes to HideProgress.
            if (result.code == 1) ApplyOrderData(this@FirmBargainActivity, result) else HideProgress(this@FirmBargainActivity)
        }
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["market"] = market
            val result = withContext(Dispatchers.IO) {
                // Called with false, so this request reports no errors. On failure,
                // ClearMarketCacheLambda runs instead of the save.
                FetchMarketStatus(this@FirmBargainActivity, false, this@FirmBargainActivity, params)
            }
            if (result.code == 1) SaveMarketStatusLambda(this@FirmBargainActivity, result).invoke()
            else ClearMarketCacheLambda(this@FirmBargainActivity).invoke()
        }
        // Uses the same condition as initView, so the order book is requested only when panKouView
        // was added to the form.
        if (StockUtils.hasQuota(market) || greyFlag == 2) {
            lifecycleScope.launch {
                val params = HashMap<String, Any>()
                params["instrument"] = "$market|$securityType|$symbol|R"
                val result = withContext(Dispatchers.IO) {
                    FetchOrderListCoroutine(this@FirmBargainActivity, false, this@FirmBargainActivity, params)
                }
                // Code 1 goes to setDataCoroutine, and every other code goes to
                // setFailedCoroutine.
                if (result.code == 1) setDataCoroutine(result) else setFailedCoroutine()
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.tvBuy -> {
                // Switching side restyles the form and asks the maximum again, because the fee
                // request carries direction.
                direction = 1
                applyBuyStyle()
                requestMaxQty()
            }
            binding.tvSell -> {
                direction = 2
                applySellStyle()
                requestMaxQty()
            }
            // When AppDefaults.isCheckTradePass is already true, the password step is skipped and
            // checkFare runs at once. Otherwise the password popup opens, and onPasswordVerified
            // later calls checkFare.
            binding.btnSubmit -> {
                // The trade password is asked once; after it is verified the fee check follows.
                if (AppDefaults.isCheckTradePass) checkFare() else otpPopWindow.showPopupWindow()
            }
        }
    }

    /**
     * Called by the trade password input when all digits are entered: checks the password.
     */
    fun searchSymbol(otp: String) {
        // The dialog opened here is closed by onPasswordVerified or onPasswordFailed in the
        // companion.
        showProgressDialog()
        lifecycleScope.launch {
            // CheckTradePasswordTask runs on the lifecycle scope, so it is cancelled if the screen
            // is destroyed.
            CheckTradePasswordTask(otp, this@FirmBargainActivity).run()
        }
    }

    /**
     * Fee and funds check for the entered price and quantity; the order popup follows on success.
     */
    private fun checkFare() {
        // buyAmount is price times quantity. For example, price 12.5 and quantity 200 give 2500.
        // An empty quantity counts as 0, and a price that does not parse makes the whole amount
        // 0.0.
        buyAmount = priceText().toDoubleOrNull()?.times(binding.R3.text.toString().toDoubleOrNull() ?: 0.0) ?: 0.0
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The fee request is built by orderParams, so it carries exactly the fields an
                // order would send.
                fetchFareData(this@FirmBargainActivity, true, this@FirmBargainActivity, orderParams())
            }
            // updateTotalFare runs only on code 1, and before OnResultUiUpdateTask.
            // OnResultUiUpdateTask receives every result, failed or not.
            if (result.code == 1) updateTotalFare(result, this@FirmBargainActivity)
            OnResultUiUpdateTask(this@FirmBargainActivity, result).run()
        }
    }

    /**
     * Asks the fee for the whole available amount at the entered price, which gives the most the
     * account can trade.
     */
    private fun requestMaxQty() {
        // Uses the typed price first, and lastPrice when the field is empty or not a number.
        val price = priceText().toDoubleOrNull() ?: lastPrice
        // Returns without a request while no positive price is known, for example before the quote
        // sets lastPrice.
        if (price <= 0.0) return
        lifecycleScope.launch {
            val params = orderParams()
            // tradeNum becomes StockUtils.divideDecimal(availableAmount, price). This replaces the
            // typed quantity for this request only.
            params["tradeNum"] = StockUtils.divideDecimal(availableAmount, price)
            val result = withContext(Dispatchers.IO) {
                // Called with false, so a failed maximum request shows nothing to the user.
                fetchFareData(this@FirmBargainActivity, false, this@FirmBargainActivity, params)
            }
            // The price actually used is handed to fareDisplayUpdater together with the result.
            if (result.code == 1) fareDisplayUpdater(result, this@FirmBargainActivity, price)
        }
    }

    private fun priceText(): String = binding.editPrice.text.toString().trim()

    /**
     * Built anew on each call from the current fields and texts, so it carries the side and price
     * shown at that moment. tradeNum is R3's trimmed text, unparsed.
     */
    private fun orderParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["market"] = market
        params["symbol"] = symbol
        params["securityType"] = securityType
        params["direction"] = direction
        params["tradeType"] = tradeType
        params["priceType"] = priceType
        params["tradePrice"] = priceText()
        params["tradeNum"] = binding.R3.text.toString().trim()
        // Stays an empty string until a helper sets it through setCurrency.
        params["currency"] = currency
        params["isFinance"] = financeFlag
        params["expireType"] = expireType
        // The date is only sent with custom-date expiry (type 3).
        if (expireType == 3) params["expireDate"] = expireDate
        return params
    }

    /**
     * The isShowing check stops a second fee result from reopening the popup. An amend is passed
     * as 2 and a new order as 1.
     */
    fun showOrderPopup2() {
        if (!orderPopWindow.isShowing) {
            orderPopWindow.setOrderInfo(
                market, quote?.name, symbol, if (modifyOrder) 2 else 1,
                binding.R3.text.toString(), buyAmount, currency, availableAmount,
                direction, tradeType, priceType, expireType, priceText(), expireDate
            )
            orderPopWindow.showPopupWindow()
        }
    }

    /** 新建订单 */
    fun submitOrderStatic2() {
        showProgressDialog()
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            // Copies orderParams into a map without nulls, dropping any null value.
            orderParams().forEach { (k, v) -> if (v != null) params[k] = v }
            val result = withContext(Dispatchers.IO) {
                firmBargainActivityFetch(this@FirmBargainActivity, true, this@FirmBargainActivity, params)
            }
            // Any code other than 1 goes to FirmBargainDismissCoroutine.
            if (result.code == 1) PostTradeSuccessCoroutine(this@FirmBargainActivity)
            else FirmBargainDismissCoroutine(this@FirmBargainActivity).run()
        }
    }

    /** 提交改单 */
    fun onAmendOrder() {
        showProgressDialog()
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            // An amend sends only orderId, price and quantity. Side, market and expiry are not
            // sent.
            params["orderId"] = orderId
            params["tradePrice"] = priceText()
            params["tradeNum"] = binding.R3.text.toString().trim()
            val result = withContext(Dispatchers.IO) {
                apiCallHandler(this@FirmBargainActivity, true, this@FirmBargainActivity, params)
            }
            if (result.code == 1) FirmBargainSuccessCoroutine(this@FirmBargainActivity).run()
            else FirmBargainDismissCoroutine(this@FirmBargainActivity).run()
        }
    }

    fun startActivity2(clazz: Class<*>, showTransition: Boolean) {
        // Starts the screen with no extras.
        baseStartActivity(clazz, null, showTransition)
    }

    /**
     * Shows whether the market of this instrument is open, from the status cache.
     */
    fun refreshMarketStatus() {
        // Looks up the cache under the region code derived from market. With no entry, or a null
        // statusStr, the label shows --.
        val status = MarketStatusCache.getStatus(StockUtils.toRegionCode(market))
        binding.tvMarketStatus.text = status?.statusStr ?: "--"
    }

    fun updateTradeButton() {
        // The button is enabled only while both suspended and lowPriceWarning are true. If either
        // is false, it is disabled.
        binding.btnSubmit.isEnabled = suspended && lowPriceWarning
    }

    @SuppressLint("SetTextI18n")
    private fun updateQuote(q: QuoteBean) {
        StockUtils.setMarketBadge(binding.tvMarket, market)
        // A null name leaves only the two spaces before the symbol, for example "  123".
        binding.tvStockName.text = (q.name ?: "") + "  " + symbol
        binding.tvLatestPrice.text = StockUtils.formatDecimal(q.latestPrice, decimalDigits)
    }

    /** The price field takes the latest price while it is empty; then the maximum is asked again. */
    private fun refreshTradeInfo() {
        // A price already in the field, whether typed or prefilled from the extras, is kept.
        if (priceText().isEmpty()) binding.editPrice.setText(StockUtils.formatDecimal(lastPrice, decimalDigits))
        // Runs even when the field was already filled, so a new lastPrice always re-asks the
        // maximum.
        requestMaxQty()
    }

    private fun updateExpireViews() {
        // StockUtils.getExpireDescription turns expireType and expireDate into the label text.
        binding.tvExpire.text = StockUtils.getExpireDescription(this, expireType, expireDate)
    }

    private fun refreshPriceType() {
        // Price type 2 locks the price field. Any other type unlocks it.
        binding.editPrice.isEnabled = priceType != 2
    }

    private fun applyBuyStyle() {
        // In buy style, the tabs swap backgrounds and text colours with the sell style, and
        // btnSubmit takes the buy background and text.
        binding.tvBuy.background = StockUtils.getDrawable2(this, R.drawable.J8)
        binding.tvSell.background = StockUtils.getDrawable2(this, R.drawable.Ie)
        binding.tvBuy.setTextColor(StockUtils.getColor(this, R.color.o9))
        binding.tvSell.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
        binding.btnSubmit.setBackgroundResource(R.drawable.r4)
        binding.btnSubmit.text = StockUtils.getStringRes(this, R.string.Of)
        // Ends with updateTradeButton, so restyling never changes the enable rule.
        updateTradeButton()
    }

    private fun applySellStyle() {
        // Mirror of applyBuyStyle, with the sell tab highlighted.
        binding.tvBuy.background = StockUtils.getDrawable2(this, R.drawable.O8)
        binding.tvSell.background = StockUtils.getDrawable2(this, R.drawable.De)
        binding.tvBuy.setTextColor(StockUtils.getColorCompat(this, R.color.Z8))
        binding.tvSell.setTextColor(StockUtils.getColor(this, R.color.o9))
        binding.btnSubmit.setBackgroundResource(R.drawable.y4)
        binding.btnSubmit.text = StockUtils.getStringRes(this, R.string.Nf)
        updateTradeButton()
    }

    /**
     * The grey-market tip is asked from the system and shown once before trading.
     */
    private fun requestGreyTrade() {
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            // Asks with key ipo. Only code 1 shows the tip, through ShowTipSuspendLambda.
            params["key"] = "ipo"
            val result = withContext(Dispatchers.IO) {
                FetchBargainDataLambda(this@FirmBargainActivity, true, this@FirmBargainActivity, params).invoke()
            }
            if (result.code == 1) ShowTipSuspendLambda(this@FirmBargainActivity, result).invoke()
        }
    }

    /**
     * Public accessors for the helpers. getDirection and getDirection2 return the same field.
     */
    fun getDirection(): Int = direction
    fun getDirection2(): Int = direction
    fun getTradeType(): Int = tradeType
    fun getBuyAmount(): Double = buyAmount
    fun setBuyAmount(amount: Double) { buyAmount = amount }
    fun getAvailableCash(): Double = availableCash
    fun getAvailableAmount(): Double = availableAmount
    fun getCurrency(): String = currency
    fun getMarket(): String = market
    fun isModifyOrder(): Boolean = modifyOrder

    /**
     * The companion accessors take the activity as a parameter, so helpers in other files can read
     * and write its private fields and call its private methods.
     */
    companion object {
        fun getBinding(a: FirmBargainActivity) = a.bindingView
        fun getPanKouView(a: FirmBargainActivity) = a.panKouView
        fun getAccountView(a: FirmBargainActivity) = a.accountView
        fun setQuote(a: FirmBargainActivity, q: QuoteBean?) { a.quote = q }
        fun getMarket(a: FirmBargainActivity) = a.market
        fun setMarket(a: FirmBargainActivity, v: String) { a.market = v }
        fun getSymbol(a: FirmBargainActivity) = a.symbol
        fun setSymbol(a: FirmBargainActivity, v: String) { a.symbol = v }
        fun getSecurityType(a: FirmBargainActivity) = a.securityType
        fun setSecurityType(a: FirmBargainActivity, v: String) { a.securityType = v }
        fun setLastPrice(a: FirmBargainActivity, v: Double) { a.lastPrice = v }
        fun setDecimalDigits(a: FirmBargainActivity, v: Int) { a.decimalDigits = v }
        fun getCurrency(a: FirmBargainActivity) = a.currency
        fun setCurrency(a: FirmBargainActivity, v: String) { a.currency = v }
        fun getTradeUnit(a: FirmBargainActivity) = a.tradeUnit
        fun setTradeUnit(a: FirmBargainActivity, v: Int) { a.tradeUnit = v }
        fun getGreyFlag(a: FirmBargainActivity) = a.greyFlag
        fun isSuspended(a: FirmBargainActivity) = a.suspended
        fun setSuspended(a: FirmBargainActivity, v: Boolean) { a.suspended = v }
        fun isLowPriceWarning(a: FirmBargainActivity) = a.lowPriceWarning
        fun setLowPriceWarning(a: FirmBargainActivity, v: Boolean) { a.lowPriceWarning = v }
        fun getDirection2(a: FirmBargainActivity) = a.direction
        fun isSubmitting(a: FirmBargainActivity) = a.isSubmitting
        /**
         * Ignores the activity and reads AppDefaults.isLoginTradeAccount.
         */
        fun isTradeLoggedIn(a: FirmBargainActivity) = AppDefaults.isLoginTradeAccount
        fun getOrderUser(a: FirmBargainActivity) = a.orderUser
        fun setOrderUser(a: FirmBargainActivity, v: OrderUser?) { a.orderUser = v }
        fun setOrderConfig(a: FirmBargainActivity, v: OrderConfigBean?) { a.orderConfig = v }
        fun setOrderStock(a: FirmBargainActivity, v: OrderStock?) { a.orderStock = v }
        fun getTradeMode(a: FirmBargainActivity) = a.tradeMode
        fun setTradeMode(a: FirmBargainActivity, v: Int) { a.tradeMode = v }
        fun getSellableQty(a: FirmBargainActivity) = a.sellableQty
        fun setSellableQty(a: FirmBargainActivity, v: Double) { a.sellableQty = v }
        fun setAvailableCash(a: FirmBargainActivity, v: Double) { a.availableCash = v }
        fun getAvailableAmount(a: FirmBargainActivity) = a.availableAmount
        /**
         * Goes through availableAmount's setter, so it starts requestMaxQty whenever
         * lowPriceWarning is true.
         */
        fun setAvailableAmount(a: FirmBargainActivity, v: Double) { a.availableAmount = v }
        fun isModifyOrder(a: FirmBargainActivity) = a.modifyOrder
        fun isClose(a: FirmBargainActivity) = a.closeOrder
        fun getFinanceFlag(a: FirmBargainActivity) = a.financeFlag
        fun getTradeFreeze(a: FirmBargainActivity) = a.tradeFreeze
        fun getTradeNum(a: FirmBargainActivity) = a.tradeNum
        /** Direction and trade type of this order, e.g. "2|1" for selling a long position. */
        fun getPositionKey(a: FirmBargainActivity) = "${a.direction}|${a.tradeType}"
        fun setMaxBuyNum(a: FirmBargainActivity, v: Double) { a.maxBuyNum = v }
        fun setMaxSellNum(a: FirmBargainActivity, v: Double) { a.maxSellNum = v }
        /** Buying is bounded by the funds; selling by the funds in trade mode 2 (short selling), else by the sellable position. */
        fun getMaxTradeQtyStatic(a: FirmBargainActivity) =
            if (a.direction == 1) a.maxBuyNum else if (a.tradeMode == 2 && !a.closeOrder) a.maxSellNum else a.sellableQty
        fun updateQuoteStatic(a: FirmBargainActivity, q: QuoteBean) = a.updateQuote(q)
        fun refreshTradeInfoStatic(a: FirmBargainActivity) = a.refreshTradeInfo()
        fun updateExpireViewsStatic(a: FirmBargainActivity) = a.updateExpireViews()
        fun refreshPriceTypeStatic(a: FirmBargainActivity) = a.refreshPriceType()
        fun applySellStyleStatic(a: FirmBargainActivity) = a.applySellStyle()
        fun applyBuyStyleStatic(a: FirmBargainActivity) = a.applyBuyStyle()
        fun updateTradeButtonStatic(a: FirmBargainActivity) = a.updateTradeButton()
        fun requestGreyTradeStatic(a: FirmBargainActivity) = a.requestGreyTrade()
        /**
         * Runs requestMaxQty and sends no order.
         */
        fun submitOrderStatic(a: FirmBargainActivity) = a.requestMaxQty()
        /** The password is right: the popup closes and the fee check follows. */
        fun onPasswordVerified(a: FirmBargainActivity) {
            // Closes the dialog opened by searchSymbol before checkFare opens its own.
            a.dismissProgressDialog()
            a.otpPopWindow.dismiss()
            a.checkFare()
        }
        /** A wrong password empties the input for another try. */
        fun onPasswordFailed(a: FirmBargainActivity) {
            a.dismissProgressDialog()
            // The popup stays open with an empty input, ready for another try.
            a.otpPopWindow.clearOtp()
        }
    }
}
