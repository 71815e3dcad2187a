/*
 * Screen for entering an investment amount for one security and submitting it as an order. The
 * security comes from intent extras in initView or from a search screen's result in
 * onActivityResult. initData then shows any cached quote and fetches a fresh one on the IO
 * dispatcher, storing it under the key "market|symbol". The amount field recomputes an estimate as
 * rate times amount, and fetchRate refreshes that rate for the account-currency to quote-currency
 * pair. fetchQuote and the top-level rateFetchAndDispatch map each non-success response code to a
 * login screen, a message, an event or a log entry, and return the result unchanged so callers
 * only act on code 1.
 */
package activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.QuoteCache
import app.TrsAccountStore
import base.BaseActivity
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityTrsStockLimitBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.DecimalTextWatcher
import utils.StockKeyBuilder
import utils.StockUtils
import utils.ToastUtils
import android.content.Context
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import bean.RateBean

/**
 * getLayoutRes returns layoutRes, so the inflated layout follows this parameter. Because the only
 * constructor parameter has a default, Kotlin also emits a no-argument constructor, which the
 * system needs to create the activity.
 */
class TRSStockLimitActivity(private val layoutRes:Int=R.layout.u) : BaseActivity<ActivityTrsStockLimitBinding>(), View.OnClickListener {

    /**
     * These three fields identify the security. They stay empty until initView reads the extras or
     * onActivityResult replaces them, and the blank checks in initData and onClick depend on them.
     */
    private var market: String = ""
    private var securityType: String = ""
    private var symbol: String = ""
    internal var name: String = ""
    /**
     * Target currency of the rate request and suffix of the estimate text. It starts empty, and an
     * empty value is appended as is.
     */
    internal var quoteCurrency:String=""
    /**
     * Read once when the instance is constructed, so later account changes are not seen by this
     * screen. It is empty when no account info is stored.
     */
    private val accountCurrency:String=TrsAccountStore.getAccountInfo()?.currency?:""
    /**
     * Multiplier from amount to estimate. It is 0.0 until fetchRate succeeds, so any amount typed
     * before then estimates to 0.00.
     */
    private var rate:Double=0.0

    override fun getLayoutRes(): Int =layoutRes

    /**
     * The header fields are filled only when QuoteCache has an entry for "market|symbol", the same
     * key initData writes after a successful fetch. With no entry, the cache layout keeps whatever
     * visibility it already had.
     */
    internal fun showCachedQuote() {
        val key = "$market|$symbol"
        val quote = QuoteCache.getQuote(key)
        if (quote != null) {
            bindingView.btnSubmit.text=StockUtils.getStringRes(this,R.string.ti)
            bindingView.tvName.text = StockUtils.getOrDefaultText(this,name)
            StockUtils.setMarketBadge(bindingView.ivMarket, quote.market)
            bindingView.tvSymbol.text=quote.symbol
            bindingView.tvCurrency.text=accountCurrency
            bindingView.layoutCache.visibility = View.VISIBLE

        }
    }
    /**
     * Requires market and symbol; securityType may still be blank here, although onClick requires
     * it before submitting.
     */
    override fun initData() {
        if (market.isNotBlank() && symbol.isNotBlank()) {
            showCachedQuote()
            // The cached quote is shown first so the screen fills at once, and the network result
            // follows.
            lifecycleScope.launch {
                val params = hashMapOf<String, Any>()
                // The instrument key is built from the three fields plus the constant 3, which is
                // passed to StockKeyBuilder as is.
                params["instrument"] = StockKeyBuilder.buildKey(market, securityType, symbol, 3)

                // fetchQuote itself switches to the main dispatcher for any UI side effects of an
                // error code.
                val result = withContext(Dispatchers.IO) {
                    fetchQuote(this@TRSStockLimitActivity, true, this@TRSStockLimitActivity, params)
                }
                // Only code 1 counts as success. Every other code was already handled inside
                // fetchQuote, so nothing more happens here.
                if (result.code == 1) {
                    // data can be null even with code 1; in that case the cache keeps its older
                    // entry.
                    val quote=result.data as QuoteBean?
                    quote?.let { QuoteCache.putQuote("$market|${symbol}", it) }
                    withContext(Dispatchers.Main) {
                        QuoteInfoUpdater(this@TRSStockLimitActivity,result)
                    }
                }
            }
        } else {
            // With no selected security, the button text is reset and the estimate shows the
            // formatted 0.00.
            bindingView.btnSubmit.text = StockUtils.getStringRes(this, R.string.iw)
            bindingView.tvEstimate.text = StockUtils.getStringFormat(this,R.string.kp,"0.00")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        // Missing extras become empty strings, which then fail the blank checks in initData and
        // onClick.
        market = intentExtras.getString("market", "")
        securityType = intentExtras.getString("securityType", "")
        symbol = intentExtras.getString("symbol", "")
        name = intentExtras.getString("name", "")
        val accountInfo=TrsAccountStore.getAccountInfo()
        val currency = accountInfo?.currency ?: ""
        // The header is the string resource, then the account number in parentheses, a dot, and
        // the currency. With no account info, the currency part is empty.
        bindingView.tvHeader.text = StockUtils.getStringRes(this, R.string.Pr)+"(${TrsAccountStore.getAccountNo()})."+currency
        bindingView.tvCurrency.text = currency
        bindingView.btnSubmit.setOnClickListener(this)
        bindingView.btnHistory.setOnClickListener(this)
        // The right title view gets the id R.id.Sh so that onClick routes it through the same when
        // as the two buttons.
        bindingView.titleBar.rightTitle.id = R.id.Sh
        bindingView.titleBar.rightTitle.setOnClickListener(this)
        
        // 设置输入类型为数字小数
        bindingView.etAmount.inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        
        // 初始化DecimalTextWatcher
        bindingView.etAmount.addTextChangedListener(DecimalTextWatcher(bindingView.etAmount, 2, object :DecimalTextWatcher.DecimalTextWatcherCallback{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // DecimalTextWatcher is given 2 as its decimal limit. Blank input counts as 0.0. For
            // example, with rate 7.1 and input 100, the estimate becomes 710.00 followed by
            // quoteCurrency.
            override fun afterTextChanged(s: Editable) {
                // Trimming with it <= ' ' removes spaces and control characters at both ends
                // before parsing.
                val input = s.toString().trim { it <= ' ' }
                val inputAmount = (if (input.isBlank()) "0.0" else input).toDouble()
                val estimated = rate * inputAmount
                bindingView.tvEstimate.text = StockUtils.getStringFormat(this@TRSStockLimitActivity,R.string.kp, StockUtils.formatTwoDecimals(estimated)+quoteCurrency)
            }

        }))
    }

    /**
     * Status 1 hides the title bar tip; any other value shows it.
     */
    override fun network(status: Int) {
        if (status==1){
            bindingView.titleBar.hideTip()
        }else{
            bindingView.titleBar.showTip()
        }
    }

    /**
     * On code 1, stores the rate and recomputes the estimate from the field's current text, using
     * the same formula as afterTextChanged. On any other code, the rate and estimate are left
     * unchanged.
     */
    internal fun fetchRate(){
        lifecycleScope.launch {
            val params=JSONObject()
            params["from"]=accountCurrency
            params["to"]=quoteCurrency
            val result=withContext(Dispatchers.IO){
                rateFetchAndDispatch(this@TRSStockLimitActivity,true,this@TRSStockLimitActivity,params)
            }
            if (result.code==1){
                withContext(Dispatchers.Main){
                    // A success with no data or no rate falls back to 1.0, so the estimate then
                    // equals the amount; for example, 50 shows 50.00.
                    rate=result.data?.rate?:1.0
                    val input = bindingView.etAmount.text.toString().trim { it <= ' ' }
                    val estimated = (if (input.isBlank()) "0.0" else input).toDouble()
                    bindingView.tvEstimate.text = StockUtils.getStringFormat(this@TRSStockLimitActivity,R.string.kp, StockUtils.formatTwoDecimals(rate*estimated)+quoteCurrency)
                }
            }
        }
    }

    /**
     * Sends the trimmed amount string, not the parsed double. The progress dialog is dismissed on
     * both branches, but the screen finishes only on code 1.
     */
    private fun submitOrder(amount:String){
        showProgressDialog()
        lifecycleScope.launch {
            val params=JSONObject()
            params["market"]=market
            params["securityType"]=securityType
            params["symbol"]=symbol
            params["investmentAmount"]=amount
            val result=withContext(Dispatchers.IO){
                apiCall(this@TRSStockLimitActivity,true,this@TRSStockLimitActivity,params)
            }
            if (result.code==1){
                withContext(Dispatchers.Main){ dismissProgressDialog(); finish() }
            }else {
                withContext(Dispatchers.Main){ dismissProgressDialog() }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 matches the one onClick passes to baseStartActivityForResult. All four
        // fields are replaced, with absent extras becoming empty, and initData reloads the quote.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            market = data?.getStringExtra("market").orEmpty()
            securityType = data?.getStringExtra("securityType").orEmpty()
            symbol = data?.getStringExtra("symbol").orEmpty()
            name = data?.getStringExtra("name").orEmpty()
            initData()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens SearchActivity with bundle type 10 and request code 10; its result returns
            // through onActivityResult.
            R.id.Sh -> {
                val bundle = Bundle()
                bundle.putInt("type", 10)
                baseStartActivityForResult(SearchActivity::class.java, bundle, 10)
            }

            R.id.H -> {
                // Submitting needs market, symbol and securityType all non-blank, then an amount
                // above zero. For example, "0" or "0.00" parses to 0.0 and shows the R.string.qj
                // toast instead.
                if (market.isNotBlank() && symbol.isNotBlank() && securityType.isNotBlank()) {
                    val amountStr = bindingView.etAmount.text.toString().trim { it <= ' ' }
                    if (amountStr.isNotBlank() && amountStr.toDouble() > 0.0) {
                        submitOrder(amountStr)
                    } else {
                        ToastUtils.show(StockUtils.getStringRes(this, R.string.qj))
                    }
                } else {
                    ToastUtils.show(StockUtils.getStringRes(this, R.string.bl))
                }
            }
            // The false argument is passed to baseStartActivity as is.
            R.id.kf -> baseStartActivity(TRSLimitHistoryActivity::class.java,false)
        }
    }
    // region 网络调用封装
    private suspend fun fetchQuote(
        context: Context,
        z: Boolean,
        activity: TRSStockLimitActivity,
        map: HashMap<String, Any>
    ): HttpResult<QuoteBean> {
        // A throwable from the request is turned into an error HttpResult by HttpErrorHandler and
        // logged, so a failed call still yields a result to branch on.
        val it2 = try {
            ApiClients.getApiForServer(activity, 0).getSecurityInfo(map)
        } catch (th: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(context, th)
            LogUtils.logTagged("ApiCaller", th.message)
            errorResult
        }

        // Every branch returns it2 unchanged; the branches differ only in side effects. UI work is
        // moved to Dispatchers.Main because this runs on the IO dispatcher.
        return when (it2.code) {
            1 -> it2
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logError("---->数据拉取失败")
                it2
            }

            500 -> {
                withContext(Dispatchers.Main) { showServerError() }
                it2
            }

            400 -> {
                withContext(Dispatchers.Main) { showParamError() }
                it2
            }

            401 -> {
                withContext(Dispatchers.Main) { openLoginActivity(context, it2) }
                it2
            }

            402 -> {
                // z gates the login-counter screens for 402, 1110301 and 1100201, whereas 401
                // opens LoginActivity regardless of z.
                if (z) {
                    withContext(Dispatchers.Main) {
                        openLoginCounterType0(context, it2)
                    }
                }
                it2
            }

            1110301 -> {
                if (z) {
                    withContext(Dispatchers.Main) {
                        openLoginCounterType1(context, it2)
                    }
                }
                it2
            }

            1100201 -> {
                if (!z) return it2
                withContext(Dispatchers.Main) {
                    openLoginCounterType2(context, it2)
                }
                it2
            }

            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
                it2
            }

            HttpErrorHandler.CODE_IO -> {
                LogUtils.logError("IO异常")
                it2
            }

            HttpErrorHandler.CODE_UNKNOWN -> {
                // Hawk's networkStatus defaults to 1 when absent, so the message appears unless a
                // different status was stored.
                if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { ResultMessageToast(it2)() }
                }
                it2
            }

            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
                it2
            }

            else -> {
                // Whitelisted codes are posted as HttpErrorCodeEvent on the default EventBus
                // instead of being shown. Other codes show msg only when it is non-null.
                if (AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes()
                        .contains(it2.code)
                ) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(it2.code))
                } else {
                    val msg = it2.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { MessageToast(msg)() }
                    }
                }
                it2
            }
        }
    }

    // endregion

    // region 辅助方法
    private fun dismissAndFinish() {
        dismissProgressDialog()
        ToastUtils.showToast(StockUtils.getStringRes(this, R.string.Pg), true)
        finish()
    }

    private fun dismissProgress() {
        dismissProgressDialog()
    }

    /**
     * Each login helper puts the response code under "code". The counter variants add "type" 0, 1
     * or 2 for codes 402, 1110301 and 1100201 respectively. A null context skips the launch.
     */
    private fun openLoginActivity(context: Context?, result: HttpResult<QuoteBean>) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
            })
            context.startActivity(intent)
        }
    }


    private fun openLoginCounterType0(context: Context?, result: HttpResult<QuoteBean>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 0)
            })
            context.startActivity(intent)
        }
    }

    private fun openLoginCounterType1(context: Context?, result: HttpResult<QuoteBean>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 1)
            })
            context.startActivity(intent)
        }
    }

    private fun openLoginCounterType2(context: Context?, result: HttpResult<QuoteBean>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("code", result.code)
                putInt("type", 2)
            })
            context.startActivity(intent)
        }
    }

    /**
     * Both error helpers only pass a fixed text to StockUtils.logMessage.
     */
    private fun showParamError() {
        StockUtils.logMessage("param error")
    }

    private fun showServerError() {
        StockUtils.logMessage("server error")
    }
    // endregion
}

// Requests the exchange rate and handles non-success codes (login screens, messages, logging).
internal suspend fun rateFetchAndDispatch(ctx: Context?, useCache: Boolean, activity: TRSStockLimitActivity, param: JSONObject): HttpResult<RateBean> {
    // Uses getDefaultApi rather than getApiForServer. A throwable becomes a RateBean error result
    // through HttpErrorHandler.create and is logged.
    val result = try {
        ApiClients.getDefaultApi(activity).getExchangeRate(param)
    } catch (t: Throwable) {
        HttpErrorHandler.create<RateBean>(ctx, t).also {
            LogUtils.logError("ApiCaller", t.message)
        }
    }

    // Same code mapping as fetchQuote, with useCache in place of z, but 400, 500, unknown and
    // unlisted codes go to StockUtils.logMessage instead of the activity's helpers.
    if (result.code != 1) {
        when (result.code) {
            401 -> {
                withContext(Dispatchers.Main){
                    if (ctx != null) {
                        val intent = Intent(ctx, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        ctx.startActivity(intent)
                    }
                }
            }
            1100201 -> {
                if (useCache) {
                    withContext(Dispatchers.Main) {
                        if (ctx != null) {
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 2)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
            1110301 -> {
                if (useCache) {
                    withContext(Dispatchers.Main) {
                        if (ctx != null) {
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 1)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
              LogUtils.logWarn("---->数据拉取失败")
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            402 -> {
                if (useCache) {
                    withContext(Dispatchers.Main) {
                        if (ctx != null) {
                            val intent = Intent(ctx, LoginCounterActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            bundle.putInt("type", 0)
                            intent.putExtras(bundle)
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // the message is shown only while the stored network status is 1
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            504 -> {
                LogUtils.logInfo("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.logWarn("IO异常")
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.logInfo("网络连接超时或者网络连接不可达")
            }
            else -> {
                // The whitelist test is written inverted relative to fetchQuote, but the outcome
                // is the same: listed codes post an event, and others log a non-null msg.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes().contains(result.code)) {
                    result.msg?.let {
                        withContext(Dispatchers.Main){
                            StockUtils.logMessage(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
    }
    // Returned whatever its code; fetchRate reads the rate only when the code is 1.
    return result
}
