/*
 * Shows the IPO details of one stock and starts the subscription flow from them. bindStockDetails
 * stores the details and, when the fragment is shown, copies market, symbol, security type,
 * greyFlag and prospectusLink into fields and fills the bound views; the click handlers later read
 * those fields. The pbText click checks login and trade-account state, then subscribeIpo validates
 * the asset account through requestUserAccounts on the IO dispatcher and opens one of two
 * activities depending on greyFlag. requestUserAccounts turns thrown errors into a result and maps
 * each error code to a toast, a log line, a login screen or an EventBus event. onClick does
 * nothing beyond logging until details with IPOInfo have been bound.
 */
package fragment

import activity.AddWarnActivity
import activity.CommentActivity
import activity.FirmBargainActivity
import activity.IPOSubscribeActivity
import activity.LoginActivity
import activity.LoginCounterActivity
import activity.MainActivity
import activity.WebViewActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.AppConstants
import app.UserPrefs
import base.BaseFragment
import bean.HttpResult
import bean.IPOBean
import bean.StockDetailsBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.StockDetailBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.DefPopWindow
import popWindow.IKnowPopWindow
import utils.LogUtils
import utils.SafeClickListener
import utils.StockUtils
import utils.StockUtils.formatAmount
import utils.StockUtils.formatAmountParts
import utils.StockUtils.getColorCompat
import utils.StockUtils.getColorValue
import utils.StockUtils.getDrawable2
import utils.StockUtils.getOrDefaultText
import utils.StockUtils.getStringRes
import kotlin.math.max

/**
 * IPO详情Fragment
 */
class IpoDetailFragment(private val layoutRes: Int = R.layout.H2) : BaseFragment<StockDetailBinding>(),
    View.OnClickListener {

    /**
     * Stored by bindStockDetails on every call, even while the fragment is not shown, so the click
     * handlers can check IPOInfo without the views having been filled.
     */
    private var stockDetails: StockDetailsBean? = null
    /**
     * symbol, market and securityType are copied from IPOInfo only when bindStockDetails runs
     * while shown; until then they stay empty strings and are sent that way to the comment, alert
     * and web pages.
     */
    private var symbol: String = ""
    private var market: String = ""
    private var securityType: String = ""
    /**
     * Both pop windows are built lazily on first use, so mContext is only read when one is
     * actually shown.
     */
    private val knowPopWindow by lazy { createKnowPopWindow() }
    private val defPopWindow by lazy { createDefPopWindow() }
    private var prospectusLink: String = ""

    /**
     * Starts at 1 but becomes 3 when bound IPO info carries no greyFlag; only the value 2 changes
     * behaviour, in the button state, in subscribeIpo and in the alert bundle.
     */
    private var greyFlag: Int = 1

    /**
     * Runs nothing when no IPOInfo is bound; otherwise the progress dialog stays up until the
     * account check returns, whatever its code.
     */
    private fun subscribeIpo() {
        val ipoBean: IPOBean = stockDetails?.IPOInfo ?: return
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // showLogin is false, so requestUserAccounts opens no counter-login screen itself
                // for 402, 1100201 or 1110301; 402 is handled below instead, while the other two
                // end with no navigation.
                requestUserAccounts(mContext, false)
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                // Code 1 means the account check passed; every other code only dismisses the
                // dialog here, beyond what requestUserAccounts already did.
                if (result.code == 1) {
                    // With greyFlag 2 the fragment passes plain identifiers to
                    // FirmBargainActivity; in every other case the whole IPOBean is passed
                    // serialized to IPOSubscribeActivity.
                    if (greyFlag == 2) {
                        val bundle = Bundle()
                        bundle.putString("market", ipoBean.market)
                        bundle.putString("symbol", ipoBean.symbol)
                        bundle.putString("securityType", ipoBean.securityType ?: "")
                        bundle.putInt("greyFlag", greyFlag)
                        startActivity(FirmBargainActivity::class.java, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable("bean", ipoBean)
                        startActivity(IPOSubscribeActivity::class.java, bundle)
                    }
                } else if (result.code == 402) {
                    startActivity(LoginCounterActivity::class.java)
                }
            }
        }
    }

    // Calls the account API and reacts to error codes; the result is returned in every case
    private suspend fun requestUserAccounts(context: Context?, showLogin: Boolean): HttpResult<Any> {
        // Any Throwable from the API call is turned into a result by HttpErrorHandler.handleError,
        // so the code below always has a code to branch on and the method never rethrows.
        val result = try {
            ApiClients.getDefaultApi(mContext).validateAssetAccount()
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.handleError(context, e)
            LogUtils.error("ApiCaller", e.message)
            errorResult
        }
        // Success returns at once with no side effects; all other codes fall through to the when
        // below and are still returned at the end.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.debug("---->数据拉取失败")
            // Toasts are switched to the Main dispatcher because this method is called from the IO
            // dispatcher in subscribeIpo.
            500 -> withContext(Dispatchers.Main) {
                StockUtils.showToast("server error")
            }
            504 -> LogUtils.warn("断网中，没有网络缓存")
            // 1100201, 1110301 and 402 all open LoginCounterActivity only when showLogin is true,
            // each with its own type extra: 2, 1 and 0 in that order, plus the code itself.
            1100201 -> if (showLogin) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
            1110301 -> if (showLogin) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
            400 -> withContext(Dispatchers.Main) {
                StockUtils.showToast("param error")
            }
            // Unlike the counter-login codes, 401 opens LoginActivity regardless of showLogin,
            // provided a context was given.
            401 -> withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(it, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            402 -> if (showLogin) {
                withContext(Dispatchers.Main) {
                    context?.let {
                        val intent = Intent(it, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only when the stored networkStatus equals 1; a missing key
                // defaults to 1, so an unset status still shows it.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.showToast(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.debug("IO异常")
            else -> {
                // Codes listed in AppConstants.ErrorCodes.eventCodes are posted as
                // HttpErrorCodeEvent for other subscribers instead of shown; any other code shows
                // its message as a toast, and nothing at all when msg is null.
                if (!AppConstants.ErrorCodes.eventCodes().contains(result.code)) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.showToast(msg)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
        return result
    }

    /**
     * The know window holds two fixed strings and is opened by the explanation click in onClick.
     */
    private fun createKnowPopWindow(): IKnowPopWindow {
        return IKnowPopWindow(mContext).apply {
            setContent(
                mContext.getStringRes(R.string.w0),
                mContext.getStringRes(R.string.x0)
            )

        }
    }

    private fun createDefPopWindow(): DefPopWindow {
        return DefPopWindow(mContext).apply {
            // The chained setText applies to the view found on the line above.
            contentView.findViewById<TextView>(R.id.Vi)
            .setText(mContext.getStringRes(R.string.GC))
            contentView.findViewById<View>(R.id.t1)
                .setOnClickListener {
                    dismiss()
                }
            // Dismisses the window and then opens MainActivity with the tag string and isSkip set
            // to true; shown from the pbText click when the trade account is not open.
            contentView.findViewById<View>(R.id.M2)
                .setOnClickListener {
                    dismiss()
                    startActivity(
                        MainActivity::class.java,
                        Bundle().apply {
                            putString("tag", mContext.getStringRes(R.string.xE))
                            putBoolean("isSkip", true)
                        })
                }
        }
    }

    /**
     * The layout comes from the constructor argument, so the default layout can be replaced per
     * instance.
     */
    override fun getLayoutRes(): Int = layoutRes

    @SuppressLint("SetTextI18n")
    fun bindStockDetails(stockDetails: StockDetailsBean?) {
        this.stockDetails = stockDetails
        // When not shown, only the field above is updated and no view is touched; the views are
        // filled only by a later call made while shown.
        if (isShow) {
            val binding = bindView
            stockDetails?.run {
                IPOInfo?.run {
                    // Null text fields become empty strings and a missing greyFlag becomes 3
                    // before being copied into the fragment's fields.
                    this@IpoDetailFragment.market = this.market ?: ""
                    this@IpoDetailFragment.symbol = this.symbol ?: ""
                    this@IpoDetailFragment.securityType = this.securityType ?: ""
                    this@IpoDetailFragment.greyFlag = this.greyFlag ?: 3
                    this@IpoDetailFragment.prospectusLink = this.prospectusLink ?: ""
                    binding.progressView.setData(this)
                    // Blank or null symbol shows "--", e.g. "" gives "--".
                    binding.peText.text = (this.symbol ?: "").ifBlank { "--" }
                    StockUtils.setMarketBadge(binding.volumeText, this.market)
                    binding.turnoverText.text = mContext.getOrDefaultText(this.name ?: "")
                    // Equal bounds show a single price, e.g. 10 and 10 in HKD give "10 HKD";
                    // different bounds give a range such as "8~10 HKD".
                    binding.priceText.text =
                        if (this.minPrice == this.maxPrice)
                            "${this.maxPrice} ${this.currency}"
                        else
                            "${this.minPrice}~${this.maxPrice} ${this.currency}"
                    // noteText is dimmed and disabled without a prospectus link, which matches the
                    // blank-link check in onClick.
                    if (!this.prospectusLink.isNullOrBlank()) {
                        binding.noteText.alpha = 1f
                        binding.noteText.isEnabled = true
                    } else {
                        binding.noteText.alpha = 0.3f
                        binding.noteText.isEnabled = false
                    }

                    //市值
                    val minMarketValue = ((this.minMarketValue ?: "").ifBlank { "0.0" }).toDouble()
                    val maxMarketValue = ((this.maxMarketValue ?: "").ifBlank { "0.0" }).toDouble()
                    // Blank or null values count as 0.0. Equal bounds show one value, or "--" when
                    // both are 0; two positive bounds show a range over four views with "~" after
                    // the min part; if only max is positive the max alone is shown, otherwise the
                    // min alone.
                    if (minMarketValue == maxMarketValue) {
                        val array = if (maxMarketValue > 0) {
                            mContext.formatAmountParts(maxMarketValue)
                        } else {
                            arrayOf("--", "")
                        }
                        binding.ratioText.text = array[0]
                        binding.amountText.text = array[1]
                        binding.rateText.text = ""
                        binding.countText.text = ""
                    } else if (minMarketValue > 0 && maxMarketValue > 0) {
                        val minArray = mContext.formatAmountParts(minMarketValue)
                        val maxArray = mContext.formatAmountParts(maxMarketValue)
                        binding.ratioText.text = minArray[0]
                        binding.amountText.text = "${minArray[1]}~"
                        binding.rateText.text = maxArray[0]
                        binding.countText.text = maxArray[1]
                    } else if (maxMarketValue > 0) {
                        val maxArray = mContext.formatAmountParts(maxMarketValue)
                        binding.ratioText.text = maxArray[0]
                        binding.amountText.text = maxArray[1]
                        binding.rateText.text = ""
                        binding.countText.text = ""
                    } else {
                        val minArray = mContext.formatAmountParts(minMarketValue)
                        binding.ratioText.text = minArray[0]
                        binding.amountText.text = minArray[1]
                        binding.rateText.text = ""
                        binding.countText.text = ""
                    }
                    // lotSize is shown as received, with no blank check.
                    binding.lowText.text = this.lotSize
                    binding.openText.text = mContext.getStringRes(R.string.Z6)
                    // A blank minAmount is treated as 0.0 and the currency is appended after a
                    // space.
                    binding.minAmountText.text = StockUtils.formatTwoDecimals(
                        (this.minAmount ?: "").ifBlank { "0.0" }.toDouble()
                    ) + " " + this.currency
                    // Blank becomes "0" and gives "--"; text that cannot be parsed counts as 1.0,
                    // so it passes and, when StockUtils.isDigits rejects it, is shown raw, e.g.
                    // "abc" shows "abc" with an empty unit.
                    if (((this.publishQuantity ?: "").ifBlank { "0" }.toDoubleOrNull() ?: 1.0) > 0) {
                        if (StockUtils.isDigits(this.publishQuantity)) {
                            val array = mContext.formatAmountParts((this.publishQuantity ?: "").ifBlank { "0.0" }.toDouble())
                            binding.publishQuantityText.text = array[0]
                            binding.changeText.text = "${array[1]}${mContext.getStringRes(R.string.Z6)}"
                        } else {
                            binding.publishQuantityText.text = (this.publishQuantity ?: "").ifBlank { "0" }
                            binding.changeText.text = ""
                        }
                    } else {
                        binding.publishQuantityText.text = "--"
                        binding.changeText.text = ""
                    }
                    // 股数总和
                    if (((this.totalQuantity ?: "").ifBlank { "0" }.toDoubleOrNull() ?: 1.0) > 0) {
                        if (StockUtils.isDigits(this.totalQuantity)) {
                            // Same rules as the publish quantity above: blank shows "--", digits
                            // are split into two parts with the R.string.Z6 suffix, other text is
                            // shown raw.
                            val array = mContext.formatAmountParts(totalQuantity?.let { if (it.isNullOrBlank()) 0.0 else it.toDouble() } ?: 0.0)
                            binding.statText.text = array[0]
                            binding.unitText.text =
                                "${array[1]}${mContext.getStringRes(R.string.Z6)}"
                        } else {
                            binding.statText.text = (this.totalQuantity ?: "").ifBlank { "0" }
                            binding.unitText.text = ""
                        }
                    } else {
                        binding.statText.text = "--"
                        binding.unitText.text = ""
                    }
                    //是否支持融资
                    val finance = this.isSupportFinance
                    // The finance layout is hidden and its texts reset when financing is not
                    // supported.
                    if (finance) {
                        binding.financeLayout.visibility = View.VISIBLE
                        if (StockUtils.isNumeric(this.maxFinanceMultiple)) {
                            // A numeric multiple of 0 is shown as "∞"; non-numeric text shows "?".
                            val v = this.maxFinanceMultiple?.let { it.toDouble() } ?: 0.0
                            binding.financeMultipleText.text =
                                if (v == 0.0) "∞" else mContext.formatAmount(v)
                        } else {
                            binding.financeMultipleText.text = "?"
                        }
                        binding.tipText.text = mContext.getStringRes(R.string.a0)
                    } else {
                        binding.financeLayout.visibility = View.GONE
                        binding.financeMultipleText.text = "--"
                        binding.tipText.text = ""
                    }
                    // A ratio of exactly 0 shows "--"; otherwise it is multiplied by 100 and given
                    // a percent sign, e.g. 0.05 is formatted from 5.0.
                    binding.marketCapText.text =
                        if (this.financeInterestRatio == 0.toDouble()) "--" else StockUtils.formatPrice2(
                            this.financeInterestRatio * 100
                        ) + "%"

                    binding.sponsorText.text = (this.sponsor ?: "").ifBlank { "--" }

                    //介绍
                    binding.descriptionText.text = (this.companyProfile ?: "").ifBlank { "--" }

                    //按钮状态
                    if ((max(
                            this.cashEndTime,
                            this.financeEndTime
                        )) * 1000L > System.currentTimeMillis()
                    ) {
                        // Reached only while the later of cashEndTime and financeEndTime, taken as
                        // seconds and multiplied by 1000, is still after the current time; an
                        // already subscribed IPO disables the button, otherwise it is enabled for
                        // subscribing.
                        if (this.isSubscribe) {
                            binding.pbText.isEnabled = false
                            binding.pbText.text = mContext.getStringRes(R.string.iy)
                            binding.pbText.setBackgroundResource(R.drawable.h0)
                            binding.pbText.setTextColor(
                                mContext.getColorCompat(R.color.V3)
                            )
                        } else {
                            binding.pbText.isEnabled = true
                            binding.pbText.text = mContext.getStringRes(R.string.Nl)
                            binding.pbText.setTextColor(
                                mContext.getColorValue(R.color.o9)
                            )
                            binding.pbText.background = mContext.getDrawable2(R.drawable.y2)
                        }

                    } else {
                        // After both end times have passed, only greyFlag 2 keeps the button
                        // enabled with its own label; every other flag disables it.
                        if (this@IpoDetailFragment.greyFlag == 2) {
                            binding.pbText.isEnabled = true
                            binding.pbText.text = mContext.getStringRes(R.string.P)
                            binding.pbText.setTextColor(
                                mContext.getColorValue(R.color.o9)
                            )
                            binding.pbText.background = mContext.getDrawable2(R.drawable.y2)
                        } else {
                            binding.pbText.isEnabled = false
                            binding.pbText.text = mContext.getStringRes(R.string.Ul)
                            binding.pbText.setTextColor(
                                mContext.getColorCompat(R.color.V4)
                            )
                            binding.pbText.background = mContext.getDrawable2(R.drawable.n4)
                        }
                    }
                }
            }

            // These views are set even when stockDetails or IPOInfo is null.
            binding.iconImage.background = mContext.getDrawable2(R.drawable.J9)
            binding.dateText.setTextColor(
                mContext.getColorCompat(R.color.y9)
            )
            // Also true when stockDetails is null, because the null-safe call yields null, which
            // differs from "0".
            if (stockDetails?.warnId != "0") {
                binding.arrowImage.background = mContext.getDrawable2(R.drawable.N9)
                binding.sourceText.setTextColor(mContext.getColorCompat(R.color.V3))
            } else {
                binding.arrowImage.background = mContext.getDrawable2(R.drawable.M9)
                binding.sourceText.setTextColor(mContext.getColorCompat(R.color.y9))
            }
        }
    }

    override fun initData() {}

    override fun initView() = with(bindView) {
        // Logged-out users go to LoginActivity; logged-in users subscribe only when IPOInfo is
        // bound and the trade account is open, otherwise the pop window offering the route to
        // MainActivity is shown.
        pbText.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                if (isLogin()) {
                    stockDetails?.run {
                        IPOInfo?.let {
                            if (UserPrefs.isTradeAccountOpen) {
                                subscribeIpo()
                            } else {
                                defPopWindow.showPopupWindow()
                            }
                        }
                    }
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }
        })
        // These four views share onClick, which dispatches on the view id.
        infoLayout.setOnClickListener(this@IpoDetailFragment)
        tagLayout.setOnClickListener(this@IpoDetailFragment)
        noteText.setOnClickListener(this@IpoDetailFragment)
        nameText.setOnClickListener(this@IpoDetailFragment)
    }

    override fun network(status: Int) {}

    /**
     * Every branch depends on bound IPOInfo; without it the click only logs.
     */
    override fun onClick(view: View?) {
        if (stockDetails?.IPOInfo != null) {
            when (view?.id) {
                R.id.wp -> {
                    val bundle = Bundle()
                    // The URL joins baseUrl, the configured uri (empty when any part of the config
                    // is null) and a query, e.g. "?market=HK&securityType=1&symbol=00700" for
                    // those field values.
                    bundle.putString(
                        "url",
                        ApiClients.baseUrl + (AppConfig.marketData?.market?.diagnosisSharesInfo?.uri ?: "") + "?market=${market}&securityType=${securityType}&symbol=${symbol}"
                    )
                    startActivity(WebViewActivity::class.java, bundle)
                }
                //说明
                R.id.G0 -> {
                    knowPopWindow.showPopupWindow()
                }
                R.id.J2 -> {
                    // Opening comments requires login and passes the identifiers copied by
                    // bindStockDetails.
                    if (isLogin()) {
                        val bundle = Bundle()
                        bundle.putString("symbol", symbol)
                        bundle.putString("market", market)
                        bundle.putString("securityType", securityType)
                        startActivity(CommentActivity::class.java, bundle)
                    } else {
                        startActivity(LoginActivity::class.java)
                    }
                }
                //预警
                R.id.mn -> {
                    if (isLogin()) {
                        val bundle = Bundle()
                        bundle.putString("symbol", symbol)
                        bundle.putString("market", market)
                        bundle.putString("securityType", securityType)
                        bundle.putInt("greyFlag", greyFlag)
                        // Started for a result with request code 180; greyFlag is passed along
                        // with the identifiers.
                        startActivityForResult(AddWarnActivity::class.java, bundle, 180)
                    } else {
                        startActivity(LoginActivity::class.java)
                    }
                }
                //查看招股书
                R.id.Ap -> {
                    // A blank link only logs, so nothing opens even if the view is clicked.
                    if (!prospectusLink.isNullOrBlank()) {
                        val bundle = Bundle()
                        bundle.putString("title", mContext.getStringRes(R.string.yA))
                        bundle.putString("url", prospectusLink)
                        startActivity(WebViewActivity::class.java, bundle)
                    } else {
                        LogUtils.debug("----没有招股书")
                    }
                }
                else -> {}
            }
        } else {
            LogUtils.debug("stock data is null point")
        }
    }
}
