/*
 * Shows one wealth account: a paged grid of shortcut menus, the account totals and a list of its
 * positions, with most entries opening web pages in WebViewActivity built from ApiClients.baseUrl.
 * On each resume, getAccountInfo first finds an account id if none was passed in, taking the first
 * wealth account of the stored asset account. It then loads the account detail, and only on
 * success renders it and calls getData for the positions. A show-amount switch stored in
 * AppDefaults decides whether figures are printed or masked as ****, and updateViewState pushes
 * that choice into the totals and every position row.
 */
package fragment

import activity.LoginActivity
import activity.WebViewActivity

import adapter.CapitalPositionAdapter
import adapter.MenuGridAdapter
import adapter.ParamsAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.AppDefaults
import app.AssetStorage
import app.UserPrefs

import base.BaseFragment

import bean.CapitalAccountBean
import bean.CapitalPositionBean
import bean.MenuBean

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CartPageBinding

import http.ApiClients

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import popWindow.CapitalStructurePopWindow
import popWindow.ConfirmPopWindow

import utils.StockUtils

/**
 * 资金账户详情页面
 *
 * 负责展示用户资金账户的总览、统计菜单、持仓列表以及相关操作入口。
 */
class CapitalAccountFragment(private val mLayoutRes: Int = R.layout.a2) : BaseFragment<CartPageBinding>(),
    View.OnClickListener {

    // 资金账户菜单数据
    private val menuList: MutableList<MenuBean> by lazy {
        // Filled in initView in a fixed order; index 0 is later given the quote count by
        // updateAccountView, so the first entry added must stay first.
        ArrayList<MenuBean>()
    }

    // 菜单适配器
    private var menuAdapter: MenuGridAdapter? = null

    // 资金账户详情数据
    internal var capitalAccount: CapitalAccountBean? = null

    // 持仓结构详情弹窗
    private val pop: CapitalStructurePopWindow by lazy {
        // Built once on first use and reused for every position whose structure is shown.
        CapitalStructurePopWindow(mContext)
    }

    // 持仓结构列表适配器
    private val adapter: ParamsAdapter by lazy {
        // Shared by every popup display; each tap replaces its whole list through setNewInstance,
        // so rows from an earlier position never linger.
        ParamsAdapter(null)
    }

    // 资金账户持仓列表适配器
    internal val capitalPositionAdapter: CapitalPositionAdapter by lazy {
        // The listeners below read capitalPositionAdapter.data when a click happens, after this
        // lazy block has finished, so the self-reference resolves to the finished adapter.
        CapitalPositionAdapter(null).apply {
            // 子项列表子按钮监听添加
            addChildClickViewIds(R.id.Gk)
            // 子项列表子按钮监听设置（展示持仓结构按钮）
            setOnItemChildClickListener { _, _, position ->
                // 通过获取的position拿到对应的数据
                val data: CapitalPositionBean = capitalPositionAdapter.data[position]
                // Only fromType 2 opens the structure popup; a tap on any other type does nothing.
                when (data.optionsProductInfo.fromType) {
                    2 -> {
                        // 弹窗展示需要显示的参数
                        val data = data.paramsList.filter { it.isShow == 1 }
                        // The filtered copy keeps only parameters with isShow equal to 1, so a
                        // position with none of them opens an empty popup.
                        adapter.setNewInstance(data.toMutableList())
                        pop.setAdapter(adapter)
                        pop.showPopupWindow()
                    }
                }
            }
            // 子项列表点击监听设置，跳转持仓详情
            setOnItemClickListener { _, _, position ->
                val dataList = capitalPositionAdapter.data
                // The detail page gets the tapped row's status and id as query parameters, read
                // from the adapter list at the clicked position.
                val request = Bundle()
                request.putString(
                    "url",
                    ApiClients.baseUrl + "/wealth_page/#/dashboard/position/positionDetails?status=${dataList[position].status}&positionId=${
                        dataList[position].id
                    }"
                )
                startActivity(
                    WebViewActivity::class.java,
                    request
                )
            }
        }
    }

    // 确认类弹窗
    private val popUp: ConfirmPopWindow by lazy {
        // Text and buttons are set once, when the popup is first built; later showPopupWindow
        // calls reuse them.
        ConfirmPopWindow(mContext).apply {
            showMessage(
                StockUtils.getStringRes(mContext, R.string.Sq),
                StockUtils.getStringRes(mContext, R.string.eo)
            )
            showButtons(StockUtils.getStringRes(mContext, R.string.Ak), StockUtils.getStringRes(mContext, R.string.Rq))
            setCallback(object : ConfirmPopWindow.ConfirmCallback {
                override fun confirm() {
                    // The popup is dismissed before the request starts, so the progress dialog
                    // from sendConfirmRequest is not covered by it.
                    dismiss()
                    sendConfirmRequest()
                }

                override fun cancel() {
                    dismiss()
                }
            })
        }
    }

    //  商品币种
    internal var currency: String = "CNY"

    // 资金账户的id
    private var accountId: String = ""

    /**
     * The layout comes from the constructor argument, so a caller can swap the layout while
     * keeping this logic.
     */
    override fun getLayoutRes() = mLayoutRes

    /**
     * Missing arguments fall back to CNY and an empty id; an empty id makes getAccountInfo look up
     * the account itself.
     */
    override fun initView() {
        // 获取传过来的账户币种
        currency = argumentBundle.getString("currency", "CNY")
        accountId = argumentBundle.getString("id", "")
        // 添加菜单数据
        menuList.clear()
        // The first entry is the only one built with the extra true flag, and it is the one that
        // later shows the quote count.
        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.bF),
                StockUtils.getStringRes(mContext, R.string.gv),
                R.drawable.Vf,
                true
            )
        )
        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.zE),
                StockUtils.getStringRes(mContext, R.string.Kc), R.drawable.Yb
            )
        )
        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.OE),
                StockUtils.getStringRes(mContext, R.string.t1), R.drawable.d9
            )
        )
        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.dF),
                StockUtils.getStringRes(mContext, R.string.KA), R.drawable.zg
            )
        )
        menuList.add(
            MenuBean(
                StockUtils.getStringRes(mContext, R.string.lF),
                StockUtils.getStringRes(mContext, R.string.Sq), R.drawable.df
            )
        )

        // Splits the menu into pages of at most four: with five entries pageSize is 4 and
        // pageCount is ceil(5 / 4.0) = 2, giving pages [0, 4) and [4, 5).
        val pageData = mutableListOf<MutableList<MenuBean>>()

        // 设置每页显示的数量
        val pageSize = if (menuList.size < 4) menuList.size else 4
        // 计算总页数
        val pageCount = ceil(menuList.size / pageSize.toDouble()).toInt()
        var starIndex: Int
        var endIndex: Int
        // Each page is a subList view over menuList, not a copy, so the change that
        // updateAccountView makes to menuList[0] is also seen by page 0.
        for (i in 0 until pageCount) {
            starIndex = i * pageSize
            endIndex = (i + 1) * pageSize
            // Clamps the last page: for i = 1, endIndex 8 becomes 5, so subList never runs past
            // the list.
            if (endIndex > menuList.size) endIndex = menuList.size
            // 将分页数据添加到页数据中
            pageData.add(menuList.subList(starIndex, endIndex))
        }

        // 通过获取 ViewPager2 的 LayoutParams 来设置其高度（固定一行）
        val params = bindView.vpMenu.layoutParams  // 获取 ViewPager2 的 LayoutParams
        // The height is fixed to a single row, 124 plus 30, passed through mmToPx; params can be
        // null before layout, in which case the height is left alone.
        if (null != params) params.height = StockUtils.mmToPx(mContext, (124f * 1) + 30)
        bindView.vpMenu.layoutParams = params

        // 初始化适配器
        menuAdapter = MenuGridAdapter(pageData, R.layout.r4, 4).apply {
            // 菜单点击监听
            setOnMenuItemChildClickListener(object : MenuGridAdapter.OnMenuItemChildClickListener {
                // Entries are told apart by their displayed title, compared with the same string
                // resources used to build the menu, so the titles must differ from each other for
                // each branch to be reachable.
                override fun onMenuItemChildClick(title: String?, type: Int?, url: String?) {
                    when (title) {
                        StockUtils.getStringRes(mContext, R.string.bF) -> {
                            // 询价记录，跳转网页
                            val request = Bundle()
                            request.putString("url", ApiClients.baseUrl + "/wealth_page/#/dashboard/inquiryRecord/recordList")
                            startActivity(
                                WebViewActivity::class.java,
                                request
                            )
                        }

                        StockUtils.getStringRes(mContext, R.string.zE) -> {
                            // 交易记录，跳转网页
                            val request = Bundle()
                            request.putString("url", ApiClients.baseUrl + "/wealth_page/#/dashboard/transaction/transactionRecords")
                            startActivity(
                                WebViewActivity::class.java,
                                request
                            )
                        }

                        StockUtils.getStringRes(mContext, R.string.OE) -> {
                            // 持续仓位，跳转网页
                            val request = Bundle()
                            // The position list page is scoped by the current accountId and
                            // currency, which getAccountInfo may have replaced after initView.
                            request.putString(
                                "url",
                                ApiClients.baseUrl + "/wealth_page/#/dashboard/position/positionList?wealthAccountId=$accountId&currency=$currency"
                            )
                            startActivity(
                                WebViewActivity::class.java,
                                request
                            )
                        }

                        StockUtils.getStringRes(mContext, R.string.dF) -> {
                            // 账户对账单，跳转网页
                            val request = Bundle()
                            request.putString(
                                "url",
                                ApiClients.baseUrl + "/wealth_page/#/dashboard/accountStatement?wealthAccountId=$accountId"
                            )
                            startActivity(
                                WebViewActivity::class.java,
                                request
                            )
                        }

                        StockUtils.getStringRes(mContext, R.string.aF) -> {
                            // 行权记录，跳转网页
                            val request = Bundle()
                            request.putString("url", ApiClients.baseUrl + "/wealth_page/#/dashboard/exercise/exerciseList")
                            startActivity(
                                WebViewActivity::class.java,
                                request
                            )
                        }

                        // Instead of opening a page, this entry asks for confirmation; only the
                        // confirm button goes on to sendConfirmRequest.
                        StockUtils.getStringRes(mContext, R.string.lF) -> {
                            // 显示确认弹窗
                            popUp.showPopupWindow()
                        }
                    }
                }
            })
        }

        // 获取第一个子视图并将其转换为 RecyclerView，并设置 overScrollMode
        val recyclerView = bindView.vpMenu.getChildAt(0) as? RecyclerView
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the safe cast leaves
        // overscroll untouched if that child is something else.
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        // 设置属性到指定的 ViewPager2 控件上
        bindView.vpMenu.apply {
            // 设置适配器
            adapter = menuAdapter
            // 设置当前页
            setCurrentItem(0)
        }

        // The dot indicator is only useful with more than one page; with the five entries above
        // there are two pages, so it is shown.
        if (pageCount > 1) {
            bindView.skinIndicator.visibility = View.VISIBLE
            // 设置点线间距
            bindView.skinIndicator.setIndicatorGap(StockUtils.dpToPx(5.0f).toFloat())
            // 设置指示器
            bindView.skinIndicator.setupWithViewPager(bindView.vpMenu)
        } else {
            bindView.skinIndicator.visibility = View.GONE
        }

        // 设置资金账户持仓的列表
        bindView.recyclerView.adapter = capitalPositionAdapter

        // 金额显示开关监听
        bindView.selectAllCheckBox.setOnCheckedChangeListener { _, isChecked ->
            AppDefaults.setShowAmount(isChecked)
            // 更新视图状态
            updateViewState()
        }

        // 持仓区块
        showPositionSection()

        // 下拉刷新
        bindView.refreshLayout.setOnRefreshListener {
            // 是否有token，有则数据请求
            if (UserPrefs.getUserToken().isNotBlank()) getAccountInfo()
            // 结束刷新
            else it.finishRefresh(1500)
        }

        // All five views send their clicks to onClick, which acts only on the ids it lists and
        // ignores the rest.
        bindView.footerLayout.setOnClickListener(this)
        bindView.checkoutLayout.setOnClickListener(this)
        bindView.bottomBar.setOnClickListener(this)
        bindView.deleteText.setOnClickListener(this)
        bindView.selectText.setOnClickListener(this)
    }

    /**
     * Description 点击事件
     */
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            // TRS 说明
            R.id.Cc -> {
                val request = Bundle()
                request.putString("url", ApiClients.baseUrl + "/trs_page/#/dashboard/TRS/statementText")
                startActivity(
                    WebViewActivity::class.java,
                    request
                )
            }

            R.id.fa -> {
                // 是否登录，是则跳转至H5，否则跳转到登录页面
                if (isLogin()) {
                    // No url extra is passed here, unlike the other web page entries.
                    startActivity(WebViewActivity::class.java)
                } else {
                    // 跳转登录页
                    startActivity(LoginActivity::class.java)
                }
            }

            // 持仓列表
            R.id.s3 -> {
                val request = Bundle()
                request.putString(
                    "url",
                    ApiClients.baseUrl + "/wealth_page/#/dashboard/position/positionList?wealthAccountId=$accountId&currency=$currency"
                )
                startActivity(
                    WebViewActivity::class.java,
                    request
                )
            }

            // 询价记录（status=1）
            R.id.g4 -> {
                val request = Bundle()
                request.putString("url", ApiClients.baseUrl + "/wealth_page/#/dashboard/inquiryRecord/recordList?status=1")
                startActivity(
                    WebViewActivity::class.java,
                    request
                )
            }

            // 询价记录（status=0）
            R.id.Aq -> {
                val request = Bundle()
                request.putString("url", ApiClients.baseUrl + "/wealth_page/#/dashboard/inquiryRecord/recordList?status=0")
                startActivity(
                    WebViewActivity::class.java,
                    request
                )
            }

            // Both ids only log a message; nothing is opened.
            R.id.Ck, R.id.Rk -> {
                // 提示信息
                StockUtils.logMessage(StockUtils.getStringRes(mContext, R.string.MD))
            }
        }
    }

    /**
     * Setting isChecked only when it differs fires the checkbox listener, which stores the value
     * again and refreshes the view; when they already match, no extra refresh happens.
     */
    override fun onResume() {
        super.onResume()

        // 同步金额显示开关状态
        if (AppDefaults.isShowAmount != bindView.selectAllCheckBox.isChecked) {
            // This keeps the switch in step with a value that may have been changed elsewhere
            // while the page was hidden.
            bindView.selectAllCheckBox.isChecked = AppDefaults.isShowAmount
        }

        // 获取账户信息
        getAccountInfo()
    }

    /**
     * Description 不同的情况，决定持仓的列表的状态
     */
    private fun showPositionSection() {
        // 显示
        bindView.bottomLayout.visibility = View.VISIBLE
        // When called from initView, the position list is usually still empty, so the empty-state
        // views keep their layout defaults until updateViewState runs.
        bindView.recyclerView.visibility = View.VISIBLE

        // The positions are asked for once the account has loaded, after the asset login (getAccountInfo)
        if (capitalPositionAdapter.data.isNotEmpty()) {
            // 头寸不为空
            bindView.contentContainer.visibility = View.GONE
            // Hides the empty-state views once positions exist; the reverse case is only handled
            // in updateViewState.
            bindView.cartLayout.visibility = View.GONE
        }
    }

    // 账户数据返回后，更新标题、菜单数量以及账户信息
    @SuppressLint("SetTextI18n")
    internal fun updateAccountView() {
        // Does nothing until an account has loaded, since capitalAccount starts as null.
        capitalAccount?.let { bean ->
            bindView.currencyText.text = StockUtils.getStringRes(mContext, R.string.Y2) + "\u00b7" + bean.currency
            if (menuList.isNotEmpty()) {
                // quoteNum is text and must hold an integer, since toInt throws on anything else.
                menuList[0].isShowNum = true
                menuList[0].isShow = true
                menuList[0].showNum = bean.quoteNum.toInt()
                // Only page 0 is refreshed, with payload 1, because that page holds menuList[0].
                menuAdapter?.notifyItemChanged(0, 1)
            }
            // The same rules are repeated in updateViewState, so a change to either text layout
            // must be made in both places.
            if (AppDefaults.isShowAmount) {
                // 总资产
                bindView.summaryText.text = StockUtils.toTwoDecimal(bean.totalExistenceValue)
                // 资金账户id
                bindView.titleText.text = StockUtils.getStringRes(mContext, R.string.CA) + ": " + bean.account
                // 总浮动收益
                bindView.shippingText.text =
                    StockUtils.plusSign(bean.totalFloatProfit) + StockUtils.toTwoDecimal(bean.totalFloatProfit)
                // 总净收益
                bindView.countText.text =
                    StockUtils.plusSign(bean.totalHistoryNetProfit) + StockUtils.toTwoDecimal(bean.totalHistoryNetProfit)
                // 交易选项
                bindView.totalPriceText.text = bean.totalContinuingPositionNum
                // 报价选项
                bindView.discountText.text = bean.quoteNum
                // 询价选项
                bindView.payText.text = bean.inquiryNum
            } else {
                // titleText is not masked here, so it keeps the account line it last showed.
                bindView.summaryText.text = "****"
                bindView.shippingText.text = "****"
                bindView.countText.text = "****"
                bindView.totalPriceText.text = "****"
                bindView.discountText.text = "****"
                bindView.payText.text = "****"
            }
        }
    }

    // 根据金额显示状态，动态更新界面视图元素的显示或隐藏。
    @SuppressLint("SetTextI18n")
    internal fun updateViewState() {
        // Called from the show-amount switch, this reads the stored value rather than the checkbox
        // state.
        val isShow = AppDefaults.isShowAmount

        if (isShow) {
            // 资金账户详情信息
            capitalAccount?.apply {
                // 总资产
                bindView.summaryText.text = StockUtils.toTwoDecimal(totalExistenceValue)
                // 资金账户id
                bindView.titleText.text = StockUtils.getStringRes(mContext, R.string.CA) + ": " + account
                // 总浮动收益
                bindView.shippingText.text = StockUtils.plusSign(totalFloatProfit) + StockUtils.toTwoDecimal(totalFloatProfit)
                // 总净收益
                bindView.countText.text = StockUtils.plusSign(totalHistoryNetProfit) + StockUtils.toTwoDecimal(totalHistoryNetProfit)
                // 交易选项
                bindView.totalPriceText.text = totalContinuingPositionNum
                // 报价选项
                bindView.discountText.text = quoteNum
                // 询价选项
                bindView.payText.text = inquiryNum
            }
        } else {
            // 总资产
            bindView.summaryText.text = "****"
            // 总浮动收益
            bindView.shippingText.text = "****"
            // 总净收益
            bindView.countText.text = "****"
            // 交易选项
            bindView.totalPriceText.text = "****"
            // 报价选项
            bindView.discountText.text = "****"
            // 询价选项
            bindView.payText.text = "****"
        }

        // 同步更新持仓列表中的显示状态
        if (capitalPositionAdapter.data.isNotEmpty()) {
            // Only the first row's flag is checked, since all rows are set together below; if it
            // already matches, no row is redrawn.
            val isShowData = capitalPositionAdapter.data.first().isShowData
            if (isShowData != isShow) {
                val size = capitalPositionAdapter.data.size
                for (i in 0 until size) {
                    capitalPositionAdapter.data[i].isShowData = isShow
                    // Each row is refreshed with the R.id.cl payload so the adapter can do a
                    // partial rebind instead of a full redraw.
                    capitalPositionAdapter.notifyItemChanged(i, R.id.cl)
                }
            }
        }

        // The empty-state views are shown only when the position list has no rows.
        if (capitalPositionAdapter.data.isNotEmpty()) {
            // 头寸不为空
            bindView.contentContainer.visibility = View.GONE
            bindView.cartLayout.visibility = View.GONE
        } else {
            bindView.contentContainer.visibility = View.VISIBLE
            bindView.cartLayout.visibility = View.VISIBLE
        }
    }


    /**
     * Left empty; data is loaded from onResume through getAccountInfo.
     */
    override fun initData() {

    }

    /**
     * Left empty; this fragment does not react to the status passed in.
     */
    override fun network(status: Int) {

    }

    /**
     * Description 获取持仓列表
     */
    internal fun getData() {
        // Without a token nothing is requested and the list keeps its current rows.
        if (UserPrefs.getUserToken().isNotBlank()) {
            lifecycleScope.launch {
                val body = JSONObject()
                // Positions are requested with status "0" for the current currency, which
                // getAccountInfo may have just taken from the wealth account list.
                body["status"] = "0"
                body["currency"] = currency

                val data = withContext(Dispatchers.IO) {
                    ApiRequestCoroutine(
                        mContext,
                        false,
                        this@CapitalAccountFragment,
                        body
                    )
                }

                // Any code other than 1 is ignored, so a failed load leaves the old list in place.
                if (data.code == 1) {
                    withContext(Dispatchers.Main) {
                        // 持仓列表更新
                        PositionListUpdate(data, this@CapitalAccountFragment)
                    }
                }
            }
        }
    }

    /**
     * Description 获取资金账户信息
     */
    private fun getAccountInfo() {
        // 是否有token，有则数据请求
        if (UserPrefs.getUserToken().isNotBlank()) {
            // The lookup, the detail request and the follow-up getData call run in this order
            // within one coroutine, so the detail request sees the id the lookup found.
            lifecycleScope.launch {
                // The account tab hands in no account: the asset account's first wealth account is shown
                if (accountId.isBlank()) withContext(Dispatchers.IO) {
                    // runCatching turns a failed lookup into null, so a network error or an empty
                    // list leaves accountId blank and the request below goes out with an empty id.
                    runCatching { ApiClients.getService(mContext, false).getWealthAccountList(hashMapOf<String, Any>("assetAccountId" to AssetStorage.getAssetAccountId())) }.getOrNull()
                }?.data?.list?.firstOrNull { !it.id.isNullOrBlank() }?.let { accountId = it.id!!; currency = it.currency ?: currency }
                // The detail request needs only the wealth account id.
                val body = hashMapOf<String, Any>()
                body.put("wealthAccountId", accountId)

                val data = withContext(Dispatchers.IO) {
                    // 资金账户详情
                    CapitalAccountRequest(mContext, false, this@CapitalAccountFragment, body)
                }

                // The pull-to-refresh spinner is stopped on both branches, so a refresh started
                // with a token always ends here.
                if (data.code == 1) {
                    withContext(Dispatchers.Main) {
                        bindView.refreshLayout.finishRefresh()
                        capitalAccount = data.data
                        updateAccountView()
                        // Positions are loaded only after the account detail succeeds; a failed
                        // detail load leaves the list as it was.
                        getData()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        bindView.refreshLayout.finishRefresh()
                    }
                }
            }
        }
    }

    /**
     * Description 确认弹窗确认后提交请求
     */
    internal fun sendConfirmRequest() {
        // The progress dialog is opened before the request starts and is left to the result
        // helpers below.
        showProgressDialog()

        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                ApiCallerCoroutine(mContext, true, this@CapitalAccountFragment)()
            }

            if (data.code == 1) {
                withContext(Dispatchers.Main) {
                    // Code 1 goes to DismissDialogAndClearCache; any other code goes to
                    // DismissDialogOnly.
                    DismissDialogAndClearCache(this@CapitalAccountFragment)
                }
            } else {
                withContext(Dispatchers.Main) {
                    DismissDialogOnly(this@CapitalAccountFragment)
                }
            }
        }
    }

    // The request and result helpers beside this class are written on it
    companion object
}
