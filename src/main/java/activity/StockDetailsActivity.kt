/*
 * Shows one security's detail screen: a header with name, price, change, badge icons and a tip
 * flipper, above a tab pager of fragments, and keeps the price live. initView reads symbol,
 * market, securityType and greyFlag from the intent extras, seeds a placeholder StockDetailsBean
 * and builds the tabs. onResume, the network callback, pull-to-refresh and theme events call
 * loadStockDetails. initData sends the stored quote to updateQuote when greyFlag is 2, 3 or 4, and
 * the IPO info to updateIpoInfo for any other value. updateQuote subscribes to the quote socket,
 * actionQ applies each pushed price, and onPause drops the subscription.
 */
package activity

import adapter.StockTabPagerAdapter
import adapter.TipAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.LanguageConfig
import app.UserPrefs

import base.BaseActivity

import bean.IPOBean
import bean.MarketStatusBean
import bean.QuoteBean
import bean.StockDetailsBean

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.HomeLayoutBinding2
import com.orhanobut.hawk.Hawk

import event.QEvent
import event.ThemeSuccess

import fragment.CommentFragment
import fragment.CompanyProfileFragment
import fragment.FinanceWebFragment
import fragment.MarketOptionsWebFragment
import fragment.NoticeFragment
import fragment.QuoteDetailFragment
import fragment.SecurityNewsFragment
import fragment.StockDetailFragment
import fragment.WarrantsFragment

import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import popWindow.AnimatedPopupWindow
import popWindow.DefPopWindow
import popWindow.StockIconInfoPopWindow

import razerdp.basepopup.BasePopupWindow

import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.AppLanguage
import utils.DateUtils
import utils.StockKeyBuilder
import utils.StockUtils.formatDecimal
import utils.StockUtils.formatPrice2
import utils.StockUtils.getColorCompat
import utils.StockUtils.getOrDefaultText
import utils.StockUtils.getStringFormat
import utils.StockUtils.getStringRes
import utils.StockUtils.plusSign
import utils.LogUtils

import views.IconView

import http.StockQuoteSocket

/**
 * getLayoutRes returns layoutRes, which defaults to R.layout.L0. The overrides further down
 * (onVisibilityChanged, onLoadStateChanged, onBackPressed) route fragment signals to the shared
 * refresh layout and the news fragment.
 */
class StockDetailsActivity(private val layoutRes: Int = R.layout.L0) : BaseActivity<HomeLayoutBinding2>(), View.OnClickListener, StockDetailFragment.OnRefreshCallBack,
    MarketOptionsWebFragment.SwitchCallback, QuoteDetailFragment.OnRefreshCallBack, SecurityNewsFragment.SwitchCallback, CommentFragment.SwitchCallback,
    NoticeFragment.SwitchCallback, WarrantsFragment.SwitchCallback, FinanceWebFragment.SwitchCallback, CompanyProfileFragment.SwitchCallback {


    /**
     * setupTabs refills this on every call. Its order is the adapter's page order, and
     * onPageSelected indexes it by pager position, so it must match the adapter built from it.
     */
    private val tabTitles: MutableList<String> by lazy { mutableListOf<String>() }

    /**
     * setupTabs replaces this with a new instance on every call. updateQuote and updateIpoInfo
     * compare its getGreyFlag with greyFlag to decide whether the tabs must be rebuilt. It is null
     * until the first setupTabs in initView.
     */
    internal var pagerAdapter: StockTabPagerAdapter? = null
    internal var symbol: String = ""
    /**
     * Only "HKEX" and "US" are matched by name, and any other value takes the third branch in
     * updateQuote. In updatePriceTime and updateIpoInfo, any non-"US" value uses the China or
     * Shanghai time formatting.
     */
    internal var market: String = ""
    /**
     * initView reads this from the extras and falls back to "1" when it is missing. setupTabs
     * picks the tab set from it, and startSubscription picks the key set from it.
     */
    private var securityType: String = ""
    /**
     * initView seeds this with only the identifying fields. It is internal so the helper objects
     * given this activity can read or replace it. Its quote and IPOInfo feed the two header
     * renderers, and optionId drives the watch arrow and the Ec click.
     */
    internal var stockDetails: StockDetailsBean? = null


    /**
     * Decimal places for the price and the change. It stays 3 until updatePriceTime copies
     * quote.precision. actionQ also rounds the computed change with it.
     */
    private var precision: Int = 3


    private val switchPopWindow by lazy { AnimatedPopupWindow(this, 2) }
    private val iconInfoPopWindow by lazy { StockIconInfoPopWindow(this) }
    /**
     * The M2 button dismisses the popup and then calls toggleOptionWatch, while t1 only dismisses
     * it. onClick shows this popup only when optionId is non-zero.
     */
    private val confirmPopWindow by lazy {
        DefPopWindow(this).apply {
            setTitle(getStringRes(R.string.ni), R.id.Vi)
            getContentView().findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
            getContentView().findViewById<View>(R.id.M2).setOnClickListener {
                dismiss()
                toggleOptionWatch()
            }
        }
    }

    /**
     * Tip texts for the flipper. updateQuote clears and refills this together with the icon list.
     * Only the level branches for -1 and 0 in the HKEX and US markets add text, so it can end up
     * empty.
     */
    private val iconTexts = ArrayList<String>()
    /**
     * Defaults to 3. initView overwrites it from the extras (default 3), and updateQuote
     * overwrites it from stockDetails.greyFlag when the adapter's flag disagrees. The values 2, 3
     * and 4 take the quote path everywhere, and any other value takes the IPO path.
     */
    internal var greyFlag: Int = 3
    private var marketStatus: MarketStatusBean? = null
    /**
     * The comma-joined keys currently subscribed on the socket. An empty string means nothing is
     * subscribed. startSubscription sets it and unsubscribe clears it.
     */
    private var subscribedKey: String = ""
    /**
     * Millisecond timestamp of the last market-status request, used to throttle requests to one
     * per minute. A failed request or a pull-to-refresh resets it to 0 so the next quote triggers
     * a request at once.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Kept so that setupTabs can remove the previous listener before adding a new one. Without
     * this, each rebuild would add another listener to the same ViewPager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun getLayoutRes(): Int = layoutRes

    val binding: HomeLayoutBinding2 get() = bindingView


    /**
     * Does nothing for a null quote. Otherwise it fills the header and rebuilds the icon row from
     * scratch. If the adapter's flag differs from greyFlag it rebuilds the tabs, then pushes the
     * details to the adapter, may show the hint popup, sets up the flipper, and for flags 2, 3 and
     * 4 makes sure the socket subscription matches.
     */
    @SuppressLint("SetTextI18n")
    internal fun updateQuote(quote: QuoteBean?) {
        quote?.let {
            bindingView.headerLayout.visibility = View.VISIBLE
            bindingView.amountText.text = "${it.symbol} ${getOrDefaultText(it.name ?: "")}"
            updatePriceTime(it)
            val optionId = stockDetails?.optionId ?: ""
            // A blank optionId counts as "0". A positive id selects V9 and anything else selects
            // S9: "12" becomes 12, which is above 0, so V9; "" becomes 0, so S9.
            if ((if (optionId.isBlank()) "0" else optionId).toInt() > 0) {
                bindingView.arrowImage.setBackgroundResource(R.drawable.V9)
            } else {
                bindingView.arrowImage.setBackgroundResource(R.drawable.S9)
            }
            if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                bindingView.containerLayout.visibility = View.VISIBLE
            } else {
                bindingView.containerLayout.visibility = View.GONE
            }
            // The grid is emptied and the views are gathered into a fresh list so that repeated
            // quote updates do not stack duplicate icons.
            bindingView.gridLayout.removeAllViews()
            val list = mutableListOf<View>()
            iconTexts.clear()
            // Only for greyFlag 3, each market adds one level icon chosen by its UserPrefs level.
            // In HKEX and US, level -1 and level 0 also add a tip text, while other levels add
            // only an icon. After that, one market icon is appended for the market whatever the
            // flag.
            if ("HKEX" == market) {
                if (greyFlag == 3) {
                    when (UserPrefs.getHkLevel()) {
                        -1 -> {
                            list.add(IconView(this, R.mipmap.H1))
                            iconTexts.add(getStringRes(R.string.T4))
                        }

                        0 -> {
                            list.add(IconView(this, R.mipmap.F))
                            iconTexts.add(
                                getStringFormat(this,
                                    R.string.S4,
                                    getStringRes(R.string.y9)
                                )
                            )
                        }

                        else -> {
                            list.add(IconView(this, R.mipmap.F0))
                        }
                    }
                }
                list.add(IconView(this, R.mipmap.f0))
            } else if ("US" == market) {
                if (greyFlag == 3) {
                    when (UserPrefs.getUsLevel()) {
                        -1 -> {
                            list.add(IconView(this, R.mipmap.H1))
                            iconTexts.add(getStringRes(R.string.T4))
                        }

                        0 -> {
                            list.add(IconView(this, R.mipmap.C0))
                            iconTexts.add(
                                getStringFormat(this,
                                    R.string.o,
                                    getStringRes(R.string.ts)
                                )
                            )
                        }

                        else -> {
                            list.add(IconView(this, R.mipmap.E0))
                        }
                    }
                }
                list.add(IconView(this, R.mipmap.h0))
            } else {
                if (greyFlag == 3) {
                    // The third market branch adds an icon for each level, but it never adds tip
                    // text, so the flipper stays hidden for these markets.
                    when (UserPrefs.getCnLevel()) {
                        0 -> {
                            list.add(IconView(this, R.mipmap.C0))
                        }

                        1 -> {
                            list.add(IconView(this, R.mipmap.D0))
                        }

                        -1 -> {
                            list.add(IconView(this, R.mipmap.H1))
                        }

                        else -> {
                            list.add(IconView(this, R.mipmap.F0))
                        }
                    }
                }
                list.add(IconView(this, R.mipmap.g0))
            }
            it.tag?.let {
                // tag is read as a comma-separated list, and the icon is added only when one
                // element is exactly "1". "2,1" adds it; "11" does not.
                val split = it.split(",")
                if (split.contains("1")) {
                    list.add(IconView(this, R.mipmap.i0))
                }
            }
            if (stockDetails?.isSupportFinance == true) {
                list.add(IconView(this, R.mipmap.V0))
            }
            if (stockDetails?.isSupportShort == true) {
                list.add(IconView(this, R.mipmap.T0))
            }
            if (it.warrantInfo?.quoteUnderlying != null) {
                list.add(IconView(this, R.mipmap.H0))
            }
            list.forEach { view ->
                bindingView.gridLayout.addView(view)
            }
            // The change line is the signed change, two spaces, then the signed gain multiplied by
            // 100 and a "%". A gain of 0.0123 is passed to formatPrice2 as 1.23.
            bindingView.tvLatestPrice.text = formatDecimal(it.latestPrice, precision)
            bindingView.tvChgGain.text =
                "${plusSign(it.chg)}${formatDecimal(it.chg, precision)}  ${plusSign(it.gain)}${
                    formatPrice2(
                        it.gain * 100
                    )
                }%"
            setChangeColor(it.gain, bindingView.tvLatestPrice)
            setChangeColor(it.gain, bindingView.tvChgGain)
            updateChangeTag(it.gain)
            // If pagerAdapter is null the comparison is false, so the tabs are rebuilt. setupTabs
            // stores greyFlag in the new adapter, so the next update finds them equal and skips
            // the rebuild.
            val switchFlag = pagerAdapter?.getGreyFlag() == greyFlag
            if (!switchFlag) {
                greyFlag = stockDetails?.greyFlag ?: 3
                setupTabs()
            }
            // This runs after any rebuild, so freshly created tab fragments receive the current
            // details.
            pagerAdapter?.updateQuote(stockDetails)
            if (market == "HKEX" && greyFlag == 3) {
                // The underlying may be null. It is passed only for HKEX with greyFlag 3, and
                // other cases leave the notice fragment untouched.
                pagerAdapter?.getNoticeFragment()?.setUnderlying(it.warrantInfo?.quoteUnderlying)
            }
            val isShow = Hawk.get("isDetailsShow", false)
            // The hint popup is shown only while the Hawk flag "isDetailsShow" is false, and that
            // flag is set by DetailsPopupDismissListener once the popup is dismissed.
            // switchPopWindow.isShowing() being true also skips it.
            if (!isShow && greyFlag == 3 && !switchPopWindow.isShowing()) {
                // The listener must be attached before showing, so that dismissing the popup
                // records the Hawk flag and the hint does not come back.
                switchPopWindow.setOnDismissListener(DetailsPopupDismissListener())
                switchPopWindow.linkTo(bindingView.switchAnchor)
                switchPopWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                switchPopWindow.showPopupWindow(bindingView.switchAnchor)

            }
            // The flipper is shown only for greyFlag 3 when there is tip text. It flips only with
            // two or more tips, and a single tip stays static.
            if (iconTexts.isNotEmpty() && greyFlag == 3) {
                bindingView.flipper.visibility = View.VISIBLE
                val adapter = TipAdapter(this, iconTexts)
                bindingView.flipper.setAdapter(adapter)
                bindingView.flipper.setOrientation(1)
                if (iconTexts.size > 1) {
                    bindingView.flipper.startFlipping()
                }
            } else {
                bindingView.flipper.visibility = View.GONE
            }
            if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                startSubscription()
            }
        }
    }

    /**
     * Builds the key list for the current security. securityType "2" subscribes only the Q key.
     * Otherwise, stockDetails.greyFlag 2 (not the greyFlag field) adds T and O, and every other
     * case adds T, O and B. For securityType "1" with flag 3 the result is four keys joined by
     * commas.
     */
    private fun startSubscription() {
        lifecycleScope.launch {
            val key: String
            if (securityType == "2") {
                key = StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "Q")
            } else if (stockDetails?.greyFlag == 2) {
                key = StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "Q") + "," +
                        StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "T") + "," +
                        StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "O")

            } else {
                key = StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "Q") + "," +
                        StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "T") + "," +
                        StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "O") + "," +
                        StockKeyBuilder.buildQuoteKey(market, securityType, symbol, greyFlag, "B")
            }
            // Nothing is sent when the key is unchanged, so the frequent quote updates do not
            // resend SUBSCRIBE. When the key changes, the old keys are removed and a 100 ms
            // suspension passes before the new SUBSCRIBE. This runs inside the launched coroutine,
            // so the delay does not block the main thread.
            if (key != subscribedKey) {
                if (subscribedKey.isNotBlank()) {
                    unsubscribe()
                    delay(100)
                }
                subscribedKey = key
                StockQuoteSocket.instance.subscribe("SUBSCRIBE", subscribedKey)
            }
        }
    }

    /**
     * Sends DELSUBSCRIBE for the stored keys and empties subscribedKey. Because the key is then
     * empty, the next startSubscription always sends a fresh SUBSCRIBE.
     */
    private fun unsubscribe() {
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", subscribedKey)
        subscribedKey = ""
    }


    /**
     * The view tag caches the last sign state: "1" for up, "2" for down, "0" for flat. The
     * background is touched only when the sign changes. The tag starts unset, so the first call
     * always applies, and a zero gain hides the image.
     */
    private fun updateChangeTag(gain: Double) {
        if (gain > 0) {
            if (bindingView.logoImage.tag != "1") {
                bindingView.logoImage.tag = "1"
                bindingView.logoImage.setBackgroundResource(R.drawable.Sd)
                bindingView.logoImage.visibility = View.VISIBLE
            }
        } else if (gain < 0) {
            if (bindingView.logoImage.tag != "2") {
                bindingView.logoImage.tag = "2"
                bindingView.logoImage.setBackgroundResource(R.drawable.Jd)
                bindingView.logoImage.visibility = View.VISIBLE
            }
        } else {
            if (bindingView.logoImage.tag != "0") {
                bindingView.logoImage.tag = "0"
                bindingView.logoImage.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing for a null value. It finishes a pending refresh only while the first page is
     * showing, always hides the price container, and fills the status texts from schedule.
     * Schedules other than 1, 2 and 3 leave the previous texts in place.
     */
    @SuppressLint("SetTextI18n")
    internal fun updateIpoInfo(ipoInfo: IPOBean?) {
        ipoInfo?.let {
            bindingView.headerLayout.visibility = View.VISIBLE
            if (bindingView.viewPager.currentItem == 0) {
                bindingView.refreshLayout.finishRefresh()
            }
            bindingView.containerLayout.visibility = View.GONE
            bindingView.amountText.text = "${it.symbol} ${getOrDefaultText(it.name ?: "")}"
            val optionId = stockDetails?.optionId ?: ""
            if ((if (optionId.isBlank()) "0" else optionId).toInt() > 0) {
                bindingView.arrowImage.setBackgroundResource(R.drawable.V9)
            } else {
                bindingView.arrowImage.setBackgroundResource(R.drawable.S9)
            }
            when (it.schedule) {

                // greyBeginTime is multiplied by 1000, so it is treated as seconds. When
                // DateUtils.isNearSameDay reports it close to now in the default zone, only Vb is
                // shown. Otherwise the start time is shown as MM-dd HH:mm in New York time for
                // "US" and Shanghai time for other markets.
                3 -> {
                    if (it.isSupportGrey) {
                        if ("US" == market) {
                            val isSameDay = DateUtils.isNearSameDay(
                                it.greyBeginTime * 1000,
                                System.currentTimeMillis(),
                                TimeZone.getDefault()
                            )
                            if (isSameDay) {
                                bindingView.pingText.text = getStringRes(R.string.Vb)
                                bindingView.balanceText.text = ""
                                bindingView.pingValueText.text = ""
                            } else {
                                bindingView.pingText.text = getStringRes(R.string.P)
                                bindingView.balanceText.text =
                                    DateUtils.formatInNewYork(
                                        it.greyBeginTime * 1000,
                                        "MM-dd HH:mm"
                                    )
                                bindingView.pingValueText.text = getStringRes(R.string.gf)
                            }
                        } else {
                            val isSameDay = DateUtils.isNearSameDay(
                                it.greyBeginTime * 1000,
                                System.currentTimeMillis(),
                                TimeZone.getDefault()
                            )
                            if (isSameDay) {
                                bindingView.pingText.text = getStringRes(R.string.Vb)
                                bindingView.balanceText.text = ""
                                bindingView.pingValueText.text = ""
                            } else {
                                bindingView.pingText.text = getStringRes(R.string.P)
                                bindingView.balanceText.text =
                                    DateUtils.formatInShanghai(
                                        it.greyBeginTime * 1000,
                                        "MM-dd HH:mm"
                                    )
                                bindingView.pingValueText.text = getStringRes(R.string.y0)
                            }
                        }
                    } else {
                        bindingView.pingText.text = getStringRes(R.string.q5)
                        bindingView.balanceText.text = ""
                        bindingView.pingValueText.text = ""
                    }
                }

                2 -> {
                    bindingView.pingText.text = getStringRes(R.string.W3)
                    bindingView.balanceText.text = ""
                    bindingView.pingValueText.text = ""
                }

                1 -> {
                    bindingView.pingText.text = getStringRes(R.string.km)
                    bindingView.balanceText.text = ""
                    bindingView.pingValueText.text = ""
                }
            }
            // The tabs are rebuilt when no adapter exists yet or when its flag differs from
            // greyFlag. Unlike updateQuote, this path keeps greyFlag as it is rather than
            // reloading it from stockDetails.
            if (pagerAdapter != null) {
                if (pagerAdapter!!.getGreyFlag() != greyFlag) {
                    setupTabs()
                }
            } else {
                setupTabs()
            }
            pagerAdapter?.updateDetails(stockDetails)
        }
    }

    /**
     * The flags chosen from securityType decide which optional tabs appear, and their order is
     * fixed. U9 always comes first and ph is always present; Di, Uv, u7, Ue, Q2 and Cb are added
     * only when selected. securityType "15" gives U9, ph and Cb. securityType "2" on HKEX gives
     * U9, Uv, ph and Ue.
     */
    private fun setupTabs() {
        tabTitles.clear()
        // 不同证券类型条件变量
        val showNews: Boolean
        val showMarketData: Boolean
        val showDiscussionAndNews: Boolean
        val showCompany: Boolean
        val showFinance: Boolean
        val showOperations: Boolean
        when (securityType) {
            "2" -> {
                showMarketData = false
                showNews = true
                showDiscussionAndNews = false
                showCompany = "HKEX" == market
                showOperations = false
                showFinance = false
            }

            "11", "12", "13" -> {
                showMarketData = false
                showNews = true
                showDiscussionAndNews = false
                showCompany = true
                showOperations = false
                showFinance = false
            }

            "14" -> {
                showMarketData = false
                showNews = true
                showDiscussionAndNews = true
                showCompany = "HKEX" == market
                showOperations = true
                showFinance = true
            }

            "41" -> {
                showMarketData = true
                showNews = true
                showDiscussionAndNews = true
                showCompany = false
                showOperations = false
                showFinance = true
            }

            "15" -> {
                showMarketData = false
                showNews = false
                showDiscussionAndNews = true
                showCompany = false
                showOperations = false
                showFinance = false
            }

            else -> {
                showMarketData = true
                showNews = true
                showDiscussionAndNews = true
                showCompany = "HKEX" == market && greyFlag == 3
                showOperations = true
                showFinance = true
            }
        }

        tabTitles.add(getStringRes(R.string.U9))

        if (showMarketData) tabTitles.add(getStringRes(R.string.Di))

        if (showNews) tabTitles.add(getStringRes(R.string.Uv))

        tabTitles.add(getStringRes(R.string.ph))

        if (showFinance) tabTitles.add(getStringRes(R.string.u7))

        if (showCompany) tabTitles.add(getStringRes(R.string.Ue))

        if (showOperations) tabTitles.add(getStringRes(R.string.Q2))

        if (showDiscussionAndNews) tabTitles.add(getStringRes(R.string.Cb))

        // A new adapter is built on every call, so the pager's fragments are created again with
        // the current market, symbol, securityType and greyFlag.
        pagerAdapter = StockTabPagerAdapter(
            this,
            supportFragmentManager,
            tabTitles,
            market,
            symbol,
            securityType,
            greyFlag
        )
        pagerAdapter?.setGreyFlag(greyFlag)

        bindingView.viewPager.adapter = pagerAdapter

        // English uses secondTabLayout and every other language uses tabLayout. Only one strip is
        // visible and bound, it is reset to the first tab, and that tab's title is drawn in fake
        // bold.
        if (LanguageConfig.resolveLanguage() == "en") {
            bindingView.secondTabLayout.visibility = View.VISIBLE
            bindingView.tabLayout.visibility = View.GONE
            bindingView.secondTabLayout.setViewPager(bindingView.viewPager, tabTitles.toTypedArray())
            bindingView.secondTabLayout.currentTab = 0
            bindingView.secondTabLayout.getTitleView(0).paint.isFakeBoldText = true
        } else {
            bindingView.secondTabLayout.visibility = View.GONE
            bindingView.tabLayout.visibility = View.VISIBLE
            bindingView.tabLayout.setViewPager(bindingView.viewPager, tabTitles.toTypedArray())
            bindingView.tabLayout.currentTab = 0
            bindingView.tabLayout.getTitleView(0).paint.isFakeBoldText = true
        }
        bindingView.viewPager.currentItem = 0
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // recreate its fragment.
        bindingView.viewPager.offscreenPageLimit = tabTitles.size
        // The previous listener is removed first so that rebuilt tabs do not leave stale listeners
        // on the reused ViewPager.
        pageChangeListener?.let { bindingView.viewPager.removeOnPageChangeListener(it) }
        bindingView.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            }

            // Leaving the U9 tab calls refreshLayout.setEnableRefresh(true). Returning to it does nothing here.
            override fun onPageSelected(position: Int) {
                // The tab is identified by comparing its title text with the U9 string, not by
                // position.
                val title = tabTitles[position]
                if (title != getStringRes(R.string.U9)) {
                    bindingView.refreshLayout.setEnableRefresh(true)
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        }.also { pageChangeListener = it })
    }

    /**
     * greyFlag 2, 3 and 4 render the quote header, and any other value renders the IPO header.
     * Both renderers ignore null values.
     */
    override fun initData() {
        if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
            updateQuote(stockDetails?.quote)
        } else {
            updateIpoInfo(stockDetails?.IPOInfo)
        }
    }

    /**
     * Keeps the screen on while this screen is visible. setupTabs is called once here so the pager
     * exists before any details arrive. Clicks on the grid, the container and the arrow all go to
     * onClick, which dispatches by view id.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        bindingView.closeImage.setOnClickListener { openSearch(it) }
        // A missing symbol or market becomes "", a missing securityType becomes "1", and a missing
        // greyFlag becomes 3.
        intentExtras.let {
            symbol = it.getString("symbol") ?: ""
            market = it.getString("market") ?: ""
            securityType = it.getString("securityType", "1")
            greyFlag = it.getInt("greyFlag", 3)
        }
        // Until loaded details replace it, this bean carries only the identifying fields taken
        // from the extras.
        stockDetails = StockDetailsBean("0", "0").apply {
            market = this@StockDetailsActivity.market
            securityType = this@StockDetailsActivity.securityType
            symbol = this@StockDetailsActivity.symbol
            greyFlag = this@StockDetailsActivity.greyFlag
        }
        if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
            bindingView.containerLayout.visibility = View.VISIBLE
        } else {
            bindingView.containerLayout.visibility = View.GONE
        }
        setupTabs()
        bindingView.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        bindingView.gridLayout.setOnClickListener(this)
        bindingView.containerLayout.setOnClickListener(this)
        bindingView.arrowImage.setOnClickListener(this)


    }

    /**
     * Status 1 hides the footer and loads details only if isDataInitiated is still false. Any
     * other status shows the footer.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.footerLayout.visibility = View.GONE
            if (!isDataInitiated) {
                loadStockDetails()
            }
        } else {
            bindingView.footerLayout.visibility = View.VISIBLE
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The news fragment gets the first chance to consume Back. If it returns true, the
        // activity stays open.
        val fragment = pagerAdapter?.getNewsFragment()
        if (fragment?.handleBackPressed2() == true) {
            return;
        }
        // 其它情况交给父类默认行为
        super.onBackPressed()
    }

    /**
     * P7 opens the icon-info popup below the grid, using the current details. ee jumps without
     * animation to the first tab in whichever strip matches the language. Ec requires login: a
     * null optionId does nothing, a zero or blank id calls addOption, and any other id asks for
     * confirmation before toggleOptionWatch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.P7 -> {
                iconInfoPopWindow.linkTo(bindingView.gridLayout)
                iconInfoPopWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                iconInfoPopWindow.setStockDetails(stockDetails)
                iconInfoPopWindow.showPopupWindow(view)
            }

            R.id.ee -> {
                val currentLanguage =
                    if (AppLanguage.ENGLISH.resolveCode() == LanguageConfig.resolveLanguage()) {
                        bindingView.secondTabLayout
                    } else {
                        bindingView.tabLayout
                    }
                currentLanguage.setCurrentTab(0, false)
                bindingView.viewPager.setCurrentItem(0, false)
            }

            R.id.Ec -> {
                if (isLogin()) {
                    val optionId = stockDetails?.optionId
                    if (optionId != null) {
                        if ((if (optionId.isBlank()) "0" else optionId).toInt() == 0) {
                            addOption(symbol, market, securityType)
                        } else {
                            confirmPopWindow.showPopupWindow()
                        }
                    }
                } else {
                    baseStartActivity(LoginActivity::class.java, false)
                }


            }
        }


    }

    /**
     * Shows the progress dialog and then sends the current optionId as "id" through
     * apiCallCoroutine on the IO dispatcher. On code 1 it invokes ResetOptionAction on the main
     * dispatcher, and otherwise DismissProgressAction, so each outcome goes to its own action
     * object.
     */
    private fun toggleOptionWatch() {
        showProgressDialog()

        lifecycleScope.launch {
            val paramMap = JSONObject()
            paramMap["id"] = stockDetails?.optionId

            val result = withContext(Dispatchers.IO) {
                apiCallCoroutine(this@StockDetailsActivity, true, paramMap)
            }

            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    ResetOptionAction(this@StockDetailsActivity).invoke(this)
                }
            } else {
                withContext(Dispatchers.Main) {
                    DismissProgressAction(this@StockDetailsActivity).invoke(this)
                }
            }
        }
    }

    /**
     * The progress dialog is shown before LoadDetails runs inside the lifecycle scope, which
     * cancels that work when the activity is destroyed.
     */
    private fun addOption(symbol: String, market: String, securityType: String) {
        showProgressDialog()
        lifecycleScope.launch {
            LoadDetails(symbol, market, securityType, this@StockDetailsActivity)

        }
    }

    /**
     * Dropping the socket subscription here stops pushed quotes while the screen is not in the
     * foreground. onResume reloads the details, and the following quote update subscribes again.
     */
    override fun onPause() {
        super.onPause()
        unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        loadStockDetails()

    }

    /**
     * A child page's visibility or error state toggles pull-to-refresh, while onLoadStateChanged
     * finishes a running refresh.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        bindingView.refreshLayout.setEnableRefresh(isVisible)
    }

    fun onErrorChanged(isShowError: Boolean) {
        bindingView.refreshLayout.setEnableRefresh(isShowError)
    }

    override fun onLoadStateChanged(isLoading: Boolean) {
        bindingView.refreshLayout.finishRefresh(isLoading)
    }

    override fun onRefresh(isRefresh: Boolean) {

    }

    /**
     * Sends symbol, market and securityType to FetchStockDetails on the IO dispatcher. On code 1
     * the result goes to applyDetailsUpdate on the main thread, and other codes take the
     * StopRefreshAction branch. It is called from onResume, from network status 1, from a refresh
     * on the first tab, and from theme events.
     */
    private fun loadStockDetails() {
        lifecycleScope.launch {
            val para = HashMap<String, Any>()
            para["symbol"] = symbol
            para["market"] = market
            para["securityType"] = securityType

            val result = withContext(Dispatchers.IO) {
                FetchStockDetails(this@StockDetailsActivity, true, para)
            }

            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    applyDetailsUpdate(result)

                }
            } else {
                withContext(Dispatchers.Main) {
                    StopRefreshAction(this@StockDetailsActivity)
                }
            }
        }

    }


    /**
     * Internal so the helpers given this activity can start a details load. The work runs in
     * lifecycleScope, so it ends with the activity.
     */
    internal fun loadDetailsAsync(data: StockDetailsBean) {
        lifecycleScope.launch {
            LoadStockDetailsCoroutine(data, this@StockDetailsActivity).run()
        }
    }

    /**
     * Throttles requests to one per 60 000 ms. With lastRefreshTime at 1 000 000, a quote at 1 030
     * 000 differs by 30 000 and is skipped, while one at 1 060 001 differs by 60 001 and proceeds.
     * The timestamp is set before the request so that quotes arriving during it do not send
     * duplicates, and it is reset to 0 on failure so the next quote retries.
     */
    private fun refreshMarketStatus(it: QuoteBean) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastRefreshTime > 60 * 1000) {
            lastRefreshTime = currentTimeMillis
            lifecycleScope.launch {
                val para = HashMap<String, Any>()
                para["market"] = market
                para["securityType"] = securityType

                val result = withContext(Dispatchers.IO) {
                    fetchMarketStatus(this@StockDetailsActivity, true, this@StockDetailsActivity, para)
                }

                if (result.code == 1) {
                    // marketStatus is stored before UpdateMarketStatus runs on the main dispatcher
                    // with the quote and the result.
                    marketStatus = result.data as MarketStatusBean?
                    withContext(Dispatchers.Main) {
                        UpdateMarketStatus(it, this@StockDetailsActivity, result)
                    }
                } else {
                    lastRefreshTime = 0
                }
            }
        }

    }

    /**
     * Copies the quote's precision for later formatting and treats latestTime as seconds. The time
     * is formatted in New York time for "US" and China time otherwise. Flags 2 and 4 also set
     * pingText. Flag 3 leaves pingText as it is and triggers the throttled market-status request
     * instead. Any other flag shows q5 and clears the time.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePriceTime(it: QuoteBean) {
        precision = it.precision
        when (greyFlag) {
            2 -> {
                if ("US" == market) {
                    bindingView.pingText.text = getStringRes(R.string.T)
                    bindingView.balanceText.text =
                        DateUtils.formatInNewYork(it.latestTime * 1000, "MM-dd HH:mm:ss")
                    bindingView.pingValueText.text = getStringRes(R.string.gf)
                } else {
                    bindingView.pingText.text = getStringRes(R.string.T)
                    bindingView.balanceText.text =
                        DateUtils.formatChinaTime(it.latestTime * 1000, "MM-dd HH:mm:ss")
                    bindingView.pingValueText.text = getStringRes(R.string.y0)

                }
            }

            3 -> {
                refreshMarketStatus(it)
                if ("US" == market) {
                    bindingView.balanceText.text =
                        DateUtils.formatInNewYork(it.latestTime * 1000, "MM-dd HH:mm:ss")
                    bindingView.pingValueText.text = getStringRes(R.string.gf)
                } else {
                    bindingView.balanceText.text =
                        DateUtils.formatChinaTime(it.latestTime * 1000, "MM-dd HH:mm:ss")
                    bindingView.pingValueText.text = getStringRes(R.string.y0)

                }
            }

            4 -> {
                if ("US" == market) {
                    bindingView.pingText.text = getStringRes(R.string.Q)
                    bindingView.balanceText.text =
                        DateUtils.formatInNewYork(it.latestTime * 1000, "MM-dd HH:mm:ss")
                    bindingView.pingValueText.text = getStringRes(R.string.gf)
                } else {
                    bindingView.pingText.text = getStringRes(R.string.Q)
                    bindingView.balanceText.text =
                        DateUtils.formatChinaTime(it.latestTime * 1000, "MM-dd HH:mm:ss")
                    bindingView.pingValueText.text = getStringRes(R.string.y0)
                }
            }

            else -> {
                bindingView.pingText.text = getStringRes(R.string.q5)
                bindingView.balanceText.text = ""
                bindingView.pingValueText.text = ""
            }
        }
    }

    /**
     * Runs on the main thread and only while a quote is loaded. An event is accepted when its
     * instrument equals "market|symbol", for example "US|ABC". The time is always updated. When
     * the price is unchanged the method returns early, so the texts and colours are left
     * untouched.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(event: QEvent) {
        stockDetails?.quote?.let { quote ->
            event.webSocketBean?.let { bean ->
                if (bean.instrument == "$market|$symbol") {
                    quote.latestTime = bean.latestTime
                    updatePriceTime(quote)
                    if (quote.latestPrice == bean.latestPrice) {
                        return
                    }
                    quote.latestPrice = bean.latestPrice
                    // The change is rounded to precision before gain is derived from it. With
                    // close 10.0, latest 10.5 and precision 3, chg is 0.5 and gain is 0.05, so 5.0
                    // is passed to formatPrice2. A close of 0 gives a gain of 0 instead of
                    // dividing by zero.
                    val chg = formatDecimal(
                        bean.latestPrice - bean.close, precision
                    ).toDouble()
                    val gain = if (bean.close != 0.0) chg / bean.close else 0.0
                    quote.chg = chg
                    quote.gain = gain
                    bindingView.tvLatestPrice.text = formatDecimal(bean.latestPrice, precision)
                    bindingView.tvChgGain.text =
                        "${plusSign(chg)}${formatDecimal(chg, precision)}  ${plusSign(gain)}${
                            formatPrice2(
                                100 * gain
                            )
                        }%"

                    setChangeColor(gain, bindingView.tvLatestPrice)
                    setChangeColor(gain, bindingView.tvChgGain)
                    updateChangeTag(gain)
                }
            }


        }
    }


    /**
     * Opens the search screen; the clicked view is not used.
     */
    private fun openSearch(view: View) {
        baseStartActivity(SearchActivity::class.java, false)
    }

    /**
     * Resetting lastRefreshTime lets the next quote request market status at once. Details are
     * reloaded only on the first tab, while the current tab always gets refreshTab from the
     * adapter.
     */
    private fun onRefresh(it: RefreshLayout) {
        lastRefreshTime = 0
        if (bindingView.viewPager.currentItem == 0) {
            loadStockDetails()
        }
        pagerAdapter?.apply {
            refreshTab(bindingView.viewPager.currentItem)
        }
    }

    /**
     * The sign of gain picks q9, R8 or Z8. Callers pass the same gain for the price and the change
     * text, so both always share one colour.
     */
    private fun setChangeColor(gain: Double, totalText: TextView) {
        if (gain > 0) {
            totalText.setTextColor(this.getColorCompat(R.color.q9))
        } else if (gain < 0) {
            totalText.setTextColor(this.getColorCompat(R.color.R8))
        } else {
            totalText.setTextColor(this.getColorCompat(R.color.Z8))
        }
    }

    /**
     * A null event is ignored, and any non-null event reloads the details. No threadMode is given,
     * so EventBus delivers it on the posting thread.
     */
    @Subscribe
    fun themeSuccess(changeLanBean: ThemeSuccess?) {
        if (changeLanBean != null) {
            loadStockDetails()
        }
    }

    // Remembers that the details hint popup has been shown
    private class DetailsPopupDismissListener : BasePopupWindow.OnDismissListener() {
        /**
         * Writes true under "isDetailsShow", the same Hawk key that updateQuote reads with a
         * default of false.
         */
        override fun onDismiss() {
            Hawk.put("isDetailsShow", true)
        }
    }


    /** Code 1050201: no quote permission for this market; the screen keeps the quote it shows. */
    internal fun handleNoPermission() = LogUtils.log("no quote permission: $market|$symbol")
}
