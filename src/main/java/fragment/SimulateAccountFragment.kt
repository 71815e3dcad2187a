/*
 * Shows a simulated trading account for one market type: a summary of its assets, tabs for
 * positions and orders, a paged menu grid, and a drop-down picker for switching, deleting or
 * resetting accounts. Each load runs the same way: the request runs on Dispatchers.IO inside
 * lifecycleScope, then the result is applied on the main thread. refreshAssetInfo is the central
 * path. It loads the account for marketType and assetId, stores assetInfo, and passes the position
 * and order lists to updateAssetViews, which fills the texts, tab counts and adapters and then
 * calls switchTab. The shared assetId and assetInfo fields gate most actions, and the order popups
 * can gain an extra button from updateOrderState after they open.
 */
package fragment

import activity.LoginActivity
import activity.SearchActivity
import activity.SimulateAssetDetailActivity
import activity.SimulateFirmBargainActivity
import activity.SimulateTradeDetailsActivity
import activity.SimulateTradeRecordActivity
import activity.StockDetailsActivity
import activity.WebViewActivity
import adapter.MenuGridAdapter
import adapter.SimulateAssetAdapter
import adapter.SimulateEntrustAdapter
import adapter.SimulatePositionAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UpDownSettings
import base.BaseFragment
import bean.MenuBean
import bean.PageListBean
import bean.SimulateAssetBean
import bean.SimulateAssetInfoBean
import bean.SimulateEntrustBean
import bean.SimulatePositionBean
import bean.TabEntity
import com.flyco.tablayout.listener.CustomTabEntity
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SimulateAccountBinding
import event.SimulateShareEvent
import http.ApiClients
import http.request
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import popWindow.DefPopWindow
import popWindow.PositionPopWindow
import popWindow.SimulateDeleteWindow
import popWindow.SimulateResetWindow
import popWindow.TradeDetailPopup
import com.flyco.tablayout.listener.OnTabSelectListener
import utils.DateUtils
import utils.LogUtils
import utils.StockUtils

/**
 * The layout resource passed in is returned from getLayoutRes, so the same class can inflate a
 * different layout as long as it still matches SimulateAccountBinding. Popups report user actions
 * back through the PositionPopWindow and TradeDetailPopup callbacks that this class implements.
 */
@Suppress("UNCHECKED_CAST")
class SimulateAccountFragment(private val layoutRes: Int = R.layout.simulate_account) : BaseFragment<SimulateAccountBinding>(), View.OnClickListener, PositionPopWindow.ActionCallback<SimulatePositionBean>, TradeDetailPopup.TradeDetailCallback<SimulateEntrustBean> {
    private val positionAdapter by lazy {
        SimulatePositionAdapter(null)
    }

    private val entrustAdapter by lazy {
        SimulateEntrustAdapter(null)
    }

    /**
     * Created on first use because it needs mContext. The same instance is reused for every
     * position, so updateOrderState can find and replace the button it added last time.
     */
    val positionActionWindow by lazy {
        PositionPopWindow(mContext, false, this@SimulateAccountFragment)
    }

    /**
     * Like positionActionWindow, this popup is created once and reused for every order, and
     * updateOrderState edits its content view.
     */
    val entrustActionWindow by lazy {
        TradeDetailPopup(mContext, this@SimulateAccountFragment)
    }

    private val tipWindow by lazy {
        DefPopWindow(mContext)
    }

    private val resetWindow by lazy {
        SimulateResetWindow(mContext)
    }

    /**
     * Backs the account picker list (rvAsset), not the menu grid. The grid uses its own
     * MenuGridAdapter, built in initView.
     */
    val menuAdapter by lazy {
        SimulateAssetAdapter(null)
    }

    private val deleteWindow by lazy {
        SimulateDeleteWindow(mContext)
    }

    /**
     * Comes from the arguments in initView and is sent with every account and account-list
     * request. An unknown value leaves the menu grid empty.
     */
    private var marketType = ""
    /**
     * Zero means no account has been chosen or loaded yet. onClick and shareProfit do nothing
     * while it is zero, and refreshAssetInfo, item selection in the picker, and order actions all
     * read or set it.
     */
    var assetId = 0
    /**
     * Set only by refreshAssetInfo. While it is null, updateAssetViews only logs and the menu grid
     * ignores taps.
     */
    var assetInfo: SimulateAssetInfoBean? = null
    var selectedAsset: SimulateAssetBean? = null
    val binding: SimulateAccountBinding get() = bindView

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * This runs before any account has loaded, so assetInfo is usually still null. In that case
     * this call only logs and leaves the views untouched.
     */
    override fun initData() {
        updateAssetViews(arrayListOf(), arrayListOf())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Missing arguments fall back to an empty market type and an assetId of 0.
        val bundle = argumentBundle
        marketType = bundle.getString("marketType", "")
        assetId = bundle.getInt("assetId", 0)

        // 初始化菜单
        val menuList = arrayListOf<MenuBean>()
        // All three known markets currently get the same four entries. Any other marketType adds
        // nothing.
        when(marketType) {
            "CN" -> {
                menuList.addAll(arrayListOf(
                    MenuBean("fastTrading", StockUtils.getStringRes(mContext, R.string.fast_trading), R.drawable.ic_fast_trading),
                    MenuBean("tradeRecord", StockUtils.getStringRes(mContext, R.string.trade_record), R.drawable.ic_trade_record),
                    MenuBean("assetDetails", StockUtils.getStringRes(mContext, R.string.asset_details), R.drawable.ic_asset_details),
                    MenuBean("simulateTrade", StockUtils.getStringRes(mContext, R.string.simulate_trade), R.drawable.ic_simulate_trade),
                ))

            }
            "HK" -> {
                menuList.addAll(arrayListOf(
                    MenuBean("fastTrading", StockUtils.getStringRes(mContext, R.string.fast_trading), R.drawable.ic_fast_trading),
                    MenuBean("tradeRecord", StockUtils.getStringRes(mContext, R.string.trade_record), R.drawable.ic_trade_record),
                    MenuBean("assetDetails", StockUtils.getStringRes(mContext, R.string.asset_details), R.drawable.ic_asset_details),
                    MenuBean("simulateTrade", StockUtils.getStringRes(mContext, R.string.simulate_trade), R.drawable.ic_simulate_trade),
                ))
            }
            "US" -> {
                menuList.addAll(arrayListOf(
                    MenuBean("fastTrading", StockUtils.getStringRes(mContext, R.string.fast_trading), R.drawable.ic_fast_trading),
                    MenuBean("tradeRecord", StockUtils.getStringRes(mContext, R.string.trade_record), R.drawable.ic_trade_record),
                    MenuBean("assetDetails", StockUtils.getStringRes(mContext, R.string.asset_details), R.drawable.ic_asset_details),
                    MenuBean("simulateTrade", StockUtils.getStringRes(mContext, R.string.simulate_trade), R.drawable.ic_simulate_trade),
                ))
            }
        }
        val pageGroup = mutableListOf<MutableList<MenuBean>>()
        // Splits the menu into pages of at most four items. Worked example: 4 items give pageSize
        // 4 and one page. 6 items would give pages covering [0,4) and [4,6). With 0 items, 0.0/0
        // is NaN and NaN.toInt() is 0, so no pages are made and the loop body never runs.
        val pageSize = if (menuList.size < 4) menuList.size else 4
        val page = ceil(menuList.size.toDouble() / pageSize).toInt()
        for (i in 0 .. page - 1) {
            // Clamps the last page's end so subList never goes past the list size.
            val end = if ((i + 1) * pageSize > menuList.size) menuList.size else (i + 1) * pageSize
            pageGroup.add(menuList.subList(i * pageSize, end))
        }
        val menuGridAdapter = MenuGridAdapter(pageGroup)
        menuGridAdapter.setOnMenuItemChildClickListener(object : MenuGridAdapter.OnMenuItemChildClickListener {
            override fun onMenuItemChildClick(key: String?, type: Int?, url: String?) {
                // Menu taps are ignored until an account has loaded. Note that fastTrading passes
                // the assetId field, while the other entries pass the loaded asset's own id.
                val asset = assetInfo ?: return
                when(key) {
                    "fastTrading" -> {
                        val bundle = Bundle()
                        // type 3 and assetId are passed to the search screen unchanged. Their
                        // meaning is defined by SearchActivity.
                        bundle.putInt("type", 3)
                        bundle.putInt("assetId", assetId)
                        startActivity(SearchActivity::class.java, bundle)
                    }
                    "simulateTrade" -> {
                        val bundle = Bundle()
                        bundle.putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/simulation/matchList")
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                    "assetDetails" -> {
                        if (isLogin()) {
                            val bundle = Bundle()
                            bundle.putString("type", marketType)
                            bundle.putInt("assetId", asset.assetId)
                            startActivity(SimulateAssetDetailActivity::class.java, bundle)
                        } else {
                            startActivity(LoginActivity::class.java)
                        }
                    }
                    "tradeRecord" -> {
                        val bundle = Bundle()
                        bundle.putInt("assetId", asset.assetId)
                        startActivity(SimulateTradeRecordActivity::class.java, bundle)
                    }
                }
            }
        })
        bindView.vpMenu.adapter = menuGridAdapter
        bindView.vpMenu.currentItem = 0
        // The page indicator only appears when there is more than one page of menu items.
        if (page > 1) {
            bindView.menuIndicator.visibility = View.VISIBLE
            bindView.menuIndicator.setIndicatorGap(StockUtils.dpToPx(5f).toFloat())
            bindView.menuIndicator.setupWithViewPager(bindView.vpMenu)
        }
        else bindView.menuIndicator.visibility = View.GONE
        // tab
        val tabEntityList = arrayListOf<CustomTabEntity>()
        // Both tabs start with a count of (0). updateAssetViews rewrites these titles with the
        // real list sizes.
        tabEntityList.add(TabEntity(StockUtils.getStringRes(mContext, R.string.position) + "(0)", 0, 0))
        tabEntityList.add(TabEntity(StockUtils.getStringRes(mContext, R.string.entrust) + "(0)", 0, 0))
        bindView.tabLayout.setTabData(tabEntityList)

        bindView.rvPosition.layoutManager = LinearLayoutManager(mContext)
        bindView.rvPosition.adapter = positionAdapter
        positionAdapter.setOnItemClickListener { _, _,position ->
            showPositionAction(positionAdapter.getItem(position))
        }
        bindView.rvEntrust.layoutManager = LinearLayoutManager(mContext)
        bindView.rvEntrust.adapter = entrustAdapter
        entrustAdapter.setOnItemClickListener { _, _,position ->
            showEntrustAction(entrustAdapter.getItem(position))
        }
        bindView.tvOnekeyRebuild.setOnClickListener(this)
        bindView.tvSelect.setOnClickListener(this)
        // Any touch on the content area hides the account picker. Returning true consumes the
        // touch, so the content layout itself gets no further touch handling.
        bindView.contentLayout.setOnTouchListener { _, _ ->
            bindView.assetLayout.visibility = View.GONE
            true
        }
        bindView.btnRecord.setOnClickListener(this)
        bindView.tabLayout.setOnTabSelectListener(object: OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchTab(position)
            }
            override fun onTabReselect(position: Int) {
            }
        })
        // Pull to refresh reloads the current account. refreshAssetInfo finishes the refresh
        // indicator whether the request succeeds or not.
        bindView.refreshLayout.setOnRefreshListener { refreshAssetInfo() }
        bindView.rvAsset.layoutManager = LinearLayoutManager(mContext)
        // Only the delete icon is registered as a child view, so setOnItemChildClickListener below
        // fires only for deletion.
        menuAdapter.addChildClickViewIds(R.id.iv_delete)
        bindView.rvAsset.adapter = menuAdapter
        // Status 0 accounts can't be opened; they only show a toast. Choosing any other account
        // hides the picker, makes it the current assetId, and reloads.
        menuAdapter.setOnItemClickListener { _, _, position ->
            if (menuAdapter.data[position].status == 0) {
                StockUtils.showToast(StockUtils.getStringRes(mContext, R.string.asset_unavailable))
                return@setOnItemClickListener
            }
            bindView.assetLayout.visibility = View.GONE
            selectedAsset = menuAdapter.data[position]
            selectedAsset?.let {
                assetId = it.assetId
                refreshAssetInfo()
                // The reset button is hidden for accounts that carry matchInfo and shown for all
                // others.
                if (it.matchInfo != null) {
                    bindView.tvOnekeyRebuild.visibility = View.GONE
                } else {
                    bindView.tvOnekeyRebuild.visibility = View.VISIBLE
                }
            }
        }
        // Deletion. A status 0 account first asks for confirmation in deleteWindow. Any other
        // status is deleted at once.
        menuAdapter.setOnItemChildClickListener { _, _, position ->
            val asset = menuAdapter.data[position]
            if (bindView.assetLayout.visibility == View.VISIBLE) {
                bindView.assetLayout.visibility = View.GONE
            }
            if (asset.status == 0) {
                deleteWindow.setOutSideDismiss(false).setBackPressEnable(true)
                // The confirm listener is replaced each time the popup opens, so it deletes the
                // row that was tapped last. It reads menuAdapter.data[position] again when
                // clicked.
                deleteWindow.getContentView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                    deleteWindow.dismiss()
                    loadAssetDetail(menuAdapter.data[position].assetId)
                }
                deleteWindow.showPopupWindow()
                return@setOnItemChildClickListener
            }
            loadAssetDetail(asset.assetId)
        }
    }

    /**
     * Fetches the accounts for marketType. Only rows with status 1 or 0, or status 5 whose
     * matchInfo status is 0, are listed. If the code is not 1, or the data or list is null, the
     * picker stays hidden.
     */
    private fun loadAssetList() {
        lifecycleScope.launch {
            val pageModel = withContext(Dispatchers.IO) {
                val params = JSONObject().apply {
                    put("marketType", marketType)
                }
                ApiClients.request(mContext, true) { it.getSimulateAssetList(params) }
            }
            if (pageModel.code == 1) {
                pageModel.data?.also { msg ->
                    msg.list?.let {
                        withContext(Dispatchers.Main) {
                            val list = it.filter { bean -> bean.status == 1 || bean.status == 0 || (bean.status == 5 && bean.matchInfo?.status == 0) }
                            menuAdapter.setList(list)
                            // The picker opens only after a successful load. That is why the
                            // tv_select click can call this method to show it.
                            bindView.assetLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends assetId to deleteSimulateAsset. On code 1 it reloads the account list, which also
     * reopens the picker. The progress dialog is dismissed whatever the result.
     */
    private fun loadAssetDetail(targetAssetId: Int) {
        showProgressDialog()
        lifecycleScope.launch {
            val pageModel = withContext(Dispatchers.IO) {
                val param = JSONObject()
                param["assetId"] = targetAssetId
                ApiClients.request(mContext, true) { it.deleteSimulateAsset(param) }
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                if (pageModel.code == 1) {
                    loadAssetList()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshAssetInfo() {
        lifecycleScope.launch {
            val pageModel = withContext(Dispatchers.IO) {
                val params = JSONObject()
                params["marketType"] = marketType
                params["assetId"] = assetId
                return@withContext ApiClients.request(mContext, true) { it.getSimulateAccount(params) }
            }
            if (pageModel.code == 1) {
                withContext(Dispatchers.Main) {
                    // A successful response with no data sets assetInfo to null, and then
                    // updateAssetViews only logs.
                    assetInfo = pageModel.data?.asset
                    // The menu opens the account without an id: the loaded account names it
                    assetInfo?.let { assetId = it.assetId }
                    updateAssetViews(pageModel.data?.positions?.list, pageModel.data?.entrust?.list)
                    bindView.refreshLayout.finishRefresh()
                }
            } else {
                withContext(Dispatchers.Main) {
                    // The refresh indicator is also finished on a non-1 code.
                    bindView.refreshLayout.finishRefresh()
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    fun updateAssetViews(positions: List<SimulatePositionBean>?, orders: List<SimulateEntrustBean>?) {
        assetInfo?.let {asset ->
            bindView.tvTotalAsset.text = StockUtils.formatTwoDecimals(asset.totalAsset)
            bindView.tvAvailableAsset.text = StockUtils.formatTwoDecimals(asset.availableAsset)
            bindView.tvTodayProfit.text = "${StockUtils.plusSign(asset.todayProfit)}${StockUtils.formatTwoDecimals(asset.todayProfit)}"
            bindView.tvTodayProfitRate.text = "${StockUtils.plusSign(asset.todayProfitRate)}${StockUtils.formatPrice2(asset.todayProfitRate * 100)}%"
            bindView.tvMarketValue.text = StockUtils.formatTwoDecimals(asset.totalMarketValue)
            bindView.tvPositionProfit.text = "${StockUtils.plusSign(asset.positionsProfit)}${StockUtils.formatPrice2(asset.positionsProfit)}"
            bindView.tvPositionProfitRate.text = "${StockUtils.plusSign(asset.positionsProfitRate)}${StockUtils.formatPrice2(asset.positionsProfitRate * 100)}%"
            bindView.tvTotalProfit.text = "${StockUtils.plusSign(asset.totalProfit)}${StockUtils.formatTwoDecimals(asset.totalProfit)}"
            bindView.tvTotalProfitRate.text = "${StockUtils.plusSign(asset.totalProfitRate)}${StockUtils.formatPrice2(asset.totalProfitRate * 100)}%"
            // tab
            bindView.tabLayout.getTitleView(0).text = "${StockUtils.getStringRes(mContext, R.string.position)}(${positions?.size ?: 0})"
            bindView.tabLayout.getTitleView(1).text = "${StockUtils.getStringRes(mContext, R.string.entrust)}(${orders?.size ?: 0})"
            positionAdapter.setList(positions)
            entrustAdapter.setList(orders)
            // Re-applies the current tab so the empty-state views match the lists that were just
            // set.
            switchTab(bindView.tabLayout.currentTab)
        } ?: LogUtils.e("asset model is NullPoint")
    }

    /**
     * Tab 0 shows the position list and its header. Any other index shows orders. The shared
     * emptyLayout is shown only when the visible list's adapter has no data.
     */
    private fun switchTab(position: Int) {
        if (position == 0) {
            bindView.positionHeader.visibility = View.VISIBLE
            bindView.entrustHeader.visibility = View.GONE
            bindView.rvPosition.visibility = View.VISIBLE
            bindView.rvEntrust.visibility = View.GONE
            bindView.tvListTitle.text = StockUtils.getStringRes(mContext, R.string.position_list_title)
            if (positionAdapter.data.isEmpty()) {
                bindView.positionEmpty.visibility = View.VISIBLE
                bindView.emptyLayout.visibility = View.VISIBLE
            } else {
                bindView.positionEmpty.visibility = View.GONE
                bindView.emptyLayout.visibility = View.GONE
            }
        } else {
            bindView.positionHeader.visibility = View.GONE
            bindView.entrustHeader.visibility = View.VISIBLE
            bindView.rvPosition.visibility = View.GONE
            bindView.rvEntrust.visibility = View.VISIBLE
            bindView.tvListTitle.text = StockUtils.getStringRes(mContext, R.string.entrust_list_title)
            if (entrustAdapter.data.isEmpty()) {
                bindView.entrustEmpty.visibility = View.VISIBLE
                bindView.emptyLayout.visibility = View.VISIBLE
            } else {
                bindView.entrustEmpty.visibility = View.GONE
                bindView.emptyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Stores the status. It reloads only when the fragment is showing, the status is 1, and the
     * base class's isDataInitiated is still false.
     */
    override fun network(networkStatus: Int) {
        mNetworkStatus = networkStatus
        if (isShow && networkStatus == 1 && !isDataInitiated) {
            refreshAssetInfo()
        }
    }

    override fun onClick(v: View) {
        // All three buttons wait for a known account. Until assetId is non-zero, reset, account
        // picker and record all do nothing.
        if (assetId == 0) return
        when (v.id) {
            R.id.tv_onekey_rebuild -> {
                // 重置资产
                resetWindow.setOutSideDismiss(false).setBackPressEnable(true)
                resetWindow.getContentView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                    resetWindow.dismiss()
                    resetAsset()
                }
                resetWindow.showPopupWindow()
            }
            R.id.tv_select -> {
                // tv_select toggles the picker. A second tap hides it without reloading the list.
                if (bindView.assetLayout.visibility == View.VISIBLE) {
                    bindView.assetLayout.visibility = View.GONE
                    return
                }
                loadAssetList()
            }
            R.id.btn_record -> {
                val bundle = Bundle()
                bundle.putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/simulation/matchList")
                startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    /**
     * On code 1 it refreshes the account. The progress dialog is dismissed on both outcomes.
     */
    private fun resetAsset() {
        showProgressDialog()
        lifecycleScope.launch {
            val pageModel = withContext(Dispatchers.IO) {
                val param = JSONObject()
                // Uses the assetId field. onClick has
                // already required a non-zero assetId.
                param["assetId"] = assetId
                return@withContext ApiClients.request(mContext, true) { it.resetSimulateAsset(param) }
            }
            if (pageModel.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    refreshAssetInfo()
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }

    }

    /**
     * 显示持仓操作弹窗
     */
    private fun showPositionAction(item: SimulatePositionBean) {
        positionActionWindow.bindItem(item)
        positionActionWindow.showPopupWindow()
        // After showing the popup it starts two coroutines: LoadFiveDayLambda, and
        // updateOrderState, which may add a close button for older positions.
        lifecycleScope.launch { LoadFiveDayLambda(item, null, this@SimulateAccountFragment).invoke() }
        updateOrderState(item, null)
    }

    /**
     * 显示委托单操作弹窗
     */
    private fun showEntrustAction(item: SimulateEntrustBean) {
        entrustActionWindow.bindData(item)
        entrustActionWindow.showPopupWindow()
        // Same sequence as for positions. Passing null for the position means updateOrderState can
        // only add the cancel button to this popup.
        lifecycleScope.launch { LoadFiveDayLambda(null, item, this@SimulateAccountFragment).invoke() }
        updateOrderState(null, item)
    }
    /**
     * Opens the detail screen only when an account has loaded. The order is passed as a
     * Serializable, together with isSimulate set to true.
     */
    fun onEntrustDetail(item: SimulateEntrustBean) {
        assetInfo?.also {
            val bundle = Bundle()
            bundle.putSerializable("bean", item)
            bundle.putBoolean("isSimulate", true)
            startActivity(SimulateTradeDetailsActivity::class.java, bundle)
        }
    }

    fun onEntrustStockDetail(item: SimulateEntrustBean) {
        // Returns without opening the stock screen when StockUtils.isSupported returns true for
        // the order's market. Missing values default to an empty securityType and a greyFlag of 3.
        if (StockUtils.isSupported(mContext, item.market)) return
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("greyFlag", item.greyFlag ?: 3)
        startActivity(StockDetailsActivity::class.java, bundle)
    }

    /**
     * Same checks and navigation as onEntrustStockDetail, except that a missing securityType
     * defaults to "1" here.
     */
    override fun onEdit(item: SimulatePositionBean) {
        if (StockUtils.isSupported(mContext, item.market)) return
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "1")
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("greyFlag", item.greyFlag ?: 3)
        startActivity(StockDetailsActivity::class.java, bundle)
    }

    /**
     * Opens the order screen with direction 1 for this position's symbol and the current assetId.
     * No quantity is passed.
     */
    override fun onDelete(item: SimulatePositionBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("direction", 1)
        bundle.putInt("isClose", 1)
        bundle.putInt("assetId", assetId)
        startActivity(SimulateFirmBargainActivity::class.java, bundle)
    }

    /**
     * Opens the order screen with direction 2, using the available quantity (ableNum, cut to an
     * Int, 0 when null) as dealNum, and with isChangeNum set to 1.
     */
    override fun onBuy(item: SimulatePositionBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("dealNum", item.ableNum?.toInt() ?: 0)
        bundle.putInt("direction", 2)
        bundle.putInt("isChangeNum", 1)
        bundle.putInt("isClose", 1)
        bundle.putInt("assetId", assetId)
        startActivity(SimulateFirmBargainActivity::class.java, bundle)
    }

    /**
     * Same as onBuy except that isChangeNum is not set.
     */
    override fun onSell(item: SimulatePositionBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("direction", 2)
        bundle.putInt("dealNum", item.ableNum?.toInt() ?: 0)
        bundle.putInt("isClose", 1)
        bundle.putInt("assetId", assetId)
        startActivity(SimulateFirmBargainActivity::class.java, bundle)
    }

    override fun onModify(item: SimulateEntrustBean) = openOrderScreen(item, true)

    /** The order screen filled from [item]: its amend when [amend], else a new order (Order again). */
    private fun openOrderScreen(item: SimulateEntrustBean, amend: Boolean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        bundle.putInt("direction", item.direction)
        if (amend) bundle.putInt("isModifyOrder", 1)
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        // For status 5 orders, an amend sends dealNum as tradeNum in place of the original trade
        // quantity.
        if (amend && item.status == 5) {
            // Worked example: an amend of a status 5 order with dealNum 300 and tradeNum 500 sends
            // tradeNum "300". In every other case tradeNum is "500".
            bundle.putString("tradeNum", "${item.dealNum}")
            bundle.putString("dealNum", "${item.dealNum}")
        }
        else bundle.putString("tradeNum", "${item.tradeNum}")
        bundle.putInt("expireType", item.expireType)
        // expireTime is in seconds, so it is multiplied by 1000 to get milliseconds before
        // formatting as yyyy-MM-dd in the default time zone.
        bundle.putString("expireDate", DateUtils.formatInDefaultZone(item.expireTime * 1000L, "yyyy-MM-dd"))
        bundle.putString("tradePrice", item.tradePrice)
        bundle.putInt("priceType", item.priceType)
        bundle.putInt("isFinance", 0)
        bundle.putDouble("tradeFreeze", item.tradeFreeze)
        // dealNum is set here for every path, so the earlier status 5 put is overwritten with the
        // same value.
        bundle.putString("dealNum", "${item.dealNum}")
        if (amend) bundle.putString("id", item.orderId)
        bundle.putInt("isClose", 1)
        bundle.putInt("assetId", assetId)
        startActivity(SimulateFirmBargainActivity::class.java, bundle)
    }

    override fun onCancelEntrust(item: SimulateEntrustBean) {
        // An order without an orderId can't be cancelled, so the tap does nothing.
        item.orderId?.let { showTipWindow(it) }
    }

    override fun onCancelOrder(item: SimulateEntrustBean) = onCancelEntrust(item)

    override fun onRepeat(item: SimulateEntrustBean) = openOrderScreen(item, false)

    /**
     * Position sharing, onClose and onDismiss have no behaviour here; each only writes a debug
     * log.
     */
    override fun onShare(item: SimulatePositionBean) {
        LogUtils.d("====>模拟交易持仓没有分红派息功能。")
    }

    override fun onClose() {
        LogUtils.d("====>模拟交易持仓没有持仓币种说明。")
    }

    override fun onDismiss() {
        LogUtils.d("====>模拟交易委托单没有交易币种说明。")
    }

    /**
     * The confirm listener is replaced on each call, so the shared tipWindow always cancels the
     * order it was last opened for.
     */
    private fun showTipWindow(entrustId: String) {
        tipWindow.setOutSideDismiss(false)
        tipWindow.setTitle(StockUtils.getStringRes(mContext, R.string.cancel_order_tip), R.id.tv_content)
        tipWindow.getContentView().findViewById<View>(R.id.tv_sure).setOnClickListener {
            tipWindow.dismiss()
            cancelOrder(entrustId)
        }
        tipWindow.showPopupWindow()
    }

    /**
     * On code 1 it reloads the account so the order lists and counts update. The progress dialog
     * is dismissed whatever the result.
     */
    private fun cancelOrder(entrustId: String) {
        showProgressDialog()
        lifecycleScope.launch {
            val pageModel = withContext(Dispatchers.IO) {
                val param = JSONObject()
                param.put("orderId", entrustId)
                ApiClients.request(mContext, true) { it.cancelSimulateOrder(param) }
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                if (pageModel.code == 1) {
                    refreshAssetInfo()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, which picks up trades made on screens this
        // fragment opened.
        refreshAssetInfo()
    }

    @Subscribe
    fun shareProfit(event: SimulateShareEvent?) {
        if (isShow && assetId != 0 && event != null) {
            val bundle = Bundle()
            bundle.putString("key", "shareImg")
            bundle.putString("url", "${ApiClients.baseUrl}/app_page/#/dashboard/simulation/profitShare?assetId=$assetId&upDownType=${UpDownSettings.getUpDown() + 1}")
            startActivity(WebViewActivity::class.java, bundle)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateOrderState(position: SimulatePositionBean?, order: SimulateEntrustBean?) {
        lifecycleScope.launch {
            val pageModel = withContext(Dispatchers.IO) {
                val params = JSONObject()
                params["marketTypes"] = "HK,US,CN"
                ApiClients.request(mContext, true) { it.getFiveDayTradeList(params) }
            }
            if (pageModel.code == 1) {
                pageModel.data?.also { tradeDateList ->
                    // 至少有5个交易日
                    if (tradeDateList.size >= 5) {
                        val beforeDate = DateUtils.formatInDefaultZone(
                            DateUtils.parseToMillis("${tradeDateList[tradeDateList.size - 5]} 00:00:00", "yyyy-MM-dd HH:mm:ss") + 24 * 3600 * 1000, "yyyy-MM-dd"
                        )
                        // 5个交易日前交易的
                        (position?.businessList?.find { (it.lastBuyTime ?: "") < beforeDate })?.let { business ->
                            (positionActionWindow.getContentView() as? android.widget.LinearLayout)?.also { items ->
                                items.findViewWithTag<View>("closePosition")?.let { items.removeView(it) }
                                val button = android.widget.TextView(mContext).apply {
                                    tag = "closePosition"
                                    text = StockUtils.getStringRes(mContext, R.string.close_position)
                                    setTextColor(Color.parseColor("#2E8EFB"))
                                    gravity = Gravity.CENTER
                                    setPadding(StockUtils.dpToPx(16f), StockUtils.dpToPx(16f), StockUtils.dpToPx(16f), StockUtils.dpToPx(16f))
                                    setBackgroundColor(StockUtils.getColorRes(mContext, R.color.white))
                                }
                                val layoutParams = android.widget.LinearLayout.LayoutParams(
                                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                                )
                                layoutParams.bottomMargin = StockUtils.dpToPx(1f)
                                button.layoutParams = layoutParams
                                // Closing a position dismisses the popup and opens the order
                                // screen with direction 2, the entry's available quantity (0 when
                                // null), isChangeNum 1, and the current assetId.
                                button.setOnClickListener {
                                    positionActionWindow.dismiss()
                                    val intent = Bundle()
                                    intent.putString("securityType", business.securityType ?: "")
                                    intent.putString("symbol", business.symbol)
                                    intent.putString("market", business.market)
                                    intent.putInt("dealNum", business.ableNum?.toInt() ?: 0)
                                    intent.putInt("direction", 2)
                                    intent.putInt("isChangeNum", 1)
                                    intent.putInt("isClose", 1)
                                    intent.putInt("assetId", assetId)
                                    startActivity(SimulateFirmBargainActivity::class.java, intent)
                                }
                                // Index 0 places the button above the popup's existing items.
                                items.addView(button, 0)
                            }
                        }
                        // 5个交易日前委托的
                        (order?.businessList?.find { (it.orderTime ?: "") < beforeDate })?.let { business ->
                            (entrustActionWindow.getContentView() as? android.widget.LinearLayout)?.also { items ->
                                items.findViewWithTag<View>("cancelOrder")?.let { items.removeView(it) }
                                val button = android.widget.TextView(mContext).apply {
                                    tag = "cancelOrder"
                                    text = StockUtils.getStringRes(mContext, R.string.cancel_order)
                                    setTextColor(Color.parseColor("#2E8EFB"))
                                    gravity = Gravity.CENTER
                                    setPadding(StockUtils.dpToPx(16f), StockUtils.dpToPx(16f), StockUtils.dpToPx(16f), StockUtils.dpToPx(16f))
                                    setBackgroundColor(StockUtils.getColorRes(mContext, R.color.white))
                                }
                                val layoutParams = android.widget.LinearLayout.LayoutParams(
                                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                                )
                                layoutParams.bottomMargin = StockUtils.dpToPx(1f)
                                button.layoutParams = layoutParams
                                button.setOnClickListener {
                                    entrustActionWindow.dismiss()
                                    // Goes through the same confirmation and cancelOrder path as
                                    // onCancelEntrust. A missing orderId is sent as "".
                                    showTipWindow(business.orderId ?: "")
                                }
                                items.addView(button, 0)
                            }
                        }
                    }
                }
            }
        }
    }
}
