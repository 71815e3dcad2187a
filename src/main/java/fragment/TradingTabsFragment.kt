/*
 * Shows an account overview with a three-page tab pager and an extra content block, inflated
 * separately, that holds a grand total and four per-account totals. loadAccountData starts four
 * coroutines on lifecycleScope. Each one fetches on the IO dispatcher with the same params map and
 * the same counter, then resumes on the main thread and passes its result to one of two calls,
 * chosen by whether code is 1. The four nullable fields hold the latest answers, and
 * refreshSummary and updateTotalAsset read them through accountAsset. onResume checks the network,
 * applies the swipe policy and reloads when logged in, while bus events switch tabs or apply the
 * policy again.
 */
package fragment

import activity.SearchActivity
import adapter.MarketTabFragmentAdapter
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AppDefaults
import app.UserPrefs
import base.BaseFragment
import bean.CapitalAccountBean
import bean.FundsAccountInfoBean
import bean.TRSAssetExchangeInfoBean
import bean.TotalAssetBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.AccountOverviewContentBinding
import com.sylelix.mp.databinding.TabPagerBaseBinding
import event.LoginTypeEvent
import event.TradeSuccessEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.CurrencyPopWindow
import utils.NetworkMonitor
import utils.StockUtils

class AccountOverviewFragment(private val layout: Int = R.layout.L2) :
    BaseFragment<TabPagerBaseBinding>(), View.OnClickListener {
    // 资产总览: the total asset over the accounts, 0 counter, 1 asset account, 2 capital account, 3 TRS
    val contentBinding: AccountOverviewContentBinding by lazy {
        AccountOverviewContentBinding.inflate(layoutInflater)
    }

    /**
     * Read once from UserPrefs when the fragment is built; it must be changed before
     * loadAccountData is called, because params copies it at that point.
     */
    var currency: String = UserPrefs.getAssetCurrency()
    /**
     * Each of these stays null until its account answers; accountAsset and updateTotalAsset treat
     * null as no value.
     */
    var totalAsset: TotalAssetBean? = null
    var fundsAccountInfo: FundsAccountInfoBean? = null
    var capitalAccount: CapitalAccountBean? = null
    var trsAssetExchangeInfo: TRSAssetExchangeInfoBean? = null

    override fun getLayoutRes(): Int {
        return layout
    }

    /**
     * Requests the four accounts' assets in the selected currency. Each answer shows its account;
     * the last of the four to come back updates the total.
     */
    fun loadAccountData() {
        // One mutable counter object, starting at 4, one for each request, is shared by the
        // success and failure path of all four requests. lifecycleScope resumes on the main
        // thread, so these paths run one at a time.
        val requestCount = Ref.IntRef().apply { element = 4 }
        val params = hashMapOf<String, Any>("targetCurrency" to currency)
        lifecycleScope.launch {
            // withContext moves only the fetch to IO; the branch on code runs back on the main
            // thread, where views may be touched.
            val result = withContext(Dispatchers.IO) { ApiResponseHandler(mContext, false, this@AccountOverviewFragment, params)() }
            if (result.code == 1) AssetSuccessUpdate(this@AccountOverviewFragment, result, requestCount).run()
            else AssetFailureUpdate(requestCount, this@AccountOverviewFragment).run()
        }
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { fetchFundsInfo(mContext, false, this@AccountOverviewFragment, params) }
            if (result.code == 1) AssetSummaryUpdate(requestCount, this@AccountOverviewFragment, result)()
            else LoadingViewToggle(requestCount, this@AccountOverviewFragment)()
        }
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { fetchCapitalAccount(params, false, mContext) }
            if (result.code == 1) updateFundsView(requestCount, result) else showEmptyState(requestCount)
        }
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { apiCallCoroutine(mContext, false, this@AccountOverviewFragment, params) }
            if (result.code == 1) exchangeInfoUpdate(result, requestCount) else hideLoading(requestCount)
        }
    }

    fun refreshCurrencyTexts() {
        contentBinding.currencyText.text = currency
    }

    /**
     * Shows the total asset of one account (index as above); "--" while it has none.
     */
    fun refreshSummary(index: Int) {
        // Any index other than 0, 1 or 2 falls to exchangeInfoText, so refreshSummary(7) updates
        // the TRS text.
        val textView = when (index) {
            0 -> contentBinding.assetText
            1 -> contentBinding.fundsText
            2 -> contentBinding.capitalText
            else -> contentBinding.exchangeInfoText
        }
        textView.text = accountAsset(index)?.let { formatAmount(it) } ?: "--"
    }

    /**
     * Adds up the accounts' total assets; an account without an answer counts 0.
     */
    fun updateTotalAsset() {
        // For example, totals of 100.0, no answer, 50.5 and 20.0 sum to 170.5 before formatting;
        // with amounts hidden the text is "****" whatever the sum.
        contentBinding.totalAssetText.text = formatAmount((0..3).sumOf { accountAsset(it) ?: 0.0 })
    }

    /**
     * The else branch covers index 3 and every other value, matching refreshSummary.
     */
    private fun accountAsset(index: Int): Double? = when (index) {
        0 -> totalAsset?.totalAsset
        1 -> fundsAccountInfo?.totalAsset
        2 -> capitalAccount?.totalExistenceValue
        else -> trsAssetExchangeInfo?.totalAsset
    }

    // The amount switch masks the amounts, as on the account pages
    private fun formatAmount(value: Double): String =
        if (AppDefaults.isShowAmount) StockUtils.formatTwoDecimals(value) else "****"

    override fun initData() {

    }

    override fun initView() {

        // Child 0 of a ViewPager2 is its internal RecyclerView, which is why over-scroll is turned
        // off there.
        val childView: View? = bindView.M3.getChildAt(0)
        if (childView is RecyclerView) {
            childView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        val titles = ArrayList<String>()
        titles.add(StockUtils.getStringRes(mContext, R.string.uB))
        titles.add(StockUtils.getStringRes(mContext, R.string.M1))
        titles.add(StockUtils.getStringRes(mContext, R.string.Pr))
        if (titles.size < 2) {
            bindView.I3.visibility = View.GONE
        } else {
            bindView.I3.visibility = View.VISIBLE
        }
        if (titles.size > 0) {
            // A limit equal to the page count keeps all three pages alive off screen.
            bindView.M3.offscreenPageLimit = titles.size
            bindView.M3.adapter = MarketTabFragmentAdapter(this, titles)
            bindView.M3.setCurrentItem(0, false) //默认选中首页
            bindView.H3.setViewPager(bindView.M3, titles)
            bindView.H3.getTitleView(0).paint.isFakeBoldText = true
        }
        bindView.G3.setOnClickListener(this)
        // The totals stand above the accounts' tabs; a pull or a currency choice reloads them
        (bindView.root as ViewGroup).addView(contentBinding.root, 2)
        // A pull to refresh reloads all four accounts with the current currency.
        contentBinding.refreshLayout.setOnRefreshListener { loadAccountData() }
        contentBinding.currencyText.setOnClickListener { CurrencyPopWindow(mContext, CurrencySelectionHandler(this)).showPopupWindow() }
        refreshCurrencyTexts()
        bindView.M3.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The swipe policy is applied again on every page change.
                applyUserInputPolicy()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(event: LoginTypeEvent?) {
        // A null event also returns here, because null matches neither "0" nor "1".
        if (event?.type != "0" && event?.type != "1") {
            return
        }
        applyUserInputPolicy()
    }

    private fun applyUserInputPolicy() {
        // Swiping is turned off only when the user is logged in and loginCounterType is 2; in
        // every other case it is turned on.
        if (isLogin()) {
            if (AppDefaults.loginCounterType == 2) {
                bindView.M3.isUserInputEnabled = false
                return
            }
        }
        bindView.M3.isUserInputEnabled = true
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow) {
            checkNetwork()
        }
    }

    /**
     * 检查网络状态
     */
    fun checkNetwork() {
        if (isShow) {
            // Posting defers the check to the view's message queue, so visibility changes on the
            // main thread.
            bindView.K3.post {
                if (NetworkMonitor.isNetworkAvailable) {
                    bindView.K3.visibility = View.GONE
                } else {
                    bindView.K3.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ug -> { //跳转搜索
                startActivity(SearchActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        checkNetwork()
        applyUserInputPolicy()
        // All four accounts are requested again on every resume while logged in.
        if (isLogin()) loadAccountData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tradeSuccess(event: TradeSuccessEvent) {
        // A successful trade switches to the third page (index 2) unless it is already selected.
        if (bindView.M3.currentItem != 2) bindView.M3.setCurrentItem(2)
    }
}
