/*
 * Drives one currency's trading-account page: a paged grid of shortcut actions, an asset header
 * that can be masked, and two tabs listing positions and today's orders, each row opening a detail
 * popup. initView builds everything from the "currency" argument. onResume, pull-to-refresh, tab
 * switches and a successful logout or cancel all reload through loadAsset (asset summary and
 * positions) and loadTradeRecords (orders, plus their quotes written to QuoteCache). Network work
 * runs in lifecycleScope on IO or Default, and each path switches back to Main before touching
 * bindView, the adapters or the popups. accountAsset and amountVisible are the shared state that
 * refreshAmountViews renders from, and popup callbacks turn a row's direction and tradeType into
 * the bundle extras passed to FirmBargainActivity.
 */
package fragment

import activity.CommissionActivity
import activity.FhpxActivity
import activity.FirmBargainActivity
import activity.PartialBargainActivity
import activity.SMSCodeActivity
import activity.SearchActivity
import activity.StockDetailsActivity
import activity.TradePasswordEditActivity
import activity.TradeRecordActivity
import activity.TradeRecordDetailsActivity
import activity.WebViewActivity
import adapter.MenuGridAdapter
import adapter.TradeRecordAdapter4
import adapter.PositionAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.UserPrefs
import app.QuoteCache
import base.BaseFragment
import bean.AccountAssetBean
import bean.FareBean
import bean.MenuBean
import bean.PositionBean
import bean.RealInfoBean
import bean.TabEntity
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabPageBinding
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.AssetPopWindow
import popWindow.ConfirmAmountPopup
import popWindow.DefPopWindow
import popWindow.LogoutPopWindow
import popWindow.PositionPopWindow
import popWindow.TradeDetailPopup
import com.flyco.tablayout.listener.OnTabSelectListener
import utils.DateUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import utils.showServerErrorToast
import androidx.lifecycle.lifecycleScope
import kotlin.math.ceil
import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import app.AppConstants
import bean.HttpResult
import bean.PageListBean
import bean.TimeLineListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.HttpErrorHandler
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class AccountPositionFragment @JvmOverloads constructor(private val layoutRes: Int = R.layout.T1) :
    BaseFragment<TabPageBinding>(),
    View.OnClickListener,
    PositionPopWindow.ActionCallback<PositionBean>,
    TradeDetailPopup.TradeDetailCallback<TradeRecordBean> {

    /**
     * 货币种类
     */
    private var currency = ""

    /**
     * Holds the position rows. loadAsset replaces its whole list with setList, and
     * refreshAmountViews flips each row's isShowData flag in place.
     */
    private val positionAdapter by lazy { PositionAdapter(null) }

    /**
     * Holds today's orders. loadTradeRecords replaces its list, and fetchPrices only asks it to
     * rebind rows after the quote cache changes.
     */
    internal val tradeRecordAdapter by lazy { TradeRecordAdapter4(null) }
    internal var currentPage = 1

    /**
     * Second confirmation step of logout: logoutPopWindow opens it, and only its confirm reaches
     * submitLogout. The currency and amount text are fixed from string resources when it is first
     * created.
     */
    val tipPopWindow by lazy {
        ConfirmAmountPopup(mContext, object : ConfirmAmountPopup.OnConfirmListener {
            override fun confirm() {
                submitLogout()
            }
        }).apply { setCurrencyAndAmount(getString(R.string.Sq), getString(R.string.co)) }
    }
    /**
     * Created lazily and reused for every position tap; passing this makes onBuy, onSell,
     * onDelete, onShare, onEdit and onClose the handlers for its buttons.
     */
    private val positionPopWindow by lazy { PositionPopWindow<PositionBean>(mContext, false, this) }
    /**
     * Reused for every order tap; its callbacks land in onCancelOrder, onCancelEntrust, onRepeat,
     * onModify and onDismiss.
     */
    private val tradeRecordPopWindow by lazy { TradeDetailPopup<TradeRecordBean>(mContext, this) }
    private val assetPopWindow by lazy { AssetPopWindow(mContext) }
    /**
     * Shared by every cancel-order prompt; showCancelDialog reconfigures its title and button
     * listener on each use.
     */
    private val defPopWindow by lazy { DefPopWindow(mContext) }
    /**
     * First step of logout: its confirm does not log out but opens tipPopWindow, so two
     * confirmations are needed before submitLogout runs.
     */
    private val logoutPopWindow by lazy {
        LogoutPopWindow(mContext).apply {
            setListener(object : LogoutPopWindow.LogoutConfirmListener {
                override fun confirm() {
                    tipPopWindow.showPopupWindow()
                }
            })
        }
    }

    private var tabType = 0
    private var lastClickTime: Long = 0

    /**
     * Null until the first successful loadAsset. While it is null, refreshAmountViews leaves the
     * header text untouched.
     */
    private var accountAsset: AccountAssetBean? = null

    /**
     * Supplies the layout chosen in the constructor to BaseFragment.
     */
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Builds the menu for the account currency, pages it into the grid, wires both tabs and lists,
     * restores the amount-masking preference and registers pull-to-refresh. No data is requested
     * here; loading starts from onResume, network and tab selection.
     */
    override fun initView() {
        // Both values come from the fragment arguments; a missing "currency" leaves it empty,
        // which selects the empty menu branch below and makes every menu tap a no-op.
        tabType = argumentBundle.getInt("type", 0)
        currency = argumentBundle.getString("currency", "")
        val menuList = mutableListOf<MenuBean>().apply {
            // Each currency builds its own list. HKD has two optional entries, behind
            // isHkdSearchEnabled and isHkdRealInfoEnabled, while USD and CNH/CNY have only the
            // optional search entry. Any other currency yields an empty menu.
            when (currency) {
                "HKD" -> {
                    // The search entry is added first, so when its flag is off every later entry
                    // moves up one grid slot.
                    if (AppConfig.isHkdSearchEnabled()) {
                        add(
                            MenuBean(
                                key = StockUtils.getStringRes(mContext, R.string.KE),
                                name = StockUtils.getStringRes(mContext, R.string.zd),
                                resId = R.drawable.ic
                            )
                        )
                    }
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.zE),
                            name = StockUtils.getStringRes(mContext, R.string.Kc),
                            resId = R.drawable.Yb
                        )
                    )
                    // The only entry whose key is R.string.SE, which the click handler maps to
                    // loadPositions(1); it exists only for HKD and only while this flag is on.
                    if (AppConfig.isHkdRealInfoEnabled()) {
                        add(
                            MenuBean(
                                key = StockUtils.getStringRes(mContext, R.string.SE),
                                name = StockUtils.getStringRes(mContext, R.string.Bu),
                                resId = R.drawable.If
                            )
                        )
                    }
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.QE),
                            name = StockUtils.getStringRes(mContext, R.string.Zn),
                            resId = R.drawable.Me
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.BE),
                            name = StockUtils.getStringRes(mContext, R.string.Kx),
                            resId = R.drawable.ig
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.FE),
                            name = StockUtils.getStringRes(mContext, R.string.Wa),
                            resId = R.drawable.xb
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.jF),
                            name = StockUtils.getStringRes(mContext, R.string.qz),
                            resId = R.drawable.sg
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.yE),
                            name = StockUtils.getStringRes(mContext, R.string.Mc),
                            resId = R.drawable.ac
                        )
                    )
                    // The R.string.lF entry ends every non-empty list; tapping it starts the
                    // two-step logout confirmation.
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.lF),
                            name = StockUtils.getStringRes(mContext, R.string.Sq),
                            resId = R.drawable.df
                        )
                    )
                }

                "USD" -> {

                    if (AppConfig.isUsdSearchEnabled()) {
                        add(
                            MenuBean(
                                key = StockUtils.getStringRes(mContext, R.string.KE),
                                name = StockUtils.getStringRes(mContext, R.string.zd),
                                resId = R.drawable.ic
                            )
                        )
                    }
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.zE),
                            name = StockUtils.getStringRes(mContext, R.string.Kc),
                            resId = R.drawable.Yb
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.QE),
                            name = StockUtils.getStringRes(mContext, R.string.Zn),
                            resId = R.drawable.Me
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.BE),
                            name = StockUtils.getStringRes(mContext, R.string.Kx),
                            resId = R.drawable.ig
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.FE),
                            name = StockUtils.getStringRes(mContext, R.string.Wa),
                            resId = R.drawable.xb
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.jF),
                            name = StockUtils.getStringRes(mContext, R.string.qz),
                            resId = R.drawable.sg
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.yE),
                            name = StockUtils.getStringRes(mContext, R.string.Mc),
                            resId = R.drawable.ac
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.lF),
                            name = StockUtils.getStringRes(mContext, R.string.Sq),
                            resId = R.drawable.df
                        )
                    )
                }

                "CNH", "CNY" -> {
                    if (AppConfig.isCnySearchEnabled()) {
                        add(
                            MenuBean(
                                key = StockUtils.getStringRes(mContext, R.string.KE),
                                name = StockUtils.getStringRes(mContext, R.string.zd),
                                resId = R.drawable.ic
                            )
                        )
                    }
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.zE),
                            name = StockUtils.getStringRes(mContext, R.string.Kc),
                            resId = R.drawable.Yb
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.QE),
                            name = StockUtils.getStringRes(mContext, R.string.Zn),
                            resId = R.drawable.Me
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.BE),
                            name = StockUtils.getStringRes(mContext, R.string.Kx),
                            resId = R.drawable.ig
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.FE),
                            name = StockUtils.getStringRes(mContext, R.string.Wa),
                            resId = R.drawable.xb
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.jF),
                            name = StockUtils.getStringRes(mContext, R.string.qz),
                            resId = R.drawable.sg
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.yE),
                            name = StockUtils.getStringRes(mContext, R.string.Mc),
                            resId = R.drawable.ac
                        )
                    )
                    add(
                        MenuBean(
                            key = StockUtils.getStringRes(mContext, R.string.lF),
                            name = StockUtils.getStringRes(mContext, R.string.Sq),
                            resId = R.drawable.df
                        )
                    )
                }

                else -> {
                }
            }
        }
        // Pages hold up to eight entries. A shorter list becomes a single page exactly as long as
        // the list.
        val itemMaxSize = 8
        val itemSize = if (menuList.size < itemMaxSize) {
            menuList.size
        } else {
            itemMaxSize
        }
        // Example: HKD with both flags on has 9 entries, so itemSize is 8 and pager = ceil(9 / 8)
        // = 2. With an empty list, itemSize is 0, 0.0 / 0 gives NaN and NaN.toInt() is 0, so no
        // pages are built.
        val pager = ceil(menuList.size.toDouble() / itemSize).toInt()

        val menuDataList = mutableListOf<MutableList<MenuBean>>().apply {
            for (page in 0..<pager) {
                val itemStart = page * itemSize
                // The last page is clipped to the list end. With 9 entries, page 0 spans 0 until 8
                // and page 1 spans 8 until 9, holding a single item.
                val itemEnd = if (((page + 1) * itemSize) > menuList.size) {
                    menuList.size
                } else {
                    (page + 1) * itemSize
                }
                // subList returns a view backed by menuList rather than a copy, so menuList must
                // not be changed structurally after this point.
                add(menuList.subList(itemStart, itemEnd))
            }
        }
        // Each page is laid out by R.layout.p4 with 4 as the adapter's third argument.
        val menuAdapter =
            MenuGridAdapter(menuDataList, R.layout.p4, 4).apply {
                setOnMenuItemChildClickListener(object : MenuGridAdapter.OnMenuItemChildClickListener {
                    override fun onMenuItemChildClick(text: String?, type: Int?, url: String?) {
                        // A blank currency means no account context, so taps are ignored. The URLs
                        // and bundles below all depend on the currency.
                        if (currency.isBlank()) {
                            return
                        }
                        // The tapped text is compared with the resolved strings in order, and the
                        // first equal branch wins; text that matches no branch does nothing.
                        when (text) {
                            // The URLs are built on ApiClients.baseUrl and shown in
                            // WebViewActivity under the "url" key.
                            StockUtils.getStringRes(mContext, R.string.GE) -> {
                                val bundle = Bundle()
                                bundle.putString("url", "${ApiClients.baseUrl}/otc_page/#/dashboard/payment/selectAccount")
                                startActivity(WebViewActivity::class.java, bundle)
                            }

                            StockUtils.getStringRes(mContext, R.string.KE) -> {
                                val bundle = Bundle()
                                // SearchActivity receives type 3 from this entry.
                                bundle.putInt("type", 3)
                                startActivity(SearchActivity::class.java, bundle)
                            }

                            StockUtils.getStringRes(mContext, R.string.SE) -> {
                                // Passing 1 makes loadPositions open PartialBargainActivity with
                                // TYPE 1 instead of 5, unless the server reports fcnEnabled == 1.
                                loadPositions(1)
                            }

                            StockUtils.getStringRes(mContext, R.string.zE) -> {
                                val bundle = Bundle()
                                bundle.putString("currency", currency)
                                startActivity(TradeRecordActivity::class.java, bundle)
                            }

                            StockUtils.getStringRes(mContext, R.string.eF) -> {
                                val bundle = Bundle()
                                bundle.putString(
                                    "url",
                                    "${ApiClients.baseUrl}/otc_page/#/dashboard/exchange/selectAccount" + "?currency=$currency"
                                )
                                startActivity(WebViewActivity::class.java, bundle)
                            }

                            StockUtils.getStringRes(mContext, R.string.PE) -> {
                                val bundle = Bundle()
                                bundle.putString(
                                    "url",
                                    "${ApiClients.baseUrl}/otc_page/#/dashboard/withdraw/selectAccount" + "?currency=$currency"
                                )
                                startActivity(WebViewActivity::class.java, bundle)
                            }

                            StockUtils.getStringRes(mContext, R.string.QE) -> {
                                val bundle = Bundle()
                                bundle.putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/explain?pageId=38")
                                startActivity(WebViewActivity::class.java, bundle)
                            }

                            StockUtils.getStringRes(mContext, R.string.BE) -> {
                                startActivity(CommissionActivity::class.java)
                            }

                            StockUtils.getStringRes(mContext, R.string.FE) -> {
                                // Uses the default argument 0, which leads to
                                // PartialBargainActivity with TYPE 5 when fcnEnabled is not 1.
                                loadPositions()
                            }

                            StockUtils.getStringRes(mContext, R.string.mF) -> {
                                val bundle = Bundle()
                                bundle.putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/bankCard/bankCardList")
                                startActivity(WebViewActivity::class.java, bundle)
                            }

                            StockUtils.getStringRes(mContext, R.string.jF) -> {
                                val bundle = Bundle()
                                bundle.putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/transfer")
                                startActivity(WebViewActivity::class.java, bundle)
                            }

                            StockUtils.getStringRes(mContext, R.string.yE) -> {
                                val bundle = Bundle()
                                // Users without a trade password are sent to SMSCodeActivity with
                                // type 9 to set one up. The others go to the edit screen with
                                // their country code, or an empty string when no user info is
                                // stored.
                                if (!UserPrefs.hasTradePassword()) {
                                    bundle.putInt("type", 9)
                                    startActivity(SMSCodeActivity::class.java, bundle)
                                } else {
                                    bundle.putString("countryCode", UserPrefs.getUserInfo()?.countryCode ?: "")
                                    startActivity(TradePasswordEditActivity::class.java, bundle)
                                }
                            }

                            StockUtils.getStringRes(mContext, R.string.lF) -> {
                                // Opens only the first confirmation; the logout request is sent
                                // from tipPopWindow's confirm.
                                logoutPopWindow.showPopupWindow()
                            }
                        }
                    }
                })
            }
        bindView.pagerView.adapter = menuAdapter
        // The grid always starts on its first page.
        bindView.pagerView.currentItem = 0

        // The page indicator only makes sense with two or more pages; with one page, or none, it
        // is hidden rather than left empty.
        if (pager > 1) {
            bindView.indicatorView.visibility = View.VISIBLE
            bindView.indicatorView.setIndicatorGap(StockUtils.dpToPx(5f).toFloat())
            bindView.indicatorView.setupWithViewPager(bindView.pagerView)
        } else {
            bindView.indicatorView.visibility = View.GONE
        }

        mutableListOf<TabEntity>().apply {
            // Both tab titles start at a count of zero. loadAsset rewrites tab 0 with the position
            // count and loadTradeRecords rewrites tab 1 with the order count.
            add(TabEntity(StockUtils.getStringRes(mContext, R.string.M4) + "(0)", 0, 0))
            add(TabEntity(StockUtils.getStringRes(mContext, R.string.Xb) + "(0)", 0, 0))
        }.run {
            bindView.tabLayout.setTabData(ArrayList(this))
        }
        bindView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            // Reselecting the current tab does nothing. A real switch toggles the views and
            // reloads that tab's data.
            override fun onTabSelect(position: Int) {
                updateTabVisibility(position)
            }
        })

        bindView.firstList.layoutManager = LinearLayoutManager(mContext)
        bindView.firstList.adapter = positionAdapter
        // 持仓
        positionAdapter.setOnItemClickListener { _, _, position ->
            val item = positionAdapter.getItem(position)
            lastClickTime = System.currentTimeMillis()
            // Shows the position popup at once and loads the fee and time-line data behind it.
            openPosition(item)
        }

        bindView.secondList.layoutManager = LinearLayoutManager(mContext)
        bindView.secondList.adapter = tradeRecordAdapter
        // 委托
        tradeRecordAdapter.setOnItemClickListener { _, _, position ->
            val item = tradeRecordAdapter.getItem(position)
            lastClickTime = System.currentTimeMillis()
            // Shows the order popup at once and loads the fee and time-line data behind it.
            openTradeRecord(item)
        }

        bindView.explainLayout.setOnClickListener(this)

        // Restores the saved masking choice before the checkbox is set, so the checkbox and the
        // header start out in agreement.
        amountVisible = UserPrefs.isShowAmount()

        bindView.selectAllBox.isChecked = amountVisible
        // Each toggle is persisted at once and redrawn for the tab now shown; the row flags are
        // only updated when they differ from the new value.
        bindView.selectAllBox.setOnCheckedChangeListener { _, e1 ->
            amountVisible = e1
            UserPrefs.setShowAmount(amountVisible)
            refreshAmountViews(bindView.tabLayout.currentTab)
        }

        // Reloads happen only while a trade account is logged in. loadAsset finishes the refresh
        // animation on both its success and its failure path.
        bindView.refreshLayout.setOnRefreshListener {
            if (UserPrefs.isLoginTradeAccount()) {
                loadAsset()
                loadTradeRecords()
            }
        }
    }

    /**
     * Default shown until initView reads UserPrefs.isShowAmount. Read by refreshAmountViews for
     * the header and the position rows.
     */
    private var amountVisible = true

    /**
     * Records the network state. When the page is visible, the state is 1 and isDataInitiated is
     * false, both lists are loaded.
     */
    override fun network(state: Int) {
        mNetworkStatus = state
        if (isShow && state == 1 && !isDataInitiated) {
            loadAsset()
            loadTradeRecords()
        }
    }

    override fun initData() {

    }

    /**
     * Only R.id.Rm is handled, and it opens explain page 11 in WebViewActivity; clicks from any
     * other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.Rm -> {
                val bundle = Bundle()
                bundle.putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/explain?pageId=11")
                startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    /**
     * Passes only the position id to FhpxActivity.
     */
    override fun onShare(item: PositionBean) {
        val bundle = Bundle()
        bundle.putString("id", item.id)
        startActivity(FhpxActivity::class.java, bundle)
    }

    /**
     * Opens FirmBargainActivity with direction 2 for both supported kinds of row. A 1/1 row keeps
     * tradeType 1 and sends isClose false; a 2/2 row keeps tradeType 2 and sends no isClose extra.
     * Rows with any other direction and tradeType pair do nothing.
     */
    override fun onBuy(item: PositionBean) {

        if (item.direction == 1 && item.tradeType == 1) {
            val bundle = Bundle()
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType)
            bundle.putString("symbol", item.symbol)
            // 3 is the greyFlag sent whenever the row has none, here and in the handlers below.
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            bundle.putInt("direction", 2)
            bundle.putInt("tradeType", 1)
            bundle.putBoolean("isClose", false)
            startActivity(FirmBargainActivity::class.java, bundle)
        } else if (item.direction == 2 && item.tradeType == 2) {
            val bundle = Bundle()
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType)
            bundle.putString("symbol", item.symbol)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            bundle.putInt("direction", 2)
            bundle.putInt("tradeType", 2)
            startActivity(FirmBargainActivity::class.java, bundle)
        }
    }

    /**
     * For a 1/1 row the row's own values, direction 1 and tradeType 1, are passed on with isClose
     * false. A 2/2 row is sent as direction 1, tradeType 2 with isClose true. Any other pair does
     * nothing.
     */
    override fun onSell(item: PositionBean) {
        if (item.direction == 1 && item.tradeType == 1) {
            val bundle = Bundle()
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType)
            bundle.putString("symbol", item.symbol)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)

            bundle.putInt("direction", item.direction)
            bundle.putInt("tradeType", item.tradeType)
            bundle.putBoolean("isClose", false)
            startActivity(FirmBargainActivity::class.java, bundle)
        } else if (item.direction == 2 && item.tradeType == 2) {
            val bundle = Bundle()
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType)
            bundle.putString("symbol", item.symbol)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            bundle.putInt("direction", 1)
            bundle.putInt("tradeType", 2)
            bundle.putBoolean("isClose", true)
            startActivity(FirmBargainActivity::class.java, bundle)
        }
    }

    /**
     * Both supported rows open a closing order (isClose true) in the opposite direction: a 1/1 row
     * becomes direction 2, tradeType 1, and a 2/2 row becomes direction 1, tradeType 2. Any other
     * pair does nothing.
     */
    override fun onDelete(item: PositionBean) {
        if (item.direction == 1 && item.tradeType == 1) {
            val bundle = Bundle()
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType)
            bundle.putString("symbol", item.symbol)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)

            bundle.putInt("direction", 2)
            bundle.putInt("tradeType", 1)
            bundle.putBoolean("isClose", true)
            startActivity(FirmBargainActivity::class.java, bundle)
        } else if (item.direction == 2 && item.tradeType == 2) {
            val bundle = Bundle()
            // Only this branch replaces a null securityType with an empty string before it is
            // stored.
            bundle.putString("securityType", item.securityType ?: "")
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            bundle.putInt("direction", 1)
            bundle.putInt("tradeType", 2)
            bundle.putBoolean("isClose", true)
            startActivity(FirmBargainActivity::class.java, bundle)
        }
    }

    /**
     * Hands the whole order to TradeRecordDetailsActivity as a Serializable under "bean".
     */
    fun onTradeRecordDetail(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putSerializable("bean", item)
        startActivity(TradeRecordDetailsActivity::class.java, bundle)
    }

    /**
     * Opens StockDetailsActivity only when StockUtils.isSupported returns false for the order's
     * market; otherwise the call does nothing.
     */
    fun onTradeRecordStock(item: TradeRecordBean) {
        if (!StockUtils.isSupported(mContext, item.market)) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "")
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    /**
     * Orders without an orderId are ignored. Otherwise the user must confirm in the dialog before
     * any request is sent.
     */
    override fun onCancelOrder(item: TradeRecordBean) {
        item.orderId?.run {
            showCancelDialog(this)
        }
    }

    /**
     * Cancelling an entrust follows the same path as cancelling an order.
     */
    override fun onCancelEntrust(item: TradeRecordBean) = onCancelOrder(item)

    /**
     * Reopens the order screen filled from the record as a new order, without the order id.
     */
    override fun onRepeat(item: TradeRecordBean) = openOrderScreen(item, false)

    /**
     * A record with a positive quantity and no frozen amount stays in the popup and only refreshes
     * its fee line. Every other record opens the order screen in amend mode.
     */
    override fun onModify(item: TradeRecordBean) {
        val tradeNum = item.tradeNum ?: 0.0
        if (tradeNum > 0.0 && item.tradeFreeze == 0.0) {
            showProgressDialog()
            lifecycleScope.launch {
                // Both currency arguments are the account currency, so fetchExchangeRate makes no
                // rate request and returns the quantity string parsed back to a double; the popup
                // receives that with a null fee bean.
                val fxRate = fetchExchangeRate(currency, currency, tradeNum.toString(), item.tradePrice ?: "0.0")
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    tradeRecordPopWindow.setFee(null, fxRate)
                }
            }
        } else openOrderScreen(item, true)
    }

    /** The order screen filled from [item]: its amend when [amend], else a new order (Order again). */
    private fun openOrderScreen(item: TradeRecordBean, amend: Boolean) {
        val bundle = Bundle()
        bundle.putString("market", item.market)
        bundle.putString("symbol", item.symbol)
        bundle.putString("securityType", item.securityType)
        // greyFlag is fixed at 3 here, whatever the record holds.
        bundle.putInt("greyFlag", 3)
        bundle.putDouble("tradeNum", item.tradeNum ?: 0.0)
        // expireTime holds seconds and is multiplied by 1000 for DateUtils. A value of 0 is sent
        // as an empty date instead of being formatted.
        bundle.putInt("expireType", item.expireType)
        bundle.putString(
            "expireDate",
            if (item.expireTime == 0L) {
                ""
            } else {
                DateUtils.formatInDefaultZone(item.expireTime * 1000, "yyyy-MM-dd")
            }
        )
        bundle.putString("tradePrice", item.tradePrice)
        bundle.putInt("priceType", item.priceType)
        bundle.putInt("isFinance", 0)
        bundle.putDouble("tradeFreeze", item.tradeFreeze)
        bundle.putDouble("dealNum", item.dealNum ?: 0.0)
        // Only an amend carries the order id, and isModifyOrder mirrors the same flag, so a repeat
        // is submitted as a new order.
        if (amend) bundle.putString("id", item.orderId)
        bundle.putBoolean("isClose", false)
        bundle.putBoolean("isModifyOrder", amend)
        bundle.putInt("direction", item.direction)
        bundle.putInt("tradeType", item.tradeType)
        startActivity(FirmBargainActivity::class.java, bundle)
    }

    /**
     * Only writes a log line; the order popup's dismiss needs no further handling here.
     */
    override fun onDismiss() {
        LogUtils.logMessage("========>柜台账户委托没有交易币种说明")
    }

    /**
     * Only writes a log line; the position popup's close needs no further handling here.
     */
    override fun onClose() {
        LogUtils.logMessage("========>柜台账户持仓没有持仓币种说明")
    }

    /**
     * Like onTradeRecordStock, it navigates only when isSupported returns false, but a missing
     * securityType is sent as "1" rather than an empty string.
     */
    override fun onEdit(item: PositionBean) {
        if (!StockUtils.isSupported(mContext, item.market)) {
            val bundle = Bundle()
            bundle.putString("securityType", item.securityType ?: "1")
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both lists reload on every resume while a trade account is logged in. After a 402 from
        // loadAsset, the stored flag is false and these reloads stop.
        if (UserPrefs.isLoginTradeAccount()) {
            loadAsset()
            loadTradeRecords()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadAsset() {
        lifecycleScope.launch {
            val params = HashMap<String, Any>().apply {
                put("currency", currency)
            }
            val e = withContext(Dispatchers.IO) {
                // ApiCallCoroutine receives the fragment and the currency params. Its result
                // carries assetSummary and positionList in data, and code 1 marks success.
                ApiCallCoroutine(
                    mContext, true, this@AccountPositionFragment, params
                )
            }
            if (e.code == 1) {
                withContext(Dispatchers.Main) {
                    accountAsset = e.data?.assetSummary
                    // A missing list is counted as 0, so the title reads like "(0)" rather than
                    // failing.
                    bindView.tabLayout.getTitleView(0).text = StockUtils.getStringRes(mContext, R.string.M4) + "(${e.data?.positionList?.size ?: 0})"
                    positionAdapter.setList(e.data?.positionList)
                    bindView.refreshLayout.finishRefresh()
                    // Redraws the header from the new accountAsset and brings the new rows'
                    // isShowData in line with amountVisible.
                    refreshAmountViews(bindView.tabLayout.currentTab)
                }
            } else {
                // 402 clears the stored trade-account login, so onResume and pull-to-refresh no
                // longer reload until the flag is saved as true again.
                if (e.code == 402) {
                    UserPrefs.saveLoginTradeAccount(false)
                }
                withContext(Dispatchers.Main) {
                    // Both refresh animations are stopped so a failed reload does not leave the
                    // spinner running.
                    bindView.refreshLayout.finishRefresh()
                    bindView.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * Tab 0 shows the header and positions and reloads assets; tab 1 shows the footer and orders
     * and reloads them.
     */
    private fun updateTabVisibility(position: Int) {
        if (position == 0) {
            bindView.headerLayout.visibility = View.VISIBLE
            bindView.footerLayout.visibility = View.GONE
            bindView.firstList.visibility = View.VISIBLE
            bindView.secondList.visibility = View.GONE
            loadAsset()
        } else {
            bindView.headerLayout.visibility = View.GONE
            bindView.footerLayout.visibility = View.VISIBLE
            bindView.firstList.visibility = View.GONE
            bindView.secondList.visibility = View.VISIBLE
            loadTradeRecords()
        }

        // This pass only hides the empty-state frames when the list already has rows; it never
        // shows them. Showing them for empty lists is left to refreshAmountViews.
        if (position == 0) {
            bindView.titleText.text = StockUtils.getStringRes(mContext, R.string.xC)
            if (positionAdapter.data.size > 0) {
                bindView.contentFrame.visibility = View.GONE
                bindView.bottomLayout.visibility = View.GONE
            }
        } else {
            bindView.titleText.text = StockUtils.getStringRes(mContext, R.string.DC)
            if (tradeRecordAdapter.data.size > 0) {
                bindView.overlayFrame.visibility = View.GONE
                bindView.bottomLayout.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAmountViews(position: Int) {
        accountAsset?.run {
            if (amountVisible) {
                bindView.turnoverText.text = StockUtils.formatTwoDecimals(this.totalAsset)
                bindView.dataText.text = StockUtils.plusSign(this.totalProfit) + StockUtils.formatTwoDecimals(this.totalProfit)
                // The rate is a fraction, so 0.0523 becomes 5.23, which is given the sign from
                // plusSign and a trailing "%".
                bindView.changeText.text = StockUtils.plusSign(this.totalProfitRate) + StockUtils.formatPrice2(this.totalProfitRate * 100) + "%"
                bindView.lowText.text = StockUtils.formatTwoDecimals(this.totalMarketValue)
                bindView.highText.text = StockUtils.formatTwoDecimals(this.enableBalance)
                bindView.priceText.text = StockUtils.formatTwoDecimals(this.frozenBalance)
                // A null or blank ablePower is shown as 0.0 instead of being formatted from an
                // empty string.
                bindView.volumeText.text = StockUtils.formatTwoDecimals(this.ablePower?.takeIf { it.isNotBlank() } ?: "0.0")
                bindView.openText.text = StockUtils.formatTwoDecimals(this.t1Balance)
            } else {
                // Masked mode replaces every figure with the same placeholder; the values stay in
                // accountAsset for when masking is turned off.
                bindView.turnoverText.text = "****"
                bindView.dataText.text = "****"
                bindView.changeText.text = "****"
                bindView.lowText.text = "****"
                bindView.highText.text = "****"
                bindView.priceText.text = "****"
                bindView.volumeText.text = "****"
                bindView.openText.text = "****"
            }
        }

        // Only the first row is checked, on the basis that all rows share one flag. When it
        // differs, every row is updated and rebound with the R.id.Bl payload instead of a full
        // redraw.
        if (positionAdapter.data.isNotEmpty() && positionAdapter.data.first().isShowData != amountVisible) {
            positionAdapter.data.onEachIndexed { index, positionBean ->
                positionBean.isShowData = amountVisible
                positionAdapter.notifyItemChanged(index, R.id.Bl)
            }
        }

        // The passed position must also equal currentTab, so a stale position leaves the title and
        // frames alone. contentFrame belongs to tab 0 and overlayFrame to tab 1, and both share
        // bottomLayout.
        if (position == 0) {
            if (bindView.tabLayout.currentTab == 0) {
                bindView.titleText.text = StockUtils.getStringRes(mContext, R.string.xC)
                if (positionAdapter.data.size > 0) {
                    bindView.contentFrame.visibility = View.GONE
                    bindView.bottomLayout.visibility = View.GONE
                } else {
                    bindView.contentFrame.visibility = View.VISIBLE
                    bindView.bottomLayout.visibility = View.VISIBLE
                }
            }
        } else if (bindView.tabLayout.currentTab == 1) {
            bindView.titleText.text = StockUtils.getStringRes(mContext, R.string.DC)
            if (tradeRecordAdapter.data.size > 0) {
                bindView.overlayFrame.visibility = View.GONE
                bindView.bottomLayout.visibility = View.GONE
            } else {
                bindView.overlayFrame.visibility = View.VISIBLE
                bindView.bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * c selects the PartialBargainActivity TYPE when the server does not hand over a web page: 0
     * gives TYPE 5 and any other value gives TYPE 1.
     */
    private fun loadPositions(c: Int = 0) {
        showProgressDialog()
        lifecycleScope.launch {
            val e = withContext(Dispatchers.IO) {
                // RealInfoCaller is built and then invoked; its data is cast to RealInfoBean
                // below.
                RealInfoCaller(
                    mContext, true, this@AccountPositionFragment
                )()
            }
            if (e.code == 1) {
                val real = e.data as RealInfoBean?
                if (real == null) withContext(Dispatchers.Main) { dismissProgressDialog() }
                real?.let {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        // fcnEnabled == 1 takes priority over c: the server's completeUrl is
                        // opened in WebViewActivity and c is ignored.
                        if (it.fcnEnabled == 1) {
                            val bundle = Bundle()
                            bundle.putString("url", real.completeUrl)
                            startActivity(WebViewActivity::class.java, bundle)
                        } else {
                            if (c == 0) {
                                val bundle = Bundle()
                                bundle.putString("currency", currency)
                                bundle.putInt(PartialBargainActivity.TYPE, 5)
                                startActivity(PartialBargainActivity::class.java, bundle)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("currency", currency)
                                bundle.putInt(PartialBargainActivity.TYPE, 1)
                                startActivity(PartialBargainActivity::class.java, bundle)
                            }
                        }
                    }
                }
            } else {
                // Any failure only closes the progress dialog; fetching or reporting the error is
                // left to RealInfoCaller.
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadTradeRecords() {
        lifecycleScope.launch(Dispatchers.Main) {
            val params = HashMap<String, Any>().apply {
                put("currency", currency)
            }
            val e = withContext(Dispatchers.IO) {
                fetchTradeRecords(
                    mContext, true, this@AccountPositionFragment, params
                )
            }
            if (e.code == 1) {
                var size = 0
                e.data?.list?.run {
                    size = this.size
                    // Quotes are fetched before the new list reaches the adapter, so this
                    // coroutine waits for the quote request before the list is shown.
                    fetchPrices(this@run)
                }
                withContext(Dispatchers.Main) {
                    // The count is the size of the server list, or 0 when data or list is null.
                    bindView.tabLayout.getTitleView(1).text =
                        StringBuilder().append(StockUtils.getStringRes(mContext, R.string.Xb))
                            .append("(").append(size).append(")").toString()
                    tradeRecordAdapter.setList(e.data?.list)
                    // Hides the empty overlay only when tab 1 is on screen; refreshAmountViews
                    // handles showing it for an empty list.
                    if (tradeRecordAdapter.data.isNotEmpty() && bindView.tabLayout.currentTab == 1) {
                        bindView.overlayFrame.visibility = View.GONE
                        bindView.bottomLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Loads quotes for the given orders into QuoteCache. An empty list returns without a request.
     * The instrument keys come from StockKeyBuilder.buildStockKeys.
     */
    private suspend fun fetchPrices(list: List<TradeRecordBean>) {
        // Returning early skips a request with no instruments in it.
        if (list.isEmpty()) {
            return
        }
        val params = HashMap<String, Any>().apply {
            put("instruments", StockKeyBuilder.buildStockKeys(list))
            // Server 0 is chosen through getApiForServer, and format 1 is sent with every quote
            // request.
            put("format", 1)
        }

        val e = withContext(Dispatchers.IO) {
            try {
                ApiClients.getApiForServer(mContext, 0).getSecurityQuotes(params)
            } catch (t: Throwable) {
                // Failures are turned into a result object instead of thrown, so the code check
                // below covers both network errors and server errors.
                HttpErrorHandler.convert(mContext, t)
            }
        }

        if (e.code == 1) {
            e.data?.list?.run {
                QuoteCache.putQuotes(this)
            }
            withContext(Dispatchers.Main) {
                // Rebinds the first list.size rows so they pick up the prices just stored in
                // QuoteCache.
                tradeRecordAdapter.notifyItemRangeChanged(0, list.size)
            }
        }
    }

    /**
     * Public so tipPopWindow's confirm can call it. Success reloads the asset data; failure only
     * closes the progress dialog.
     */
    fun submitLogout() {
        showProgressDialog()
        lifecycleScope.launch {
            val e = withContext(Dispatchers.IO) {
                LogoutCaller(mContext, true, this@AccountPositionFragment)()
            }
            if (e.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    loadAsset()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * The progress dialog opened here is closed by placeOrderLambda on both success and failure.
     */
    private fun cancelOrder(orderId: String) {
        showProgressDialog()
        lifecycleScope.launch {
            placeOrderLambda(orderId, this@AccountPositionFragment)
        }
    }

    /**
     * Sends the cancel request; the progress dialog closes on both outcomes and only a successful
     * cancel reloads the asset header and the orders.
     */
    private suspend fun placeOrderLambda(orderId: String, fragment: AccountPositionFragment) {
        val params = JSONObject()
        // fastjson's JSONObject implements Map, which is why index assignment works on it.
        params["orderId"] = orderId
        val result = withContext(Dispatchers.IO) {
            try {
                ApiClients.getApi(fragment.mContext).cancelOrder(params)
            } catch (e: Throwable) {
                HttpErrorHandler.convert(fragment.mContext, e)
            }
        }
        withContext(Dispatchers.Main) {
            fragment.dismissProgressDialog()
            if (result.code == 1) {
                // Both lists are reloaded so the header and the order list show the cancelled
                // order's effect.
                fragment.loadAsset()
                fragment.loadTradeRecords()
            }
        }
    }

    private fun showCancelDialog(orderId: String) {
        // Taps outside do not close the prompt; only its own buttons do.
        defPopWindow.setOutSideDismiss(false)
        defPopWindow.setTitle(StockUtils.getStringRes(mContext, R.string.s), R.id.Vi)
        // The listener is replaced on each call, so the button always cancels the order id passed
        // most recently.
        defPopWindow.contentView.findViewById<View>(R.id.M2).setOnClickListener {
            defPopWindow.dismiss()
            cancelOrder(orderId)
        }
        defPopWindow.showPopupWindow()
    }

    /**
     * Three things start together: the popup shows with the record's data, the fee lookup fills in
     * the fee line, and PositionHistoryCoroutine runs with only the order bean set.
     */
    private fun openTradeRecord(item: TradeRecordBean) {
        tradeRecordPopWindow.bindData(item)
        tradeRecordPopWindow.showPopupWindow()
        fee(null, item)
        lifecycleScope.launch { PositionHistoryCoroutine(null, item, this@AccountPositionFragment) }
    }

    /**
     * Same sequence as openTradeRecord, but with only the position bean set, so the fee and the
     * history call refer to the position popup.
     */
    private fun openPosition(item: PositionBean) {
        positionPopWindow.bindItem(item)
        positionPopWindow.showPopupWindow()
        fee(item, null)
        lifecycleScope.launch { PositionHistoryCoroutine(item, null, this@AccountPositionFragment) }
    }

    @SuppressLint("SetTextI18n")
    private fun fee(bean1: PositionBean?, bean2: TradeRecordBean?) {
        lifecycleScope.launch {
            var market = ""
            var symbol = ""
            var securityType = ""
            var tradeType = 1
            var direction = 1
            var tradeNum = 0
            var marketPrice = "0.0"
            if (bean1 != null) {
                market = bean1.market ?: ""
                symbol = bean1.symbol ?: ""
                securityType = bean1.securityType ?: ""
                tradeType = bean1.tradeType
                direction = bean1.direction
                // The quantity is truncated to Int, so 12.7 available units are sent as 12.
                // Positions use enableNum and latestPrice, while orders use tradeNum and
                // tradePrice.
                tradeNum = (bean1.enableNum ?: 0.0).toInt()
                marketPrice = bean1.latestPrice?.toString() ?: "0.0"
            } else if (bean2 != null) {
                market = bean2.market ?: ""
                symbol = bean2.symbol ?: ""
                securityType = bean2.securityType ?: ""
                tradeType = bean2.tradeType
                direction = bean2.direction
                tradeNum = (bean2.tradeNum ?: 0.0).toInt()
                marketPrice = bean2.tradePrice ?: "0.0"
            }

            var feeData: FareBean? = null

            val params = HashMap<String, Any>().apply {
                put("market", market)
                put("symbol", symbol)
                put("securityType", securityType)
                put("tradeType", tradeType)
                put("direction", direction)
                put("tradeNum", tradeNum)
                put("marketPrice", marketPrice)
            }
            val f = withContext(Dispatchers.IO) {
                try {
                    ApiClients.getApi(mContext).checkOrder(params)
                } catch (e: Throwable) {
                    HttpErrorHandler.convert(mContext, e)
                }
            }
            // A failed checkOrder leaves feeData null. The conversion below then uses "USD" and
            // "0", so the popup receives a converted fee of 0.0.
            if (f.code == 1) {
                feeData = f.data
            }

            // Converts totalFare from the fee currency into the account currency. For example, a
            // fee of "2.5" in USD on an HKD account with a rate of 7.8 becomes 19.5.
            val fetchExchangeRate = fetchExchangeRate(
                currency,
                feeData?.feeCurrency ?: "USD",
                feeData?.totalFare ?: "0",
                marketPrice
            )

            withContext(Dispatchers.Main) {
                // The result goes to the popup of the bean that was passed in, with the same
                // priority used above.
                if (bean1 != null) {
                    positionPopWindow.setFee(feeData, fetchExchangeRate)
                } else if (bean2 != null) {
                    tradeRecordPopWindow.setFee(feeData, fetchExchangeRate)
                }
            }
        }
    }

    /**
     * Returns fee2 as an amount in the from currency. A matching currency returns it unchanged, a
     * failed or missing rate gives 0.0, and text that is not numeric counts as 0.0.
     */
    private suspend fun fetchExchangeRate(
        from: String,
        fee: String,
        fee2: String,
        price: String
    ): Double {
        var fxRate = 0.0
        return withContext(Dispatchers.Default) {
            val amount = fee2.toDoubleOrNull() ?: 0.0
            if (from != fee) {
                val rate = try {
                    // The rate is requested from the fee currency to the account currency, so
                    // multiplying by it converts the fee into the account currency.
                    ApiClients.getDefaultApi(mContext).getExchangeRate(JSONObject().apply {
                        put("from", fee)
                        put("to", from)
                    }).data?.rate
                } catch (e: Throwable) {
                    null
                }
                fxRate = if (rate == null) 0.0 else amount * rate
            } else {
                fxRate = amount
            }
            fxRate
        }
    }

    /**
     * Fetches today's orders and reacts to the result code on the caller's behalf: toasts, log
     * lines, login redirects or an EventBus post. The result is returned unchanged whatever the
     * code, so callers must still check code == 1.
     */
    private suspend fun fetchTradeRecords(
        context: Context,
        redirectToLogin: Boolean,
        fragment: AccountPositionFragment,
        params: HashMap<String, Any>
    ): HttpResult<PageListBean<TradeRecordBean>> {
        val result: HttpResult<PageListBean<TradeRecordBean>> = try {
            // Errors are logged and turned into a result through ErrorResultFactory, so this
            // method never throws for a failed request.
            ApiClients.getDefaultApi(fragment.mContext).getTodayTradeRecords( params)
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.fromException(context, e).also {
                LogUtils.logError("ApiCaller", e.message)
            }
        }

        when (result.code) {
            1 -> {
                // success, nothing to handle
            }
            // This runs on the IO dispatcher in loadTradeRecords, so every UI reaction switches to
            // Main first.
            500 -> withContext(Dispatchers.Main) { showServerErrorToast() }
            400 -> withContext(Dispatchers.Main){ showParamErrorToast() }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // Unknown-error messages are shown only when the stored networkStatus equals 1,
                // and a missing key also counts as 1.
                if (Hawk.get("networkStatus", 1) == 1) {
                    val msg = result.msg
                    withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                }
            }

            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.logInfo("IO异常")
            // 401 always goes to LoginActivity, even when redirectToLogin is false.
            401 -> withContext(Dispatchers.Main) { launchLoginActivity(context, result) }
            504 -> LogUtils.logWarning("断网中，没有网络缓存")
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.logInfo("---->数据拉取失败")
            }
            // These three codes open LoginCounterActivity only when redirectToLogin is set: 402
            // with type 0, 1110301 with type 1 and 1100201 with type 2.
            1110301 -> {
                if (redirectToLogin) {
                    withContext(Dispatchers.Main) { launchLoginCounterType1(context, result) }
                }
            }
            1100201 -> {
                if (redirectToLogin) {
                    withContext(Dispatchers.Main) { launchLoginCounterType2(context, result) }
                }
            }

            402 -> {
                if (redirectToLogin) {
                    withContext(Dispatchers.Main) { launchLoginCounterType0(context, result) }
                }
            }
            else -> {
                // Whitelisted codes are broadcast as HttpErrorCodeEvent for other screens to
                // handle. Any other code shows the server message when there is one.
                if (AppConstants.ErrorCodes.ErrorCodeWhitelist.codes().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                }
            }
        }
        return result
    }

    /**
     * Sends time-line data to the popup that matches each non-null bean; if both are given, both
     * popups receive it.
     */
    fun updateTimeLineViews(
        position: PositionBean?,
        rec: TradeRecordBean?,
        fragment: AccountPositionFragment,
        result: HttpResult<TimeLineListBean>
    ) {
        if (position != null) {
            fragment.positionPopWindow.bindTimeLine(result.data)
        }
        if (rec != null) {
            fragment.tradeRecordPopWindow.setStockData(result.data)
        }
    }

    /**
     * A null context makes this a no-op. LoginActivity receives only the result code.
     */
    fun launchLoginActivity(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The type extra is the only thing that differs between the three LoginCounterActivity
     * launchers: 0 here, 1 and 2 below.
     */
    fun launchLoginCounterType0(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 0)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    fun launchLoginCounterType1(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    fun launchLoginCounterType2(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", 2)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The 400 branch of fetchTradeRecords calls this with a fixed text in place of the server
     * message.
     */
    fun showParamErrorToast() {
        StockUtils.logMessage("param error")
    }
}
