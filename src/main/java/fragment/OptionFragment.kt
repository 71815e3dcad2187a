/*
 * Shows one market's watchlist, or every market's when no filter is set. Incoming lists pass
 * through updateOptions, which sorts them with sortOptions (using this class as the Comparator,
 * with settings read from UserPrefs) and hands them to the adapter. Visible-range reports from
 * OptionView schedule handler message 4, which runs loadMinuteData for each visible row. That
 * method uses getRefreshStatus to choose between reusing, resetting or fetching the cached
 * timeline. loadMinuteChart then redraws a row only when its latest timestamp differs from
 * timestampMap. Pin and move requests, plus EventBus edit and style events, keep sibling fragments
 * of other markets in step.
 */
package fragment

import activity.OptionLandActivity
import activity.OptionalEditActivity
import activity.SearchActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.MarketStatusCache
import app.OptionalsCache
import app.TimelineCache
import app.UserPrefs
import base.BaseFragment
import bean.OptionalsBean
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OptionListLayoutBinding
import event.OptionEditEvent
import event.OptionRefreshEvent
import event.OptionStyleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.DateUtils
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import utils.WeakHandler
import views.OptionView
import java.util.TimeZone
import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import app.AppConstants
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Acts as its own Comparator for sorting and as the OptionView callback. The layout defaults to
 * R.layout.C2 unless another is passed in.
 */
class OptionFragment(private val layoutRes:Int=R.layout.C2): BaseFragment<OptionListLayoutBinding>(), View.OnClickListener, Comparator<OptionalsBean>,
    OptionView.OnCallback {

    override fun getLayoutRes(): Int {
        return layoutRes
    }
    /**
     * A region code used as a filter, as returned by StockUtils.toRegionCode. Empty means all
     * markets. It is set in initView from the "market" argument and compared against incoming
     * events so the fragment can skip its own broadcasts.
     */
    var marketType = ""

    /**
     * Each creator inflates a new view with no parent. The lazy fields below call them once, so
     * the same footer instance is reused every time it is removed and re-added.
     */
    private fun createAddButton(): View {
        return View.inflate(mContext,  R.layout.O7, null)
    }
    private fun createHkTip(): View {
        return View.inflate(mContext, R.layout.s8, null)
    }
    private fun createRecommendFooter(): View {
        return View.inflate(mContext,  R.layout.C8, null)
    }
    private fun createEmptyView(): View {
        return  View.inflate(mContext,  R.layout.e6, null)
    }

    /**
     * Both clickable children go to onClick. R.id.q submits the checked recommendations and
     * R.id.Te requests the next recommendation page.
     */
    internal val recommendFooterView by lazy {
        createRecommendFooter().apply {
            findViewById<View>(R.id.q)?.setOnClickListener(this@OptionFragment)
            findViewById<View>(R.id.Te)?.setOnClickListener(this@OptionFragment)
        }
    }

    /**
     * Kept as a single instance so updateOptions can remove it before adding it again. Otherwise
     * repeated list updates would stack duplicate footers.
     */
    private val addButtonView by lazy {
        val layout =createAddButton()
        layout.findViewById<View>(R.id.p)?.setOnClickListener(this)
        layout
    }

    private val hkTipView by lazy {
        createHkTip()
    }

    /**
     * A click on R.id.Ci opens search, the same as the add button R.id.p.
     */
    internal val emptyView by lazy {
        createEmptyView().apply {
            findViewById<View>(R.id.Ci)?.setOnClickListener(this@OptionFragment)
        }
    }
    /**
     * The 1-based recommendation page. A pull-to-refresh resets it to 1 and each R.id.Te click
     * advances it; requests ask for 8 items per page.
     */
    private var page = 1

    /**
     * Inclusive adapter positions reported by returnFirstAndLastPosition, defaulting to 0..10
     * until the first report. Chart loads and quote or item refreshes ignore rows outside this
     * range.
     */
    private  var firstVisible = 0
    private  var lastVisible = 10

    /**
     * The last scroll state from OptionView. updateOptions schedules a chart refresh only when it
     * is 0.
     */
    private  var scrollState = 0
    /**
     * Maps an instrument to the last timeline timestamp drawn for it. Real values are either 0 or
     * a positive time, so storing -1 guarantees the next loadMinuteChart sees a change and
     * redraws.
     */
    private val timestampMap by lazy { HashMap<String,Long>() }
    /**
     * Re-sorts the current adapter rows with the current settings. Callers remove any pending copy
     * before posting with a delay, so a burst of sort requests collapses into one re-sort.
     */
    private val sortRunnable by lazy {
        Runnable {
            val adapter = bindView.optionView.optionAdapter
            if (adapter.data.isNotEmpty()) {
                val list = sortOptions(adapter.data)
                adapter.setList(list)
            }
        }
    }

    /**
     * Nullable because onDestroy clears it. Every use goes through a safe call, so late callbacks
     * after destruction do nothing.
     */
    var handler:WeakHandler?=null

    /**
     * Binds to the constructing thread's looper, or the main looper if that thread has none. The
     * callback returns false, so the message is not marked as handled.
     */
    init {
        // Message 4 reloads the minute charts of the visible rows
        handler = WeakHandler(Looper.myLooper()?: Looper.getMainLooper()){
            // Runs only once the view exists and the fragment is visible to the user. Otherwise
            // the message is dropped and must be sent again later.
            if(it.what== 4&&isViewInitiated&&userVisibleHint){
                val size = bindView.optionView.optionAdapter.data.size
                for (i in 0 until  size){
                    // Only positions inside the visible window are loaded. For example, with
                    // firstVisible 3 and lastVisible 8 in a 20-row list, only rows 3 through 8
                    // start a load.
                    if(i>lastVisible||firstVisible>i)
                        continue
                    loadMinuteData(i)
                }
            }
            false
        }
    }


    // Pinned items come first; without a market filter the rest is grouped by market
    fun sortOptions(list:List<OptionalsBean>?):List<OptionalsBean>{
        // Sorts with compare; a null list becomes empty. The steps below then place pinned rows
        // (putSort > 0) first.
        val originList=  cn.hutool.core.collection.CollUtil.sort(list ?: ArrayList(), this)
        val tempList = ArrayList<OptionalsBean>()

        // With a filter, items whose region code differs from marketType are dropped. Pinned items
        // are inserted at topIndex so they keep their sorted order ahead of the rest. For example,
        // sorted [P1, A, P2, B] becomes [P1, P2, A, B].
        if(marketType.isNotBlank()){
            var topIndex = 0
            for (item in originList){
                val region = StockUtils.toRegionCode(item.market)
                if(region == marketType){
                    if(item.putSort>0){
                        tempList.add(topIndex,item)
                        topIndex++
                    }else{
                        tempList.add(item)
                    }
                }

            }
        }else{


            // A missing market status counts as 0.
            val hkStatus = MarketStatusCache.getStatus("HK")?.status?:0
            val usStatus = MarketStatusCache.getStatus("US")?.status?:0
            val hkList = ArrayList<OptionalsBean>()
            val cnList = ArrayList<OptionalsBean>()
            val usList = ArrayList<OptionalsBean>()
            // Pinned items keep their sorted order regardless of market. Unpinned items are
            // bucketed by exchange string, and any market other than HKEX, SSE, SZSE or US is left
            // out of the result.
            originList.forEach {
                if(it.putSort>0){
                    tempList.add(it)
                }else{
                    when (it.market) {
                        "HKEX" -> {
                            hkList.add(it)
                        }
                        "SSE", "SZSE" -> {
                            cnList.add(it)
                        }
                        "US" -> {
                            usList.add(it)
                        }
                    }
                }
            }
            when{
                // US comes first when the US status is 2, or when it is not 4 and the HK status is
                // 0 or 4. Otherwise HK comes first. For example, US 3 with HK 0 gives US, CN, HK,
                // while US 4 with HK 2 gives HK, CN, US.
                usStatus==2||(usStatus!=4&&(hkStatus==0||hkStatus==4))->{
                    tempList.addAll(usList)
                    tempList.addAll(cnList)
                    tempList.addAll(hkList)

                }
                else->{
                    tempList.addAll(hkList)
                    tempList.addAll(cnList)
                    tempList.addAll(usList)
                }
            }
        }
        return tempList
    }

    //0最新，1异常缺少数据，2，跨天，缺少数据
    private fun getRefreshStatus(market:String,timestamp:Long,size:Int):Int{
        // Times are compared in seconds. openTime is multiplied by 1000 only for the calendar-day
        // check below.
        val now = System.currentTimeMillis()/1000

        val region = StockUtils.toRegionCode(market)

        // A market with no cached status gets times of 0 and falls into the else branch with
        // status 0.
        val openTime =MarketStatusCache.getStatus(region)?.openTime?:0L
        val closeTime = MarketStatusCache.getStatus(region)?.closeTime?:0L
        when(MarketStatusCache.getStatus(region)?.status?:0){
            2 ->{
                //在盘中
                val diff = now - timestamp
                // The staleness limit is 300 s when the timeline has more than 30 points and 60 s
                // otherwise. For example, 45 points whose last point is 400 s old exceeds 300.
                // Then the same-day check decides between 1 and falling through to the final 0.
                val max = if(size>30) 5*60 else 60
                if(diff>max) {
                    // US instruments use the US open time in the New York zone. Every other region
                    // uses the HK open time in the Shanghai zone.
                    val sameDay = if(StockUtils.toRegionCode(market)=="US") {

                        val openLong = (MarketStatusCache.getStatus("US")?.openTime?:0L) * 1000
                        DateUtils.isNearSameDay(openLong, System.currentTimeMillis(), TimeZone.getTimeZone("America/New_York"))

                    }else{
                        val openLong = (MarketStatusCache.getStatus("HK")?.openTime?:0L) * 1000
                        DateUtils.isNearSameDay(openLong, System.currentTimeMillis(), TimeZone.getTimeZone("Asia/Shanghai"))
                    }

                    if(sameDay)
                        return 1
                }
            }
            // The point-count threshold depends on the raw market string, not the region code:
            // "US" needs 130, "HKEX" 110, others 80. For example, HKEX with 120 points and a last
            // timestamp at or after closeTime returns 0. With 100 points it returns 1.
            3,4->{
                val max = when(market){
                    "US"->130
                    "HKEX"->110
                    else->80
                }
                if(size<max){
                    return 1
                }else if(timestamp<closeTime)
                    return 1
                return 0
            }

            else ->{
                // Within 2100 s before openTime the result is 2, which makes the caller reset the
                // timeline. A last point more than 86400 s before closeTime gives 1.
                if(openTime-2100<=now&&now<openTime){
                    return 2
                }else if(timestamp<closeTime-1*24*60*60){
                    return 1
                }
                return 0

            }

        }



        // Reached only when the status-2 branch does not return, meaning the data is fresh or not
        // from the same day.
        return 0
    }

    override fun initData() {
    }

    override fun initView() {

        // The refresh listener only resets the page and broadcasts OptionRefreshEvent. The refresh
        // indicator is finished later, in updateOptions.
        marketType = argumentBundle.getString("market", "")
        bindView.optionView.setOnCallBack(this)
        bindView.refreshLayout.setOnRefreshListener { _ ->
            page = 1
            EventBus.getDefault().post(OptionRefreshEvent(marketType))
        }
    }


    private fun deleteOptionRequest(instrument: String?) {
        // A null instrument is passed on as an empty string.
        lifecycleScope.launch {
            fetchById(instrument ?: "")
        }

    }

    /**
     * Builds the new pinned order from every cached optional, sorted with compare. An unpinned
     * target is put at the front; an already pinned target is left out, which unpins it. For
     * example, pinned [B, C] plus unpinned A gives [A, B, C]; the same call for B gives [C].
     */
    private fun pinOptionRequest(instrument: String?) {
        showProgressDialog()
        val instruments = ArrayList<String>()
        var instrumentList=  cn.hutool.core.collection.CollUtil.sort(OptionalsCache.allOptionals, this)

        for (i in  instrumentList.indices){
            val sort = instrumentList[i].putSort
            if(instrumentList[i].id== instrument ){
                if(sort==0)
                    instruments.add(0,instrument?:"0")
            }else if(sort>0){
                instruments.add(instrumentList[i].id?:"0")
            }
        }
        // Maps each id to its 1-based rank, so [A, B, C] becomes A→1, B→2, C→3.
        val params = HashMap<String?, Int?>()
        instruments.forEachIndexed { index, s ->
            params[s]=index+1
        }
        lifecycleScope.launch {
            SaveSortLambda(
                instruments,
                this@OptionFragment,
                params,
                instrument ?: "0"
            ).run()
        }

    }

    /**
     * Removes the target from the cached order and reinserts it at the index, in the full list, of
     * the last item sharing its region. For example, [A(HK), X(HK), Y(US)] moving A gives [X, Y],
     * then insertion at 1 gives [X, A, Y]. A moves behind the last HK entry.
     */
    private fun moveToEndRequest(instrument: String?) {
        var instrumentList=  OptionalsCache.allOptionals
        var thisRegion:String ? =null
        for (item in instrumentList){
            if(instrument== item.id){
                thisRegion =StockUtils.toRegionCode(item.market)
                break
            }
        }
        val instruments = ArrayList<String>()
        var lastRegionIndex =-1
        for (i in  instrumentList.indices){
            val buyOrSell = instrument == instrumentList[i].id
            if(!buyOrSell)
                instruments.add(instrumentList[i].id?:"0")
            if( thisRegion== StockUtils.toRegionCode(instrumentList[i].market)){
                lastRegionIndex = i;

            }
        }

        // The upper bound allows inserting at the very end of the shortened list. The target is
        // not reinserted when lastRegionIndex stays -1.
        if(lastRegionIndex>=0&&lastRegionIndex<=instruments.size){
            instruments.add(lastRegionIndex,instrument?:"0")
        }
        showProgressDialog()
        lifecycleScope.launch {
            OptionalsLoadCoroutine(
                instruments,
                this@OptionFragment,
                instrumentList,
                instrument ?: "0",
                thisRegion
            )
        }
    }

    /**
     * Only redraws. It never fetches, and draws whatever TimelineCache holds. The early return on
     * an equal timestamp avoids re-binding rows whose chart has not changed.
     */
    private suspend fun loadMinuteChart(position:Int) {
        val adapter = bindView.optionView.optionAdapter
        if (position > lastVisible || firstVisible > position || position >= adapter.data.size) {
            return
        }
        // The last timestamp is taken from the last point with a positive time. An empty or
        // missing timeline gives 0.
        val optionalsBean = adapter.data[position]as OptionalsBean
        var timestamp = 0L
        val timeLineListBean = TimelineCache.getTimeline(optionalsBean.instrument )
        if(!timeLineListBean?.list.isNullOrEmpty()) {
            timestamp = timeLineListBean?.list?.lastOrNull { it.time > 0 }?.time ?: 0L
        }
        val lastTimestamp =timestampMap[optionalsBean.instrument  ]?:0L
        if(lastTimestamp==timestamp)
            return

        timestampMap[optionalsBean.instrument] = timestamp

        // Stagger the redraws by position in the visible range
        delay(10*(position-firstVisible).toLong())
        withContext(Dispatchers.Main) {
            // The R.id.R1 payload lets the adapter rebind only the chart part of the row.
            adapter.notifyItemChanged(position,R.id.R1)
        }

    }

    private fun loadMinuteData(position:Int) {
        val adapter = bindView.optionView.optionAdapter
        // The range is checked before launching, but the row is read again inside the coroutine.
        if (position > adapter.data.size - 1 || lastVisible < position || firstVisible > position) {
            return
        }
        lifecycleScope.launch{
            val optionalsBean = bindView.optionView.optionAdapter.data[position]as OptionalsBean
            val timeLineListBean = TimelineCache.getTimeline(optionalsBean.instrument)
            val size = timeLineListBean?.list?.size?:0
            val market = optionalsBean.market?:"--"
            val timestamp = timeLineListBean?.list?.lastOrNull { it.time > 0 }?.time ?: 0L
            // 0 means the cache is current, so the row is only redrawn if changed. 2 resets it.
            // Any other value falls through to a network fetch.
            val isAble =getRefreshStatus(market,timestamp,size)
            if(isAble==0){
                LogUtils.log("---------${position}分时图是最新")
                loadMinuteChart(position)
                return@launch
            }else if(isAble ==2) {
                LogUtils.log("---------${position} 分时需要重置")
                // The stored timestamp is set to -1 and the cached timeline is cleared before the
                // chart is drawn again.
                timestampMap[optionalsBean.instrument] = -1L
                TimelineCache.removeTimeline( optionalsBean.instrument)
                loadMinuteChart(position)

                return@launch
            }
            LogUtils.log("----------${position} 分时图需要更新")

            val params = JSONObject().apply {
                // Requests the "day" period using the key from StockKeyBuilder.greyStockKey.
                this["instrument"]= StockKeyBuilder.greyStockKey(optionalsBean )
                this["period"]="day"
            }

            val result = withContext(Dispatchers.IO){
                ApiCallerLambda(
                    mContext,
                    true,
                    this@OptionFragment,
                    params
                ).call()
            }
            // On any other result code the row keeps its old chart. A later message 4 retries.
            if (result.code == 1) {
                fillMinuteData(result.data,optionalsBean,position)
            }
        }

    }
    private suspend fun fillMinuteData(timlineList:TimeLineListBean?,optionalsBean: OptionalsBean,position: Int) {
        // When the response has a list, that same list is stored. Otherwise a new empty list is
        // used.
        val klines = timlineList?.list?: ArrayList()
        //开盘时的数据
        if (klines.isEmpty()) {
            // With no points and the market at status 2, a single point is seeded at openTime from
            // the current quote. Without a quote, or at another status, an empty timeline is
            // cached.
            val openTime =MarketStatusCache.getStatus(StockUtils.toRegionCode(optionalsBean.market ))?.openTime?:0L

            if (MarketStatusCache.getStatus(StockUtils.toRegionCode(optionalsBean.market ))?.status==2) {
                val quote = optionalsBean.quote
                if (quote != null) {
                    klines.add(
                        KEntity(
                            openTime, quote.latestPrice, quote.vwap, quote.high,
                            quote.low, quote.open, quote.close, 0.0, 0.0, 1
                        )
                    )
                }
            }
        }
        // The cached entry is replaced even when empty. The next getRefreshStatus call therefore
        // sees a size of 0.
        TimelineCache.putTimeline(optionalsBean.instrument, TimeLineListBean(klines, null))
        loadMinuteChart(position)
    }

    private fun requestPage() {
        lifecycleScope.launch {
            val params = JSONObject().apply {
                this["marketType"]=marketType
                // Uses the current page. The R.id.Te click increments it before calling here, and
                // pull-to-refresh resets it to 1.
                this["page"]=page
                this["pageSize"]=8
            }

            val result = withContext(Dispatchers.IO) {
                OptionsFetchCoroutine(
                    mContext,
                    true,
                    this@OptionFragment,
                    params
                )()
            }
            if (result.code == 1) {
                result.data?.list?.let {
                    // Every returned item starts checked, so submitting without changes adds all
                    // of them.
                    it.forEach { optionalsBean ->
                        optionalsBean.isSelect = true
                    }
                    updateOptionList(it)
                }
                // Runs after the option list has been handed off, whenever the result code is 1,
                // even if the list was null.
                withContext(Dispatchers.Main){
                    updateRecommendCoroutine(result)
                }


            }
        }
    }

    private fun updateOptionList(it:List<OptionalsBean>){
        // An empty list starts no coroutine.
        if(it.isNotEmpty()){
            lifecycleScope.launch {

                loadOptionsCoroutine(it)
            }
        }
    }

    private fun addRecommended(instruments:String ) {
        // A blank code string shows no dialog and sends nothing.
        if(instruments.isNotBlank()) {
            showProgressDialog()
            lifecycleScope.launch {
                loadInstruments(this@OptionFragment, instruments)
            }

        }
    }

    fun updateQuote(instrument: String) {
        if (!isViewInitiated) return
        val list = bindView.optionView.optionAdapter.data
        // Scans only the visible window, with bounds checked against the list size. It stops at
        // the first match and rebinds just the quote part (R.id.s0).
        for (i in firstVisible..lastVisible) {
            if (i < list.size && list[i].instrument == instrument) {
                bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.s0)
                return
            }
        }
    }

    fun updateItem(instrument: String, refreshPrice: Boolean, refreshChange: Boolean, refreshChart: Boolean, refreshQuote: Boolean) {
        if (!isViewInitiated) return
        val list = bindView.optionView.optionAdapter.data
        // Unlike updateQuote it keeps scanning, so every visible row with this instrument is
        // refreshed. Each true flag sends its own partial-rebind payload.
        for (i in firstVisible..lastVisible) {
            if (i < list.size && list[i].instrument == instrument) {
                if (refreshPrice)
                    bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.ae)
                if (refreshChange)
                    bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.an)
                if (refreshChart)
                    bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.R1)
                if (refreshQuote)
                    bindView.optionView.optionAdapter.notifyItemChanged(i, R.id.s0)
            }
        }
    }

    fun updateOptions(options: List<OptionalsBean>?) {
        if (isViewInitiated) {
            if (options != null) {
                // Sorted before the display fields are set, so the order uses the quotes already
                // in the items.
                val list = sortOptions(options)
                val style = UserPrefs.getOptionStyle()
                var showField = UserPrefs.getOptionSortField()
                // A sort field of "chg" or "gain" also becomes the shown field and is saved. Any
                // other sort field leaves the stored shown field in use.
                if (showField != "chg" && showField != "gain") {
                    showField = UserPrefs.getOptionShowField()
                } else {
                    UserPrefs.setOptionShowField(showField)
                }
                for (i in list.indices) {
                    list[i].type = style
                    list[i].showField = showField
                    // A market with no cached status gets 0.
                    list[i].marketStatus = MarketStatusCache.getStatus(StockUtils.toRegionCode(list[i].market))?.status ?: 0
                }
                if (list.isNotEmpty()) {
                    bindView.optionView.initOption()
                    bindView.optionView.optionAdapter.setList(list)
                    // Removing before adding keeps exactly one copy of the shared footer view.
                    if (bindView.optionView.isShowAddButton) {
                        bindView.optionView.optionAdapter.removeFooterView(addButtonView)
                        bindView.optionView.optionAdapter.addFooterView(addButtonView)
                    }
                    // The HK tip footer appears only for the "HK" filter while its saved state is
                    // 0.
                    if (marketType == "HK" && UserPrefs.getHkTipState() == 0) {
                        bindView.optionView.optionAdapter.removeFooterView(hkTipView)
                        bindView.optionView.optionAdapter.addFooterView(hkTipView)
                    }
                    // Chart reloads are scheduled only while the list is idle and the style is 1.
                    // Any pending message 4 is replaced, so several updates within 1 s give one
                    // reload.
                    if (list.isNotEmpty() && scrollState == 0 && UserPrefs.getOptionStyle() == 1) {
                        handler?.removeMessages(4)
                        handler?.sendEmptyMessageDelayed(4, 1000)
                    }
                } else if (bindView.optionView.isShowRecommend) {
                    bindView.optionView.initRecommend()
                    // Recommendations are requested only when none are loaded yet, so a refresh
                    // keeps the current page.
                    if (bindView.optionView.optionRecommendAdapter.data.size == 0) {
                        requestPage()
                    }
                }
                bindView.refreshLayout.finishRefresh(true)
                return
            }
            // A null list finishes the refresh as failed and leaves the adapter unchanged.
            bindView.refreshLayout.finishRefresh(false)
            return
        }
        // The view is not ready yet: apply the list once the fragment is resumed
        lifecycleScope.launch {
            // repeatOnLifecycle waits for RESUMED, applies the captured list once and then the
            // outer job is cancelled.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                updateOptions(options)
                this@launch.cancel()
            }
        }
    }

    override fun network(status: Int) {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.p,R.id.Ci -> {
                addOption()
            }
            R.id.q -> {
                // Joins each checked recommendation as "market|securityType|symbol", separated by
                // commas. The first entry is appended without a comma because the buffer is still
                // blank. For example, two checked rows give "M1|T1|S1,M2|T2|S2".
                val codes = StringBuffer()
                val list =  bindView.optionView.optionRecommendAdapter.data

                for (i in list.indices){
                    if(list[i].isSelect) {
                        val msg = "${list[i].market}|${list[i].securityType}|${list[i].symbol}"
                        codes.takeIf { it.isBlank() }?.append(msg) ?: codes.append(",$msg")
                    }
                }
                addRecommended(codes.toString()) }
            R.id.Te -> {
                page++
                requestPage()
            }
        }
    }

    override fun onClick(v: View, position: Int) {
        // Marks the chosen column as current, then re-sorts and broadcasts the sort.
        LogUtils.log("===============>选中下标：$position")
        bindView.optionView.initCurrent(position)
        sortOption()
    }

    override fun onDestroy() {
        // Clears pending messages before dropping the handler, so no chart reload runs after
        // destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Drops pending chart reloads while paused. They are scheduled again by later visibility,
        // scroll or list updates.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the skin each time the fragment returns to the front.
        bindView.optionView.applySkin()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optionSort(optionEvent: OptionEditEvent?) {
        // A null event is ignored.
        if(optionEvent!=null){

            // Events carrying this fragment's own marketType are skipped, including those it posts
            // from sortOption and switchChg. Only fragments for other markets react.
            if(optionEvent.marketType == marketType)
                return
            when(optionEvent.type){
                "delete"->{
                    val list = bindView.optionView.optionAdapter.data

                    for (i in list.indices){
                        // Only the first row with the id is removed.
                        if(list[i].id == optionEvent.optionId){
                            bindView.optionView.optionAdapter.removeAt(i)
                            break
                        }
                    }
                }
                "sort"->{
                    bindView.optionView.applySkin()
                    // The 500 ms delay lets a burst of sort events from other fragments result in
                    // one re-sort.
                    bindView.optionView.removeCallbacks(sortRunnable)
                    bindView.optionView.postDelayed(sortRunnable,500)
                }
                "chg"->{
                    bindView.optionView.applySkin()
                }

            }
        }
    }

    override fun pinOption(instrument: String?) {
        pinOptionRequest(instrument)
    }

    /**
     * When either item is pinned, the two are ordered by putSort ascending, and the settings are
     * not consulted.
     */
    override fun compare(o1: OptionalsBean?, o2: OptionalsBean?): Int {
        var order: String
        var field: String
        val showStyle = UserPrefs.getOptionStyle()

        val putSort1 = o1?.putSort ?: 0
        val putSort2 = o2?.putSort ?: 0
        if (putSort1 > 0 || putSort2 > 0 ){
            return putSort1.compareTo(putSort2)
        }else {
            order = UserPrefs.getOptionSort()
            field = UserPrefs.getOptionSortField()
            // Unless the style is 3 or 4, only latestPrice, gain and chg are honoured. Any other
            // field falls back to the stored "sort" order, ascending.
            if (showStyle != 3 && showStyle != 4
                && field != "latestPrice"
                && field != "gain"
                && field != "chg") {
                order = "ASC"
                field = "sort"
            }

            // An item without a quote counts as 0.0. Unknown field names compare by the stored
            // sort value.
            val compareValue = if(order.isNotBlank() && field.isNotBlank()){
                var value1 = 0.00
                var value2 = 0.00
                when(field){
                    "latestPrice" ->{

                        o1?.quote?.let {
                            value1 = it.latestPrice

                        }
                        o2?.quote?.let {
                            value2 = it.latestPrice

                        }
                    }
                    "gain" ->{

                        o1?.quote?.let {
                            value1 = it.gain

                        }
                        o2?.quote?.let {
                            value2 = it.gain

                        }
                    }
                    "chg"->{
                        o1?.quote?.let {
                            value1 = it.chg

                        }
                        o2?.quote?.let {
                            value2 = it.chg

                        }
                    }
                    "volume"->{
                        o1?.quote?.let {
                            value1 = it.volume

                        }
                        o2?.quote?.let {
                            value2 = it.volume

                        }
                    }
                    "amount"->{
                        o1?.quote?.let {
                            value1 = it.amount

                        }
                        o2?.quote?.let {
                            value2 = it.amount

                        }
                    }
                    "turnover"->{
                        o1?.quote?.let {
                            value1 = it.turnover

                        }
                        o2?.quote?.let {
                            value2 = it.turnover

                        }
                    }
                    "marketValue" ->{

                        o1?.quote?.let {
                            value1 = it.marketValue

                        }
                        o2?.quote?.let {
                            value2 = it.marketValue

                        }
                    }
                    else ->{
                        value1 = (o1?.sort ?: 0).toDouble()
                        value2 = (o2?.sort ?: 0).toDouble()
                    }
                }
                java.lang.Double.compare(value1, value2)

            }else{

                (o1?.sort ?: 0).compareTo(o2?.sort ?: 0)
            }

            // DESC flips the sign. For example, with DESC on gain, o1 at 2.5 and o2 at 1.0 gives
            // compareValue 1 and returns -1, so o1 sorts first. A blank order is treated as
            // ascending.
            return if (order == "DESC") {
                if (compareValue > 0) {
                    -1
                } else if (compareValue < 0) {
                    1
                } else {
                    0
                }
            } else {
                if (compareValue > 0) {
                    1
                } else if (compareValue < 0) {
                    -1
                } else {
                    0
                }

            }
        }


    }

    override fun moveToEnd(instrument: String?) {
        moveToEndRequest(instrument)
    }

    override fun returnFirstAndLastPosition(firstPosition: Int, lastPosition: Int) {
        // Reacts only to a changed window. Repeated scroll callbacks replace the pending message,
        // so only the last window triggers loads after 50 ms.
        if(firstVisible!=firstPosition||lastVisible!= lastPosition) {
            firstVisible = firstPosition
            lastVisible = lastPosition
            // Chart reloads are scheduled only in style 1.
            if(bindView.optionView.optionStyle==1) {
                handler?.removeMessages(4)
                handler?.sendEmptyMessageDelayed(4,50)
            }
        }

    }

    override fun returnScrollState(state: Int) {
        scrollState =state
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.log("============>$marketType:$isVisibleToUser")
        // Any visibility change schedules a reload after 1 s. The handler then checks
        // userVisibleHint, so a hidden fragment loads nothing.
        handler?.removeMessages(4)
        handler?.sendEmptyMessageDelayed(4,1000)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun switchOptionStyle(style: Int) {

        LogUtils.log("========>分时Style:$style")
        val adapter = bindView.optionView.optionAdapter
        // Nothing happens when the list is empty or its first row already has the requested style.
        if(adapter.data.isNotEmpty()&&adapter.data[0].type!=style){

            lifecycleScope.launch {

                val list =adapter.data
                // The type is set on the adapter's own items in place, before the update runs on
                // the main thread.
                list.forEachIndexed { index, optionalsBean ->

                    list[index].type = style
                }
                withContext(Dispatchers.Main) {
                    OptionStyleUpdater(this@OptionFragment, style)
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun optionStyle(optionEvent: OptionStyleEvent?) {
        // Events from this fragment's own market are skipped.
        if(optionEvent?.marketType == marketType)
            return

        val adapter = bindView.optionView.optionAdapter
        var res =adapter.data
        // A null event gives type 0. The early-return check below only applies to a non-null
        // event.
        val type = optionEvent?.type ?: 0

        // The skin is re-applied even when the list is empty or the style already matches.
        bindView.optionView.applySkin()
        if(res.isEmpty())
            return
        if(optionEvent != null && res.first().type == optionEvent.type)
            return

        lifecycleScope.launch {

            val list =adapter.data
            list.forEachIndexed { index, optionalsBean ->

                list[index].type = type
            }
            withContext(Dispatchers.Main) {
                SaveOptionsAction(this@OptionFragment, list)()
            }
        }
    }

    override fun switchLand() {
        val bundle = Bundle()
        // The market filter is passed under the key "marketType".
        bundle.putString("marketType",marketType)
        startActivity(OptionLandActivity::class.java,bundle)

    }

    override fun sortOption() {
        // The local re-sort waits 300 ms. The broadcast "sort" event makes fragments of other
        // markets re-sort after their own 500 ms delay.
        bindView.optionView.removeCallbacks(sortRunnable)
        bindView.optionView.postDelayed(sortRunnable,300)
        EventBus.getDefault().post(OptionEditEvent(marketType,"sort"))
    }

    override fun switchChg(showField:String) {

        // Restyles locally and broadcasts "chg" so other markets' fragments restyle too.
        bindView.optionView.applySkin()
        EventBus.getDefault().post(OptionEditEvent(marketType,"chg"))
    }

    override fun addOption() {
        startActivity(SearchActivity::class.java)
    }

    override fun editOption(instrument: String?) {
        val bundle = Bundle()
        bundle.putString("marketType",marketType)
        // Passes the market filter and the instrument id, which may be null.
        bundle.putString("id",instrument)
        startActivity(OptionalEditActivity::class.java,bundle)
    }

    /**
     * Forwards to deleteOptionRequest, which sends an empty string when the instrument is null.
     */
    override fun deleteOption(instrument: String?) {
        deleteOptionRequest(instrument)
    }



    /**
     * Sends the new pinned order to the server and then runs one of two main-thread jobs. On
     * success it applies the order; otherwise it closes the dialog.
     */
    private class SaveSortLambda(
        private val sortList: List<String>,
        private val option: OptionFragment,
        private val sortMap: HashMap<String?, Int?>,
        private val optionId: String
    ) {
        suspend fun run() {
            val params = JSONObject()
            params.put("putSort", sortList)
            // This context may be null. It is only passed on to the error factory and the login
            // jobs.
            val context = option.context
            // retry is always true, so the 402, 1110301 and 1100201 branches always run their
            // jobs.
            val retry = true
            val result = withContext(Dispatchers.IO) {
                // Any thrown error is turned into a result by HttpErrorHandler.ErrorResultFactory.
                // Every failure therefore goes through the same code dispatch.
                val result = try {
                    ApiClients.getDefaultApi(option.mContext)
                        .updateOptionalSort(params)
                } catch (exc: Throwable) {
                    HttpErrorHandler.ErrorResultFactory.create(context, exc).also {
                        LogUtils.error(
                            "ApiCaller",
                            exc.message
                        )
                    }
                }
                with(result) {
                    // A success returns at once and skips the error dispatch.
                    if (code == 1) return@withContext result
                    // Handle non-success result codes
                    when (code) {
                        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.warn(
                            StringBuilder().append("---->").append("数据拉取失败").toString()
                        )

                        500 -> withContext(Dispatchers.Main) {
                            serverErrorToastJob()
                        }

                        402 -> {
                            if (retry) withContext(Dispatchers.Main) {
                                loginCounterType0Job(context, result)
                            }
                        }

                        400 -> withContext(Dispatchers.Main) {
                            paramErrorToastJob()
                        }

                        401 -> withContext(Dispatchers.Main) {
                            loginRedirectJob(context, result)
                        }

                        1110301 -> {
                            if (retry) withContext(Dispatchers.Main) {
                                loginCounterType1Job(context, result)
                            }
                        }

                        1100201 -> {
                            if (retry) withContext(Dispatchers.Main) {
                                loginCounterType2Job(context, result)
                            }
                        }

                        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("网络连接超时或者网络连接不可达")
                        504 -> LogUtils.info("断网中，没有网络缓存")
                        HttpErrorHandler.CODE_IO -> LogUtils.warn("IO异常")

                        // Unknown errors are shown only when the stored "networkStatus" is 1,
                        // which is also the default when unset.
                        HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get<Int?>("networkStatus", 1) == 1) withContext(Dispatchers.Main) {
                            resultMessageToastJob(result)
                        }

                        else -> if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes()
                                .contains(code)
                        ) {
                            msg?.let { message ->
                                withContext(Dispatchers.Main) {
                                    messageToastJob(message)
                                }
                            }
                        } else {
                            EventBus.getDefault().post(HttpErrorCodeEvent(code))
                        }
                    }
                    result
                }
            }
            // The success or failure job runs after the error handling above.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    sortOptionsJob(option, sortMap, optionId, sortList)
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissDialogJob(option)
                }
            }
        }
    }

    /**
     * Applies a server-accepted order locally and moves the changed row next to the other rows of
     * its region. The progress dialog is dismissed first, whatever the result.
     */
    internal class ApplySortLambda(
        private val option: OptionFragment,
        private val sortIds: List<String>,
        private val optionals: List<OptionalsBean>,
        private val optionId: String,
        private val marketRef: String?
    ) {
        fun run() {
            option.dismissProgressDialog()
            // Ranks are 0-based positions in sortIds. Any id not in the list gets 0.
            val sortMap = HashMap<String, Int>()
            for ((i, s) in sortIds.withIndex()) {
                sortMap[s] = i
            }
            for ((i, b) in optionals.withIndex()) {
                b.sort = sortMap[optionals[i].id] ?: 0
            }
            // Stores the renumbered optionals, so later sorts by the "sort" field use the new
            // order.
            OptionalsCache.setOptionals(optionals)
            var srcPos = -1
            var dstPos = -1
            val data = option.bindView.optionView.optionAdapter.data
            // srcPos is the row with optionId. dstPos is the last row whose region equals
            // marketRef, found before the move. For example, [A, X, Y] with A and X in HK moves A
            // from 0 to 1, giving [X, A, Y].
            for ((i, item) in data.withIndex()) {
                if (item.id == optionId) srcPos = i
                if (marketRef == StockUtils.toRegionCode(item.market)) dstPos = i
                item.sort = sortMap[item.id] ?: 0
            }
            // The row is moved only when both positions are found.
            if (srcPos in 0..data.lastIndex && dstPos in 0..data.size) {
                val bean = data[srcPos]
                option.bindView.optionView.optionAdapter.removeAt(srcPos)
                option.bindView.optionView.optionAdapter.addData(dstPos, bean)
            }
            // Broadcasts "sort" so other markets' fragments re-sort as well.
            EventBus.getDefault().post(OptionEditEvent(option.marketType, "sort"))
        }
    }

    private class DismissProgressLambda(
        private val option: OptionFragment
    ) {
        /**
         * Only dismisses the fragment's progress dialog.
         */
        fun run() {
            option.dismissProgressDialog()
        }
    }

    private class StartLoginLambda(
        private val context: Context?,
        private val result: HttpResult<Any>
    ) {
        /**
         * Opens LoginActivity with the result code under "code". Nothing happens when the context
         * is null.
         */
        fun run() {
            context?.also { ctx ->
                val intent = Intent(ctx, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
        }
    }

    private class StartLoginCounterLambda(
        private val context: Context?,
        private val result: HttpResult<Any>
    ) {
        /**
         * Opens LoginCounterActivity with the result code and type 0. Nothing happens when the
         * context is null.
         */
        fun run() {
            context?.also { ctx ->
                val intent = Intent(ctx, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                bundle.putInt("type", 0)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
        }
    }

    private class StartLoginCounterAltLambda(
        private val context: Context?,
        private val result: HttpResult<Any>
    ) {
        /**
         * Same as StartLoginCounterLambda, except "type" is 1.
         */
        fun run() {
            context?.also { ctx ->
                val intent = Intent(ctx, LoginCounterActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                bundle.putInt("type", 1)
                intent.putExtras(bundle)
                ctx.startActivity(intent)
            }
        }
    }
}
