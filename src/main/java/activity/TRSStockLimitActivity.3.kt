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

/**
 * Every constructor parameter has a default, so a no-argument constructor exists for the system to
 * create the activity.
 */
class TRSStockLimitActivity(private val layoutRes:Int=R.layout.u) : BaseActivity<ActivityTrsStockLimitBinding>(), View.OnClickListener {

    private var market: String = ""
    private var securityType: String = ""
    private var symbol: String = ""
    private var name: String = ""
    private var quoteCurrency:String=""
    /**
     * Read once when the activity is constructed, so a later change to the stored account info is
     * not picked up here.
     */
    private val accountCurrency:String=TrsAccountStore.getAccountInfo()?.currency?:""
    /**
     * Stays 0.0 until a rate request succeeds, so until then the estimate always shows 0.00.
     */
    private var rate:Double=0.0

    override fun getLayoutRes(): Int =layoutRes

    private fun showCachedQuote() {
        // This key format must match the one used when storing the fetched quote in initData.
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
    override fun initData() {
        // Without an instrument, the default button text and a 0.00 estimate are shown and nothing
        // is fetched.
        if (market.isNotBlank() && symbol.isNotBlank()) {
            showCachedQuote()
            lifecycleScope.launch {
                val params = hashMapOf<String, Any>()
                params["instrument"] = StockKeyBuilder.buildKey(market, securityType, symbol, 3)

                val result = withContext(Dispatchers.IO) {
                    FetchQuoteCoroutine(this@TRSStockLimitActivity, true, null,this@TRSStockLimitActivity, params)
                }
                // The quote is cached and the UI updated only when the code is 1. Any other code
                // leaves the cached view as it is.
                if (result.code == 1) {
                    val quote=result.data as QuoteBean?
                    quote?.let { QuoteCache.putQuote("$market|${symbol}", it) }
                    withContext(Dispatchers.Main) {
                        QuoteInfoUpdater(this@TRSStockLimitActivity,result)
                    }
                }
            }
        } else {
            bindingView.btnSubmit.text = StockUtils.getStringRes(this, R.string.iw)
            bindingView.tvEstimate.text = StockUtils.getStringFormat(this,R.string.kp,"0.00")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        market = getIntentExtras().getString("market", "")
        securityType = getIntentExtras().getString("securityType", "")
        symbol = getIntentExtras().getString("symbol", "")
        name = getIntentExtras().getString("symbol", "")
        val accountInfo=TrsAccountStore.getAccountInfo()
        val currency = accountInfo?.currency ?: ""
        bindingView.tvHeader.text = StockUtils.getStringRes(this, R.string.Pr)+"(${TrsAccountStore.getAccountNo()})."+currency
        bindingView.tvCurrency.text = currency
        bindingView.btnSubmit.setOnClickListener(this)
        bindingView.btnHistory.setOnClickListener(this)
        bindingView.titleBar.rightTitle.setOnClickListener(this)
        
        // 设置输入类型为数字小数
        bindingView.etAmount.inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        
        // 初始化DecimalTextWatcher
        bindingView.etAmount.addTextChangedListener(DecimalTextWatcher(bindingView.etAmount, 2, object :DecimalTextWatcher.DecimalTextWatcherCallback{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString().trim { it <= ' ' }
                // Blank input counts as 0. For example, a rate of 7.2 and an input of 100 shows
                // 720.00 followed by the quote currency.
                val inputAmount = (if (input.isBlank()) "0.0" else input).toDouble()
                val estimated = rate * inputAmount
                bindingView.tvEstimate.text = StockUtils.getStringFormat(this@TRSStockLimitActivity,R.string.kp, StockUtils.formatTwoDecimals(estimated)+quoteCurrency)
            }

        }))
    }

    override fun network(t: Int) {
        // A value of 1 hides the title bar tip. Any other value shows it.
        if (t==1){
            bindingView.titleBar.hideTip()
        }else{
            bindingView.titleBar.showTip()
        }
    }

    private fun fetchRate(){
        lifecycleScope.launch {
            val params=JSONObject()
            params["from"]=accountCurrency
            params["to"]=quoteCurrency
            val result=withContext(Dispatchers.IO){
                RateFetchAndDispatch(this@TRSStockLimitActivity,true,null,this@TRSStockLimitActivity,params)
            }
            if (result.code==1){
                withContext(Dispatchers.Main){
                    // A success response without a rate falls back to 1.0, so the estimate then
                    // equals the typed amount.
                    rate=result.data?.rate?:1.0
                    // The estimate is recalculated from the text already entered, so it reflects
                    // the new rate without another edit.
                    val input = bindingView.etAmount.text.toString().trim { it <= ' ' }
                    val estimated = (if (input.isBlank()) "0.0" else input).toDouble()
                    bindingView.tvEstimate.text = StockUtils.getStringFormat(this@TRSStockLimitActivity,R.string.kp, StockUtils.formatTwoDecimals(rate*estimated)+quoteCurrency)
                }
            }
        }
    }

    private fun submitOrder(amount:String){
        // The dialog is shown before the request starts. Both result branches dismiss it, and on
        // success the screen also closes.
        showProgressDialog()
        lifecycleScope.launch {
            val params=JSONObject()
            params["market"]=market
            params["securityType"]=securityType
            params["symbol"]=symbol
            params["investmentAmount"]=amount
            val result=withContext(Dispatchers.IO){
                ApiCallCoroutine(this@TRSStockLimitActivity,true,null,this@TRSStockLimitActivity,params)
            }
            if (result.code==1){
                withContext(Dispatchers.Main){ DismissAndFinishCoroutine(this@TRSStockLimitActivity)}
            }else {
                withContext(Dispatchers.Main){DismissProgressCoroutine(this@TRSStockLimitActivity)}
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 matches the search screen started from the title bar's right button.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            market = data?.getStringExtra("market").orEmpty()
            securityType = data?.getStringExtra("securityType").orEmpty()
            symbol = data?.getStringExtra("symbol").orEmpty()
            name = data?.getStringExtra("name").orEmpty()
            // Reloads the quote for the instrument picked on the search screen.
            initData()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.Sh -> {
                val bundle = Bundle()
                bundle.putInt("type", 10)
                baseStartActivityForResult(SearchActivity::class.java, bundle, 10)
            }

            R.id.H -> {
                // Submitting needs securityType as well, while loading a quote needs only market
                // and symbol.
                if (market.isNotBlank() && symbol.isNotBlank() && securityType.isNotBlank()) {
                    val amountStr = bindingView.etAmount.text.toString().trim { it <= ' ' }
                    // Only a positive amount is sent. A blank or zero amount shows a toast
                    // instead.
                    if (amountStr.isNotBlank() && amountStr.toDouble() > 0.0) {
                        submitOrder(amountStr)
                    } else {
                        ToastUtils.show(StockUtils.getStringRes(this, R.string.qj))
                    }
                } else {
                    ToastUtils.show(StockUtils.getStringRes(this, R.string.bl))
                }
            }
            R.id.kf -> baseStartActivity(TRSLimitHistoryActivity::class.java,false)
        }
    }
}
