/*
 * Loads a paged, time-windowed list of news for one tab and shows it in a RecyclerView, opening a
 * web page for an article or a stock screen for its symbol. initView picks one of two adapters by
 * comparing the "title" argument with a channel-dependent default. initData and the refresh,
 * back-to-top and network callbacks call loadNews, which requests a page on the IO dispatcher, may
 * attach symbols and fetch quotes, then hands the result to ResultHandler on the main thread. The
 * field page is shared by all of these: they reset it to 1, ApplyPageResult advances it, and the
 * load-more listeners read it.
 */
package fragment

import activity.StockDetailsActivity
import activity.WebViewActivity

import adapter.NewsAdapter2
import adapter.NewsAdapter3

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.AppConfig
import app.QuoteCache

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseFragment

import bean.NewsBean

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.Calendar
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RecyclerPanelBinding2
import com.orhanobut.hawk.Hawk

import event.BackTopEvent
import event.RefreshEvent
import event.ThemeSuccess

import http.ApiClients

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import utils.DateUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import utils.StockUtils

import views.DefLoadMoreView
import views.decoration.IPODecoration
import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import bean.PageListBean

class NewsListFragment(private val layoutRes: Int = R.layout.z2)  : BaseFragment<RecyclerPanelBinding2>(), OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Attached only when the title equals defaultTitle; it alone registers the R.id.ji child click
     * that opens stock details.
     */
    private  val articleAdapter by lazy {
        NewsAdapter2(null)
    }
    /**
     * Attached for every other title, together with the date-group decoration.
     */
    private  val simpleAdapter by lazy {
        NewsAdapter3(null)
    }
    /**
     * Mirrors the items shown by simpleAdapter so formatArticleDate can read them by position;
     * articleAdapter data is never copied here.
     */
    private val newsList by lazy {
        ArrayList<NewsBean>(
        )
    }
    private val parentFragmentRef by lazy {
        WeakReference(
            parentFragment
        )
    }
    /**
     * Resolved once on first access; a parent fragment that is non-null but does not implement
     * OnStateChangeListener makes this cast throw.
     */
    val parentListener by lazy {
        parentFragmentRef.get()  as OnStateChangeListener?
    }
    private var categoryKey = ""
    /**
     * Group header height is 70 mm converted to pixels; built lazily, so it needs mContext on
     * first use, and themeSuccess can trigger that first build.
     */
    private val decoration by lazy {
        IPODecoration.Builder.init(mContext, GroupHeaderListener(this))
            .setGroupHeight(StockUtils.mmToPx(mContext, 70f))
            .build()
    }
    /**
     * Next page number to request, starting at 1; it only advances after a non-empty page has been
     * applied.
     */
    private var page = 1
    /**
     * Cancelled only when a page-1 load starts, so a refresh replaces an in-flight load while
     * load-more requests are never cancelled.
     */
    private var loadJob: Job? = null
    private var title:String=""
    private var defaultTitle:String=""
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * The refresh time is stored in seconds only for page 1 with network; loadNews reads it back
     * as the end of its time window, so later pages reuse the same window as the first page.
     */
    override fun initData() {
        if (page==1&&NetworkMonitor.isNetworkAvailable){
            Hawk.put("news_refreshTime",System.currentTimeMillis() / 1000L)
        }
        loadNews()
    }
    override fun initView() {
        // The default title depends on the news channel, and that default decides which adapter
        // and decoration are used below.
        defaultTitle = if (StockKeyBuilder.instance.newsChannel() == "L"){
            StockUtils.getStringRes(mContext,R.string.Gh)
        }else{
            StockUtils.getStringRes(mContext,R.string.Ey)
        }
        title = argumentBundle.getString("title", defaultTitle)
        val layoutManager = LinearLayoutManager(mContext)
        if (title!=defaultTitle){
            bindView.recyclerView.addItemDecoration(decoration)
        }
        bindView.recyclerView.layoutManager = layoutManager
        if (title==defaultTitle){
            val childId2 = IntArray(1)
            childId2[0] = R.id.ji
            articleAdapter.addChildClickViewIds(*childId2)
            articleAdapter.setOnItemClickListener(this)
            articleAdapter.setOnItemChildClickListener(this)
            articleAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            // Load-more only fires a request once page is above 1, meaning at least one non-empty
            // page has already been applied; the first page comes from initData.
            articleAdapter.loadMoreModule.setOnLoadMoreListener {
                if (page>1){
                    initData()
                }
            }
            bindView.recyclerView.adapter = articleAdapter
        }else{
            simpleAdapter.setOnItemClickListener(this)
            simpleAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
            simpleAdapter.loadMoreModule.setOnLoadMoreListener {
                if (page>1){
                    initData()
                }
            }
            bindView.recyclerView.adapter = simpleAdapter
        }
        // A global layout listener is called on every layout pass of the view tree until it is
        // removed.
        bindView.recyclerView.getViewTreeObserver()
            .addOnGlobalLayoutListener(ScrollEndLayoutListener(layoutManager, this))
    }
    /**
     * Receives false when a page-1 request fails and true when a page-1 result is applied.
     */
    interface OnStateChangeListener {
        fun onLoadStateChanged(isLoading: Boolean)
    }

    /**
     * Reloads from page 1 only while the fragment is shown, the state equals 1 and data has not
     * been initiated yet.
     */
    override fun network(networkState: Int) {
        if (isShow && networkState == 1 && !isDataInitiated ) {
            page = 1
            initData()
        }
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //跳转H5
        var item: NewsBean
        // The item is taken from whichever adapter fired the click.
        if (adapter is NewsAdapter2) {
            item = articleAdapter.getItem(position)
        }else{
            item = simpleAdapter.getItem(position)
        }

        if (!item.url.isNullOrBlank()) {
            // A url containing neither "http:" nor "https:" is prefixed with the base URL, for
            // example "/a/1" becomes baseUrl + "/a/1"; the item itself is changed, so later clicks
            // see the prefixed value.
            if (item.url?.contains("http:") != true) {
                if (item.url?.contains("https:") != true) {
                    item.url = ApiClients.baseUrl + item.url
                }
            }

            val bundle = Bundle()
            bundle.putString("url", item.url)
            bundle.putString("id", item.id)
            bundle.putString("key", "shareNews")
            bundle.putString("market", item.articleMarket)
            bundle.putString("from", item.articleImage)
            startActivity(WebViewActivity::class.java, bundle)
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    fun refresh(event: RefreshEvent?) {
        if (event != null && isShow) {
            page = 1
            initData()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        // Clears the decoration's cache only once the view exists.
        if (themeSuccess!=null&&isViewInitiated){
            decoration.clearCache()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toTop(event: BackTopEvent?) {
        // Scrolls to the top and reloads the first page.
        if (event != null && isShow) {
            bindView.recyclerView.scrollToPosition(0)
            page = 1
            initData()
        }
    }

    /**
     * Acts only for the article adapter and the R.id.ji view; an item with an empty symbol or
     * market is ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is NewsAdapter2) {
            val item = articleAdapter.getItem(position)
            if (view.id == R.id.ji) {
                if (TextUtils.isEmpty(item.symbol) || TextUtils.isEmpty(item.market)) {
                    return
                }
                try {
                    if (!StockUtils.isSupported(mContext, item.market)) {
                        val bundle = Bundle()
                        bundle.putString("market", item.market)
                        bundle.putString("symbol", item.symbol)
                        // Missing security types default to "1"; any exception from the market
                        // check or the launch is caught and printed.
                        bundle.putString("securityType", item.securityType  ?: "1")
                        startActivity(StockDetailsActivity::class.java, bundle)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun loadNews() {
        val allowMarketTypeList = (AppConfig.getMarketData()?.market
            ?.allowMarketTypeList)
        val allowedMarkets = StockKeyBuilder.instance.allowMarketTypeToExchanges(allowMarketTypeList)
        // The page number is copied so the request and the result handlers use the page that was
        // requested, even if this.page changes before the response arrives.
        val page = this.page
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val refreshTime: Long = Hawk.get("news_refreshTime", System.currentTimeMillis() / 1000L)
            // The title is matched against string resources to choose the news type; an unmatched
            // title asks for all five types at once.
            val newsType = if (title == StockUtils.getStringRes(mContext, R.string.Kw)) {
                "1"
            } else if (title == StockUtils.getStringRes(mContext, R.string.u7)) {
                "2"
            } else if (title == StockUtils.getStringRes(mContext, R.string.hh)) {
                "5"
            } else if (title == StockUtils.getStringRes(mContext, R.string.Ey)) {
                "9"
            } else if (title == StockUtils.getStringRes(mContext, R.string.vb)) {
                "10"
            } else {
                "1,2,5,9,10"
            }
            val params = JSONObject().apply {
                put("page", page)
                put( "pageSize", 20)
                put( "types", newsType)
                // The window spans 604800 seconds (seven days) before the refresh time, for
                // example refreshTime 1000000 gives startTime 395200.
                put( "startTime", refreshTime - 604800)
                put( "endTime", refreshTime)
                put( "channel", StockKeyBuilder.instance.newsChannel())
            }
            val request = PageListLoader(mContext, true, this@NewsListFragment, params)
            val result = withContext(Dispatchers.IO) { request.load() }
            // True for a multi-type request, e.g. "1,2,5,9,10" splits into five parts, or for type
            // "9" on a channel other than "L"; "2" alone gives false. The flag also chooses which
            // adapter ResultHandler updates, so it must be true exactly when articleAdapter is
            // attached.
            val applyStockInfo = newsType.split(",").size>1||(newsType == "9" && StockKeyBuilder.instance.newsChannel() != "L")
            if (result.code == 1) {
                if (applyStockInfo) {
                    val listBean = result.data
                    // Attach the first symbol whose market is allowed to each article
                    if (listBean != null) {
                        listBean.list?.forEach {
                            var list2 = it.articleSymbolList?: java.util.ArrayList()
                            for (nbl in list2){
                                // Elvis binds tighter than in, so a null market is replaced by a
                                // fixed placeholder string before the membership test; an article
                                // with no allowed symbol keeps its own market, symbol and security
                                // type.
                                if (nbl.market?:"???" in allowedMarkets){
                                    it.market = nbl.market
                                    it.securityType = nbl.securityType
                                    it.symbol = nbl.symbol
                                    break
                                }
                            }
                        }
                    }
                    // Quotes are fetched before the page is shown; fetchQuotes returns at once for
                    // a null or empty list.
                    fetchQuotes(listBean?.list)
                }
                withContext(
                    Dispatchers.Main) {
                    ResultHandler.ApplyPageResult(
                        this@NewsListFragment,
                        applyStockInfo,
                        result,
                        page
                    ).invoke()
                }
            } else {
                // Any non-1 code ends the refresh or load-more state without touching the list or
                // page.
                withContext(Dispatchers.Main) { ResultHandler.FinishRefresh(this@NewsListFragment, applyStockInfo, page).invoke() }
            }
        }
    }
    /**
     * Returns early for a null or empty list or blank instrument keys. On a successful response
     * the quotes go into QuoteCache and NewsItemRefresher runs on the main thread; on failure
     * nothing is refreshed and no error is shown.
     */
    private suspend fun fetchQuotes(nodes: MutableList<NewsBean>?) {
        if (nodes == null || nodes.isEmpty()) return
        val instruments = StockKeyBuilder.instance.buildStockKeys(nodes)
        if (instruments.isBlank()) return
        val pm= HashMap<String, Any>().apply {
            put("instruments",StockKeyBuilder.instance.buildStockKeys(nodes))
            put("format", 1)
        }

        val request = PageMapRequest(mContext, true, this@NewsListFragment, pm)
        val result = withContext(Dispatchers.IO) { request() }
        if (result.code == 1) {
            result.data?.list?.let {
                QuoteCache.instance.putQuotes(it)
            }
            withContext(
                Dispatchers.Main) {
                NewsItemRefresher(
                    nodes,
                    this@NewsListFragment
                )()
            }
        }
    }
    private fun createCalendarDay(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        return calendar
    }
    /**
     * articleTime is in seconds, so it is multiplied by 1000 before formatting; today's date is
     * replaced by the R.string.mc text. A position at or past the end of newsList, e.g. position
     * 20 with 20 items, yields "".
     */
    fun formatArticleDate(position: Int): String {
        if (position < newsList.size) {
            val time = newsList[position].articleTime
            val timeStr = DateUtils.instance.formatLocal(time * 1000L, "yyyy-MM-dd")
            return if (DateUtils.instance.isToday(timeStr)) {
                StockUtils.getStringRes(mContext, R.string.mc)
            } else {
                timeStr
            }
        }
        return ""
    }


    /**
     * Groups the handlers that apply a load outcome to the fragment on the main thread.
     */
    class ResultHandler {
        //  请求失败时结束刷新
        class FinishRefresh(private val fragment: NewsListFragment, private val isLoadMore: Boolean, private val page: Int) {
            fun invoke() {
                if (page == 1) {
                    //  完成主列表刷新
                    fragment.parentListener?.onLoadStateChanged(false)
                }
                // The flag picks the adapter whose load-more state is marked failed, matching the
                // adapter that made the request.
                if (isLoadMore) fragment.articleAdapter.loadMoreModule.loadMoreFail() else fragment.simpleAdapter.loadMoreModule.loadMoreFail()
            }
        }

        //  页面加载方法
        class ApplyPageResult(private val fragment: NewsListFragment, private val isLoadMore: Boolean, private val result: HttpResult<PageListBean<NewsBean>>, private val page: Int) {
            fun invoke() {
                if (page == 1) {
                    //  通知主页加载结果
                    fragment.parentListener?.onLoadStateChanged(true)
                    if (isLoadMore) {
                        val list = result.data?.list
                        //  判断数据是否为空
                        if (list != null && list.isNotEmpty()) {
                            //  主页加载结束关闭暂无数据页面
                            fragment.bindView.container.visibility = View.GONE
                        } else {
                            //  主页加载结束开启暂无数据页面
                            fragment.bindView.container.visibility = View.VISIBLE
                        }
                        fragment.articleAdapter.setList(result.data?.list)
                    } else {
                        // newsList is cleared and refilled together with simpleAdapter so date
                        // headers stay aligned with the shown positions.
                        fragment.newsList.clear()
                        val list = result.data?.list
                        //  判断数据是否为空
                        if (list != null && list.isNotEmpty()) {
                            //  主页加载结束关闭暂无数据页面
                            fragment.bindView.container.visibility = View.GONE
                        } else {
                            //  主页加载结束开启暂无数据页面
                            fragment.bindView.container.visibility = View.VISIBLE
                        }
                        fragment.newsList.addAll(result.data?.list ?: arrayListOf())
                        fragment.simpleAdapter.setList(result.data?.list)
                    }
                } else {
                    //  如果加载更多
                    if (isLoadMore) {
                        val list = result.data?.list
                        if (list != null && list.isNotEmpty()) {
                            fragment.articleAdapter.loadMoreModule.loadMoreComplete()
                            fragment.articleAdapter.addData(list)
                        } else {
                            fragment.articleAdapter.loadMoreModule.loadMoreEnd()
                        }
                    } else {
                        val list = result.data?.list
                        if (list != null && list.isNotEmpty()) {
                            // Appended items are added to newsList as well, keeping it in step
                            // with simpleAdapter.
                            fragment.newsList.addAll(list)
                            fragment.simpleAdapter.loadMoreModule.loadMoreComplete()
                            fragment.simpleAdapter.addData(list)
                        } else {
                            fragment.simpleAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }
                val list = result.data?.list
                //  如果列表不为空则页码加一
                if (list != null && list.isNotEmpty()) {
                    // For example, a first page of 20 items moves page from 1 to 2, so the next
                    // load-more requests page 2; an empty page leaves page unchanged.
                    fragment.page++
                }
            }
        }

        //  统一事件处理
        class ResultActions {
            //  打开登录界面
            class OpenLoginActivity(private val context: Context?, private val result: HttpResult<*>) {
                /**
                 * Passes the result code under "code"; does nothing when the context is null.
                 */
                fun invoke() {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            //  打开 LoginCounterActivity，type 为 0
            class OpenCounterActivityType0(private val context: Context?, private val result: HttpResult<*>) {
                /**
                 * Same as the login action, but opens LoginCounterActivity with "type" 0.
                 */
                fun invoke() {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            //  打开 LoginCounterActivity，type 为 1
            class OpenCounterActivityType1(private val context: Context?, private val result: HttpResult<*>) {
                /**
                 * As above, with "type" 1.
                 */
                fun invoke() {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            //  打开 LoginCounterActivity，type 为 2
            class OpenCounterActivityType2(private val context: Context?, private val result: HttpResult<*>) {
                /**
                 * As above, with "type" 2.
                 */
                fun invoke() {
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

            class ShowServerError {
                /**
                 * Logs a fixed text through StockUtils.logMessage.
                 */
                fun invoke() = StockUtils.logMessage("server error")
            }

            class ShowParamError {
                fun invoke() = StockUtils.logMessage("param error")
            }

            class ShowResultMessage(private val result: HttpResult<*>) {
                /**
                 * Logs the message carried in the result.
                 */
                fun invoke() = StockUtils.logMessage(result.msg)
            }

            class ShowStringMessage(private val message: String) {
                /**
                 * Logs the given text unchanged.
                 */
                fun invoke() = StockUtils.logMessage(message)
            }
        }
    }
}
