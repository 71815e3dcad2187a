/*
 * Shows the watchlist in landscape and keeps its visible rows current from socket pushes. initData
 * sorts and filters the cached entries through sortAndFilter, which uses this class's compare. It
 * then loads the result into the option view's adapter, sets loaded and subscribes the list's
 * quote keys. onPause drops that subscription and onResume restores it once loaded is set. actionQ
 * and actionA run on the main thread through EventBus, find the row by instrument, and change only
 * rows inside the range that the view reports through returnFirstAndLastPosition.
 */
package activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.MarketStatusCache
import app.OptionalsCache
import app.UserPrefs
import base.BaseLandActivity
import bean.BiddingBean
import bean.OptionalsBean
import cn.hutool.core.collection.CollUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OptionBarBinding
import event.AEvent
import event.QEvent
import http.StockQuoteSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import views.OptionView
import java.util.Comparator

/**
 * 横屏自选列表界面
 */
class OptionLandActivity(
    private val layoutRes: Int =  R.layout.i0
) : BaseLandActivity<OptionBarBinding>(), CancelAdapt, View.OnClickListener,
    OptionView.OnCallback, Comparator<OptionalsBean> {

    /** 列表滚动状态 */
    private var scrollState = 0

    /** RecyclerView第一条可见数据Position */
    private var firstPosition = 0

    /** 是否已完成初始加载（用于页面重新展示时按需重新订阅） */
    private var loaded = false

    /** 市场类型，用于筛选列表 */
    private var marketType = ""

    /** RecyclerView最后一条可见数据Position，默认6 */
    private var lastPosition = 6

    /** 当前已订阅的证券代码，用于切换时取消旧订阅 */
    private var subscribedCode = ""

    /**
     * Returns a new list; a null input gives an empty one. Entries are first ordered by compare,
     * then split into pinned (putSort > 0) and unpinned groups.
     */
    private fun sortAndFilter(list: List<OptionalsBean>?): List<OptionalsBean>{
        var sort: List<OptionalsBean> = list?:ArrayList()
        sort = CollUtil.sort(sort, this)
        val filterList = ArrayList<OptionalsBean>()
        // With a market filter, only entries whose region code equals marketType are kept. Pinned
        // entries are inserted at pinIndex so they stay in sorted order ahead of the rest: sorted
        // [P1, A, P2] becomes [P1, A], then [P1, P2, A].
        if (marketType.isNotBlank()){
            // 置顶的数据按顺序排在最前
            var pinIndex = 0
            sort.forEach {
                val type = StockUtils.toRegionCode(it.market)
                if (type == marketType){
                    val sort = it.putSort
                    if (sort > 0){
                        filterList.add(pinIndex, it)
                        pinIndex++
                    }else{
                        filterList.add(it)
                    }
                }
            }
        }else{
            // A market with no cached status counts as status 0.
            val hkStatus = MarketStatusCache.instance.getStatus("HK")?.status ?: 0
            val usStatus = MarketStatusCache.instance.getStatus("US")?.status ?: 0

            val us = ArrayList<OptionalsBean>()
            val sh = ArrayList<OptionalsBean>()
            val hk = ArrayList<OptionalsBean>()
            sort.forEach {
                // Without a filter, pinned entries lead in sorted order and the rest are bucketed
                // by market. Entries whose market is none of US, HKEX, SSE or SZSE are dropped.
                if (it.putSort > 0){
                    filterList.add(it)
                }else{
                    when(it.market){
                        "US"-> { us.add(it) }
                        "HKEX"-> { hk.add(it) }
                        "SSE", "SZSE"-> { sh.add(it) }
                    }
                }
            }
            // HK rows go first when the US status is not 2 and either the US status is 4 or the HK
            // status is neither 0 nor 4. For example, us=1 and hk=2 gives HK, SSE/SZSE, then US.
            // Any us=2 gives US, SSE/SZSE, then HK.
            if (usStatus != 2 && (usStatus == 4 || hkStatus != 0 && hkStatus != 4)) {
                filterList.addAll(hk)
                filterList.addAll(sh)
                filterList.addAll(us)
            } else {
                filterList.addAll(us)
                filterList.addAll(sh)
                filterList.addAll(hk)
            }
        }
        return filterList
    }

    /** 订阅当前列表的Q事件 */
    private fun subscribeCurrent() {
        lifecycleScope.launch {
            // The new key string is compared with subscribedCode, so an unchanged list sends
            // nothing.
            val codes = StockKeyBuilder.instance.buildKeyList(
                bindingView.optionView.optionAdapter.data, "Q"
            )
            if (codes != subscribedCode) {
                if (subscribedCode.isNotBlank()) {
                    // The old keys are removed before the new ones are sent, with a 100 ms wait in
                    // between.
                    unsubscribeCurrent()
                    delay(100)
                }
                subscribedCode = codes
                StockQuoteSocket.instance.subscribe("SUBSCRIBE", subscribedCode)
            }
        }
    }

    /** 取消当前已订阅的证券 */
    private fun unsubscribeCurrent() {
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE", subscribedCode)
        // Clearing the field makes the next subscribeCurrent send again even if the keys did not
        // change, which is how onResume resubscribes after onPause.
        subscribedCode = ""
    }

    /**
     * RecyclerView的Item数据刷新实时状态数据
     * @param aEvent 服务端返回的A事件数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionA(aEvent: AEvent?) {
        if (aEvent == null || aEvent.webSocketBean == null) return
        val webSocketBean = aEvent.webSocketBean
        val adapter = bindingView.optionView.optionAdapter
        val optionalsBeans = adapter.data
        val size = optionalsBeans.size
        // Linear scan by instrument. The method returns after the first match, visible or not, so
        // only the first row with a given instrument is touched.
        for (i in 0 until size) {
            if (optionalsBeans[i].instrument == webSocketBean!!.instrument) {
                // Rows outside firstPosition..lastPosition are skipped and keep their old values
                // until a later push arrives while they are visible.
                if (i <= lastPosition && firstPosition <= i) {
                    // The first US bid push for a row without biddingInfo gives every US row that
                    // has a quote an empty BiddingBean and refreshes each of those rows.
                    if (webSocketBean.market == "US"
                        && optionalsBeans[i].quote?.biddingInfo == null
                    ) {
                        for (j in optionalsBeans.indices) {
                            if (optionalsBeans[j].market == "US") {
                                optionalsBeans[j].quote?.biddingInfo = BiddingBean()
                                adapter.notifyItemChanged(j, R.id.s0)
                            }
                        }
                    }
                    // A row without a quote has no biddingInfo, so the push is ignored.
                    val biddingBean = optionalsBeans[i].quote?.biddingInfo?: return
                    biddingBean.biddingPrice = webSocketBean.biddingPrice
                    biddingBean.biddingChg = webSocketBean.biddingChg
                    biddingBean.biddingGain = webSocketBean.biddingGain
                    adapter.notifyItemChanged(i, R.id.s0)
                }
                return
            }
        }
    }

    /**
     * RecyclerView的Item数据刷新实时状态数据
     * @param qEvent 服务端返回的Q事件数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionQ(qEvent: QEvent?) {
        if (qEvent == null || qEvent.webSocketBean == null) return
        val webSocketBean = qEvent.webSocketBean
        val adapter = bindingView.optionView.optionAdapter
        val optionalsBeans = adapter.data
        val size = optionalsBeans.size
        for (i in 0 until size) {
            if (optionalsBeans[i].instrument == webSocketBean!!.instrument) {
                if (i <= lastPosition && firstPosition <= i) {
                    if (optionalsBeans[i].quote != null) {
                        optionalsBeans[i].quote!!.volume = webSocketBean.volume
                        optionalsBeans[i].quote!!.amount = webSocketBean.amount
                        val quoteInfoBean = optionalsBeans[i].quote
                        //计算换手率
                        if (quoteInfoBean!!.floatShare > 0) { // 算流通股票
                            // Turnover is volume over float shares, falling back to total shares,
                            // else 0. For example, volume 5,000 and floatShare 100,000 give 0.05.
                            quoteInfoBean.turnover = quoteInfoBean.volume / quoteInfoBean.floatShare
                        } else if (quoteInfoBean.totalShares > 0) { // 算总股本
                            quoteInfoBean.turnover = quoteInfoBean.volume / quoteInfoBean.totalShares
                        } else { // 无股本数据
                            quoteInfoBean.turnover = 0.0
                        }
                        //计算市值
                        quoteInfoBean.marketValue = quoteInfoBean.totalShares * webSocketBean.latestPrice
                    }
                    // The previous stored price, or 0.0 without a quote, is compared with the
                    // pushed one.
                    val closeCompare =
                        if (optionalsBeans[i].quote != null) optionalsBeans[i].quote!!.latestPrice else 0.0
                    val markPrice = webSocketBean.latestPrice
                    if (closeCompare != markPrice) {
                        val preClose = webSocketBean.close
                        // A zero previous close only clears isUP and stores no price, which avoids
                        // dividing by zero.
                        if (preClose == 0.0) {
                            optionalsBeans[i].isUP = false
                        } else {
                            optionalsBeans[i].quote?.latestPrice = markPrice
                            // For example, a price of 11 with a close of 10 gives gain 0.1, chg 1
                            // and isUP true.
                            optionalsBeans[i].quote?.gain = (markPrice - preClose) / preClose
                            optionalsBeans[i].quote?.chg = markPrice - preClose
                            optionalsBeans[i].isUP = closeCompare < markPrice
                            adapter.notifyItemChanged(i, R.id.ae)
                        }
                    }
                    // The first US push seen on a row whose marketStatus is not 2 sets status 2 on
                    // every US row.
                    if (webSocketBean.market == "US"
                        && optionalsBeans[i].marketStatus != 2
                    ) {
                        for (j in optionalsBeans.indices) {
                            if (optionalsBeans[j].market == "US") {
                                optionalsBeans[j].marketStatus = 2
                                adapter.notifyItemChanged(j, R.id.s0)
                            }
                        }
                    }
                    // The colour is 1, -1 or 0 from the stored latest price against the stored
                    // quote close, not the pushed close.
                    val color = if ((optionalsBeans[i].quote?.latestPrice ?: 0.0) > (optionalsBeans[i].quote?.close ?: 0.0)
                    ) {
                        1
                    } else if ((optionalsBeans[i].quote?.latestPrice ?: 0.0) < (optionalsBeans[i].quote?.close ?: 0.0)) {
                        -1
                    } else {
                        0
                    }
                    // An unchanged colour returns early, so the row is not refreshed again for it.
                    if (adapter.data[i].chartColorStatus == color) {
                        return
                    }
                    adapter.data[i].chartColorStatus = color
                    adapter.notifyItemChanged(i, R.id.R1)
                }
                return
            }
        }
    }

    override fun addOption() {
        startActivity(SearchActivity::class.java, false)
    }

    override fun editOption(id: String?) {
        val bundle = Bundle()
        // The edit screen receives the current filter and the id of the chosen entry.
        bundle.putString("marketType", marketType)
        bundle.putString("id", id)
        startActivity(OptionalEditActivity::class.java, bundle, false)
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        val sortAndFilter = sortAndFilter(OptionalsCache.instance.allOptionals)
        // With an empty result nothing is shown and loaded stays false, so onResume never
        // subscribes.
        if (sortAndFilter.isNotEmpty()) {
            lifecycleScope.launch {
                var optionShowField = UserPrefs.optionSortField
                // A sort field of chg or gain is also saved as the show field; any other field
                // leaves the saved show field in use.
                if (!"chg".contentEquals(optionShowField) && !"gain".contentEquals(
                        optionShowField
                    )
                ) {
                    optionShowField = UserPrefs.optionShowField
                } else {
                    UserPrefs.saveOptionShowField(optionShowField)
                }
                for (i in sortAndFilter.indices) {
                    sortAndFilter[i].type = 4
                    sortAndFilter[i].showField = optionShowField
                }
                withContext(Dispatchers.Main){
                    bindingView.optionView.initOption()
                    bindingView.optionView.optionAdapter.setList(sortAndFilter)
                    loaded = true
                    // This runs after setList, so the subscription keys are built from the new
                    // rows.
                    subscribeCurrent()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // An empty marketType means no filter in sortAndFilter.
        marketType = getIntentExtras().getString("marketType", "")
        bindingView.optionView.onCallback = this
        bindingView.backButton.setOnClickListener(this)
    }

    override fun compare(aBean: OptionalsBean?, bBean: OptionalsBean?): Int {
        val aPut = aBean?.putSort ?: 0
        val bPut = bBean?.putSort ?: 0
        // If either entry is pinned, putSort decides in ascending order and DESC is ignored. For
        // example, putSort 2 against 0 returns 1, placing the pinned entry later; sortAndFilter
        // then moves pinned entries ahead of the rest.
        if (aPut > 0 || bPut > 0) return (aPut).compareTo(bPut)
        val sortConfig = UserPrefs.optionSort
        val sortField = UserPrefs.optionSortField

        //获取需要排序的数据，key和排序顺序
        val compare = if (sortConfig.isBlank() || sortField.isBlank()) {
            (aBean?.sort?:0).compareTo(bBean?.sort?:0)
        } else when (sortField) {
            "latestPrice" -> {
                (aBean?.quote?.latestPrice?:0.0).compareTo(bBean?.quote?.latestPrice?:0.0)
            }
            "marketValue" -> {
                (aBean?.quote?.marketValue?:0.0).compareTo(bBean?.quote?.marketValue?:0.0)
            }
            "turnover" -> {
                (aBean?.quote?.turnover?:0.0).compareTo(bBean?.quote?.turnover?:0.0)
            }
            "gain" -> {
                (aBean?.quote?.gain?:0.0).compareTo(bBean?.quote?.gain?:0.0)
            }
            "chg" -> {
                (aBean?.quote?.chg?:0.0).compareTo(bBean?.quote?.chg?:0.0)
            }
            "volume" -> {
                (aBean?.quote?.volume?:0.0).compareTo(bBean?.quote?.volume?:0.0)
            }
            "amount" -> {
                (aBean?.quote?.amount?:0.0).compareTo(bBean?.quote?.amount?:0.0)
            }
            else -> {
                (aBean?.sort?:0).compareTo(bBean?.sort?:0)
            }
        }
        // Only the exact value DESC reverses the order; any other non-blank value keeps it
        // ascending.
        if (sortConfig == "DESC") {
            return -compare
        }
        return compare
    }

    override fun onClick(v: View, position: Int) {
        LogUtils.log("===============>选中下标：$position")
        // Marks the chosen column in the view, then re-sorts with the current preferences.
        bindingView.optionView.initCurrent(position)
        sortOption()
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribing here pairs with the loaded check in onResume.
        unsubscribeCurrent()
    }

    override fun onResume() {
        super.onResume()
        if (loaded) subscribeCurrent()
    }

    override fun returnFirstAndLastPosition(firstPosition: Int, lastPosition: Int) {
        if (this.firstPosition == firstPosition && this.lastPosition == lastPosition) {
            return
        }
        // This range limits which rows actionA and actionQ update.
        this.firstPosition = firstPosition
        this.lastPosition = lastPosition
    }

    override fun returnScrollState(state: Int) {
        scrollState = state
    }

    override fun sortOption() {
        lifecycleScope.launch {
            // Re-sorts the adapter's own rows, so the market filter is applied again and rows of
            // other markets are dropped.
            val optionalsBeans = sortAndFilter(
                bindingView.optionView.optionAdapter.data)
            withContext(Dispatchers.Main){
                bindingView.optionView.optionAdapter.setList(optionalsBeans)
            }
        }
    }

    override fun switchLand() {
        // Leaving landscape simply closes this screen.
        finish()
    }

    override fun switchChg(showField: String) {

    }

    override fun switchOptionStyle(type: Int) {

    }

    override fun onClick(v: View?) {
        // initView registers this as the back button's click listener, and the matching id closes
        // the screen.
        when(v?.id){
            R.id.r7 ->{
                finish()
            }
        }
    }

    override fun pinOption(id: String?) {

    }

    override fun deleteOption(id: String?) {

    }

    override fun moveToEnd(id: String?) {

    }

    override fun network(status: Int) {

    }
}
