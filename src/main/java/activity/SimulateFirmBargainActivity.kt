/*
 * Runs an order-entry screen for simulated trades: it reads the instrument, direction and order
 * presets from the launching intent, then loads a quote, the simulated asset accounts and the
 * position held in the chosen account. initData must finish showQuote before fetchAssets, because
 * showQuote copies the market from the quote and fetchAssets turns that market into a region code.
 * The price and quantity fields, the step buttons and the two pickers all write the shared fields
 * tradePrice, tickSize, priceType, direction, assetId and availableAsset. refreshHint then turns
 * those fields into maxQty and the quantity hint, and it requests the position again whenever the
 * stored position is for another symbol. The submit button checks the fields in a fixed order and
 * may first show a tick-size popup. placeOrder then opens a confirm popup, and that popup's
 * confirm callback calls submitOrder, which posts the order and closes the screen on success.
 */
package activity

import app.AppConstants
import adapter.TradeNumAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import base.BaseActivity
import bean.PageListBean
import bean.PositionDetailBean
import bean.QuoteBean
import bean.SimulateAssetBean
import bean.SimulatePositionBean
import bean.StockIdBean
import bean.TradeNumBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SimulateFirmBargainBinding
import event.ThemeSuccess
import http.ApiClients
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.Subscribe
import popWindow.JyPricePopWindow
import popWindow.OrderSimulatePopWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.DateUtils
import utils.DecimalTextWatcher
import utils.KeyboardObserver
import utils.LogUtils
import utils.SimpleTextWatcher
import utils.StockUtils
import views.AllDialog
import views.skinView.SkinOptionsPickerBuilder
import views.skinView.SkinOptionsPickerView
import android.content.Context
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.HttpErrorHandler
import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own listener for clicks, list-item clicks, focus changes and
 * pull-to-refresh, so one onClick and one onFocusChange dispatch on the view id. The layout id
 * comes in through the constructor default and is handed back by getLayoutRes.
 */
class SimulateFirmBargainActivity (private val layoutId: Int = R.layout.G0) : BaseActivity<SimulateFirmBargainBinding>(), View.OnClickListener,
    OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener,
    AllDialog.ViewClickListener {

    /**
     * Holds the simulated asset accounts from the last successful fetchAssets. Its indexes line up
     * with the labels in assetNum and with the rows of the account picker, so all three must be
     * rebuilt together, which showAsset does.
     */
    private val assetsLazy = lazy { createAssetList() }
    /**
     * symbol, securityType and market first come from the intent and are then overwritten by the
     * values in the loaded quote. They form the instrument key in initData and are sent with
     * position and order requests.
     */
    private var symbol:String =""
    private var stockName:String =""
    private var securityType:String=""
    private var quote: QuoteBean? = null
    private var market:String =""
    /**
     * Index into assetsLazy and assetNum. It is set by the account picker, or by showAsset when an
     * account's assetId matches the current assetId.
     */
    private  var selectedAssetIndex  = 0

    internal var  isChangeNum=0
    /**
     * Only 2 and 1 are set by the price-type picker. Other values can arrive from the intent and
     * are handled in onItemClick and in the submit checks.
     */
    private var priceType = 2   //委托价格类型
    /**
     * Switching to 2 is refused while dealNum is 0. refreshHint and onItemClick read this field to
     * choose between maxQty and dealNum.
     */
    internal var direction = 1  //1:买 2：卖
    /**
     * Picking price-type option 0, or tapping the branch that sets direction 1, resets a value of
     * 3 back to 1. submitOrder sends expireDate only when this is 3.
     */
    private  var  expireType = 1 //有效期类型 3:自定义日期
    private var tradeFreeze = 0.0
    /**
     * Starts from the intent, then follows the selected account. It is sent with the search,
     * position and order requests.
     */
    private var assetId:Int = 0
    private var expireDate=""
    private var intentExpireDate=""
    /**
     * Price carried by the intent. showQuote uses it once, only when it parses to a number above
     * zero, and then resets it to "0", so later quote reloads fall back to the latest price.
     */
    private var intentTradePrice="0"
    private var intentExpireType = 0
    /**
     * Copied from the quote. It prices the amount and maxQty whenever priceType is not 1.
     */
    private var latestPrice = 0.0
    /**
     * The last price step chosen by the price watcher or by a step button. The submit branch
     * checks tradePrice against it with remainderDecimal to decide whether the tick popup appears.
     */
    private var tickSize = 0.0
    /**
     * Balance of the selected account. It is the numerator of the maxQty formula in refreshHint.
     */
    private var availableAsset:Double =0.0
    /**
     * Quantity that can be sold. It is reset to 0 when the account or instrument changes, and
     * filled from the position's ableNum in fetchPosition.
     */
    internal var dealNum = 0 //可卖数量
    private var tradePrice="0"
    /**
     * Last fetched position. refreshHint compares its symbol and market with the current ones to
     * decide whether to request the position again. It is assigned to a StockIdBean variable
     * there, so SimulatePositionBean is a subtype of it.
     */
    private var position: SimulatePositionBean? = null
    /**
     * Copied from the quote and forced to at least 1 there. Quantity steps, shortcut quantities
     * and keyboard rounding all work in multiples of it.
     */
    private var lotSize = 0
    internal var currency = ""

    private var id = ""

    private var quoteLoaded = false
    /**
     * True while the view with id G4 has focus. The keyboard-hide handler rounds the quantity only
     * when this is set.
     */
    private var numFocused = false
    /**
     * Largest buyable quantity, recomputed by refreshHint. The submit branch and the quantity
     * shortcuts read it when direction is 1.
     */
    internal var maxQty = 0
    /**
     * Number of decimals from the quote, used for displayed prices and for cutting the price text
     * in showQuote.
     */
    private var precision =0

    /**
     * Configured in initView to drop grouping separators and keep between 0 and 4 fraction digits.
     */
    private val numberFormat = lazy { NumberFormat.getInstance() }

    private val assetOptionsPickerView: SkinOptionsPickerView<Any> by lazy { createAssetPicker() }

    private var assetNum:MutableList<Any> = mutableListOf()

    private fun createAssetList(): MutableList<SimulateAssetBean> {
        return mutableListOf<SimulateAssetBean>()
    }

    /**
     * When an account is picked, an account with status 0 is refused with a message and nothing
     * changes. Any other account becomes current: its assetId and balance are copied, and its
     * label is shown.
     */
    private fun createAssetPicker(): SkinOptionsPickerView<Any> {
        return SkinOptionsPickerBuilder(this@SimulateFirmBargainActivity
        ) { op1: Int, op2: Int, op3: Int, v: View? ->
            // 停用的资管账户不可选择
            if (assetsLazy.value[op1].status == 0) {
                StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.f7))
            } else {
                selectedAssetIndex = op1
                assetId = assetsLazy.value[selectedAssetIndex].assetId
                availableAsset = assetsLazy.value[selectedAssetIndex].availableAsset
                bindingView.tvAssetName.text = assetNum[op1] as CharSequence
                // Clearing dealNum and position makes the refreshHint reached through
                // refreshMaxQtyView request the position for the newly picked account.
                dealNum = 0
                position = null
                refreshMaxQtyView()
            }
        }
            .setLineSpacingMultiplier(1.6f)
            .setOutSideColor(StockUtils.getColor(this@SimulateFirmBargainActivity, R.color.s3))
            .setContentTextSize(20).setCyclic(false, false, false)
            .build<Any>()
    }

    private val priceTypeOptionsPickerView: SkinOptionsPickerView<Any> by lazy {createPriceTypeList()}

    /**
     * Builds a two-row price-type picker. Row 0 sets priceType 2, shows the expiry row and resets
     * the expiry to type 1. Row 1 sets priceType 1, hides the expiry row and shows the tip row.
     * Each path recomputes the hint before the amount, so maxQty already uses the new price basis.
     */
    private fun createPriceTypeList():SkinOptionsPickerView<Any> {

        val view = SkinOptionsPickerBuilder(this@SimulateFirmBargainActivity
        ) { op1: Int, op2: Int, op3: Int, v: View? ->

            when (op1) {
                0 -> {
                    priceType = 2
                    bindingView.tvPriceType.text =StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.zo)
                    bindingView.expireLayout.visibility =View.VISIBLE
                    bindingView.priceTypeTipLayout.visibility =View.GONE
                    bindingView.tvExpire.text =StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.k5)
                    expireType = 1
                    bindingView.tvPriceTypeTitle.text =StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.gb)
                    bindingView.tvPriceTypeDesc.text =StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Zg)
                    refreshHint()
                    if (!TextUtils.isEmpty( bindingView.editNum.text.toString())) {
                        // Row 0 prices the amount at the latest price. For example, latest 12.5
                        // with quantity 200 shows 2500.00.
                        bindingView.tvAmount.text =StockUtils.formatTwoDecimals(
                            latestPrice *  bindingView.editNum.text.toString()
                                .toDouble()
                        )
                    }
                }

                1 -> {

                    priceType = 1
                    bindingView.tvPriceType.text =StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.bv)
                    bindingView.expireLayout.visibility =View.GONE
                    bindingView.priceTypeTipLayout.visibility =View.VISIBLE
                    bindingView.tvPriceTypeTitle.text =StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.gb)
                    bindingView.tvPriceTypeDesc.text =StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Zg)

                    refreshHint()
                    if (!TextUtils.isEmpty( bindingView.editNum.text.toString())) {
                        // Row 1 prices the amount at the entered limit price instead, so the same
                        // 200 at 12.3 shows 2460.00.
                        bindingView.tvAmount.text =StockUtils.formatTwoDecimals(
                            tradePrice.toDouble() * bindingView.editNum.text.toString()
                                .toDouble()
                        )
                    }
                }
            }

            // Runs for both rows and refreshes the label and hint for the current direction once
            // priceType has changed.
            refreshMaxQtyView()
        }

            .setLineSpacingMultiplier(1.6f)
            .setContentTextSize(20).setCyclic(false, false, false).setOutSideColor(StockUtils.getColor(this@SimulateFirmBargainActivity, R.color.s3))
            .build<Any>()
        // The order of these two entries must match the row indexes 0 and 1 tested in the callback
        // above.
        val mutableListOf = mutableListOf<Any>()
        mutableListOf.add(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.zo))
        mutableListOf.add(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.bv))

        view.setPicker(mutableListOf)
        return view


    }
    /**
     * Adapter for the row of quantity shortcuts. Its items are filled by initTradeNums, and its
     * clicks arrive in onItemClick.
     */
    private val tradeNumAdapter = lazy {createTradeNumAdapter()}

    private  fun  createTradeNumAdapter():TradeNumAdapter{
        return TradeNumAdapter(null)
    }



    override fun getLayoutRes(): Int {return layoutId  }

    val binding: SimulateFirmBargainBinding get() = bindingView


    private fun createPricePopWindow(): JyPricePopWindow {
        return JyPricePopWindow(this@SimulateFirmBargainActivity)
    }

    /**
     * Popup that warns when the price is off the tick. Its content view's buttons are given
     * listeners again each time the submit branch shows it.
     */
    private val pricePopWindow = lazy{ createPricePopWindow()}


    /**
     * Confirm popup. Its confirm callback is the only path from the screen to submitOrder.
     */
    private val orderPopWindow by lazy{createOrderSimulatePopWindow()}

    private fun createOrderSimulatePopWindow():OrderSimulatePopWindow {
        return OrderSimulatePopWindow(this@SimulateFirmBargainActivity).apply {
            setCallback(
                object : OrderSimulatePopWindow.OrderConfirmCallback {


                    override fun confirm() {
                        submitOrder()
                    }

                    fun cancel() {

                    }


                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {

        lifecycleScope.launch {
            val map =   HashMap<String,Any>()
            // For example, market "US", type "1" and symbol "XYZ" give the key "US|1|XYZ|R".
            map["instrument"] = "$market|$securityType|$symbol|R"
            val bean= withContext(Dispatchers.IO) {
                ApiClients.getApi(this@SimulateFirmBargainActivity, true).getSecurityInfo(map)
            }

            if (bean.code == 1) {
                val value = (bean.data) as QuoteBean?
                if (value != null) {
                    quote = value
                    // The cache key leaves out the security type, so it is only "$market|$symbol".
                    QuoteCache.putQuote("$market|$symbol", value)
                }

                // showQuote has to run first: it copies the market and lot size from the quote,
                // and fetchAssets and the maxQty computed after it depend on them.
                withContext(Dispatchers.Main) {
                    showQuote()
                    fetchAssets()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
            // Runs on both branches, so a pull-to-refresh that started through onRefresh always
            // stops spinning.
            bindingView.refreshLayout.finishRefresh()
        }

    }

    @SuppressLint("SetTextI18n")
    internal fun showQuote() {
        // The badge is drawn from the market value held before the quote's market is copied in
        // below.
        StockUtils.setMarketBadge(bindingView.tvMarket, market)
        val bean = quote
        if (bean != null) {
            market =  bean.market ?: ""
            securityType = bean.securityType ?: "1"
            stockName = bean.name ?: ""
            symbol = bean.symbol ?: ""

            precision = bean.precision
            currency =  bean.currency ?: ""
            lotSize  = bean.lotSize
            // A lot size of 0 would make the divisions in refreshHint, onItemClick and the
            // keyboard rounding divide by zero, so 1 is used instead.
            if (lotSize==0) lotSize = 1

            latestPrice = bean.latestPrice

            bindingView.tvStockName.text =stockName+"  "+symbol
            // This setText fires the price field's watcher, which can update tradePrice and
            // tickSize before the final setText further down.
            bindingView.editPrice.setText( StockUtils.formatDown(tradePrice,precision))
            bindingView.tvLatestPrice.text = StockUtils.formatDecimal(bean.latestPrice ,   precision)
            bindingView.tvChange.text = "" + StockUtils.plusSign(bean.chg)+ StockUtils.formatDecimal(bean.chg,   precision)
            // The gain is a fraction scaled to percent. For example, 0.0123 prints as 1.23
            // followed by "%", with the sign that plusSign supplies.
            bindingView.tvChangeRate.text = StockUtils.plusSign(bean.gain)+StockUtils.formatPrice2(bean.gain * 100) + "%"

            // The colour follows the sign of chg alone. Positive, negative and zero each get their
            // own colour resource for all three texts.
            if (bean.chg > 0) {
                bindingView.tvChange.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.q9))
                bindingView.tvChangeRate.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.q9))
                bindingView.tvLatestPrice.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.q9))

            } else if (bean.chg < 0) {
                bindingView.tvChange.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.R8))
                bindingView.tvChangeRate.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.R8))
                bindingView.tvLatestPrice.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.R8))

            } else {
                bindingView.tvChange.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.W4))
                bindingView.tvChangeRate.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.W4))
                bindingView.tvLatestPrice.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity, R.color.W4))

            }
            // Sets the default limit price to the latest price. The price text set below may then
            // override it through the price watcher.
            tradePrice  = latestPrice.toString()
            quoteLoaded = true

            // Repeats the styling done in the onClick branches that set direction, so a direction
            // from the intent is drawn correctly.
            if (direction == 1) {
                bindingView.tvBuy.background = StockUtils.getDrawable2(this@SimulateFirmBargainActivity, R.drawable.J8)
                bindingView.tvSell.background = StockUtils.getDrawable2(this@SimulateFirmBargainActivity, R.drawable.Ie)
                bindingView.tvBuy.setTextColor(StockUtils.getColor(this@SimulateFirmBargainActivity, R.color.o9))
                bindingView.tvSell.setTextColor(StockUtils.getColorCompat( this@SimulateFirmBargainActivity,R.color.Z8))
                bindingView.btnSubmit.setBackgroundResource(R.drawable.r4)
                bindingView.btnSubmit.text=StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Of)
            } else {
                bindingView.tvBuy.background = StockUtils.getDrawable2(this@SimulateFirmBargainActivity, R.drawable.O8)
                bindingView.tvSell.background = StockUtils.getDrawable2(this@SimulateFirmBargainActivity, R.drawable.De)

                bindingView.tvBuy.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity,R.color.Z8))
                bindingView.tvSell.setTextColor(StockUtils.getColor(this@SimulateFirmBargainActivity, R.color.o9))

                bindingView.btnSubmit.setBackgroundResource(R.drawable.y4)
                bindingView.btnSubmit.text=StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Nf)

            }


            // Overwrites the price text set earlier in this method with the latest price cut to
            // the quote's precision; an order placed again keeps its own price on the first quote.
            bindingView.editPrice.setText( StockUtils.formatDown(if ((intentTradePrice.toDoubleOrNull() ?: 0.0) > 0) intentTradePrice else latestPrice.toString(),   precision))
            // Cleared after first use, so a refresh or a new quote shows the latest price instead.
            intentTradePrice = "0"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val extras = intentExtras
        symbol = extras.getString("symbol")?:""
        // Unlike the other strings, a missing security type defaults to "1" instead of empty text.
        securityType = extras.getString("securityType","1")
        market = extras.getString("market")?:""
        isChangeNum = extras.getInt("isChangeNum",0)
        // 买卖方向
        direction = extras.getInt("direction",1)
        // 有效期
        intentExpireType = extras.getInt("expireType")
        //委托价格类型
        priceType = extras.getInt("priceType",2)
        // 有效期日期
        intentExpireDate = extras.getString("expireDate")?:""
        //委托价格
        intentTradePrice = extras.getString("tradePrice")?:"0"
        tradeFreeze = extras.getDouble("tradeFreeze")
        assetId = extras.getInt("assetId",0)
        dealNum = extras.getInt("dealNum",0)
        id = extras.getString("id")?:""

        // With these settings a value such as 1234.56789 formats as 1234.5679 and 5.0 as 5,
        // without any grouping separators.
        numberFormat.value.isGroupingUsed = false
        numberFormat.value.minimumFractionDigits = 0
        numberFormat.value.maximumFractionDigits = 4

        // priceType 1 hides the expiry row and shows the tip row. Every other value shows the
        // expiry row, matching the picker's two rows.
        if (priceType==1){
            bindingView.tvPriceType.text= StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.bv)
            bindingView.expireLayout.visibility =View.GONE
            bindingView.priceTypeTipLayout.visibility =View.VISIBLE
        }else{
            bindingView.tvPriceType.text= StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.zo)
            bindingView.expireLayout.visibility =View.VISIBLE
            bindingView.priceTypeTipLayout.visibility =View.GONE
        }


        // The title bar icon gets the id Rj so that onClick routes it to the branch that opens the
        // web page.
        bindingView.titleBar.rightIcon.id = R.id.Rj
        bindingView.titleBar.rightIcon.setOnClickListener(this)
        bindingView.btnAddNum.setOnClickListener(this)

        bindingView.btnCutNum.setOnClickListener(this)
        bindingView.btnAddPrice.setOnClickListener(this)

        bindingView.btnCutPrice.setOnClickListener(this)
        bindingView.priceTypeLayout.setOnClickListener(this)
        bindingView.searchLayout.setOnClickListener(this)
        bindingView.assetLayout.setOnClickListener(this)
        bindingView.refreshLayout.setOnRefreshListener(this)
        bindingView.btnSubmit.setOnClickListener(this)
        bindingView.tvBuy.setOnClickListener(this)
        bindingView.tvSell.setOnClickListener(this)

        bindingView.rvTradeNum.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        bindingView.rvTradeNum.adapter = tradeNumAdapter.value
        tradeNumAdapter.value.setOnItemClickListener(this)

        bindingView.editNum.onFocusChangeListener = this
        bindingView.editPrice.onFocusChangeListener = this

        // Limits the price keyboard to digits and a decimal point. The DecimalTextWatcher added
        // next also receives the numeric argument 4.
        bindingView.editPrice.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER


        bindingView.editPrice.addTextChangedListener(DecimalTextWatcher(bindingView.editPrice,4,
            object : DecimalTextWatcher.DecimalTextWatcherCallback {
                @SuppressLint("SetTextI18n")

                override fun afterTextChanged(s: Editable) {

                    // Non-empty text that passes isValidVersion updates tickSize, the price tips,
                    // tradePrice, the hint and the amount. Empty text resets the price state
                    // instead. Text that fails the check changes nothing.
                    if (!TextUtils.isEmpty(s.toString())) {


                        if (StockUtils.isValidVersion(s.toString())) {

                            // For HKEX the tick comes from a ladder only at prices of 0.01 and
                            // above, using the special ladder for types 14 and 41. The max tip
                            // appears from 9995 for every HKEX type, and the min tip appears at
                            // 0.01 and below.
                            if (market=="HKEX"){
                                if (s.toString().toDouble()>=0.01){
                                    tickSize = if (securityType == "14" || securityType == "41") StockUtils.getSpecialTickSizeUp(s.toString().toDouble()) else StockUtils.getTickSizeUp(s.toString().toDouble())
                                }

                                if (s.toString().toDouble()>=9995){
                                    bindingView.tvPriceMaxTip.visibility = View.VISIBLE
                                }else if (s.toString().toDouble()<=0.01){
                                    bindingView.tvPriceMinTip.visibility = View.VISIBLE
                                }else{
                                    bindingView.tvPriceMaxTip.visibility = View.GONE
                                    bindingView.tvPriceMinTip.visibility = View.GONE

                                }

                            }else if (market == "US") {
                                // For example, a US price of 0.85 gets a tick of 0.001 and a price
                                // of 3.20 gets 0.01.
                                if (s.toString().toDouble() >= 1) {
                                    tickSize = 0.01
                                } else {
                                    tickSize = 0.001
                                }

                            } else {
                                tickSize = 0.01
                            }

                            tradePrice = s.toString()
                            refreshHint()

                            // The amount here always uses the typed price, even when priceType is
                            // 2.
                            if (bindingView.editNum.text.toString().isNotBlank()) {
                                bindingView.tvAmount.text= StockUtils.formatTwoDecimals(tradePrice.toDouble() * bindingView.editNum.text.toString().toDouble())
                            } else {
                                bindingView.tvAmount.text="0.00"
                            }
                        }


                    } else {
                        tradePrice = "0.0"
                        refreshHint()
                        refreshMaxQtyView()
                        bindingView.tvAmount.text="0.00"
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }))
        // Recomputes the amount on every quantity edit. It shows a message and stops when
        // tradePrice fails isValidVersion, and shows 0.00 when the field is empty or blank.
        // priceType 2 prices the amount at latestPrice and any other type at tradePrice.
        bindingView.editNum.addTextChangedListener(object : SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {


                if (!StockUtils.isValidVersion(tradePrice)) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.up))
                    return
                }

                if (TextUtils.isEmpty(s.toString())) {
                    bindingView.tvAmount.text="0.00"
                    return
                }
                if (StockUtils.isBlankView(bindingView.editNum)) {
                    bindingView.tvAmount.text="0.00"
                } else {
                    if (priceType == 2) {


                        bindingView.tvAmount.text= StockUtils.formatTwoDecimals(latestPrice * bindingView.editNum.text.toString().toDouble())
                    } else {


                        bindingView.tvAmount.text= StockUtils.formatTwoDecimals(tradePrice.toDouble() * bindingView.editNum.text.toString().toDouble())

                    }
                }

            }
        })

        // When the keyboard hides after quantity entry, the text is trimmed, rounded to whole
        // lots, and the maximum and hint are refreshed.
        KeyboardObserver.register(this@SimulateFirmBargainActivity,object :KeyboardObserver.KeyboardListener{
            @SuppressLint("SetTextI18n")
            override fun keyBoardHide(height: Int) {
                if (numFocused) {

                    // 去掉首尾的空白和控制字符
                    val input = bindingView.editNum.text.toString()
                    // start moves right past characters at or below a space, then end moves left
                    // the same way. For "  300 " this leaves start 2 and end 4, and all-blank text
                    // ends with start past end, giving empty text.
                    var start = 0
                    var end = input.length - 1
                    var start1 = false
                    while (start <= end) {
                        val value = if (start1 == false) start else end
                        val matchStart: Boolean = input[value] <= ' '
                        if (start1 == false) {
                            if (!matchStart)
                                start1 = true
                            else
                                start++
                        } else {
                            if (!matchStart)
                                break
                            else
                                end--
                        }
                    }


                    val inputStr = input.subSequence(start, end + 1).toString()

                    if (TextUtils.isEmpty(inputStr)){
                        // Empty input only resets the hint to "0". The field text is left
                        // unchanged.
                        bindingView.editNum.hint="0"
                    }else{

                        // 数量不是每手股数的整数倍时调整为整手
                        if (inputStr.toDouble() % lotSize != 0.0) {
                            val d = if (inputStr.toDouble() / lotSize < 1) {
                                (inputStr.toDouble() / lotSize).toInt() + 1
                            } else {
                                (inputStr.toDouble() / lotSize).toInt()
                            }
                            bindingView.editNum.setText("" + StockUtils.round4(d * lotSize.toDouble()))

                            StockUtils.logMessage( StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Vo)   + lotSize + StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.B5))

                        }


                    }

                    // Runs whenever the quantity field had focus, even if the text was already a
                    // whole number of lots.
                    refreshMaxQtyView()
                }
            }

            override fun keyBoardShow(height: Int) {

            }
        })

        // The shortcut list is filled first. The preset quantity on the next line fires the
        // quantity watcher, which prices the amount.
        initTradeNums()
        // An order placed again starts from the order's quantity.
        extras.getString("tradeNum")?.let { bindingView.editNum.setText(StockUtils.formatWholeDown(it)) }
    }


    /**
     * Adds four shortcuts with values 4, 3, 2 and 1. onItemClick divides the maximum by the value,
     * so they give a quarter, a third, a half and the whole of it.
     */
    private fun initTradeNums() {
        val list: MutableList<TradeNumBean> = ArrayList()
        list.add( TradeNumBean().apply {
            type = 1
            value = "4"
        } )
        list.add(TradeNumBean().apply {
            type =2
            value = "3"
        })
        list.add(TradeNumBean().apply {
            type =3
            value = "2"
        })
        list.add(TradeNumBean().apply {
            type =4
            value = "1"
        })

        tradeNumAdapter.value.setList(list)
    }

    /**
     * Status 1 loads data only if it has not been loaded yet and hides the title-bar tip. Any
     * other status shows the tip.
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

    @SuppressLint("SetTextI18n")
    override fun onClick(button: View) {


        // Dispatches on the clicked view's id, including the two popup buttons that the submit
        // branch wires to this listener.
        when (button.id) {
            R.id.qa -> {
                priceTypeOptionsPickerView.show()
            }

            R.id.Rj -> {
                val bl = Bundle()
                // Opens the help page under ApiClients.baseUrl in WebViewActivity.
                bl.putString("url", ApiClients.baseUrl+ "/app_page/#/dashboard/explain?pageId=3")
                baseStartActivity(WebViewActivity::class.java,bl,false)
            }

            //买入
            R.id.Bb -> {
                // Buying needs no position check, so this branch always switches direction. It
                // also drops a custom-date expiry (type 3) back to type 1.
                direction = 1

                bindingView.tvBuy.background = StockUtils.getDrawable2(this@SimulateFirmBargainActivity, R.drawable.J8)
                bindingView.tvSell.background = StockUtils.getDrawable2(this@SimulateFirmBargainActivity, R.drawable.Ie)
                bindingView.tvBuy.setTextColor(StockUtils.getColor(this@SimulateFirmBargainActivity, R.color.o9))
                bindingView.tvSell.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity,R.color.Z8))


                bindingView.btnSubmit.setBackgroundResource(R.drawable.r4)
                bindingView.btnSubmit.text=StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Of)

                if (expireType == 3) {
                    expireType = 1

                    bindingView.tvExpire.text =StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.k5)
                }

                refreshMaxQtyView( )
            }
            //卖出
            R.id.Ka -> {
                // dealNum is only above 0 after fetchPosition finds a sellable quantity or the
                // intent supplied one, so selling cannot be chosen before then.
                if (dealNum == 0) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.ug))
                    return
                }

                direction = 2

                bindingView.tvBuy.background = StockUtils.getDrawable2(this@SimulateFirmBargainActivity, R.drawable.O8)
                bindingView.tvSell.background = StockUtils.getDrawable2(this@SimulateFirmBargainActivity, R.drawable.De)

                bindingView.tvBuy.setTextColor(StockUtils.getColorCompat(this@SimulateFirmBargainActivity,R.color.Z8))
                bindingView.tvSell.setTextColor(StockUtils.getColor(this@SimulateFirmBargainActivity, R.color.o9))

                bindingView.btnSubmit.setBackgroundResource(R.drawable.y4)
                bindingView.btnSubmit.text=StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Nf)

                refreshMaxQtyView()
            }
            //数量+
            R.id.r -> {
                // lotSize is still 0 until showQuote runs, so the quantity and price buttons do
                // nothing before the quote loads.
                if (lotSize != 0) {
                    val num = bindingView.editNum.text.toString()
                    // With a lot size of 100, a blank or zero field becomes 100 and "300" becomes
                    // 400. The cursor is then moved to the end.
                    if (num.isBlank() || num.toDouble()==0.0) {
                        bindingView.editNum.setText("" + StockUtils.formatWholeNumber(lotSize))

                    } else {
                        bindingView.editNum.setText("" + StockUtils.round4(num.toDouble() + lotSize))
                    }

                    bindingView.editNum.setSelection(bindingView.editNum.text?.length?:0)
                }
            }

            //数量-
            R.id.m3 -> {
                if (lotSize != 0) {
                    val num = bindingView.editNum.text.toString()
                    if (num.isBlank()) {
                        bindingView.editNum.setText("")
                    } else {
                        // Subtracts one lot without going negative: "300" becomes 200, and "50"
                        // becomes "0". A blank field stays blank.
                        bindingView.editNum.setText(if ((num.toDouble() - lotSize)>=0) "" + StockUtils.round4(num.toDouble() - lotSize) else "0")
                    }
                    bindingView.editNum.setSelection(bindingView.editNum.text?.length?:0)
                }

            }

            //价格+
            R.id.t -> {
                if (lotSize != 0) {
                    if (StockUtils.isBlankView(bindingView.editPrice)) {
                        bindingView.editPrice.setText("0.00")
                    }
                    adjustPriceUp()
                }

            }
            //价格-
            R.id.o3 -> {
                if (lotSize != 0) {
                    if (StockUtils.isBlankView(bindingView.editPrice)) {
                        bindingView.editPrice.setText("0.00")
                    }
                    adjustPriceDown()
                }

            }
            //关闭价格提示
            R.id.t1 -> {

                // Closes the tick popup without ordering. The Ff branch below closes it and goes
                // on to order.
                pricePopWindow.value.dismiss()
            }


            // 确认下单
            R.id.Ab -> {

                if (!StockUtils.isValidVersion(tradePrice)) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.mk))
                    return
                }
                if (StockUtils.isBlankView(bindingView.editNum)) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.rE))
                    return
                }
                if (bindingView.editNum.text.toString() == "0") {
                    StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.qE))
                    return
                }

                if (priceType != 2 && priceType != 5) {
                    if (StockUtils.isBlankView(bindingView.editPrice)) {
                        StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.eE))
                        return
                    }
                    if (tradePrice.toDouble() <= 0) {
                        StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.fE))
                        return
                    }
                }


                if (direction == 1) {
                    // For example, with maxQty 900 a quantity of 1000 is refused. A sell is
                    // checked against dealNum instead.
                    if (bindingView.editNum.text.toString().toDouble() > maxQty) {
                        StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.dE))
                        return
                    }
                } else if (direction == 2) {
                    if (bindingView.editNum.text.toString().toDouble() > dealNum) {
                        StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Cd))
                        return
                    }
                }

                // 价格不符合最小变动单位时弹出价格提示
                if (StockUtils.remainderDecimal(tradePrice,tickSize.toString())!= 0.0) {

                    pricePopWindow.value.setOverlayNavigationBar(false)
                    val view = pricePopWindow.value.getContentView()

                    // The popup's two buttons are routed back to onClick, where Ff continues to
                    // placeOrder and t1 only closes the popup.
                    view?.findViewById<View>(R.id.Ff)?.setOnClickListener(this)
                    view?.findViewById<View>(R.id.t1)?.setOnClickListener(this)

                    val dz = view?.findViewById<TextView>(R.id.R2)

                    // Before the popup text is built, HKEX prices below 0.01 or above the cap are
                    // refused: 9999 for types 14 and 41, and 9995 for other types. The band fills
                    // the text from its entries 0 and 1 formatted as prices, entry 2 as it is, and
                    // the price.
                    if ("HKEX".contains(market)) {
                        if (securityType == "14" || securityType == "41") {
                            if (tradePrice.toDouble() < 0.01) {
                                StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.U7))
                                return
                            }
                            if (tradePrice.toDouble() > 9999) {
                                StockUtils.logMessage(
                                    StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.V7,"9999")
                                )
                                return
                            }

                            val priceRange = StockUtils.getSpecialTickBand(tradePrice.toDouble() )


                            dz?.text=
                                StockUtils.getStringFormat(
                                    this@SimulateFirmBargainActivity,
                                    R.string.h8,
                                    StockUtils.formatPrice2(priceRange[0]),
                                     StockUtils.formatPrice2(priceRange[1]),
                                    priceRange[2],
                                    tradePrice
                                )
                        } else {
                            if (tradePrice.toDouble() < 0.01) {

                                StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.U7))

                                return
                            }
                            if (tradePrice.toDouble() > 9995) {

                                StockUtils.logMessage(
                                    StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.V7,"9995")
                                )
                                return
                            }
                            val priceRange = StockUtils.getTickBand(tradePrice.toDouble() )
                                dz?.text=StockUtils.getStringFormat(
                                    this@SimulateFirmBargainActivity,
                                    R.string.h8,
                                    StockUtils.formatPrice2(priceRange[0])
                                    ,StockUtils.formatPrice2(priceRange[1])
                                    ,priceRange[2]
                                    ,tradePrice
                                )

                        }
                    } else {
                        // US text names the step that applies to the price: "0.01" at 1 or above,
                        // and "0.001" below 1.
                        if (market == "US") {
                            if (tradePrice.toDouble() >= 1) {
                                dz?.text= StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.P4,
                                "0.01", tradePrice)
                            } else {
                                dz?.text= StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.O4
                                    ,"0.001",tradePrice)

                            }
                        } else {


                            dz?.text= StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.ZC,tradePrice)

                        }
                    }

                    // The order is not placed from here. Only the popup's Ff button continues to
                    // placeOrder.
                    pricePopWindow.value.showPopupWindow()

                } else {
                    // Security type "13" with a price above 1 is refused on both paths into
                    // placeOrder, here and in the Ff branch.
                    if (securityType == "13" && tradePrice.toDouble() > 1) {
                        StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Qb))
                        return
                    }
                    placeOrder()
                }

            }

            R.id.Ff -> {
                pricePopWindow.value.dismiss()
                if (securityType == "13" && tradePrice.toDouble() > 1) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Qb))
                    return
                }
                placeOrder()
            }

            //搜索
            R.id.jf -> {

                // Opens SearchActivity with type 3 and the current account id.
                val bundle = Bundle()
                bundle.putInt("type", 3)
                bundle.putInt("assetId",assetId)
                baseStartActivity(SearchActivity::class.java,bundle,false)


            }
            //选择资管
            R.id.N -> {
                // The picker is reloaded with the current labels and preselects the current
                // account each time it opens, because fetchAssets can replace the list.
                assetOptionsPickerView.setPicker(assetNum)
                assetOptionsPickerView.setSelectOptions(selectedAssetIndex)
                assetOptionsPickerView.show()
            }
        }

    }

    @SuppressLint("NonConstantResourceId")
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {

            R.id.G4 -> {
                numFocused = hasFocus
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is TradeNumAdapter) {
            val value = adapter.data[position].value
            val num: Double

            if (direction == 1) {
                num = abs(maxQty.toDouble()) * 1.0 / value!!.toDouble()
            } else {
                num = abs(dealNum.toDouble()) * 1.0 / value!!.toDouble()
            }
            val number=((num / lotSize).toInt()) * lotSize

            bindingView.editNum.setText("" + number)
            bindingView.editNum.setSelection(bindingView.editNum.text?.length?:0)



            // Types 1, 3, 4 and 6 price the amount at tradePrice, and types 2 and 5 at
            // latestPrice. Other types leave the amount unchanged.
            if (priceType==1||priceType==3||priceType==4||priceType==6){
                bindingView.tvAmount.text =StockUtils.formatTwoDecimals(tradePrice.toDouble()*number)
            }else if (priceType==2||priceType==5){


                bindingView.tvAmount.text  = StockUtils.formatTwoDecimals(latestPrice*number)

            }

            refreshMaxQtyView()


        }
    }

    /**
     * Pull-to-refresh reloads the quote and then the accounts. initData stops the refresh
     * indicator.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    // 按最小变动单位上调委托价格
    private fun adjustPriceUp() {
        val currentPrice = bindingView.editPrice.text.toString()
        var price = currentPrice
        var tick = 0.01
        if (market == "HKEX") {
            if (securityType == "14"||securityType=="41") {
                // HKEX types 14 and 41 step by the getSpecialTickSizeUp ladder below 9999 and stop
                // stepping at 9999. A zero price steps by 0.01.
                tick = if (price.toDouble() < 9999) {
                    if (price.toDouble() == 0.0) 0.01 else  StockUtils.getSpecialTickSizeUp(price.toDouble())
                } else {
                    0.0
                }

                // Recording the step lets the submit check test the new price against the same
                // tick.
                tickSize = tick


                if (tick > 0) {
                    price = StockUtils.addDecimal(price, tick)
                }

                if  ((price.toDouble() > 9999)) {
                    bindingView.tvPriceMaxTip.visibility = View.VISIBLE
                    price = "9999.0"

                } else {
                    bindingView.tvPriceMaxTip.visibility = View.GONE
                }
                bindingView.tvPriceMinTip.visibility=View.GONE

                tradePrice = price

                bindingView.editPrice.setText(price)
                bindingView.editPrice.setSelection(bindingView.editPrice.text?.length?:0)

            } else {

                // At or above 9995 the tick is 0 and the price only gets clamped. A step that
                // lands above 9995 becomes "9995.0" with the max tip shown.
                tick = if (price.toDouble() < 9995) {
                    if (price.toDouble() == 0.0) 0.01 else StockUtils.getTickSizeUp(price.toDouble())
                } else {
                    0.0
                }
                tickSize = tick


                if (tick > 0) {
                    price = StockUtils.addDecimal(price, tick)
                }

                if ((price.toDouble() > 9995)) {
                    bindingView.tvPriceMaxTip.visibility = View.VISIBLE
                    price = "9995.0"
                } else {
                    bindingView.tvPriceMaxTip.visibility = View.GONE
                }

                bindingView.tvPriceMinTip.visibility=View.GONE


                tradePrice = price

                bindingView.editPrice.setText(price)
                bindingView.editPrice.setSelection(bindingView.editPrice.text?.length?:0)



            }
        }else{
            if (market=="US"){

                // For example, a US price of 0.995 goes to 0.996, and 1.00 goes to 1.01.
                tick = if (!(bindingView.editPrice.text.toString().toDouble() >= 1)) 0.001 else  0.01
            }
            tickSize = tick
            price = StockUtils.addDecimal(price, tick)

            tradePrice = price

            bindingView.editPrice.setText(price)
            bindingView.editPrice.setSelection(bindingView.editPrice.text?.length?:0)

        }

    }

    // 按最小变动单位下调委托价格
    private fun adjustPriceDown() {
        // Steps the price down by one tick and writes only the field. HKEX uses the down ladders
        // above 0.01, and a current price below 0.01 becomes "0.01" with the min tip. US and other
        // markets subtract 0.001 or 0.01 and clamp at 0.001 or 0.01.
        val currentPrice = bindingView.editPrice.text.toString()
        var price = currentPrice
        var tick = 0.01
        if (market == "HKEX") {
            if (securityType == "14"||securityType=="41") {
                tick =
                    if (currentPrice.toDouble() > 0.01) StockUtils.getSpecialTickSizeDown(currentPrice.toDouble()) else 0.0
                tickSize = tick
                val lowered = if (tick > 0) StockUtils.subtractDecimal(currentPrice, tick) else currentPrice
                // The floor tests the price before stepping. For example, 0.005 gets tick 0 and is
                // set to "0.01", while 0.01 gets tick 0 and stays 0.01.
                if (currentPrice.toDouble() < 0.01) {
                    bindingView.tvPriceMaxTip.visibility = View.GONE
                    bindingView.tvPriceMinTip.visibility=View.VISIBLE
                    price = "0.01"
                } else {
                    // The max tip stays on while the starting price is at or above 9999, even
                    // after stepping down.
                    if (currentPrice.toDouble() < 9999) {
                        bindingView.tvPriceMaxTip.visibility = View.GONE
                    } else {
                        bindingView.tvPriceMaxTip.visibility = View.VISIBLE
                    }
                    bindingView.tvPriceMinTip.visibility=View.GONE
                    price = lowered
                }

                bindingView.editPrice.setText(price)
                bindingView.editPrice.setSelection(bindingView.editPrice.text?.length?:0)

            } else {
                tick =
                    if (currentPrice.toDouble() > 0.01)  StockUtils.getTickSizeDown(currentPrice.toDouble()) else 0.0

                tickSize = tick
                val lowered = if (tick > 0) StockUtils.subtractDecimal(currentPrice, tick) else currentPrice

                if (currentPrice.toDouble() < 0.01) {
                    bindingView.tvPriceMaxTip.visibility = View.GONE
                    bindingView.tvPriceMinTip.visibility = View.VISIBLE
                    price = "0.01"
                } else {
                    if (currentPrice.toDouble() < 9995) {
                        bindingView.tvPriceMaxTip.visibility = View.GONE
                    } else {
                        bindingView.tvPriceMaxTip.visibility = View.VISIBLE
                    }
                    bindingView.tvPriceMinTip.visibility = View.GONE
                    price = lowered
                }
                bindingView.editPrice.setText(price)
                bindingView.editPrice.setSelection(bindingView.editPrice.text?.length?:0)

            }
        } else if (market == "US") {
            // US uses 0.001 up to and including 1, so 1.00 steps down to 0.999, whereas
            // adjustPriceUp steps 1.00 up by 0.01.
            tick = if (!(bindingView.editPrice.text.toString().toDouble() > 1)) 0.001 else 0.01
            tickSize = tick
            price = StockUtils.subtractDecimal(price, tick)

            if ((price.toDouble() < 0.001)) {
                bindingView.tvPriceMinTip.visibility = View.VISIBLE
                price ="0.001"
            }else{
                bindingView.tvPriceMinTip.visibility = View.GONE
            }
            bindingView.tvPriceMaxTip.visibility = View.GONE

            bindingView.editPrice.setText(price)
            bindingView.editPrice.setSelection(bindingView.editPrice.text?.length?:0)
        } else {
            tick = 0.01
            tickSize = tick
            price = StockUtils.subtractDecimal(price, tick)

            if ((price.toDouble() < 0.01)) {
                bindingView.tvPriceMinTip.visibility = View.VISIBLE
                price ="0.01"
            }else{
                bindingView.tvPriceMinTip.visibility = View.GONE
            }
            bindingView.tvPriceMaxTip.visibility = View.GONE

            bindingView.editPrice.setText(price)


            bindingView.editPrice.setSelection(bindingView.editPrice.text?.length?:0)
        }
    }

    /**
     * Requests the simulated accounts for the market's region code. On success it replaces the
     * list and rebuilds the labels and selection in showAsset. On failure it keeps the previous
     * list and labels.
     */
    internal suspend fun fetchAssets() {
        val params  = JSONObject()
        params["marketType"] = StockUtils.toRegionCode(market)

        val bean= withContext(Dispatchers.IO) {
            ApiClients.getApi(
                this@SimulateFirmBargainActivity,
                true
            ).getSimulateAssetList(params)
        }

        if (bean.code == 1) {
            assetsLazy.value.clear()

            (bean.data as PageListBean<SimulateAssetBean>?)?.list?.let { assetsLazy.value.addAll(it) }

            showAsset()
        }

    }

    /**
     * Only an intent with from == 1 switches the instrument. It resets dealNum and the flags,
     * reloads the quote and clears the quantity. Other intents only replace the stored intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        val extras = intent?.extras?: Bundle()

        val from = extras.getInt("from",0)

        if (from==1){
            symbol = extras.getString("symbol")?:""
            securityType = extras.getString("securityType","1")
            market = extras.getString("market")?:""


            dealNum=0

            quoteLoaded = false
            numFocused = false

            initData()
            // initData only launches the request, so the quantity is cleared before the new quote
            // arrives.
            bindingView.editNum.setText("")


        }

    }

    /**
     * 生成资管账户选项并显示当前账户
     */
    private suspend fun showAsset() {
        assetNum.clear()

        if (assetsLazy.value.isNotEmpty()) {
            var string = ""

            assetsLazy.value.forEachIndexed { index, bean ->

                if (assetId == bean.assetId) {
                    selectedAssetIndex = index

                }

                when (bean.type) {
                    "HK" ->{
                        val matchInfo = bean.matchInfo
                        if (matchInfo != null) {
                            // startTime and endTime are multiplied by 1000 before formatting, so
                            // they are read as seconds and formatted as milliseconds in "MM.dd".
                            string = StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.O0, StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.y9)) +
                                    "(" + DateUtils.formatLocal(
                                matchInfo.startTime * 1000L,
                                "MM.dd"
                            ) + "-" + DateUtils.formatLocal(
                                matchInfo.endTime * 1000L,
                                "MM.dd"
                            ) + ")"
                        } else {
                            string = StockUtils.getStringFormat(
                                this@SimulateFirmBargainActivity,
                                R.string.Pf,
                                StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.y9)
                            )
                        }
                    }

                    "US" ->{
                        val matchInfo = bean.matchInfo
                        if (matchInfo != null) {
                            string = StockUtils.getStringFormat(this@SimulateFirmBargainActivity, R.string.O0,
                                StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.ts))+ "(" +
                                    DateUtils.formatLocal(matchInfo.startTime * 1000L, "MM.dd") + "-" +
                                    DateUtils.formatLocal(matchInfo.endTime * 1000L, "MM.dd") + ")"
                        } else {
                            string = StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.Pf,
                                StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.ts))
                        }
                    }

                    "CN" ->{
                        val matchInfo = bean.matchInfo
                        if (matchInfo != null) {
                            string = StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.O0,
                                StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.G))+ "(" +
                                    DateUtils.formatLocal(matchInfo.startTime * 1000L, "MM.dd") + "-" +
                                    (DateUtils.formatLocal(matchInfo.endTime * 1000L, "MM.dd")) + ")"
                        } else {
                            string = StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.Pf,
                                StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.G))
                        }
                    }
                }
                assetNum.add(string)
            }



            // When the index is past the end of the list, the last account with a null matchInfo
            // is chosen.
            if (selectedAssetIndex >=  assetsLazy.value.size) {

                assetsLazy.value.forEachIndexed { index, bean ->
                    if (bean.matchInfo == null) selectedAssetIndex = index
                }
            }

            assetId =  assetsLazy.value[selectedAssetIndex].assetId
            availableAsset = assetsLazy.value[selectedAssetIndex].availableAsset

            // The view updates run on the main thread, and refreshMaxQtyView recomputes maxQty
            // from the newly chosen balance.
            withContext(Dispatchers.Main) {
                bindingView.tvAssetName.text = assetNum[selectedAssetIndex] as CharSequence
                refreshMaxQtyView()
            }
        }

    }

    /**
     * Fills the confirm popup and shows it only when it is not already showing, so repeated taps
     * do not rebind it. The amount is tradePrice times quantity, for example 10.5 × 200 = 2100.
     */
    private fun placeOrder() {
        // 展示二次确认
        if (!orderPopWindow.isShowing()) {
            orderPopWindow.bindOrderData(
                market,
                stockName,
                symbol,1,
                bindingView.editNum.text.toString(),
                tradePrice.toDouble() * bindingView.editNum.text.toString().toDouble(),
                currency,
                direction, priceType, expireType, bindingView.editPrice.text.toString(),
                expireDate
            )
            orderPopWindow.showPopupWindow()
        }
    }

    /**
     * Shows progress, then posts the order built from the current fields on the IO dispatcher.
     * Code 1 closes the screen; any other code only hides the progress, so the entries stay for
     * another attempt.
     */
    internal  fun submitOrder(){
        showProgressDialog()
        lifecycleScope.launch {

            val params = JSONObject()

            params["symbol"] = symbol
            params["securityType"] = securityType
            params["market"] = market
            params["tradeNum"] = bindingView.editNum.text.toString()
            params["tradeType"] = 1
            params["direction"] = direction
            params["priceType"] = priceType
            // expireDate is added only for expiry type 3. expireType itself is always sent.
            if (expireType == 3) {
                params["expireDate"] = expireDate
            }

            params["expireType"] = expireType
            params["tradePrice"] = tradePrice
            params["assetId"] = assetId

            val bean= withContext(Dispatchers.IO) {
                ApiClients.getApi(
                    this@SimulateFirmBargainActivity,
                    true
                ).createSimulateOrder( params)
            }

            if (bean.code==1){
               withContext(Dispatchers.Main){
                   dismissProgressDialog()
                   finish()
               }
            }else{
                withContext(Dispatchers.Main){
                    dismissProgressDialog()

                }
            }
        }

    }

    /**
     * Recomputes maxQty, requests the position again if the stored one does not match, and writes
     * the quantity hint for the current direction.
     */
    private fun refreshHint() {
        LogUtils.log("-----账户可用余额" + availableAsset)

        if (priceType == 1) {
            // For example, a balance of 10000 at price 10 with a lot size of 100: 10000 / 10.2 ≈
            // 980.39, divided by 100 ≈ 9.80, truncated to 9, gives maxQty 900. Other price types
            // divide by latestPrice instead.
            maxQty = ((availableAsset / (tradePrice.toDouble() * 1.02)) / lotSize).toInt() *  lotSize
        } else {
            maxQty = ((availableAsset / (latestPrice * 1.02)) /  lotSize).toInt()  *  lotSize
        }

        val bean: StockIdBean? = position
        // Because refreshHint runs on many edits, a position that stays null (for example when the
        // reply has no detail) is requested again on each call.
        if (bean == null || bean.symbol != symbol || bean.market != market) {
            //重新请求持仓数据
            fetchPosition()
        }

        if (direction == 1) {


            // Buying shows maxQty in the hint, and selling shows dealNum. fetchPosition rewrites
            // the sell hint when its answer arrives.
            bindingView.editNum.hint=StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.Sz,""+ maxQty)
        } else {
            bindingView.editNum.hint=StockUtils.getStringFormat(this,R.string.Sz,""+ dealNum)

        }
    }

    /**
     * Both directions show the same layout and differ only in the label text. refreshHint then
     * updates the numbers.
     */
    private fun refreshMaxQtyView() {
        when (direction) {
            1 -> {
                bindingView.maxQtyLayout.visibility=View.VISIBLE
                bindingView.tvMaxQty.visibility=View.VISIBLE
                bindingView.tvMaxQtyLabel.text=StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.dv)
            }

            else -> {
                bindingView.maxQtyLayout.visibility=View.VISIBLE
                bindingView.tvMaxQty.visibility=View.VISIBLE

                bindingView.tvMaxQtyLabel.text=StockUtils.getStringRes(this@SimulateFirmBargainActivity, R.string.Bd)
            }
        }

        refreshHint()

    }


    /**
     * Requests the position for the current symbol, type, market and account. On success it stores
     * the detail and takes dealNum from ableNum truncated to an Int, or 0 when there is no detail.
     * On failure it keeps the old values.
     */
    private fun fetchPosition() {
        lifecycleScope.launch {

            val params = JSONObject()
            params["symbol"] = symbol
            params["securityType"] = securityType
            params["market"] = market
            params["assetId"] = assetId

            val bean= withContext(Dispatchers.IO) {
                ApiClients.getApi(this@SimulateFirmBargainActivity, true).getSimulatePositionInfo(params)

            }


            if (bean.code == 1) {

                position = (bean.data as PositionDetailBean?)?.detail

                dealNum= position?.ableNum?.toInt()?:0

                withContext(Dispatchers.Main){
                    // Only the sell hint depends on dealNum, so a buy hint is left as refreshHint
                    // wrote it.
                    if (direction != 1) {
                        bindingView.editNum.hint=StockUtils.getStringFormat(this@SimulateFirmBargainActivity,R.string.Sz,""+ dealNum)
                    }
                }
                LogUtils.log("--------可卖数量:" + dealNum)
            }

        }
    }


    @Subscribe
    fun themeSuccess(event: ThemeSuccess?) {
        if (event != null) {
            initData()
        }
    }


    /**
     * Requests the account page through the default API and turns a thrown error into an error
     * result with HttpErrorHandler. A code-1 result is returned as it is. Other codes are logged,
     * shown as a message, turned into a navigation or posted as an event, and the result is still
     * returned. The API call uses the activity argument, while navigation uses context.
     */
    suspend fun fetchPage(
        context: Context?,
        allowNavigate: Boolean,
        activity: SimulateFirmBargainActivity,
        params: JSONObject,
    ): HttpResult<PageListBean<SimulateAssetBean>> {


        // 核心请求调用
        val result: HttpResult<PageListBean<SimulateAssetBean>> = try {
            ApiClients.getDefaultApi(activity).getSimulateAssetList(params)
        } catch (e: Throwable) {
            // 失败时生成错误结果并记录日志
            val errorResult: HttpResult<PageListBean<SimulateAssetBean>> =
                HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e)
            LogUtils.logError("ApiCaller", e.message)
            errorResult
        }

// 响应码判断
        if (result.code == 1) {
            return result
        } else {

            when (result.code) {

                // Messages are shown on the main thread, since this suspend function may be
                // running on another dispatcher.
                500 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }

                504 -> {
                    LogUtils.logInfo("断网中，没有网络缓存")
                }

                HttpErrorHandler.CODE_PARSE_ERROR -> {
                    LogUtils.logWarning("---->数据拉取失败")
                }

                400 -> withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }

                401 -> withContext(Dispatchers.Main) {
                    if (context != null) {
                        // A 401 always opens LoginActivity when context is not null, with the code
                        // in the extras, whatever allowNavigate is.
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }

                // Codes 402, 1100201 and 1110301 open LoginCounterActivity only when allowNavigate
                // is set, passing the code with a type of 0, 2 and 1 respectively.
                402 -> if (allowNavigate) {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val yyIntent = Intent(context, LoginCounterActivity::class.java) as Intent
                            val yyBundle = Bundle()
                            yyBundle.putInt("code", result.code)
                            yyBundle.putInt("type", 0)
                            yyIntent.putExtras(yyBundle)
                            context.startActivity(yyIntent)
                        }
                    }
                }

                1100201 ->
                    if (allowNavigate) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val yyIntent = Intent(context, LoginCounterActivity::class.java) as Intent
                                val yyBundle = Bundle()
                                yyBundle.putInt("code", result.code)
                                yyBundle.putInt("type", 2)
                                yyIntent.putExtras(yyBundle)
                                context.startActivity(yyIntent)
                            }
                        }
                    }

                1110301 ->
                    if (allowNavigate) {
                        withContext(Dispatchers.Main) {
                            if (context != null) {
                                val yyIntent = Intent(context, LoginCounterActivity::class.java) as Intent
                                val yyBundle = Bundle()
                                yyBundle.putInt("code", result.code)
                                yyBundle.putInt("type", 1)
                                yyIntent.putExtras(yyBundle)
                                context.startActivity(yyIntent)
                            }
                        }
                    }

                HttpErrorHandler.CODE_UNKNOWN ->
                    if ((Hawk.get<Any>("networkStatus", 1) as? Int) == 1) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                    }

                HttpErrorHandler.CODE_TIMEOUT ->  /* 网络连接超时或者网络连接不可达 */
                    LogUtils.logInfo("网络连接超时或者网络连接不可达")

                HttpErrorHandler.CODE_IO -> LogUtils.logWarning("IO异常")
                else -> if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code)) /** 处理各个错误码 **/
                }
            }
        }

        return result
    }

}
