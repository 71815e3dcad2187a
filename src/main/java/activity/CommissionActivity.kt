/*
 * Calculates the commission for a trade from a quantity, a price and a financing choice. A stock
 * chosen through SearchActivity is loaded in two steps, initData then loadStockDetails, which fill
 * the price, the lot size and the currency. The quantity field, the price field and the radio
 * group each post one shared runnable after 300 ms, and that runnable calls calculateCommission,
 * which asks the server for the fare and shows totalFare. Each stepper and each recalculation
 * first needs stockDetails to hold a quote, and market and securityType choose the tick and
 * price-bound rules.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.QuoteCache
import base.BaseActivity
import bean.HttpResult
import bean.QuoteBean
import bean.StockDetailsBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentFormBinding
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.DecimalTextWatcher
import utils.KeyboardObserver
import utils.SimpleTextWatcher
import utils.StockKeyBuilder
import utils.StockUtils

/**
 * 佣金计算页面，根据成交数量、成交价及是否融资计算佣金。
 */
class CommissionActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.r
) : BaseActivity<FragmentFormBinding>(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * REQUEST_CODE_SEARCH is sent as the request code when SearchActivity opens, and
     * onActivityResult compares the returned result code against it.
     */
    companion object {
        const val REQUEST_CODE_SEARCH = 0x22B
    }

    /**
     * symbol, market and securityType come from the search result and are sent with every request;
     * market picks the tick rules for the stepper buttons and the price watcher.
     */
    private var symbol: String = ""
    private var market: String = ""
    private var securityType: String = ""
    private var currency: String? = ""
    /**
     * Mirrors the focus of the quantity field, the only view that uses this focus listener, so the
     * keyboard-hide rounding touches quantities typed there.
     */
    private var hasFocus: Boolean = false

    /**
     * Runs the debounce runnable on the current looper, or on the main one if there is none; it is
     * set to null in onDestroy so later post calls through ?. do nothing.
     */
    private var handler: Handler? = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    /**
     * These start as placeholders; loadStockDetails replaces precision and price from the quote,
     * and lotSize stays 0 until a quote is loaded.
     */
    private var precision: Int = 2
    private var price: Double = 0.0
    private var lotSize: Int = 0

    /**
     * Holds the last tick chosen by the price watcher or a stepper; each stepper works out its own
     * tick again before it uses this value.
     */
    private var tickSize: Double = 0.0
    /**
     * Stays null until initData gets a successful response; every stepper and calculateCommission
     * check its quote before doing anything.
     */
    private var stockDetails: StockDetailsBean? = null

    /**
     * Wires the click targets, the quantity and price watchers, the keyboard observer and the
     * financing radio group, and all of these end in the same debounced recalculation.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.thirdEditText.setOnClickListener(this)
        bindingView.firstImageView.setOnClickListener(this)
        bindingView.secondImageView.setOnClickListener(this)
        bindingView.thirdImageView.setOnClickListener(this)
        bindingView.fourthImageView.setOnClickListener(this)
        bindingView.titleView.setOnClickListener(this)

        // 成交数量输入监听
        bindingView.firstEditText.onFocusChangeListener = this
        // Fires on every edit, including setText calls from the steppers and the keyboard
        // rounding, so those programmatic changes also recalculate.
        bindingView.firstEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val currentStock = stockDetails
                if (currentStock?.quote == null) {
                    return
                }
                // A cleared field calculates at once instead of after the delay, and
                // calculateCommission then shows "0.00" because the quantity counts as zero.
                if (editable.isBlank()) {
                    bindingView.firstEditText.hint = "0"
                    calculateCommission()
                    return
                }
                // A trailing or doubled dot is not a number yet, so the app only logs a message
                // and skips the request until the user types more.
                if (editable.endsWith(".")) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@CommissionActivity, R.string.up))
                    return
                }
                if (editable.contains("..")) {
                    StockUtils.logMessage(StockUtils.getStringRes(this@CommissionActivity, R.string.up))
                    return
                }
                // Removing the pending runnable before posting it again means only the last edit
                // inside a 300 ms window sends a fare request.
                handler?.removeCallbacks(runnable)
                handler?.postDelayed(runnable, 300)
            }
        })

        // 成交价输入监听
        bindingView.secondEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // DecimalTextWatcher gets the field and the limit 4, and this callback handles only
        // afterTextChanged.
        bindingView.secondEditText.addTextChangedListener(
            DecimalTextWatcher(
                bindingView.secondEditText,
                4,
                object : DecimalTextWatcher.DecimalTextWatcherCallback {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        if (TextUtils.isEmpty(s.toString())) {
                            bindingView.secondEditText.hint = "0"
                            calculateCommission()
                            return
                        }
                        // Sets the tick and the bound indicators for the typed price: frameLayout
                        // marks the upper bound and secondFrameLayout the lower one.
                        if (StockUtils.isValidVersion(s.toString())) {
                            val current = s.toString().toDouble()
                            when (market) {
                                "HKEX" -> {
                                    // On HKEX, security types other than "14" and "41" use an
                                    // upper bound of 9995; for example, 10000 shows frameLayout
                                    // and 0.005 shows secondFrameLayout.
                                    if (securityType != "14" && securityType != "41") {
                                        // Exactly 0.01 fails the strict > 0.01 test and falls to
                                        // the last branch, so the lower-bound indicator also shows
                                        // at the smallest price.
                                        if (current > 0.01 && current < 9995.0) {
                                            tickSize = StockUtils.getTickSizeUp(current)
                                            bindingView.frameLayout.visibility = View.GONE
                                            bindingView.secondFrameLayout.visibility = View.GONE
                                        } else if (current >= 9995.0) {
                                            bindingView.frameLayout.visibility = View.VISIBLE
                                            bindingView.secondFrameLayout.visibility = View.GONE
                                        } else {
                                            bindingView.frameLayout.visibility = View.GONE
                                            bindingView.secondFrameLayout.visibility = View.VISIBLE
                                        }
                                    } else {
                                        // Security types "14" and "41" follow the same pattern,
                                        // with getSpecialTickSizeUp and an upper bound of 9999.
                                        if (current > 0.01 && current < 9999.0) {
                                            tickSize = StockUtils.getSpecialTickSizeUp(current)
                                            bindingView.frameLayout.visibility = View.GONE
                                            bindingView.secondFrameLayout.visibility = View.GONE
                                        } else if (current >= 9999.0) {
                                            bindingView.frameLayout.visibility = View.VISIBLE
                                            bindingView.secondFrameLayout.visibility = View.GONE
                                        } else {
                                            bindingView.frameLayout.visibility = View.GONE
                                            bindingView.secondFrameLayout.visibility = View.VISIBLE
                                        }
                                    }
                                }
                                "US" -> {
                                    // A US price of 1 or more uses a 0.01 tick, and a lower price
                                    // uses 0.001; for example, 0.5 gives 0.001.
                                    tickSize = if (s.toString().toDouble() >= 1) 0.01 else 0.001
                                }
                                else -> {
                                    tickSize = 0.01
                                }
                            }
                            // Only a price that passes the isValidVersion check schedules a
                            // recalculation; other text changes nothing.
                            handler?.removeCallbacks(runnable)
                            handler?.postDelayed(runnable, 300)
                        }
                    }
                }
            )
        )

        // Uses the keyboard closing as the point where a finished quantity is rounded to whole
        // lots.
        KeyboardObserver.observe(this, object : KeyboardObserver.KeyboardListener {
            override fun keyBoardShow(keyboardHeight: Int) {
            }

            override fun keyBoardHide(keyboardHeight: Int) {
                val currentStock = stockDetails ?: return
                if (currentStock.quote == null) {
                    return
                }
                // Rounds only while the quantity field has focus, so closing the keyboard after
                // editing the price leaves the quantity alone.
                if (hasFocus) {
                    val text = bindingView.firstEditText.text.toString()
                    val s1 = text.trim { it <= ' ' }
                    if (TextUtils.isEmpty(s1)) {
                        bindingView.firstEditText.hint = "0"
                        return
                    } else if ((s1.toDoubleOrNull() ?: return) % lotSize != 0.0) {
                        // Rounds up to the next whole lot: with lotSize 100, input 250 gives 250 /
                        // 100 = 2.5, truncated to 2, plus 1 is 3, so 300; setText then sets off
                        // the quantity watcher and a recalculation.
                        val data = ((s1.toDouble() / lotSize).toInt() + 1) * lotSize
                        bindingView.firstEditText.setText("" + data)
                        StockUtils.logMessage(
                            StockUtils.getStringRes(this@CommissionActivity, R.string.Vo) +
                                lotSize +
                                StockUtils.getStringRes(this@CommissionActivity, R.string.B5)
                        )
                    }
                }
            }
        })

        // The radio group decides the isFinance flag, so changing it schedules the same debounced
        // recalculation.
        bindingView.radioGroup.setOnCheckedChangeListener { _, _ ->
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 300)
        }
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }

    /**
     * Loads the details for the chosen stock and, for greyFlag values 2, 3 or 4, goes on to
     * loadStockDetails, which then closes the progress dialog itself.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Before a stock is chosen there is nothing to load, and no dialog is shown.
        if (symbol.isBlank()) {
            return
        }
        showProgressDialog()
        val params = HashMap<String, Any?>()
        params["symbol"] = symbol
        params["market"] = market
        params["securityType"] = securityType
        lifecycleScope.launch {
            // The request runs on the IO dispatcher and the rest of the coroutine resumes on
            // lifecycleScope's dispatcher.
            val result = withContext(Dispatchers.IO) { fetchStockDetails(this@CommissionActivity, true, this@CommissionActivity, params) }
            if (result.code == 1) {
                stockDetails = result.data as StockDetailsBean?
                val details = stockDetails
                if (details != null) {
                    // A missing greyFlag counts as 3, so a response without the flag still
                    // continues to loadStockDetails.
                    val marketType = details.greyFlag ?: 3
                    if (marketType == 2 || marketType == 3 || marketType == 4) {
                        loadStockDetails()
                        return@launch
                    }
                }
            }
            // Reached on a failed response or an unsupported greyFlag, and closes the dialog
            // without filling the form.
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Fetches a quote for the key built from stockDetails, caches it, then fills the form from the
     * quote already held in stockDetails and sets the bound indicators for the loaded price.
     */
    private suspend fun loadStockDetails() {
        val currentList = stockDetails ?: return
        val params = HashMap<String, Any>()
        params["instrument"] = StockKeyBuilder.greyStockKey(currentList)
        val result = withContext(Dispatchers.IO) {
            requestQuoteData(this@CommissionActivity, true, params)
        }
        if (result.code != 1) {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
            return
        }
        val data = result.data as QuoteBean?
        if (data != null) {
            // The cache key joins market and symbol with a bar, for example "HKEX|00700".
            QuoteCache.putQuote("$market|$symbol", data)
        }
        withContext(Dispatchers.Main) {
            dismissProgressDialog()

            // The form fields come from stockDetails.quote and not from the quote just fetched;
            // with no quote there, only the dialog closes.
            val quote = currentList.quote ?: return@withContext
            currency = quote.currency
            price = quote.latestPrice
            lotSize = quote.lotSize
            precision = quote.precision
            // securityType is overwritten from the quote here, so later tick rules and fare
            // requests use the quote's value rather than the search result.
            securityType = quote.securityType ?: ""
            bindingView.thirdEditText.setText((quote.name ?: "") + "(" + symbol + ")")
            // These setText calls set off both watchers, which schedule a recalculation once the
            // form is filled.
            bindingView.secondEditText.setText(StockUtils.formatDecimal(price, precision))
            bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
            // The quantity starts at one lot.
            bindingView.firstEditText.setText("" + lotSize)
            bindingView.subtitleView.text = currency

            // Same bound rules as the price watcher: on HKEX a price of 0.01 or less shows
            // secondFrameLayout, and 9995 or more (9999 for types "14" and "41") shows
            // frameLayout.
            when (market) {
                "HKEX" -> {
                    if (securityType != "14" && securityType != "41") {
                        bindingView.secondFrameLayout.visibility =
                            if (price > 0.01) View.GONE else View.VISIBLE
                        bindingView.frameLayout.visibility =
                            if (price >= 9995) View.VISIBLE else View.GONE
                    } else {
                        bindingView.secondFrameLayout.visibility =
                            if (price > 0.01) View.GONE else View.VISIBLE
                        bindingView.frameLayout.visibility =
                            if (price >= 9999) View.VISIBLE else View.GONE
                    }
                }
                "US" -> {
                    // US prices count as being at the lower bound only at 0.001 or less.
                    bindingView.secondFrameLayout.visibility =
                        if (price > 0.001) View.GONE else View.VISIBLE
                }
                else -> {
                    bindingView.secondFrameLayout.visibility =
                        if (price > 0.01) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Saves the focus state for the keyboard-hide rounding.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
    }

    /**
     * A single shared instance lets removeCallbacks cancel the pending recalculation before a new
     * one is posted.
     */
    private val runnable = Runnable {
        calculateCommission()
    }

    /**
     * Reads both fields, skips the server when either value is zero, and otherwise sends a fare
     * request whose totalFare is written to boldTextView.
     */
    @SuppressLint("SetTextI18n")
    private fun calculateCommission() {
        val currentStock = stockDetails
        if (currentStock?.quote == null) {
            StockUtils.logMessage(StockUtils.getStringRes(this, R.string.bl))
            return
        }
        var tradePrice = bindingView.secondEditText.text.toString()
        // Blank fields count as zero; for example, a blank price with quantity 100 shows "0.00"
        // and sends nothing.
        if (tradePrice.isBlank()) {
            tradePrice = "0.0"
        }
        var tradeNum = bindingView.firstEditText.text.toString()
        if (tradeNum.isBlank()) {
            tradeNum = "0"
        }
        if (tradePrice.toDouble() == 0.0 || tradeNum.toDouble() == 0.0) {
            bindingView.boldTextView.text = "0.00"
            return
        }
        lifecycleScope.launch {
            val params = HashMap<String, Any?>()
            params["symbol"] = symbol
            params["market"] = market
            params["securityType"] = securityType
            params["tradeNum"] = tradeNum
            params["tradePrice"] = tradePrice
            // tradeType and direction are always sent as 1 from this screen.
            params["tradeType"] = 1
            params["direction"] = 1
            params["currency"] = currency ?: ""
            // isFinance is 1 only when secondRadioButton is checked.
            params["isFinance"] = if (isFinanceSelected()) 1 else 0
            val result = withContext(Dispatchers.IO) { requestFare(this@CommissionActivity, true, this@CommissionActivity, params) }
            // Any code other than 1 leaves the last shown fare in place.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    bindingView.boldTextView.text = result.data?.totalFare
                }
            }
        }
    }

    private fun isFinanceSelected(): Boolean {
        return bindingView.secondRadioButton.isChecked
    }

    /**
     * When status is 1 the bar tip hides and data loads once if it has not been loaded yet; any
     * other status shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks resultCode and not requestCode; the chosen stock replaces symbol, market and
        // securityType and then reloads the data.
        if (resultCode == REQUEST_CODE_SEARCH && data != null) {
            symbol = data.getStringExtra("symbol") ?: ""
            market = data.getStringExtra("market") ?: ""
            securityType = data.getStringExtra("securityType") ?: ""
            initData()
        }
    }

    /**
     * Dispatches clicks by view id: search, quantity plus and minus a lot, price steppers, and the
     * explanation page.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {
        when (view.id) {
            // Opens the stock search with type 1, and its answer comes back through
            // onActivityResult.
            R.id.ug -> {
                val params = Bundle()
                params.putInt("type", 1)
                baseStartActivityForResult(SearchActivity::class.java, params, REQUEST_CODE_SEARCH)
            }
            // Adds one lot to the quantity; for example, "200" with lotSize 100 becomes "300", and
            // a blank or zero quantity becomes one lot.
            R.id.wc -> {
                val currentStock = stockDetails
                if (currentStock?.quote == null) {
                    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.bl))
                    return
                }
                val s = bindingView.firstEditText.text.toString()
                if (!s.isBlank() && s.toDouble() != 0.0) {
                    var value = StockUtils.formatWholeOrDecimal(s.toDouble() + lotSize)
                    // The result is cut to its first 10 characters before it is shown.
                    if (value.length > 10) {
                        value = value.substring(0, 10)
                    }
                    bindingView.firstEditText.setText(value)
                } else {
                    bindingView.firstEditText.setText("" + StockUtils.formatWholeNumber(lotSize))
                }
                bindingView.firstEditText.setSelection(bindingView.firstEditText.text.length)
            }
            // Takes one lot off the quantity, with a floor of "0"; for example, "150" with lotSize
            // 100 gives "50", and "50" gives "0".
            R.id.xc -> {
                val currentStock = stockDetails
                if (currentStock?.quote == null) {
                    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.bl))
                    return
                }
                val s2 = bindingView.firstEditText.text.toString()
                if (TextUtils.isEmpty(s2)) {
                    bindingView.firstEditText.setText("0")
                } else {
                    var value = "0"
                    if (s2.toInt() - lotSize >= 0) {
                        value = "" + (s2.toInt() - lotSize)
                    }
                    if (value.length > 10) {
                        value = value.substring(0, 10)
                    }
                    bindingView.firstEditText.setText(value)
                }
                bindingView.firstEditText.setSelection(bindingView.firstEditText.text.length)
            }
            // Fills a blank price with "0.00", then calls adjustPriceDown, which adds one tick to
            // the price.
            R.id.le -> {
                val currentStock = stockDetails
                if (currentStock?.quote == null) {
                    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.bl))
                    return
                }
                if (StockUtils.isBlankView(bindingView.secondEditText)) {
                    bindingView.secondEditText.setText("0.00")
                }
                if (StockUtils.isValidVersion(bindingView.secondEditText.text.toString())) {
                    adjustPriceDown()
                } else {
                    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.up))
                }
            }
            // Fills a blank price with "0.00", then calls adjustPriceUp, which takes one tick off
            // the price.
            R.id.me -> {
                val currentStock = stockDetails
                if (currentStock?.quote == null) {
                    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.bl))
                    return
                }
                if (StockUtils.isBlankView(bindingView.secondEditText)) {
                    bindingView.secondEditText.setText("0.00")
                }
                if (StockUtils.isValidVersion(bindingView.secondEditText.text.toString())) {
                    adjustPriceUp()
                } else {
                    StockUtils.logMessage(StockUtils.getStringRes(this, R.string.up))
                }
            }
            // Opens WebViewActivity on the explanation page under ApiClients.baseUrl.
            R.id.r2 -> {
                val bundle = Bundle()
                val url = ApiClients.baseUrl + "/app_page/#/dashboard/explain?pageId=38"
                bundle.putString("url", url)
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }
        }
    }

    /**
     * Steps the price down by one tick. On HKEX the tick comes from getSpecialTickSizeDown for securityType
     * 14 or 41 and from getTickSizeDown otherwise, and only above 0.01; at exactly 0.01 the tick is
     * 0, so the price stays 0.01.
     */
    private fun adjustPriceUp() {
        // The visibility and clamping tests below look at the price before the step, while data
        // holds the stepped value.
        var price = bindingView.secondEditText.text.toString()

        when (market) {
            "HKEX" -> {
                if (securityType == "14" || securityType == "41") {
                    tickSize = if (price.toDouble() > 0.01) {
                        StockUtils.getSpecialTickSizeDown(price.toDouble())
                    } else {
                        0.0
                    }
                    var data = price
                    if (tickSize > 0) {
                        data = StockUtils.subtractDecimal(price, tickSize)
                    }

                    // A price below 0.01 is set to "0.01" and shows the lower-bound indicator;
                    // otherwise frameLayout shows when the old price is 9999 or more.
                    if (price.toDouble() < 0.01) {
                        bindingView.frameLayout.visibility = View.GONE
                        bindingView.secondFrameLayout.visibility = View.VISIBLE
                        price = "0.01"
                    } else {
                        if (price.toDouble() < 9999) {
                            bindingView.frameLayout.visibility = View.GONE
                        } else {
                            bindingView.frameLayout.visibility = View.VISIBLE
                        }
                        bindingView.secondFrameLayout.visibility = View.GONE
                        price = data
                    }
                    bindingView.secondEditText.setText(price)
                    bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
                } else {
                    tickSize = if (price.toDouble() > 0.01) {
                        StockUtils.getTickSizeDown(price.toDouble())
                    } else {
                        0.0
                    }
                    var data = price
                    if (tickSize > 0) {
                        data = StockUtils.subtractDecimal(price, tickSize)
                    }

                    // Ordinary HKEX types clamp in the same way, with the upper indicator at 9995.
                    if (price.toDouble() < 0.01) {
                        bindingView.frameLayout.visibility = View.GONE
                        bindingView.secondFrameLayout.visibility = View.VISIBLE
                        price = "0.01"
                    } else {
                        if (price.toDouble() < 9995.0) {
                            bindingView.frameLayout.visibility = View.GONE
                        } else {
                            bindingView.frameLayout.visibility = View.VISIBLE
                        }
                        bindingView.secondFrameLayout.visibility = View.GONE
                        price = data
                    }
                    bindingView.secondEditText.setText(price)
                    bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
                }
            }
            "US" -> {
                // Here the tick is 0.01 only above 1, so a price of exactly 1 drops to 0.999.
                tickSize = if (bindingView.secondEditText.text.toString().toDouble() > 1) {
                    0.01
                } else {
                    0.001
                }
                price = StockUtils.subtractDecimal(price, tickSize)
                // A stepped price below 0.001 is set to "0.001" with the lower-bound indicator
                // shown; for example, "0.001" minus 0.001 gives 0, which comes back as "0.001".
                if (price.toDouble() < 0.001) {
                    bindingView.secondFrameLayout.visibility = View.VISIBLE
                    price = "0.001"
                } else {
                    bindingView.secondFrameLayout.visibility = View.GONE
                }
                bindingView.frameLayout.visibility = View.GONE
                bindingView.secondEditText.setText(price)
                bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
            }
            else -> {
                tickSize = 0.01
                // Other markets step by 0.01 and have a floor of "0.01"; for example, "1.00" gives
                // 0.99.
                price = StockUtils.subtractDecimal(price, tickSize)
                if (price.toDouble() < 0.01) {
                    bindingView.secondFrameLayout.visibility = View.VISIBLE
                    price = "0.01"
                } else {
                    bindingView.secondFrameLayout.visibility = View.GONE
                }
                bindingView.frameLayout.visibility = View.GONE
                bindingView.secondEditText.setText(price)
                bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
            }
        }
    }

    /**
     * Adds one tick to the price, with an upper limit on HKEX and a length limit elsewhere;
     * setText re-enters the price watcher, which applies the indicators again and schedules a
     * recalculation.
     */
    private fun adjustPriceDown() {
        var price = bindingView.secondEditText.text.toString()
        when (market) {
            "HKEX" -> {
                if (securityType == "14" || securityType == "41") {
                    // At 9999 or more the tick is 0, so the price stays the same; a price of 0
                    // uses 0.01, so "0.00" becomes 0.01.
                    tickSize = if (price.toDouble() < 9999) {
                        if (price.toDouble() != 0.0) {
                            StockUtils.getSpecialTickSizeUp(price.toDouble())
                        } else {
                            0.01
                        }
                    } else {
                        0.0
                    }
                    val data = if (tickSize > 0) {
                        StockUtils.addDecimal(price, tickSize)
                    } else {
                        price
                    }
                    // A result above 9999 is set to "9999.0" and shows the upper-bound indicator.
                    if (data.toDouble() > 9999) {
                        bindingView.frameLayout.visibility = View.VISIBLE
                        price = "9999.0"
                    } else {
                        bindingView.frameLayout.visibility = View.GONE
                        price = data
                    }
                    bindingView.secondFrameLayout.visibility = View.GONE
                    bindingView.secondEditText.setText(price)
                    bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
                } else {
                    // Ordinary HKEX types use getTickSizeUp with a limit of 9995, so a result
                    // above it becomes "9995.0".
                    tickSize = if (price.toDouble() < 9995) {
                        if (price.toDouble() != 0.0) {
                            StockUtils.getTickSizeUp(price.toDouble())
                        } else {
                            0.01
                        }
                    } else {
                        0.0
                    }
                    val data = if (tickSize > 0) {
                        StockUtils.addDecimal(price, tickSize)
                    } else {
                        price
                    }
                    if (data.toDouble() > 9995) {
                        bindingView.frameLayout.visibility = View.VISIBLE
                        price = "9995.0"
                    } else {
                        bindingView.frameLayout.visibility = View.GONE
                        price = data
                    }
                    bindingView.secondFrameLayout.visibility = View.GONE
                    bindingView.secondEditText.setText(price)
                    bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
                }
            }
            "US" -> {
                // US prices of 1 or more step by 0.01 and lower prices by 0.001; for example,
                // "0.5" becomes 0.501.
                tickSize = if (bindingView.secondEditText.text.toString().toDouble() >= 1) {
                    0.01
                } else {
                    0.001
                }
                price = StockUtils.addDecimal(price, tickSize)
                // When the stepped text is longer than 12 characters the field keeps its old value
                // and only frameLayout shows.
                if (price.length > 12) {
                    bindingView.frameLayout.visibility = View.VISIBLE
                } else {
                    bindingView.frameLayout.visibility = View.GONE
                    bindingView.secondEditText.setText(price)
                    bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
                }
                bindingView.secondFrameLayout.visibility = View.GONE
            }
            else -> {
                tickSize = 0.01
                price = StockUtils.addDecimal(price, tickSize)
                // Other markets step by 0.01 with the same 12-character limit; for example,
                // "12.34" becomes 12.35.
                if (price.length > 12) {
                    bindingView.frameLayout.visibility = View.VISIBLE
                } else {
                    bindingView.frameLayout.visibility = View.GONE
                    bindingView.secondEditText.setText(price)
                    bindingView.secondEditText.setSelection(bindingView.secondEditText.text.length)
                }
                bindingView.secondFrameLayout.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Clears the pending debounce before destruction so calculateCommission does not run
        // against a finished activity.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }
}
