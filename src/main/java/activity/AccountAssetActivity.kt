/*
 * Shows an asset-account screen: a header view, built once, holds a paged grid of eight menu
 * entries, a show-amount checkbox and a currency selector above a list fed by FundsAccountAdapter.
 * Every resume, currency pick, and pull-to-refresh with a stored token calls loadAccountAssets.
 * That method runs the funds request on the IO dispatcher and, on code 1, hands the result to
 * RefreshAssetCoroutine on the main thread. updateAssetView renders fundsInfo into the header,
 * masking amounts by the UserPrefs show-amount flag. openAssessment checks the stored asset base's
 * risk-assessment and PI flags, then either posts an HttpErrorCodeEvent on EventBus or opens a
 * statement page in WebViewActivity.
 */
package activity

import adapter.FundsAccountAdapter
import adapter.MenuGridAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AssetStorage
import app.UserPrefs
import base.BaseActivity
import bean.ManagerInfoBean
import bean.FundsInfoBean
import bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CheckableItemBinding
import com.sylelix.mp.databinding.StatusPageBinding
import event.HttpErrorCodeEvent
import http.ApiClients
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.ConfirmPopWindow
import popWindow.CurrencyPopWindow
import razerdp.basepopup.BasePopupWindow
import utils.DeviceInfo
import utils.StockUtils

/**
 * The layout id defaults to R.layout.c and is handed back unchanged by getLayoutRes.
 */
class AccountAssetActivity (private val layoutRes: Int = R.layout.c): BaseActivity<StatusPageBinding>(),
    View.OnClickListener {
    /**
     * Data shown by updateAssetView, which returns without touching any view while this is null.
     */
    internal var fundsInfo: FundsInfoBean? = null
    /**
     * Created on first access, so buildAssetBinding and the listeners it attaches run once per
     * activity instance.
     */
    internal val viewBinding: CheckableItemBinding by lazy {
        buildAssetBinding()
    }
    /**
     * Starts with no data; updateAssetView fills it through setList, and initView attaches
     * viewBinding's root as its header.
     */
    private val assetAdapter by lazy { FundsAccountAdapter(null) }
    /**
     * Built on first use. Confirm dismisses the window before opening the app's settings page
     * through DeviceInfo; cancel only dismisses.
     */
    internal val confirmPopWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(this@AccountAssetActivity).apply {
            this.showMessage(
                StockUtils.getStringRes(
                    this@AccountAssetActivity,
                    R.string.Sq
                ), StockUtils.getStringRes(this@AccountAssetActivity, R.string.eo)
            )
            this.showButtons(
                StockUtils.getStringRes(this@AccountAssetActivity, R.string.Ak),
                StockUtils.getStringRes(this@AccountAssetActivity, R.string.Rq)
            )
            this.setCallback(object : ConfirmPopWindow.ConfirmCallback {
                override fun confirm() {
                    this@apply.dismiss()
                    DeviceInfo.openAppSettings(this@AccountAssetActivity)
                }

                override fun cancel() {
                    this@apply.dismiss()
                }

            })
        }
    }

    /**
     * On selection, targetCurrency is assigned before loadAccountAssets runs because that method
     * copies the field into its request params. The code is also persisted, so the next instance
     * starts with it through targetCurrency's initializer.
     */
    private val dropdownPopWindow: CurrencyPopWindow by lazy {
        CurrencyPopWindow(this, object : CurrencyPopWindow.OnCurrencySelectedListener {
            override fun onCurrencySelected(code: String) {
                targetCurrency = code
                UserPrefs.setAssetCurrency(code)
                viewBinding.unitText.text = code
                dropdownPopWindow.dismiss()
                loadAccountAssets()
            }

        })

    }
    /**
     * Read from UserPrefs once at construction; within this class only the currency picker changes
     * it afterwards.
     */
    internal var targetCurrency: String = UserPrefs.getAssetCurrency()


    /**
     * Builds the header: splits the menu entries into pages, sizes the pager to fit them, shows
     * the indicator only for several pages, and wires the checkbox and currency selector.
     */
    private fun buildAssetBinding():CheckableItemBinding{
        val binding: CheckableItemBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.Y2, null, false
        )
        val itemList = ArrayList<MenuBean>()
        itemList.add(MenuBean(StockUtils.getStringRes(this@AccountAssetActivity, R.string.UE), StockUtils.getStringRes(this@AccountAssetActivity, R.string.Li), R.drawable.g8))
        itemList.add(MenuBean(StockUtils.getStringRes(this@AccountAssetActivity, R.string.zE), StockUtils.getStringRes(this@AccountAssetActivity, R.string.Kc), R.drawable.Yb))
        itemList.add(MenuBean(StockUtils.getStringRes(this@AccountAssetActivity, R.string.iF), StockUtils.getStringRes(this@AccountAssetActivity, R.string.oB), R.drawable.Cg))
        itemList.add(MenuBean(StockUtils.getStringRes(this@AccountAssetActivity, R.string.wE), StockUtils.getStringRes(this@AccountAssetActivity, R.string.uD), R.drawable.Tg))
        itemList.add(MenuBean(StockUtils.getStringRes(this@AccountAssetActivity, R.string.nF), StockUtils.getStringRes(this@AccountAssetActivity, R.string.F6), R.drawable.Ea))
        itemList.add(MenuBean(StockUtils.getStringRes(this@AccountAssetActivity, R.string.dF), StockUtils.getStringRes(this@AccountAssetActivity, R.string.KA), R.drawable.zg))
        itemList.add(MenuBean(StockUtils.getStringRes(this@AccountAssetActivity, R.string.HE), StockUtils.getStringRes(this@AccountAssetActivity, R.string.od), R.drawable.hc))
        itemList.add(MenuBean(StockUtils.getStringRes(this@AccountAssetActivity, R.string.lF), StockUtils.getStringRes(this@AccountAssetActivity, R.string.Sq), R.drawable.df))
        // With the eight entries above, pageSize is min(8, 8) = 8 and pageCount is ceil(8 / 8.0) =
        // 1. A ninth entry would still give pageSize 8 but pageCount ceil(9 / 8.0) = 2.
        val itemCount = 8
        val pageSize = min(itemList.size, itemCount)
        val pageCount = ceil((itemList.size.toDouble()) / pageSize).toInt()
        // Each page is a subList view of itemList from i * pageSize up to the smaller of (i + 1) *
        // pageSize and the list size, so only the last page can be short: with nine entries, page
        // 1 holds index 8 alone.
        val pagerList = ArrayList<MutableList<MenuBean>>()
        (0 until pageCount).forEachIndexed { index, i ->
            pagerList.add(
                itemList.subList(
                    i * pageSize,
                    if ((i + 1) * pageSize > itemList.size) itemList.size else (i + 1) * pageSize
                )
            )
        }
        // Eight items give rowCount 4.0 and rowNumber 2, so the height is mmToPx(30 + 62 * 2 * 2)
        // = mmToPx(278). A pageSize below 4 (rowCount under 2) gives rowNumber 1 and mmToPx(154).
        val rowCount = pageSize / 2f
        val rowNumber = if (rowCount.toInt() > 1) 2 else 1
        val params = binding.itemPager.layoutParams
        params?.let {
            it.height =  StockUtils.mmToPx(this@AccountAssetActivity, 30f + 62 * rowNumber * 2)
        }
        // Reassigning the params is what applies the new height to the pager.
        binding.itemPager.layoutParams = params
        val adapter = MenuGridAdapter(pagerList, R.layout.p4, 4)
        adapter.setOnMenuItemChildClickListener(AssetMenuClickListener(this@AccountAssetActivity))
        // Disable overscroll on the pager's inner RecyclerView
        val childAt = binding.itemPager.getChildAt(0)
        if (childAt != null && childAt is RecyclerView) {
            childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
        }
        binding.itemPager.adapter = adapter
        binding.itemPager.setCurrentItem(0)
        // With the current single page, the indicator is GONE and never linked to the pager.
        if (pageCount > 1) {
            binding.indicatorView.visibility = View.VISIBLE
            binding.indicatorView.setIndicatorGap(StockUtils.dpToPx(5.0f).toFloat())
            binding.indicatorView.setupWithViewPager(binding.itemPager)
        } else {
            binding.indicatorView.visibility = View.GONE
        }
        // Set before the listener is attached, so this initial value neither writes the preference
        // nor calls updateAssetView.
        binding.selectBox.isChecked = UserPrefs.isShowAmount()
        // The preference is written first because updateAssetView reads it back to decide whether
        // to mask the amounts.
        binding.selectBox.setOnCheckedChangeListener { buttonView, isChecked ->
            UserPrefs.setShowAmount(isChecked)
            updateAssetView()
        }
        // The picker opens anchored below the tapped unitText view.
        binding.unitText.setOnClickListener {
            dropdownPopWindow.linkTo(it)
                .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                .showPopupWindow(it)
        }
        return binding
    }

    /**
     * Fills the header from fundsInfo: title, account line, currency label, three amounts and the
     * list entries.
     */
    @SuppressLint("SetTextI18n")
    internal fun updateAssetView(){
        val data = fundsInfo
        data ?: return
        viewBinding.labelText.text = StockUtils.getStringRes(this@AccountAssetActivity, R.string.CD) + "·"
        val account = AssetStorage.getAssetBase()?.account
        // The account line is shown only for a non-blank account; otherwise it is cleared so a
        // stale value does not remain.
        if (!account.isNullOrBlank()){
            viewBinding.valueText.text = StockUtils.getStringRes(this@AccountAssetActivity, R.string.CA) + " " + AssetStorage.getAssetBase()?.account
        }else{
            viewBinding.valueText.text = ""
        }
        // "CNH" and "CNY" both map to R.string.F5. Any other code is shown as the raw string, and
        // a missing summary shows "???".
        when(data.totalAssetSummary?.targetCurrency){
            "CNH" -> {
                viewBinding.unitText.setText(StockUtils.getStringRes(this@AccountAssetActivity,R.string.F5))
            }
            "HKD" -> {
                viewBinding.unitText.text = StockUtils.getStringRes(this@AccountAssetActivity,R.string.C5)
            }
            "USD" -> {
                viewBinding.unitText.text = StockUtils.getStringRes(this@AccountAssetActivity,R.string.E5)
            }
            "CNY" -> {
                viewBinding.unitText.text = StockUtils.getStringRes(this@AccountAssetActivity,R.string.F5)
            }
            else -> {
                viewBinding.unitText.text = data.totalAssetSummary?.targetCurrency ?: "???"
            }
        }
        // When amounts are hidden, all three fields show "****" regardless of the data; a present
        // summary with a null figure shows 0.00 through the ?: 0.0 fallback.
        if (UserPrefs.isShowAmount()){
            viewBinding.secondValueText.text = StockUtils.formatTwoDecimals(data.totalAssetSummary?.totalAsset ?: 0.0)
            viewBinding.thirdValueText.text = StockUtils.formatTwoDecimals(data.totalAssetSummary?.usableCash ?: 0.0)
            viewBinding.firstValueText.text = StockUtils.formatTwoDecimals(data.totalAssetSummary?.freezeCash ?: 0.0)
        }else{
            viewBinding.secondValueText.text = "****"
            viewBinding.thirdValueText.text = "****"
            viewBinding.firstValueText.text = "****"
        }
        // Runs once per entry in list order. Each entry's isSelect is set from the checkbox before
        // the list reaches the adapter.
        data.assetSummaryList?.forEach {
            AssetStorage.setAssetAccountId(it.assetAccountId.toString())
            it.isSelect = viewBinding.selectBox.isChecked
        }

        assetAdapter.setList(data.assetSummaryList)
    }

    override fun getLayoutRes(): Int = layoutRes

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        // The title combines a string resource with the stored funds id in parentheses.
        bindingView.amountText.text = StockUtils.getStringRes(this@AccountAssetActivity, R.string.uB) + "(" + AssetStorage.getFundsId() + ")"
        bindingView.listView.layoutManager = LinearLayoutManager(this@AccountAssetActivity)
        bindingView.listView.adapter = assetAdapter
        val headView = viewBinding.root
        // Removing first keeps a repeated initView from stacking a second copy of the same header.
        assetAdapter.removeHeaderView(headView)
        assetAdapter.addHeaderView(headView)

        // Without a token, no request is made and the refresh indicator is closed after a 1500 ms
        // delay.
        bindingView.refreshLayout.setOnRefreshListener {
            if (AssetStorage.getToken().isNullOrBlank()){
                it.finishRefresh(1500)
            }else{
                loadAccountAssets()
            }
        }
        bindingView.iconImage.setOnClickListener(this@AccountAssetActivity)
    }

    override fun initData() {

    }

    @SuppressLint("SetTextI18n")
    internal fun loadAccountAssets(){
        // Tied to the activity's lifecycleScope, so the work is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The request object is built and invoked with () on the IO dispatcher; its only
                // parameter is targetCurrency.
                FetchFundsInfoLambda(
                    context = this@AccountAssetActivity,
                    activity = this@AccountAssetActivity,
                    showDialogs = true,
                    params = HashMap<String,Any>().apply {
                        put("targetCurrency",targetCurrency)
                    }
                )()
            }
            // Only code 1 counts as success; every other code just runs HideLoadingCoroutine on
            // the main thread.
            if (result.code == 1){
                withContext(Dispatchers.Main) { RefreshAssetCoroutine(result) }
            }else{
                withContext(Dispatchers.Main) { HideLoadingCoroutine() }
            }
        }
    }

    /**
     * Returns result.data only when the request's code is 1, and null otherwise. The request runs
     * on IO inside a Default-dispatcher block.
     */
    internal suspend fun fetchManagerInfo(): ManagerInfoBean? {
        var managerInfo: ManagerInfoBean? = null
        return withContext(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO) {
                ManagerInfoRequest(
                    context = this@AccountAssetActivity,
                    showDialogs = true
                )
            }
            if (result.code == 1) {
                managerInfo = result.data
            }
            managerInfo
        }
    }

    /**
     * The progress dialog is shown before the coroutine starts, and each outcome runs a different
     * main-thread task afterwards.
     */
    private fun refreshAssetData(){
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { ResponseHandler(this@AccountAssetActivity, true, this@AccountAssetActivity).invoke() }
            if (result.code == 1){
                withContext(Dispatchers.Main) { DismissAndClearTask() }
            }else{
                withContext(Dispatchers.Main) { DismissProgressTask() }
            }
        }
    }
    override fun network(status: Int) {

    }

    /**
     * Only R.id.ug is handled; it opens SearchActivity, and clicks from any other id are ignored.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ug -> {
                baseStartActivity(SearchActivity::class.java, false)
            }
        }
    }

    /**
     * CompoundButton calls its change listener only when the state actually changes, so a
     * preference changed elsewhere is written back and re-rendered here. The assets are then
     * reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.selectBox.isChecked = UserPrefs.isShowAmount()
        this@AccountAssetActivity.loadAccountAssets()
    }

    /**
     * Handles type 0, 1 or 2 and ignores any other value; it returns silently when no asset base
     * is stored.
     */
    internal fun openAssessment(type: Int, isFirst: Boolean = false){
        val data = AssetStorage.getAssetBase() ?: return
        when(type){
            // Risk checks run before PI checks, and the first failing check posts its event and
            // returns. For example, a risk status of 0 that is not in progress posts 1111401. With
            // piStatus 1, a riskLevel below 5 posts 1111402, so 5 or more is needed to reach the
            // statement page.
            0 -> {
                if (data.riskAssessmentStatus != 1){
                    if (data.riskAssessmentInProgress){
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111403))
                        return
                    }
                    if (data.riskAssessmentStatus == 0){
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111401))
                        return
                    }
                    if (data.riskAssessmentStatus == 2){
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111404))
                        return
                    }
                }
                if (data.piStatus != 1){
                    if (data.piAuthenticationInProgress){
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111502))
                        return
                    }
                    if (data.piStatus == 0){
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111501))
                        return
                    }
                    if (data.piStatus == 2){
                        EventBus.getDefault().post(HttpErrorCodeEvent(1111503))
                        return
                    }
                }else if (data.riskLevel < 5){
                    EventBus.getDefault().post(HttpErrorCodeEvent(1111402))
                    return
                }
                val bundle = Bundle().apply {
                    putString("url", ApiClients.baseUrl + "/trs_page/#/dashboard/TRS/statementText")
                }
                baseStartActivity(WebViewActivity::class.java,bundle,false)
            }
            // When an assessment is in progress and the status is already 1, only 993 is posted.
            // Otherwise status 1 posts 996, in progress posts 1111403, and status 2 posts 1111404.
            // When isFirst is set, only status 0 posts 1111401 tagged 2 and nothing opens;
            // otherwise the risk statement page opens.
            1 -> {
                    if(data.riskAssessmentInProgress && data.riskAssessmentStatus == 1){
                        EventBus.getDefault().post(HttpErrorCodeEvent(993))

                    }else{
                        if (data.riskAssessmentStatus == 1){
                            EventBus.getDefault().post(HttpErrorCodeEvent(996))
                            return
                        }
                        if (data.riskAssessmentInProgress){
                            EventBus.getDefault().post(HttpErrorCodeEvent(1111403))
                            return
                        }
                        if (data.riskAssessmentStatus == 2){
                            EventBus.getDefault().post(HttpErrorCodeEvent(1111404))
                            return
                        }
                        if (isFirst){
                            if (data.riskAssessmentStatus == 0){
                                EventBus.getDefault().post(HttpErrorCodeEvent(1111401).apply {
                                    tag = 2
                                })
                            }
                        }else{
                            val bundle = Bundle().apply {
                                putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/riskAssess/statementText")
                            }
                            baseStartActivity(WebViewActivity::class.java,bundle,false)
                        }
                    }

            }
            // Mirrors the type 1 branch for PI: 994 when in progress with status 1, then 995,
            // 1111502 and 1111503 in that order. When isFirst is set, only piStatus 0 posts
            // 1111501 tagged 2; otherwise the PI statement page opens.
            2 -> {
                    if (data.piAuthenticationInProgress && data.piStatus == 1){
                        EventBus.getDefault().post(HttpErrorCodeEvent(994))
                    }else{
                        if (data.piStatus == 1){
                            EventBus.getDefault().post(HttpErrorCodeEvent(995))
                            return
                        }
                        if (data.piAuthenticationInProgress){
                            EventBus.getDefault().post(HttpErrorCodeEvent(1111502))
                            return
                        }
                        if (data.piStatus == 2){
                            EventBus.getDefault().post(HttpErrorCodeEvent(1111503))
                            return
                        }
                        if (isFirst){
                            if (data.piStatus == 0){
                                EventBus.getDefault().post(HttpErrorCodeEvent(1111501).apply {
                                    tag = 2
                                })
                            }
                        }else{
                            val bundle = Bundle().apply {
                                putString("url", ApiClients.baseUrl + "/otc_page/#/dashboard/PI/statementText")
                            }
                            baseStartActivity(WebViewActivity::class.java,bundle,false)
                        }
                    }
            }
        }
    }

}
