/*
 * Shows a form for creating or editing a price alert on one security: it displays the current
 * quote, takes up to four thresholds (upper price, lower price, day gain and day decline), checks
 * them against the live price and change, and submits them. initView reads the launch extras and
 * wires the listeners. Each onResume fetches stock details, which set greyFlag and warnId and then
 * either show the quote and subscribe to socket pushes or take the IPO path. actionQ then updates
 * the price from pushes until onPause unsubscribes. closingPrice, priceChange and pointDecimal are
 * written by showStockData and actionQ and read by the checks in onFocusChange and handleSubmit,
 * which run only when greyFlag is 2, 3 or 4.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.IPOBean
import bean.QuoteBean
import bean.StockDetailsBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.EditFormBinding
import event.QEvent
import http.ApiClients
import http.StockQuoteSocket
import http.callApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.IpoCache
import utils.DecimalTextWatcher
import utils.StockKeyBuilder
import utils.StockUtils.addDecimal
import utils.StockUtils.formatDecimal
import utils.StockUtils.formatPrice2
import utils.StockUtils.getColorCompat
import utils.StockUtils.getOrDefaultText
import utils.StockUtils.getStringRes
import utils.StockUtils.isBlankView
import utils.StockUtils.isSupported
import utils.StockUtils.plusSign
import utils.StockUtils.logMessage
import utils.StockUtils.subtractDecimal
import utils.StockUtils.setMarketBadge
import utils.ToastUtils2
import views.AllDialog
import kotlin.math.abs

/**
 * layoutRes defaults to R.layout.h and is returned unchanged by getLayoutRes.
 */
class AddWarnActivity(private val layoutRes: Int = R.layout.h) : BaseActivity<EditFormBinding>(), View.OnClickListener, View.OnFocusChangeListener, AllDialog.ViewClickListener {

    /**
     * Sent as-is in the submit payload; stays "0" unless the details response carries a warnId.
     */
    var warnId = "0"
    var symbol = ""
    internal var market = ""
    private var securityType = ""
    /**
     * Starts from the "greyFlag" extra and is replaced by the details response, with null mapped
     * to 3. The values 2, 3 and 4 choose the quote path and turn on price checks; any other value
     * takes the IPO path.
     */
    private var greyFlag = 3
    private var priceField = 0
    /**
     * Despite its name this holds the latest price, from quoteBean.latestPrice or a pushed
     * bean.latestPrice. A value of 0.0 means no quote has arrived yet, so the focus checks do
     * nothing and handleSubmit falls back to comparing high against low.
     */
    private var closingPrice = 0.0
    /**
     * Day change as a fraction, not a percent: 0.0235 means 2.35%. Every comparison multiplies it
     * by 100 before formatting.
     */
    private var priceChange = 0.0
    private var type = 0
    var position = 0
    internal var stockDetails: StockDetailsBean? = null
    /**
     * Decimal places used when formatting and comparing prices. It starts at 3 and is replaced by
     * the quote's precision in showStockData.
     */
    private var pointDecimal = 3
    /**
     * Comma-joined keys of the current socket subscription. An empty string means nothing is
     * subscribed.
     */
    private var subscribeInstruments = ""
    internal var isLoading = false

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Runs on every resume, so returning from another screen reloads the details. Because onPause
     * cleared the subscription, that reload subscribes again.
     */
    override fun onResume() {
        super.onResume()
        // 调用获取股票详情接口
        getStockDetails()
    }

    /**
     * Pairs with the subscription made from showQuote so that no pushes are requested while the
     * screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        // 退订
        handleUnsubscribe()
    }

    /**
     * Missing extras default to type 0, position -1, securityType "1" and greyFlag 3.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        type = bundle.getInt("type", 0)
        position = bundle.getInt("position", -1)
        symbol = bundle.getString("symbol", "")
        market = bundle.getString("market", "")
        securityType = bundle.getString("securityType", "1")
        greyFlag = bundle.getInt("greyFlag", 3)

        //返回
        bindingView.baseBar.rightTitle.setOnClickListener {
            //判断当前页面来源
            if (type == 1) {
                // A type of 1 just closes this screen. Any other type opens MineWarningActivity
                // instead.
                finish()
            } else {
                baseStartActivity(MineWarningActivity::class.java, true)
            }
        }

        bindingView.submitButton.setOnClickListener(this)
        bindingView.editUp.onFocusChangeListener = this
        bindingView.editDown.onFocusChangeListener = this
        bindingView.editUpDay.onFocusChangeListener = this
        bindingView.editDownDay.onFocusChangeListener = this
        //格式化数字输入
        bindingView.editUp.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Both price fields get 4 as the watcher argument, and both day-percentage fields get 2.
        bindingView.editUp.addTextChangedListener(DecimalTextWatcher(bindingView.editUp, 4))
        bindingView.editUp.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.editUp.addTextChangedListener(DecimalTextWatcher(bindingView.editUp, 4))
        bindingView.editUp.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.editUp.addTextChangedListener(DecimalTextWatcher(bindingView.editUp, 4))
        bindingView.editDown.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.editDown.addTextChangedListener(DecimalTextWatcher(bindingView.editDown, 4))
        bindingView.editUpDay.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.editUpDay.addTextChangedListener(DecimalTextWatcher(bindingView.editUpDay, 2))
        bindingView.editDownDay.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        bindingView.editDownDay.addTextChangedListener(DecimalTextWatcher(bindingView.editDownDay, 2))
    }

    /**
     * Builds a placeholder bean from the launch extras so the header can be filled before the
     * network reply. Both show methods return early when given null.
     */
    override fun initData() {
        val stockDetailsBean = StockDetailsBean("0", "0")
        stockDetailsBean.market = market
        stockDetailsBean.securityType = securityType
        stockDetailsBean.symbol = symbol
        stockDetails = stockDetailsBean
        if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
            showStockData(stockDetailsBean.quote)
        } else {
            showIpoData(stockDetailsBean.IPOInfo)
        }
    }

    /**
     * Status 1 counts as online. initData runs at most once, guarded by isDataInitiated, and the
     * tip bar shows only while offline.
     */
    override fun network(networkStatus: Int) {
        if (networkStatus == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    override fun onClick(view: View) {
        val viewId = view.id
        when (viewId) {
            // The stock-details screen is opened only when isSupported returns false for the
            // market; the symbol, market and securityType go along with it.
            R.id.Rb -> {
                if (!isSupported(this, market)) {
                    val bundle = Bundle()
                    bundle.putString("symbol", symbol)
                    bundle.putString("market", market)
                    bundle.putString("securityType", securityType)
                    baseStartActivity(StockDetailsActivity::class.java, bundle, false)
                }
            }
            R.id.lg -> {
                handleSubmit()
            }
        }
    }

    // 焦点变化
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val viewId = view.id // 获取当前焦点控件的id
        when (viewId) {
            R.id.K4 -> {
                if (hasFocus) { // 获取焦点
                    priceField = 1
                } else {
                    // 失去焦点时校验价格
                    if (closingPrice == 0.0) return
                    // Blur check for editUp. The high target must be above the low target and
                    // above the latest price; otherwise it is rewritten through addDecimal with
                    // 0.01.
                    if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                        if (!isBlankView(bindingView.editUp)) {
                            val thirdValue = bindingView.editUp.text.toString().toDouble()
                            if (!isBlankView(bindingView.editDown)) {
                                val firstValue = bindingView.editDown.text.toString().toDouble()
                                if (thirdValue <= firstValue) {
                                    ToastUtils2.show(getStringRes(this, R.string.R0))
                                    // Example: low 9.8 and high 9.5 gives 9.5 <= 9.8, so high is
                                    // reset from "9.8" plus 0.01. The closing check below still
                                    // uses the original 9.5, not the rewritten text.
                                    bindingView.editUp.setText(addDecimal(firstValue.toString(), 0.01))
                                }
                            }
                            // The price is rounded to pointDecimal so that the comparison matches
                            // what price.text shows. With closingPrice 10.0, an entry of 10.0 is
                            // rejected because the comparison is <=.
                            val closingValue = formatDecimal(closingPrice, pointDecimal).toDouble()
                            if (thirdValue <= closingValue) {
                                ToastUtils2.show(getStringRes(this, R.string.Cq))
                                bindingView.editUp.setText(addDecimal(closingValue.toString(), 0.01))
                            }
                        }
                    }
                }
            }
            R.id.C4 -> {
                if (hasFocus) { // 获取焦点
                    priceField = 2
                } else {
                    // 失去焦点时校验价格
                    if (closingPrice == 0.0) return
                    if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                        if (!isBlankView(bindingView.editDown)) {
                            // Mirror of the editUp branch. The low target must be below both the
                            // high target and the latest price, and it is pulled down through
                            // subtractDecimal with 0.01.
                            val firstValue = bindingView.editDown.text.toString().toDouble()
                            if (!isBlankView(bindingView.editUp)) {
                                val thirdValue = bindingView.editUp.text.toString().toDouble()
                                if (firstValue >= thirdValue) {
                                    ToastUtils2.show(getStringRes(this, R.string.R0))
                                    bindingView.editDown.setText(subtractDecimal(thirdValue.toString(), 0.01))
                                }
                            }
                            val closingValue = formatDecimal(closingPrice, pointDecimal).toDouble()
                            if (firstValue >= closingValue) {
                                ToastUtils2.show(getStringRes(this, R.string.Cq))
                                bindingView.editDown.setText(subtractDecimal(closingValue.toString(), 0.01))
                            }
                        }
                    }
                }
            }
            R.id.L4 -> { // 当日涨幅
                if (hasFocus) { // 获取焦点
                    priceField = 3
                } else {
                    // 失去焦点时判断当日涨幅
                    if (isBlankView(bindingView.editUpDay)) return
                    if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                        val fourthValue = bindingView.editUpDay.text.toString().toDouble()
                        // The gain threshold must be above the day change already reached. With
                        // priceChange 0.0235 the bound is formatPrice2 of 2.35, so an entry of 2
                        // is rejected.
                        if (fourthValue <= formatPrice2(priceChange * 100).toDouble()) {
                            ToastUtils2.show(getStringRes(this, R.string.Zm))
                            val value = formatPrice2(priceChange * 100).toDouble()
                            // Resets just past the current change: 2.35 gives 2.36. abs makes the
                            // written value non-negative.
                            bindingView.editUpDay.setText(formatPrice2(abs(value + 0.01)))
                        }
                    }
                }
            }
            R.id.D4 -> { // 当日跌幅
                if (hasFocus) {
                    priceField = 4
                } else {
                    // 失去焦点时判断当日跌幅
                    if (isBlankView(bindingView.editDownDay)) return
                    if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                        val secondValue = bindingView.editDownDay.text.toString().toDouble()
                        // The entered decline is negated to compare against a signed change. With
                        // an entry of 3 and a change of -4%, -3 >= -4, so the decline is already
                        // passed and is rejected.
                        if (0 - secondValue >= formatPrice2(priceChange * 100).toDouble()) {
                            ToastUtils2.show(getStringRes(this, R.string.Ll))
                            // Resets just beyond the current drop: -4 becomes abs(-4.01), which is
                            // 4.01.
                            bindingView.editDownDay.setText(formatPrice2(abs(formatPrice2(priceChange * 100).toDouble() - 0.01)))
                        }
                    }
                }
            }
        }
    }

    //处理提交
    private fun handleSubmit() {
        //四个参数至少要填写一个
        if (isBlankView(bindingView.editUp) && isBlankView(bindingView.editDown) && isBlankView(bindingView.editUpDay) && isBlankView(bindingView.editDownDay)) {
            // With all four fields blank nothing is sent, and only a log message is produced.
            logMessage(getStringRes(this, R.string.NC))
            return
        }
        //先判断高位
        if (!isBlankView(bindingView.editUp)) {
            val thirdValue = bindingView.editUp.text.toString().toDouble()
            val closingValue = formatDecimal(closingPrice, pointDecimal).toDouble()
            // When a price is known and greyFlag is 2, 3 or 4, high is checked only against that
            // price. Otherwise high must exceed low, when low is filled. So with a known price,
            // high versus low is checked only on blur.
            if (closingValue != 0.0 && (greyFlag == 3 || greyFlag == 2 || greyFlag == 4)) {
                if (thirdValue <= closingValue) {
                    ToastUtils2.show(getStringRes(this, R.string.Cq))
                    return
                }
            } else {
                // This fallback also covers a quote whose price is 0.0 and greyFlag values outside
                // 2, 3 and 4.
                if (!isBlankView(bindingView.editDown) && thirdValue <= bindingView.editDown.text.toString().toDouble()) {
                    ToastUtils2.show(getStringRes(this, R.string.R0))
                    return
                }
            }
        }
        //再判断低位
        if (!isBlankView(bindingView.editDown)) {
            val firstValue = bindingView.editDown.text.toString().toDouble()
            val closingValue = formatDecimal(closingPrice, pointDecimal).toDouble()
            // Same split for the low value: it is checked against the latest price when one is
            // known, otherwise against high. The messages differ from the high branch.
            if (closingValue != 0.0 && (greyFlag == 3 || greyFlag == 2 || greyFlag == 4)) {
                if (firstValue >= closingValue) {
                    ToastUtils2.show(getStringRes(this, R.string.Dq))
                    return
                }
            } else {
                if (!isBlankView(bindingView.editUp) && firstValue >= bindingView.editUp.text.toString().toDouble()) {
                    ToastUtils2.show(getStringRes(this, R.string.Q0))
                    return
                }
            }
        }
        // Day percentage checks use the same rules as the blur handlers, but here they block
        // submission instead of rewriting the field.
        if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
            if (!isBlankView(bindingView.editUpDay)) {
                val fourthValue = bindingView.editUpDay.text.toString().toDouble()
                if (fourthValue <= formatPrice2(priceChange * 100).toDouble()) {
                    ToastUtils2.show(getStringRes(this, R.string.Zm))
                    return
                }
            }
            if (!isBlankView(bindingView.editDownDay)) {
                // Negated here so that the >= comparison against the signed change matches the
                // decline blur check.
                val secondValue = 0 - bindingView.editDownDay.text.toString().toDouble()
                if (secondValue >= formatPrice2(priceChange * 100).toDouble()) {
                    ToastUtils2.show(getStringRes(this, R.string.Ll))
                    return
                }
            }
        }
        // The dialog is shown before the request. On a non-1 code it is dismissed on Main; on
        // success control passes to FinishAddWarnAction.
        showProgressDialog()
        lifecycleScope.launch {
            val paramMap = JSONObject().apply {
                put("warnId", warnId)
                put("symbol", symbol)
                put("market", market)
                put("securityType", securityType)
                if (!isBlankView(bindingView.editUp)) {
                    put("targetHigh", bindingView.editUp.text.toString().trim { it <= ' ' })
                } else {
                    // A blank field is sent as the number 0, while a filled field is sent as
                    // trimmed text. Any receiver must accept both types.
                    put("targetHigh", 0)
                }
                if (!isBlankView(bindingView.editDown)) {
                    put("targetLow", bindingView.editDown.text.toString().trim { it <= ' ' })
                } else {
                    put("targetLow", 0)
                }
                if (!isBlankView(bindingView.editUpDay)) {
                    put("dayGain", bindingView.editUpDay.text.toString().trim { it <= ' ' })
                } else {
                    put("dayGain", 0)
                }
                if (!isBlankView(bindingView.editDownDay)) {
                    put("dayDecline", bindingView.editDownDay.text.toString().trim { it <= ' ' })
                } else {
                    put("dayDecline", 0)
                }
            }
            // The request runs on the IO dispatcher. A code of 1 is treated as success.
            val result = withContext(Dispatchers.IO) { ApiCallHandler(this@AddWarnActivity, true, this@AddWarnActivity, paramMap)() }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { FinishAddWarnAction(this@AddWarnActivity)() }
            } else {
                withContext(Dispatchers.Main) { dismissProgressDialog() }
            }
        }
    }

    //获取股票详情
    private fun getStockDetails() {
        lifecycleScope.launch {
            val paramMap = HashMap<String, Any>().apply {
                put("symbol", symbol)
                put("market", market)
                put("securityType", securityType)
            }
            // callApi wraps the request. Only a code of 1 updates state, so on failure the
            // previous stockDetails, greyFlag and warnId stay.
            val result = callApi(this@AddWarnActivity) { ApiClients.getDefaultApi(this@AddWarnActivity).getStockDetails(paramMap) }
            if (result.code == 1) {
                stockDetails = result.data as StockDetailsBean?
                stockDetails?.let { detail ->
                    //暗盘数据
                    greyFlag = detail.greyFlag ?: 3
                    // Taking warnId from the response means a later submit carries it in place of
                    // "0".
                    warnId = detail.warnId ?: "0"
                    // Same 2/3/4 split as initData, but driven by the server's greyFlag rather
                    // than the launch extra.
                    if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                        showQuote()
                    } else {
                        // 将ipo数据缓存起来
                        val ipoInfo = detail.IPOInfo
                        if (ipoInfo != null) {
                            // The cache key has the form "market|symbol", the same format actionQ
                            // matches push instruments against.
                            IpoCache.putIpo("${market}|$symbol", ipoInfo)
                        }
                        // Gets the coroutine scope as its argument and runs on Main.
                        withContext(Dispatchers.Main) { StockDetailsLoader(this@AddWarnActivity)(this) }
                    }
                }
            }
        }
    }

    //显示行情并订阅推送
    private fun showQuote() {
        // Returns when no details are loaded. Otherwise it shows the quote, subscribes, then runs
        // QuoteLoader with the same detail.
        val detail = stockDetails ?: return
        lifecycleScope.launch {
            showStockData(detail.quote)
            handleSubscribe()
            QuoteLoader(detail, this@AddWarnActivity)()
        }
    }

    //订阅处理
    internal fun handleSubscribe() {
        lifecycleScope.launch {
            // securityType "2" yields a single Q key. A details greyFlag of 2 yields Q, T and O
            // keys, and every other case adds B, for four keys. Keys are built from the greyFlag
            // field, not from stockDetails.
            val instruments = when {
                securityType == "2" -> StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "Q")
                stockDetails?.greyFlag == 2 -> listOf(StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "Q"), StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "T"), StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "O")).joinToString(",")
                else -> listOf(StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "Q"), StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "T"), StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "O"), StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "B")).joinToString(",")
            }
            // An unchanged key list means no socket traffic, so repeated calls do not subscribe
            // twice.
            if (instruments != subscribeInstruments) {
                if (subscribeInstruments.isNotBlank()) {
                    handleUnsubscribe()
                    // The old set is unsubscribed and the new one is subscribed 100 ms later.
                    delay(100)
                }
                subscribeInstruments = instruments
                StockQuoteSocket.instance.subscribe("SUBSCRIBE", subscribeInstruments)
            }
        }
    }

    //退订
    private fun handleUnsubscribe() {
        // Sends the current key string even when it is empty, then clears it so the next
        // handleSubscribe sees a change.
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", subscribeInstruments)
        subscribeInstruments = ""
    }

    //接收数据Q行情推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionQ(event: QEvent) {
        // Pushes are ignored until a quote from the details is loaded. They are also ignored when
        // the instrument is not this market|symbol.
        if (stockDetails?.quote == null) return
        //判断是否同一只股票推送
        val bean: WebSocketBean = event.webSocketBean ?: return
        if (bean.instrument != "${market}|$symbol") {
            return
        }
        closingPrice = bean.latestPrice
        // Example: latest 10.5 and previous close 10.0 give diff 0.5 and priceChange 0.05, shown
        // as plusSign, 5.00 and "%".
        val diff = formatDecimal(closingPrice - bean.close, pointDecimal).toDouble()
        // A previous close of 0.0 would divide by zero, so priceChange keeps its last value.
        if (bean.close != 0.0) {
            priceChange = diff / bean.close
        }
        bindingView.price.text = formatDecimal(closingPrice, pointDecimal)
        bindingView.chg.text = (plusSign(diff) + formatDecimal(diff, pointDecimal))
        bindingView.gain.text = (plusSign(priceChange) + formatPrice2(priceChange * 100) + "%")
        // All three fields are coloured by priceChange, so chg takes the same colour as the
        // percentage.
        setChangeColor(priceChange, bindingView.price)
        setChangeColor(priceChange, bindingView.chg)
        setChangeColor(priceChange, bindingView.gain)
    }

    //根据warnId请求数据
    internal fun getIpoHistory() {
        lifecycleScope.launch {
            val paramMap = JSONObject().apply {
                put("warnId", warnId)
            }
            val result = withContext(Dispatchers.IO) { WarnDetailsRequest(this@AddWarnActivity, true, this@AddWarnActivity, paramMap).load() }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { ApplyWarnDetails(result, this@AddWarnActivity).run() }
            }
        }
    }

    //显示ipo数据
    internal fun showIpoData(ipo: IPOBean?) {
        // The price fields show "--" and the neutral colour because the IPO path sets no price
        // here.
        if (ipo == null) return
        bindingView.captionText.text = ipo.name ?: "--"
        bindingView.thirdValue.text = ipo.symbol
        bindingView.price.text = "--"
        bindingView.chg.text = "--"
        bindingView.gain.text = "--"
        setChangeColor(0.0, bindingView.price)
        setChangeColor(0.0, bindingView.chg)
        setChangeColor(0.0, bindingView.gain)
        setMarketBadge(bindingView.pingText, ipo.market)
    }

    //设置上涨下跌颜色
    private fun setChangeColor(change: Double, view: TextView) {
        // Positive, negative and zero change each select their own colour resource.
        when {
            change > 0 -> view.setTextColor(getColorCompat(this, R.color.q9))
            change < 0 -> view.setTextColor(getColorCompat(this, R.color.R8))
            else -> view.setTextColor(getColorCompat(this, R.color.Z8))
        }
    }

    //设置涨跌率、涨跌额、现价
    @SuppressLint("SetTextI18n")
    internal fun showStockData(quoteBean: QuoteBean?) {
        // Stores price, precision and change before any text is written, so the focus and submit
        // checks read the new quote.
        quoteBean ?: return
        closingPrice = quoteBean.latestPrice
        pointDecimal = quoteBean.precision
        priceChange = quoteBean.gain
        setMarketBadge(bindingView.pingText, market)
        bindingView.captionText.text = getOrDefaultText(this, quoteBean.name)
        bindingView.thirdValue.text = quoteBean.symbol
        // After setMarketBadge, the badge background is chosen from market: HKEX, US, or any other
        // value.
        when (market) {
            "HKEX" -> bindingView.pingText.setBackgroundResource(R.drawable.x7)
            "US" -> bindingView.pingText.setBackgroundResource(R.drawable.Di)
            else -> bindingView.pingText.setBackgroundResource(R.drawable.Fi)
        }
        bindingView.price.text = formatDecimal(closingPrice, pointDecimal)
        // The change amount comes from quoteBean.chg directly, while the percentage comes from
        // gain. This differs from actionQ, which computes both from the close.
        bindingView.chg.text = (plusSign(quoteBean.chg) + formatDecimal(quoteBean.chg, pointDecimal))
        bindingView.gain.text = (plusSign(priceChange) + formatPrice2(priceChange * 100) + "%")
        setChangeColor(priceChange, bindingView.price)
        setChangeColor(priceChange, bindingView.chg)
        setChangeColor(priceChange, bindingView.gain)
    }

}
