/*
 * Shows one page-by-page ranked list of quotes, either a market's stock plates or its ETFs, picked
 * by the intent extras. initView reads those extras once to fix the title and the plate filter,
 * then wires the sortable header and load-more to initData. initData builds the request from the
 * shared sort, page and filter fields, fetches off the main thread, handles error codes, and then
 * fills or extends the list. The page field moves forward only after a non-empty page arrives. A
 * reload starts from page 1 whenever the sort changes, the list is refreshed, or the user's market
 * level differs from the one seen at the last load.
 */
package activity

import adapter.QuoteListAdapter2
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import app.QuoteCache
import app.UserPrefs
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityTopGainBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils
import views.DefLoadMoreView
import views.PlateStockRv

class TopGainActivity(private val layoutRes: Int = R.layout.a1) : BaseActivity<ActivityTopGainBinding>(), OnLoadMoreListener, OnItemClickListener {

    //榜单类型
    private var classType = 0
    /**
     * When true, initData calls the ETF endpoint with an exchange code instead of the marketType
     * and plate filter.
     */
    private var isEtf = false

    /**
     * Only matters for HK rankings, where the value 2 swaps both the title and the plate codes for
     * a different pair.
     */
    private var index = 0
    /**
     * Defaults match column 1 of the header, which initCurrent(1) marks at start, so the first
     * load is by gain, highest first.
     */
    private var sortField = "gain"
    private var sortOrder = "DESC"

    /**
     * Read once from the "marketType" extra; an empty value matches none of the market branches
     * below.
     */
    private var market :String=""
    /**
     * -9999 means no load has recorded a level yet; onResume compares against this to decide on a
     * reload.
     */
    private var lastMarketState = -9999

    /**
     * Next page to request; reset to 1 for a fresh list and raised only after a page arrives with
     * rows.
     */
    private var page = 1
    /**
     * Kept so a page-1 load can cancel a request that is still running.
     */
    private var loadJob: Job? = null
    /**
     * Comma-joined plate codes sent as the "plate" parameter; the combined code lists are the
     * "all" ranking of a market.
     */
    private var plate = ""
    private val adapter : QuoteListAdapter2 by lazy { QuoteListAdapter2(null) }
    /**
     * The lazy value reads market on first use, which happens in initView after market is set from
     * the extras.
     */
    private val loadMoreView : DefLoadMoreView by lazy { DefLoadMoreView(true,market) }

    override fun getLayoutRes() = layoutRes

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        // All list filters and the title come from these extras; missing keys fall back to "",
        // false, 0 and 0.
        intentExtras.apply {
            market = getString("marketType","")
            isEtf = getBoolean(AppConstants.ParamNames.key(),false)
            classType = getInt("class",0)
            index = getInt("index",0)
            // ETF mode clears plate; the ETF request never sends it anyway.
            if(isEtf){
                plate = ""
                when(market){
                    "US" -> bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.ts)+" ETF"
                    "HK" -> bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.y9)+" ETF"
                    else -> bindingView.toolbar.title.text = "ETF"
                }
            }else{
                // A market other than HK, US or CN sets neither title nor plate, so plate stays
                // "".
                when(market){
                    "HK" ->{
                        // index 2 is the CN page's HK ranking, whose tabs are the two southbound connects
                        when (classType) {
                            // For each market, classType 1 and 2 pick a single plate and any other
                            // value asks for both plates together.
                            1 -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, if (index == 2) R.string.L7 else R.string.iz)
                                plate = if (index == 2) "HKSH_PLATE" else "MAIN_PLATE"
                            }
                            2 -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, if (index == 2) R.string.N7 else R.string.e3)
                                plate = if (index == 2) "HKSZ_PLATE" else "CREATE_PLATE"
                            }
                            else -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.Lh)
                                plate = "MAIN_PLATE,CREATE_PLATE"
                            }
                        }
                    }
                    "US" ->{
                        when (classType) {
                            1 -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.vA)
                                plate = "US_CHINA"
                            }
                            2 -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.tg)
                                plate = "US_STAR"
                            }
                            else -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.Qh)
                                plate = "US_CHINA,US_STAR"
                            }
                        }
                    }
                    "CN" ->{
                        when (classType) {
                            1 -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.ma)
                                plate = "SSE_PLATE"
                            }
                            2 -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.Hp)
                                plate = "SZSE_PLATE"
                            }
                            else -> {
                                bindingView.toolbar.title.text = StockUtils.getStringRes(this@TopGainActivity, R.string.Hh)
                                plate = "SZSE_PLATE,SSE_PLATE"
                            }
                        }
                    }
                }
            }
        }
        adapter.apply {
            // The custom load-more view must be set on the module before the listener so it is the
            // one shown when paging stops.
            loadMoreModule.loadMoreView = loadMoreView
            loadMoreModule.setOnLoadMoreListener(this@TopGainActivity)
        }
        bindingView.plateStockRv.apply {
            setAdapter(adapter)
            // The rows' columns follow the header row when it is scrolled.
            onHeaderScroll = { x -> adapter.scrollX = x; adapter.scrollViews.forEach { it.scrollTo(x, 0) } }
            adapter.setOnItemClickListener(this@TopGainActivity)
            // Marks the gain column as current, matching the default sortField.
            initCurrent(1)
            setOnClickListenerRv(object : PlateStockRv.OnClickListenerRv{
                override fun onClick(v: View, index: Int) {
                    initOther(index)
                    // the column's sort tag: "1" sorts descending, anything else ascending
                    val axis = vTag(index)
                    when(index){
                        //股价
                        0->{
                            if(axis=="1"){
                                sortField = "latestPrice"
                                sortOrder = "DESC"
                            }else{
                                sortField = "latestPrice"
                                sortOrder = "ASC"
                            }
                        }
                        //涨幅
                        1->{
                            if(axis=="1"){
                                sortField = "gain"
                                sortOrder = "DESC"
                            }else{
                                sortField = "gain"
                                sortOrder = "ASC"
                            }
                        }
                        //涨跌
                        2->{
                            if(axis=="1"){
                                sortField = "chg"
                                sortOrder = "DESC"
                            }else{
                                sortField = "chg"
                                sortOrder = "ASC"
                            }
                        }
                        //成交量
                        3->{
                            if(axis=="1"){
                                sortField = "volume"
                                sortOrder = "DESC"
                            }else{
                                sortField = "volume"
                                sortOrder = "ASC"
                            }
                        }
                        //成交额
                        4->{
                            if(axis=="1"){
                                sortField = "amount"
                                sortOrder = "DESC"
                            }else{
                                sortField = "amount"
                                sortOrder = "ASC"
                            }
                        }
                        //换手
                        5->{
                            if(axis=="1"){
                                sortField = "turnover"
                                sortOrder = "DESC"
                            }else{
                                sortField = "turnover"
                                sortOrder = "ASC"
                            }
                        }
                        //市值
                        6->{
                            if(axis=="1"){
                                sortField = "marketValue"
                                sortOrder = "DESC"
                            }else{
                                sortField = "marketValue"
                                sortOrder = "ASC"
                            }
                        }
                        else ->LogUtils.logWarn("未知筛选项")
                    }
                    // A new sort always restarts at page 1, which also makes initData cancel any
                    // load still in flight.
                    page = 1
                    initData()
                }
                // Pull-to-refresh reloads the first page with the current sort and filter.
                override fun onRefresh() {
                    page = 1
                    initData()
                }
            })
        }
    }

    override fun initData() {
        // Records the level used for this load so onResume can tell when it changes later.
        lastMarketState = UserPrefs.getMarketLevel(market)
        // Copied into a local so the request and the later page==1 check both use the page this
        // load started with, even if the field changes meanwhile.
        val page = this.page
        // Only a first-page load cancels the old job; a load-more started earlier would otherwise
        // append rows from the previous sort.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val params = JSONObject().apply {
                // Plate loads send marketType, plate and securityType "1"; ETF loads send the
                // exchange code, and securityType only for US ("41") or HK ("14").
                if(!isEtf){
                    put("marketType",market)
                    put("plate",plate)
                    put("securityType","1")
                }else{
                    put("market", StockUtils.toExchangeCode(market))
                    when(market){
                        "US" ->put("securityType","41")
                        "HK" ->put("securityType","14")
                    }
                }
                put("field",sortField)
                put("order",sortOrder)
                // Fixed page size of 20, the same count onLoadMore checks against.
                put("pageSize",20)
                put("page",page)
            }
            val result = withContext(Dispatchers.IO){
                // Always this activity, so each context?.let below runs.
                val context: Context? = this@TopGainActivity
                // Fixed to true, so every showLogin check below passes.
                val showLogin = true
                val response: HttpResult<PageListBean<QuoteBean>> = try {
                    if(isEtf){
                        ApiClients.getApiForServer(this@TopGainActivity, 0).getEtfList(params)
                    }else {
                        ApiClients.getApiForServer(this@TopGainActivity, 0).getMarketPlateQuotes(params)
                    }
                } catch (e: Throwable) {
                    // A thrown error becomes an HttpResult through HttpErrorHandler, so the code
                    // switch below handles failures and server replies the same way.
                    val errorResult: HttpResult<PageListBean<QuoteBean>> = HttpErrorHandler.toHttpResult(context, e)
                    LogUtils.logWithTag("ApiCaller", e.message)
                    errorResult
                }
                // Code 1 is success and skips all error handling.
                if(response.code == 1){
                    return@withContext response
                }
                when(response.code){
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                    500 -> withContext(Dispatchers.Main){ StockUtils.showToast("server error") }
                    504 -> LogUtils.logWarn("断网中，没有网络缓存")
                    // login related codes open the login counter screen, each with its own type
                    1100201 -> if(showLogin){
                        withContext(Dispatchers.Main){
                            context?.let { ctx ->
                                val intent = Intent(ctx, LoginCounterActivity::class.java)
                                intent.putExtras(Bundle().apply {
                                    putInt("code", response.code)
                                    putInt("type", 2)
                                })
                                ctx.startActivity(intent)
                            }
                        }
                    }
                    1110301 -> if(showLogin){
                        withContext(Dispatchers.Main){
                            context?.let { ctx ->
                                val intent = Intent(ctx, LoginCounterActivity::class.java)
                                intent.putExtras(Bundle().apply {
                                    putInt("code", response.code)
                                    putInt("type", 1)
                                })
                                ctx.startActivity(intent)
                            }
                        }
                    }
                    400 -> withContext(Dispatchers.Main){ StockUtils.showToast("param error") }
                    // Unlike the other login codes, 401 ignores showLogin, opens the login screen
                    // and puts no "type" extra.
                    401 -> withContext(Dispatchers.Main){
                        context?.let { ctx ->
                            val intent = Intent(ctx, LoginActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", response.code)
                            })
                            ctx.startActivity(intent)
                        }
                    }
                    402 -> if(showLogin){
                        withContext(Dispatchers.Main){
                            context?.let { ctx ->
                                val intent = Intent(ctx, LoginCounterActivity::class.java)
                                intent.putExtras(Bundle().apply {
                                    putInt("code", response.code)
                                    putInt("type", 0)
                                })
                                ctx.startActivity(intent)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // Hawk returns 1 when nothing is stored; the message is toasted only when
                        // the stored status is 1.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if(networkStatus == 1){
                            withContext(Dispatchers.Main){ StockUtils.showToast(response.msg) }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
                    else -> {
                        // codes in this list are broadcast as events instead of being shown
                        if(!AppConstants.ErrorCodeWhitelist.whitelist().contains(response.code)){
                            response.msg?.let { msg ->
                                withContext(Dispatchers.Main){ StockUtils.showToast(msg) }
                            }
                        }else{
                            EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                        }
                    }
                }
                // Every non-success result is still returned so the caller switches the list into
                // its failed state.
                response
            }
            if(result.code==1){
                withContext(Dispatchers.Main){
                    bindingView.plateStockRv.onSuccess()
                    // Caches each row under "market|symbol"; with duplicate keys associateBy keeps
                    // the last row.
                    result.data?.list?.let {  QuoteCache.putQuotes(it.associateBy { item-> "${item.market}|${item.symbol}" }) }
                    if(page == 1){
                        // A null list counts as 0 rows for the empty state.
                        bindingView.plateStockRv.isEmpty(result.data?.list?.size?:0)
                        // Page 1 replaces the whole list rather than adding to it.
                        adapter.setNewData(result.data?.list)
                    }else{
                        result.data?.list?.let {list->
                            if(list.isEmpty()){
                                // An empty or null later page ends paging; loadMoreEnd(false)
                                // keeps the end view visible.
                                adapter.loadMoreModule.loadMoreEnd(false)
                            }else{
                                adapter.addData(list)
                                adapter.loadMoreModule.loadMoreComplete()
                            }
                        }?:adapter.loadMoreModule.loadMoreEnd(false)
                    }
                    // Page advances only on a non-empty list: page 1 with 20 rows sets page to 2,
                    // so the next load-more asks for page 2.
                    result.data?.list?.let { list ->
                        if(list.isNotEmpty()) { this@TopGainActivity.page += 1 }
                    }
                }
            }else{
                // Any non-1 code ends here, after the switch above has logged, toasted, posted or
                // opened a screen.
                withContext(Dispatchers.Main){  bindingView.plateStockRv.onFail() }
            }
        }
    }

    override fun onLoadMore() {
        when {
            // Paging goes on while quota allows or fewer than 20 rows are shown; with 20 rows and
            // no quota the view shows the count and load-more is turned off.
            StockUtils.hasQuota(market) || adapter.data.size < 20 -> initData()
            else -> {
                loadMoreView.setCurrentCount(adapter.data.size)
                adapter.loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    /**
     * Status 1 loads data if none has been loaded yet and hides the toolbar tip; any other status
     * shows the tip.
     */
    override fun network(status: Int) {
        when(status){
            1 -> {
                if(!isDataInitiated) { initData() }
                bindingView.toolbar.hideTip()
            }
            else -> bindingView.toolbar.showTip()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from this activity's adapter rather than the parameter, casting the row at the
        // clicked position.
        val bean = this.adapter.data[position] as QuoteBean
        if(!StockUtils.isSupported(this,bean.market)){
            Bundle().apply {
                putString("symbol",bean.symbol)
                putString("market",bean.market)
                // A row without a securityType is opened as type "1", the same value plate loads
                // request.
                putString("securityType",bean.securityType ?: "1")
                baseStartActivity(StockDetailsActivity::class.java,this,false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 when the market level differs from the one stored by the last
        // initData.
        if(lastMarketState != UserPrefs.getMarketLevel(market)){
            page = 1
            initData()
        }
    }
}
