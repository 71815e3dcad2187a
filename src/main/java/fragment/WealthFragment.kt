/*
 * Drives a wealth screen with two lists: a three-column grid of hot products, whose live quotes
 * are fetched separately and cached, and a paged list of option quotes that the user filters by
 * product, currency, period and structure through one shared selection popup. A control's view tag
 * picks which filter the popup edits, and OptionSelectListener writes the choice back into the
 * fragment's filter fields and reloads the matching list. Row buttons add or remove an instrument
 * as an optional through the server and mirror the result in OptionalsCache. refreshOptionIds then
 * re-syncs row state from that cache on resume and on OptionChangeEvent. The nested coroutine
 * classes hold the network steps, each hopping to the main dispatcher before touching views.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.MainActivity
import activity.StockDetailsActivity
import activity.WebViewActivity
import adapter.HotWealthAdapter
import adapter.ParamsAdapter
import adapter.TodayQuotationAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.AssetStorage
import app.UserPrefs
import base.BaseFragment
import base.HttpCoroutine
import bean.HotWealthBean
import bean.KeyValueBean
import bean.TodayQuotationBean
import bean.PageListBean
import bean.WealthConfigBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.AppBarListLayoutBinding
import event.HttpErrorCodeEvent
import event.OptionChangeEvent
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.Nullable
import popWindow.CapitalStructurePopWindow
import popWindow.ConfirmPopWindow
import popWindow.DefPopWindow
import popWindow.SelectListPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import razerdp.basepopup.BasePopupWindow
import utils.GridSpacingItemDecoration
import utils.StockUtils
import views.DefLoadMoreView
import views.FloatingView
import android.content.Context
import android.content.Intent
import app.QuoteCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import http.HttpErrorHandler
import utils.LogUtils
import utils.StockKeyBuilder
import app.OptionalsCache
import bean.AddOptionBean
import bean.OptionalsBean

class WealthFragment @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.p2
) : BaseFragment<AppBarListLayoutBinding>(), View.OnClickListener {

    /**
     * Empty until initData fills it from the first allowed wealth currency; the currency filter
     * popup later overwrites it.
     */
    var defaultCurrency = ""

    /**
     * The JvmName rename is needed because this property's default getter would have the same JVM
     * signature as getAppContext() below; both return mContext.
     */
    @get:JvmName("appContextValue")
    val appContext: Context get() = mContext

    fun getAppContext(): Context = mContext
    /**
     * Holds the id of the picked KeyValueBean from the two-entry popup, whose ids are 1 and 2, so
     * it starts on the first entry.
     */
    var filterType = 1
    /**
     * Next page of the product list to request. It is reset to 1 by refresh or a filter change,
     * and advanced only after a full page of 20 rows arrives.
     */
    var page = 1
    /**
     * The running product-list load, kept so that a new first-page load can cancel a slower
     * earlier one before its rows land.
     */
    private var loadJob: Job? = null
    private var structureKey = ""
    /**
     * 0 means no product filter: the request omits it and the popup's leading entry has id 0.
     */
    private var optionsProductId = 0
    /**
     * period and periodUnit are only sent together and only when both are positive. Both at 0
     * render the key "00", which matches the popup's leading entry.
     */
    private var period = 0
    private var periodUnit = 0
    private var currency = ""
    /**
     * Null until loadWealthConfig succeeds, and the four config-driven filter controls in onClick
     * open nothing while it is null.
     */
    private var wealthConfig: WealthConfigBean? = null

    /**
     * Added to the fragment container in initView. Its click runs purchaseOption, which acts on
     * whatever row the confirm window was last tagged with.
     */
    private val floatingView by lazy {
        val view = FloatingView(mContext)
        view.onClick = object : FloatingView.OnPerformClick {
            override fun click() {
                purchaseOption()
            }
        }
        view
    }

    // OptionSelectListener, besides applying the pick, shows the picked filter on its control and resets the product's
    // filters' labels.
    private val optionPopWindow: SelectListPopup by lazy {
        SelectListPopup(mContext, OptionSelectListener(this))
    }
    private val capitalStructurePopWindow: CapitalStructurePopWindow by lazy {
        CapitalStructurePopWindow(mContext)
    }
    /**
     * Built once. The row that the prompt refers to is attached per click with setButtonTag, and
     * purchaseOption reads it back with getButtonTag.
     */
    private val confirmPopWindow: ConfirmPopWindow by lazy {
        val confirmPopWindow = ConfirmPopWindow(mContext)
        confirmPopWindow.showMessage("", StockUtils.getStringRes(mContext, R.string.ni))
        confirmPopWindow.showButtons(StockUtils.getStringRes(mContext, R.string.Ak), StockUtils.getStringRes(mContext, R.string.di))
        confirmPopWindow.setCallback(ConfirmCallback(confirmPopWindow, this@WealthFragment))
        confirmPopWindow
    }

    /**
     * Reused for every structure popup: each click replaces its data with the clicked row's
     * params.
     */
    private val paramsAdapter by lazy {
        ParamsAdapter(null)
    }

    /**
     * Each grid cell opens StockDetailsActivity with the same four extras that productAdapter's
     * row click sends.
     */
    val gridAdapter by lazy {
        HotWealthAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as HotWealthBean
                startActivity(StockDetailsActivity::class.java, Bundle().apply {
                    putString("securityType", item.securityType)
                    putString("symbol", item.symbol)
                    putString("market", item.market)
                    putInt("greyFlag", 3)
                })
            }
        }
    }

    /**
     * Row clicks open the stock details, and the two registered child views show the capital
     * structure or toggle the optional.
     */
    val productAdapter: TodayQuotationAdapter by lazy {
        TodayQuotationAdapter(null).apply {
            addChildClickViewIds(R.id.G8, R.id.t8)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as TodayQuotationBean
                when(view.id) {
                    R.id.G8-> {
                        // The structure popup opens only for rows whose product has fromType 2;
                        // for other rows the click does nothing.
                        if (item.optionsProductInfo.fromType == 2) {
                            val lists = item.paramsList
                            capitalStructurePopWindow.setAdapter(paramsAdapter.apply {
                                // Only params with isShow == 1 are listed, so a row whose params
                                // are all hidden opens an empty popup.
                                setNewInstance(lists.filter { bean -> bean.isShow == 1 }.toMutableList())
                            })
                            capitalStructurePopWindow.showPopupWindow()
                        }
                    }
                    R.id.t8 -> {
                        if (isLogin()) {
                            // "0" is the marker for a row that is not yet an optional, which is
                            // also the value refreshOptionIds writes for instruments missing from
                            // OptionalsCache. Such rows are added at once, and any other id asks
                            // for confirmation before the removal in purchaseOption.
                            if (item.optionId == "0") {
                                purchaseQuotation(item)
                            } else {
                                // The tag carries the row to confirmWindow's confirm path, since
                                // the window itself is shared by all rows.
                                confirmPopWindow.setButtonTag(item)
                                confirmPopWindow.showPopupWindow()
                            }
                        } else {
                            startActivity(LoginActivity::class.java)
                        }
                    }
                }
            }
            // The listener reads the row through productAdapter rather than the callback's adapter
            // argument. Both refer to the same adapter here.
            setOnItemClickListener { _, _, position ->
                val item = productAdapter.getItem(position) as TodayQuotationBean
                startActivity(StockDetailsActivity::class.java, Bundle().apply {
                    putString("securityType", item.securityType)
                    putString("symbol", item.symbol)
                    putString("market", item.market)
                    putInt("greyFlag", 3)
                })
            }
        }
    }

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    /**
     * Also rerun by pull-to-refresh. The default currency is chosen only once, and the three loads
     * then run as independent coroutines with no order between them.
     */
    override fun initData() {
        if (defaultCurrency.isBlank()) {
            val data = AppConfig.getMarketData()
            // Falls back to an empty string when the market data, its wealth section or the
            // currency list is missing or empty.
            defaultCurrency = data?.wealth?.allowCurrencyList?.firstOrNull()?.value ?: ""
            bindView.subtitleText.text =
                StockUtils.getCurrencyName(mContext, defaultCurrency)
        }
        loadHotWealth()
        loadProductList()
        loadWealthConfig()
    }

    override fun initView() {
        // Three columns, with spacing from the chart library's grid dimension passed to
        // GridSpacingItemDecoration.
        bindView.topListView.layoutManager = GridLayoutManager(mContext, 3)
        bindView.topListView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                mContext.resources.getDimension(com.github.chart.R.dimen.chart_grid_spacing).toInt(),
                false
            )
        )
        bindView.topListView.adapter = gridAdapter
        bindView.bottomListView.layoutManager = LinearLayoutManager(mContext)
        // Load-more calls loadProductList with the page already advanced by the last full page, so
        // it requests the next page.
        productAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        productAdapter.loadMoreModule.setOnLoadMoreListener {
            reloadData()
        }
        bindView.bottomListView.adapter = productAdapter
        // -2 is FrameLayout.LayoutParams.WRAP_CONTENT for both width and height.
        bindView.fragmentContainer.addView(floatingView, FrameLayout.LayoutParams(-2, -2))

        // The refresh reloads every section, not just the product list, because it goes through
        // initData.
        bindView.refreshLayout.setOnRefreshListener {
            onRefreshLoad(it)
        }
        bindView.tabText.setOnClickListener(this)
        bindView.subtitleText.setOnClickListener(this)
        bindView.footerText.setOnClickListener(this)
        bindView.secondText.setOnClickListener(this)
        bindView.thirdText.setOnClickListener(this)
        bindView.firstText.setOnClickListener(this)
    }

    /**
     * Each case fills optionPopWindow with entries for one filter and anchors it below the clicked
     * view. The view's tag, read by tagInt, becomes the popup position that OptionSelectListener
     * switches on when an entry is picked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Structure filter: it shows the options of the "structure" param, either for the
            // selected product or for every product.
            R.id.cj -> {
                wealthConfig?.let { wealth ->
                    wealth.list?.let { lists ->
                        val i = tagInt(v)
                        // The list is rebuilt only when the popup last held a different control's
                        // entries, so reopening the same control keeps the earlier list and its
                        // selection.
                        if (optionPopWindow.selectedPosition != i) {
                            val mutableList = mutableListOf<KeyValueBean>()
                            val string = StockUtils.getStringRes(mContext, R.string.Nh)
                            // The leading entry has an empty key, and picking it clears
                            // structureKey, which loadProductList then leaves out of the request.
                            mutableList.add(KeyValueBean(0, "", string))
                            if (optionsProductId > 0) {
                                lists.firstOrNull { it.id == optionsProductId }?.let { item ->
                                    item.params?.firstOrNull { it.key == "structure" }?.let { param ->
                                        val items =
                                            param.config?.options?.map { option ->
                                                KeyValueBean(
                                                    0,
                                                    option.key ?: "",
                                                    option.text?.let {  with(StockUtils) { it.localizedText } } ?: ""
                                                )
                                            } ?: listOf()
                                        mutableList.addAll(items)
                                    }
                                }
                            } else {
                                // With no product chosen, the options of all products are merged,
                                // for example two products that both offer the same key yield one
                                // entry after the distinctBy below.
                                lists.forEach { item ->
                                    item.params?.firstOrNull { it.key == "structure" }?.let { param ->
                                        val items =
                                            param.config?.options?.map { option ->
                                                KeyValueBean(
                                                    0,
                                                    option.key ?: "",
                                                    option.text?.let { with(StockUtils) { it.localizedText } } ?: ""
                                                )
                                            } ?: listOf()
                                        mutableList.addAll(items)
                                    }
                                }
                            }
                            // distinctBy keeps the first entry for each key, so the leading "all"
                            // entry stays in front. The current structureKey is passed so the
                            // popup can mark the active entry.
                            optionPopWindow.setDataByKey(i, structureKey, mutableList.distinctBy { it.key }.toMutableList())
                        }
                        optionPopWindow.linkTo(v).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(v)
                    }
                }
            }
            // Currency filter for the product list. It is kept in the currency field, which is
            // separate from defaultCurrency used by the hot grid.
            R.id.dj -> {
                wealthConfig?.let { wealth ->
                    wealth.list?.let { lists ->
                        val i = tagInt(v)
                        if (optionPopWindow.selectedPosition != i) {
                            val mutableList = mutableListOf<KeyValueBean>()
                            val string = StockUtils.getStringRes(mContext, R.string.Ih)
                            mutableList.add(KeyValueBean(0, "", string))
                            if (optionsProductId > 0) {
                                lists.firstOrNull { it.id == optionsProductId }?.let { item ->
                                    val items =
                                        item.currencyList?.map { currency ->
                                            KeyValueBean(
                                                0,
                                                currency.currency ?: "",
                                                currency.currency?.let { StockUtils.getCurrencyName(mContext, it) } ?: ""
                                            )
                                        } ?: listOf()
                                    mutableList.addAll(items)
                                }
                            } else {
                                // flatMap treats a product without a currency list as contributing
                                // nothing.
                                lists.flatMap { it.currencyList ?: emptyList() }
                                    .map { currency ->
                                        KeyValueBean(
                                            0,
                                            currency.currency ?: "",
                                            currency.currency?.let { StockUtils.getCurrencyName(mContext, it) } ?: ""
                                        )
                                    }.let { items ->
                                        mutableList.addAll(items)
                                    }
                            }
                            // This list is deduplicated by display name rather than by code, so
                            // two codes that share a display name keep only the first.
                            optionPopWindow.setDataByKey(i, currency, mutableList.distinctBy { it.value }.toMutableList())
                        }
                        optionPopWindow.linkTo(v).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(v)
                    }
                }
            }
            // Period filter: each entry's key joins the period and its unit as digits. For example
            // period 12 with unit 2 gives "122", which OptionSelectListener splits back into 12
            // and 2.
            R.id.ej -> {
                wealthConfig?.let { wealth ->
                    wealth.list?.let { lists ->
                        val i = tagInt(v)
                        if (optionPopWindow.selectedPosition != i) {
                            val mutableList = mutableListOf<KeyValueBean>()
                            val string = StockUtils.getStringRes(mContext, R.string.Rh)
                            // Key "00" is what an unset filter renders as, since period and
                            // periodUnit both default to 0.
                            mutableList.add(KeyValueBean(0, "00", string))
                            if (optionsProductId > 0) {
                                lists.firstOrNull { it.id == optionsProductId }?.let { item ->
                                    item.periodList?.forEach {
                                        mutableList.add(KeyValueBean(0, "${it.period}${it.unit}", "${it.period}${
                                            StockUtils.getStatusText(it.unit,mContext)
                                        }"))
                                    }
                                }
                            } else {
                                lists.forEach { item ->
                                    item.periodList?.forEach {
                                        mutableList.add(KeyValueBean(0, "${it.period}${it.unit}", "${it.period}${
                                            StockUtils.getStatusText(it.unit,mContext)
                                        }"))
                                    }
                                }
                            }
                            // The active key is rebuilt the same way the entries' keys are, so the
                            // current choice can be matched against the list.
                            optionPopWindow.setDataByKey(i, "${period}${periodUnit}", mutableList.distinctBy { it.key }.toMutableList())
                        }
                        optionPopWindow.linkTo(v).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(v)
                    }
                }
            }
            // Product filter: the entries carry product ids, and the leading id 0 stands for no
            // product.
            R.id.hj -> {
                wealthConfig?.let {
                    it.list?.let { data ->
                        val i = tagInt(v)
                        if (optionPopWindow.selectedPosition != i) {
                            val mutableList = mutableListOf<KeyValueBean>()
                            val string = StockUtils.getStringRes(mContext, R.string.Oh)
                            mutableList.add(KeyValueBean(0, "", string))
                            mutableList.addAll(data.map { item ->
                                KeyValueBean(item.id, item.key, item.productName ?: "")
                            })
                            // Selection here is by id rather than key, matched against
                            // optionsProductId.
                            optionPopWindow.setDataById(i, optionsProductId, mutableList)
                        }
                        optionPopWindow.linkTo(v).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(v)
                    }
                }
            }
            // Hot-grid currency: its entries come from the market config rather than wealthConfig,
            // so this case works before loadWealthConfig completes.
            R.id.k7 -> {
                val i = tagInt(v)
                if (optionPopWindow.selectedPosition != i) {
                    val bean = AppConfig.getMarketData()
                    val mutableList = mutableListOf<KeyValueBean>()
                    // map is used only for its side effect of adding to mutableList, and its
                    // result is discarded.
                    bean?.wealth?.allowCurrencyList?.map {
                        mutableList.add(KeyValueBean(0, it.value ?: "", it.value?.let { StockUtils.getCurrencyName(mContext, it) } ?: ""))
                    }
                    optionPopWindow.setDataByKey(i, defaultCurrency, mutableList)
                }
                optionPopWindow.linkTo(v).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(v)
            }
            // The two entries have ids 1 and 2, and the chosen id becomes filterType.
            R.id.n7 -> {
                val i = tagInt(v)
                if (optionPopWindow.selectedPosition != i) {
                    val mutableList = mutableListOf<KeyValueBean>()
                    val string = StockUtils.getStringRes(mContext, R.string.a2)
                    mutableList.add(KeyValueBean(1, "", string))
                    val string2 = StockUtils.getStringRes(mContext, R.string.Y2)
                    mutableList.add(KeyValueBean(2, "", string2))
                    optionPopWindow.setDataById(i, filterType, mutableList)
                }
                optionPopWindow.linkTo(v).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(v)
            }
        }
    }

    /**
     * Views with no tag or a non-numeric tag give 0, which no OptionSelectListener case handles.
     */
    private fun tagInt(v: View?) : Int {
        return v?.tag?.toString()?.toIntOrNull() ?: 0
    }

    /** Load-more: the product list's next page. */
    private fun reloadData() {
        loadProductList()
    }

    /**
     * The RefreshLayout argument is unused. Resetting page before initData makes loadProductList
     * start over and replace the rows instead of appending.
     */
    private fun onRefreshLoad(it: RefreshLayout) {
        page = 1
        initData()
    }

    /**
     * The config is replaced only on code 1; after a failed call any earlier config stays.
     */
    private fun loadWealthConfig() {
        lifecycleScope.launch {
            HttpCoroutine.request<WealthConfigBean>(mContext, true) {
                ApiClients.getWealthApi().getWealthProductList(HashMap<String, Any>())
            }.let {
                if (it.code == 1) {
                    wealthConfig = it.data as WealthConfigBean
                }
            }
        }
    }

    /**
     * The page is copied into a local because the field may change before the response arrives.
     * The copy decides both whether rows replace or append and whether the previous job is
     * cancelled.
     */
    @SuppressLint("SetTextI18n")
    private fun loadProductList() {
        val page = this.page
        // Only first-page loads cancel. A load-more that overlaps another load-more is not
        // cancelled.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {

            // Optional filters are added only when set: a positive product id, a positive period
            // with a positive unit, and a non-blank currency or structure key.
            JSONObject().apply {
                put("page", page)
                put("pageSize", 20)
                if (optionsProductId > 0) {
                    put("optionsProductId",optionsProductId)
                }
                if (period > 0 && periodUnit > 0) {
                    put("period",period)
                    put("unit",periodUnit)
                }
                if (!currency.isBlank()) {
                    put("currency",currency)
                }
                if (!structureKey.isBlank()) {
                    put("structureKey",structureKey)
                }
                put("indexShow",-1)
            }.let { params ->
                val result = HttpCoroutine.request<PageListBean<TodayQuotationBean>>(mContext, true) {
                    ApiClients.getWealthApi().getOptionsQuoteList(params)
                }
                // The result is checked after the request, and list and refresh-control updates
                // move to the main dispatcher.
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        result.data?.let { data ->
                            data.list?.let { lists ->
                                if (page == 1) {
                                    productAdapter.setNewInstance(lists)
                                } else {
                                    productAdapter.addData(lists)
                                }
                                // A short page ends paging: 20 rows advances page to 2, while 7
                                // rows leaves page as is and marks no more data.
                                if (lists.size < 20) {
                                    bindView.refreshLayout.setNoMoreData(true)
                                    productAdapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    // The field is qualified because the local page copy shadows
                                    // it.
                                    this@WealthFragment.page++
                                    bindView.refreshLayout.setNoMoreData(false)
                                    productAdapter.loadMoreModule.loadMoreComplete()
                                }
                            }
                        }
                        bindView.refreshLayout.finishRefresh()
                    }
                } else {
                    // A failure stops both the pull-to-refresh spinner and the load-more footer.
                    withContext(Dispatchers.Main) {
                        bindView.refreshLayout.finishRefresh()
                        productAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    /**
     * The fetch runs on the IO dispatcher. On success the grid is filled and showHotWealth then
     * asks for quotes for exactly those rows.
     */
    private fun loadHotWealth() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { FetchHotWealthCoroutine.run(mContext, true, this@WealthFragment) }.let {
                if (it.code == 1) {
                    withContext(Dispatchers.Main) {
                        it.data?.list?.let { list ->
                            gridAdapter.setNewInstance(list)
                            showHotWealth(gridAdapter.data)
                        }
                    }
                }

            }
        }
    }

    /**
     * An empty list skips the quote request entirely.
     */
    fun showHotWealth(lists: List<HotWealthBean>) {
        if (lists.isNotEmpty()) {
            lifecycleScope.launch {
                HotWealthLoader(lists, this@WealthFragment)()
            }
        }
    }

    /**
     * The progress dialog shown here is dismissed by OptionIdUpdater on success or by
     * DismissProgressCoroutine on failure.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun purchaseQuotation(bean: TodayQuotationBean) {
        showProgressDialog()
        // Adds the stock, caches it as an optional and marks its row.
        lifecycleScope.launch { AddOptionCoroutine(bean, this@WealthFragment).execute() }
    }

    /**
     * Deletes the optional of the row stored on the confirm window. If no row was tagged, or the
     * tag is not a TodayQuotationBean, no request is sent.
     */
    private fun purchaseOption() {
        confirmPopWindow.getButtonTag()?.let { tag ->
            if (tag is TodayQuotationBean) {
                showProgressDialog()
                lifecycleScope.launch {
                    // The dialog is dismissed whatever the result code; only code 1 changes the
                    // cache.
                    HttpCoroutine.request<Any>(mContext) {
                        ApiClients.getWealthApi().deleteOptional(JSONObject().apply { put("id", tag.optionId) })
                    }.let {
                        dismissProgressDialog()
                        if (it.code == 1) {
                            // After the cached entry is removed, refreshOptionIds resets this row
                            // to "0" along with any other row whose cache state changed.
                            OptionalsCache.removeOptional(tag.instrument)
                            refreshOptionIds()
                        }
                    }
                }
            }
        }
    }

    /**
     * The argument selects the check: 1 reads the risk-assessment fields and 2 reads the PI
     * fields. Both follow the same chain of in-progress and status tests, posting a different
     * HttpErrorCodeEvent for each case. When the asset base is null nothing happens.
     */
    private fun showAuthenticationStatus(i: Int) {
        AssetStorage.getAssetBase()?.let {
            // Order matters: "in progress with status 1" must be tested before "status 1" alone,
            // or its event could never be posted.
            if (i == 1) {
                if(it.riskAssessmentInProgress && it.riskAssessmentStatus == 1) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(993))
                }else {
                    if(it.riskAssessmentStatus == 1) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(996))
                    }else {
                        if(it.riskAssessmentInProgress) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(1111403))
                        }else {
                            if(it.riskAssessmentStatus == 2) {
                                EventBus.getDefault().post(HttpErrorCodeEvent(1111404))
                            }else {
                                // In the final branch, status 0 posts an event only when isShow is
                                // true, and any other status does nothing. When isShow is false,
                                // the statement page opens in WebViewActivity instead.
                                if(isShow) {
                                    if(it.riskAssessmentStatus == 0) {
                                        EventBus.getDefault().post(HttpErrorCodeEvent(1111404).apply {
                                            tag = 2
                                        })
                                    }
                                }else {
                                    startActivity(WebViewActivity::class.java, Bundle().apply {
                                        putString("url", ApiClients.baseUrl+"/otc_page/#/dashboard/riskAssess/statementText")
                                    })
                                }
                            }
                        }
                    }
                }
            }else if(i == 2) {
                // Same ladder as above with the PI fields, ending on the PI statement page.
                if(it.piAuthenticationInProgress && it.piStatus == 1) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(994))
                }else {
                    if(it.piStatus == 1) {
                        EventBus.getDefault().post(HttpErrorCodeEvent(995))
                    }else {
                        if(it.piAuthenticationInProgress) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(1111502))
                        }else {
                            if(it.piStatus == 2) {
                                EventBus.getDefault().post(HttpErrorCodeEvent(1111503))
                            }else {
                                if(isShow) {
                                    if (it.piStatus == 0) {
                                        EventBus.getDefault().post(HttpErrorCodeEvent(1111501).apply {
                                            tag = 2
                                        })
                                    }
                                }else {
                                    startActivity(WebViewActivity::class.java, Bundle().apply {
                                        putString("url", ApiClients.baseUrl+"/otc_page/#/dashboard/PI/statementText")
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, so changes made on other screens show up in the row buttons.
     */
    override fun onResume() {
        super.onResume()
        refreshOptionIds()
    }

    /**
     * Writes each row's optionId from OptionalsCache and notifies only the rows whose id changed,
     * passing R.id.t8 as the payload for a partial rebind.
     */
    private fun refreshOptionIds() {
        val data = productAdapter.data
        if (data.isNotEmpty()) {
            data.forEachIndexed { index, quotationBean ->
                val optional =
                    OptionalsCache.getOptional(quotationBean.instrument)
                // Instruments absent from the cache fall back to the "0" marker.
                val id = optional?.id ?: "0"
                if (quotationBean.optionId != id) {
                    quotationBean.optionId = id
                    productAdapter.notifyItemChanged(index, R.id.t8)
                }
            }
        }
    }

    /**
     * Events that arrive while isShow is false are ignored, and onResume's refresh catches up
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(@Nullable event: OptionChangeEvent?) {
        if (event != null) {
            if (isShow) {
                refreshOptionIds()
            }
        }
    }

    override fun network(status: Int) {

    }

    /**
     * Returns true when it blocked the action and started a redirect or prompt, and false only
     * when every check passed. The checks run in order: login, trade account, counter token, then
     * for type 1 the PI status, the risk assessment and the risk level.
     */
    fun checkLoginAndAuth(type: Int): Boolean {
        if (!isLogin()) {
            startActivity(LoginActivity::class.java)
            return true
        }
        // Confirming the dialog opens MainActivity with a tag string and isSkip set, and either
        // button dismisses it.
        if (!UserPrefs.isTradeAccountOpen()) {
            val popWindow = DefPopWindow(mContext)
            popWindow.getContentView().apply {
                findViewById<TextView>(R.id.Vi).text =
                    StockUtils.getStringRes(context, R.string.GC)
                findViewById<View>(R.id.t1).setOnClickListener {
                    popWindow.dismiss()
                }
                findViewById<View>(R.id.M2).setOnClickListener {
                    popWindow.dismiss()
                    startActivity(MainActivity::class.java, Bundle().apply {
                        putString("tag", StockUtils.getStringRes(this@WealthFragment.context, R.string.xE))
                        putBoolean("isSkip", true)
                    })
                }
            }
            popWindow.showPopupWindow()
            return true
        }
        // A blank counter token sends the user to LoginCounterActivity with type 1.
        if (AssetStorage.getToken().isBlank()) {
            startActivity(LoginCounterActivity::class.java, Bundle().apply {
                putInt("type", 1)
            })
            return true
        }
        // Only type 1 requires the PI status, the risk assessment and the risk level, and other
        // types pass once logged in with an open account and a token.
        if (type == 1) {
            if (AssetStorage.getAssetBase()?.piStatus != 1) {
                showAuthenticationStatus(2)
                return true
            }
            if (AssetStorage.getAssetBase()?.riskAssessmentStatus != 1) {
                showAuthenticationStatus(1)
                return true
            }
            // A risk level below 5 is refused. If the asset base or its risk level is null at this
            // point, the elvis branch throws NullPointerException.
            if ((AssetStorage.getAssetBase()?.riskLevel
                    ?: throw NullPointerException()) < 5
            ) {
                EventBus.getDefault().post(HttpErrorCodeEvent(1111402).apply {
                    tag = 2
                })
                return true
            }
        }
        return false
    }
    /**
     * Fetches live quotes for the given hot products on IO, caches them in QuoteCache, then
     * notifies the grid on the main dispatcher. A failed fetch leaves the cache and the grid
     * untouched.
     */
    internal class HotWealthLoader(private val hotWealthList: List<HotWealthBean>, private val fragment: WealthFragment) {
        suspend operator fun invoke() {
            val params = HashMap<String, Any>()
            // The instrument keys are built from the same list whose rows are later notified, so
            // the quotes line up with those rows.
            params["instruments"] = StockKeyBuilder.instance.buildStockKeys(hotWealthList)
            params["format"] = 1
            val context = fragment.mContext
            val result = withContext(Dispatchers.IO) {
                FetchPageMapCoroutine(context, true, fragment, params)()
            }
            // The quote list is cached only when present, but the grid is notified on any code 1.
            if (result.code == 1) {
                val data = result.data;
                data?.list?.let {
                    QuoteCache.instance.putQuotes(it)
                }
                withContext(Dispatchers.Main) {
                    NotifyHotWealthChanged(hotWealthList, fragment)()
                }
            }
        }

        /**
         * Calls the quote endpoint of server 0 and turns every outcome into an HttpResult,
         * including thrown errors. It may show prompts or post events by result code, but it
         * always returns the result so the caller can check code itself.
         */
        class FetchPageMapCoroutine(
            private val context: Context?,
            private val showLoginPrompt: Boolean,
            private val fragment: WealthFragment,
            private val params: HashMap<String, Any>) {
            suspend operator fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean>>?> {
                val apiClient = ApiClients.getApiForServer(fragment.mContext, 0)
                var result: HttpResult<PageMapBean<Map<String, QuoteBean>>?>
                // Catching Throwable converts even non-network exceptions into an error result
                // built by ErrorResultFactory, so the code checks below run instead of the
                // exception reaching the caller.
                try {
                    result = apiClient.getSecurityQuotes(params)
                } catch (t: Throwable) {
                    result = HttpErrorHandler.ErrorResultFactory.createErrorResult(context, t)
                    val message = t.message
                    LogUtils.logWithTag("ApiCaller", message)
                }

                // Success returns right away; only non-1 codes reach the dispatch below.
                if (result.code == 1) {
                    return result
                }
                // UI actions switch to the main dispatcher because this runs inside
                // withContext(Dispatchers.IO). The parse-error, 504, timeout and IO cases only
                // log.
                when (result.code) {
                    500 -> {
                        withContext(Dispatchers.Main) { ServerErrorToast()() }
                    }

                    401 -> {
                        withContext(Dispatchers.Main) {OpenLoginActivityAction(context, result)()}
                    }
                    402 -> {
                        // 402, 1110301 and 1100201 redirect only when showLoginPrompt is set,
                        // whereas 401 always opens the login action.
                        if (showLoginPrompt){
                            withContext(Dispatchers.Main) {OpenLoginCounterType0Action(context, result)()}
                        }
                    }
                    1110301 -> {
                        if (showLoginPrompt){
                            withContext(Dispatchers.Main) {OpenLoginCounterType1Action(context, result)()}
                        }
                    }
                    1100201 -> {
                        if (showLoginPrompt){
                            withContext(Dispatchers.Main) {LoginCounterLaunch(context, result)()}
                        }
                    }
                    HttpErrorHandler.CODE_PARSE_ERROR -> {
                        LogUtils.logError("---->数据拉取失败")
                    }
                    504 -> {
                        LogUtils.logInfo("断网中，没有网络缓存")
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {ParamErrorToast()()}
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // Only shown while the stored network status flag is 1
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus != null && networkStatus == 1) {
                            withContext(Dispatchers.Main) {ErrorMessageToast(result)()}
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> {
                        LogUtils.logInfo("网络连接超时或者网络连接不可达")
                    }
                    HttpErrorHandler.CODE_IO -> {
                        LogUtils.logError("IO异常")
                    }

                    else -> {
                        // Codes in the registry are sent as HttpErrorCodeEvent for another
                        // subscriber to handle. Other codes show the server message, and nothing
                        // happens when that message is null.
                        if (AppConfig.ErrorCodeRegistry.codes().contains(result.code)) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))

                        } else {
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    MessageToast(it)()
                                }
                            }
                        }
                    }
                }
                return result
            }

            /**
             * ServerErrorToast, ParamErrorToast, MessageToast and ErrorMessageToast each only pass
             * their text to StockUtils.logMessage.
             */
            class ServerErrorToast {
                suspend operator fun invoke() {
                    StockUtils.logMessage("server error")
                }
            }

            class ParamErrorToast {
                suspend operator fun invoke() {
                    StockUtils.logMessage("param error")
                }
            }

            class MessageToast(private val msg: String) {
                suspend operator fun invoke() {
                    StockUtils.logMessage(msg)
                }
            }

            class ErrorMessageToast(private val result: HttpResult<PageMapBean<Map<String, QuoteBean>>?>) {
                suspend operator fun invoke() {
                    StockUtils.logMessage(result.msg)
                }
            }
            /**
             * Starts LoginCounterActivity with the failing code and type 2. With a null context
             * nothing starts.
             */
            class LoginCounterLaunch(private val context: Context?, private val result: HttpResult<PageMapBean<Map<String, QuoteBean>>?>) {
                suspend operator fun invoke() {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * Used on the failure path of AddOptionCoroutine to close the dialog that purchaseQuotation
     * opened.
     */
    internal class DismissProgressCoroutine(private val fragment: WealthFragment) {
        suspend operator fun invoke() {
            fragment.dismissProgressDialog()
        }
    }

    /**
     * Matches the row by market and symbol rather than by position, because the list may have been
     * reloaded while the request ran. If no row matches, only the dialog is dismissed.
     */
    internal class OptionIdUpdater(private val fragment: WealthFragment, private val optionId:String, private val bean: TodayQuotationBean) {
        suspend operator fun invoke() {
            fragment.dismissProgressDialog()
            var position = -1
            // Stops at the first match, so only one row is updated when duplicates exist.
            for (i in fragment.productAdapter.data.indices) {
                val hotWealthBean = fragment.productAdapter.data[i]
                if (hotWealthBean.market == bean.market && hotWealthBean.symbol == bean.symbol) {
                    position = i
                    break
                }
            }
            if (position != -1) {
                fragment.productAdapter.data[position].optionId = optionId
                fragment.productAdapter.notifyItemChanged(position, R.id.t8)
            }
        }
    }

    /**
     * Adds the row's instrument as an optional. On success it stores the returned id in
     * OptionalsCache before updating the row, so a later refreshOptionIds keeps the same id.
     */
    private class AddOptionCoroutine(
        private val optional: TodayQuotationBean,
        private val self: WealthFragment
    ) {
        suspend fun execute() {
            val params = JSONObject()
            params["symbol"] = optional.symbol
            params["market"] = optional.market
            params["securityType"] = optional.securityType
            // The request runs on the IO dispatcher through apiRequestCoroutine, and its code is
            // checked here.
            val httpResult = withContext(Dispatchers.IO) {
                apiRequestCoroutine(self.mContext, true, self, params)
            }
            if (httpResult.code == 1) {
                // A missing response body or option id falls back to "0", which leaves the row
                // marked as not optional.
                val addOptionBean = httpResult.data as AddOptionBean?
                val addOptionId = addOptionBean?.optionId ?: "0"

                val instrument = optional.instrument
                val optionalsBean = OptionalsBean().also {
                    it.id = addOptionId
                    it.symbol = optional.symbol
                    it.market = optional.market
                    it.securityType = optional.securityType
                }
                OptionalsCache.putOptional(instrument, optionalsBean)

                withContext(Dispatchers.Main) {
                    OptionIdUpdater(self, addOptionId, optional).invoke()
                }
            } else {
                // On failure no cache entry is written and the row keeps its old id.
                withContext(Dispatchers.Main) {
                    DismissProgressCoroutine(self).invoke()
                }
            }
        }
    }

    /**
     * Switches on the popup position that the opening control's tag supplied. Cases 1 and 2 reload
     * the hot grid, and cases 3 to 6 reset paging and reload the product list. Picking the entry
     * that is already active changes nothing.
     */
    class OptionSelectListener(private val self: WealthFragment) : SelectListPopup.OnSelectListener {
        override fun onSelect(item: KeyValueBean) {
            when (self.optionPopWindow.selectedPosition) {
                1 -> {
                    if (self.filterType != item.id) {
                        self.filterType = item.id
                        self.bindView.tabText.text = item.value ?: "-"
                        self.loadHotWealth()
                    }
                }

                2 -> {
                    // A null key is stored as an empty string, and the label falls back to "-"
                    // when the value is null.
                    if (self.defaultCurrency != item.key) {
                        self.defaultCurrency = item.key ?: ""
                        self.bindView.subtitleText.text = item.value ?: "-"
                        self.loadHotWealth()
                    }
                }

                3 -> {
                    // Changing the product clears the currency, period and structure filters,
                    // because their popup entries depend on the product chosen.
                    if (self.optionsProductId != item.id) {
                        self.optionsProductId = item.id
                        // The three labels below return to their unfiltered texts to match the
                        // cleared fields.
                        self.currency = ""
                        self.period = 0
                        self.periodUnit = 0
                        self.structureKey = ""
                        self.bindView.footerText.text = item.value ?: "-"
                        self.bindView.secondText.text = StockUtils.getStringRes(self.mContext, R.string.Ih)
                        self.bindView.thirdText.text = StockUtils.getStringRes(self.mContext, R.string.Rh)
                        self.bindView.firstText.text = StockUtils.getStringRes(self.mContext, R.string.Nh)
                        self.page = 1
                        self.loadProductList()
                    }
                }

                4 -> {
                    if (self.currency != item.key) {
                        self.currency = item.key ?: ""
                        self.bindView.secondText.text = item.value ?: "-"
                        self.page = 1
                        self.loadProductList()
                    }
                }

                5 -> {
                    // Compared as the joined key, so re-picking "00" while both fields are 0 does
                    // not reload.
                    if (self.period.toString() + self.periodUnit != item.key) {
                        // the key's last character is the unit, and the characters before it are the period
                        val result = mutableListOf<Int>()
                        // With key "122", dropLast(1) gives "12" and takeLast(1) gives "2", so
                        // period becomes 12 and periodUnit becomes 2.
                        item.key?.let {
                            if (it.isNotBlank()) {
                                result.addAll(it.let {
                                    // A part that is not a number becomes 0 rather than
                                    // failing.
                                    listOf(it.dropLast(1).toIntOrNull() ?: 0, it.takeLast(1).toIntOrNull() ?: 0)
                                })
                            }
                        }
                        self.period = result.firstOrNull() ?: 0
                        // A one-character key sets only the unit and leaves the period at 0, and
                        // a blank or null key leaves both at 0.
                        self.periodUnit = if (result.size > 1) result[1] else 0
                        self.bindView.thirdText.text = item.value ?: "-"
                        self.page = 1
                        self.loadProductList()
                    }
                }

                6 -> {
                    // An empty key, from the leading popup entry, clears the structure filter.
                    if (self.structureKey != item.key) {
                        self.structureKey = item.key ?: ""
                        self.bindView.firstText.text = item.value ?: "-"
                        self.page = 1
                        self.loadProductList()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Bridges the shared confirm window to the fragment. Confirm runs purchaseOption for the row
     * tagged on the window.
     */
    class ConfirmCallback(
        private val confirmWindow: ConfirmPopWindow,
        private val self: WealthFragment
    ) : ConfirmPopWindow.ConfirmCallback {
        override fun confirm() {
            // The window is dismissed before purchaseOption runs.
            confirmWindow.dismiss()
            self.purchaseOption()
        }

        /**
         * Cancel only closes the window and sends no request.
         */
        override fun cancel() {
            confirmWindow.dismiss()
        }
    }
}
