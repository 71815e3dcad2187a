/*
 * Shows a paged list of news from a one-week window ending at a stored refresh time. Each article
 * is tagged with its first symbol whose market is allowed, and rows are refreshed once quote
 * snapshots for those symbols reach QuoteCache. The adapter's load-more callback re-enters
 * loadNews, and pageIndex advances only after a non-empty page arrives. Every request goes through
 * requestApi, which turns exceptions into failed results and sends non-success codes to
 * showRequestError. Row taps open WebViewActivity, and taps on the R.id.ji child view may open
 * StockDetailsActivity.
 */
package activity

import adapter.NewsAdapter2
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.AppConstants
import app.QuoteCache
import base.BaseActivity
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean
import bean.PageMapBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.BarListLayoutBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView

/**
 * getLayoutRes returns the layout given in the constructor, which defaults to R.layout.l.
 */
class CapitalNewsActivity(private val layoutRes: Int = R.layout.l) : BaseActivity<BarListLayoutBinding>(), OnItemClickListener,
    OnItemChildClickListener {
    /**
     * Page number for the next request. It starts at 1, grows only when a page has items, and is
     * never reset, so a failed or empty load asks for the same page again.
     */
    private var pageIndex = 1

    /**
     * Built lazily so the load-more listener is attached on first use. Scrolling to the list end
     * calls loadNews with the current pageIndex.
     */
    private val newsAdapter: NewsAdapter2 by lazy {
        NewsAdapter2(null).apply {
            loadMoreModule.setOnLoadMoreListener(this@CapitalNewsActivity::loadNews)
            loadMoreModule.loadMoreView = DefLoadMoreView()
        }
    }

    private fun loadNews() {
        // Market codes that are allowed for tagging. The value is read before the coroutine
        // starts.
        val interestDay = StockKeyBuilder.allowMarketTypeToExchanges(AppConfig.marketData?.market?.allowMarketTypeList)
        lifecycleScope.launch {
            // The window end is stored under "news_refreshTime" and falls back to the current time
            // in seconds, so every page of a session shares the same window.
            val end: Long = Hawk.get("news_refreshTime", System.currentTimeMillis() / 1000)
            val param: JSONObject = JSONObject()
                .apply {
                    put("page", pageIndex)
                    put("pageSize", 20)
                    put("types", "9")
                    // one week back, in seconds
                    put("startTime", end - 604800L)
                    put("endTime", end)
                    put("channel", StockKeyBuilder.newsChannel())
                }

            val result = withContext(Dispatchers.IO) {
                fetchNewsPage(param)
            }
            // On failure only the load-more footer is set to failed; the list and pageIndex are
            // left as they are.
            if (result.code != 1) {
                withContext(Dispatchers.Main) { newsAdapter.loadMoreModule.loadMoreFail() }
                return@launch
            }
            // Copies market, securityType and symbol from the first matching symbol into the
            // article; the break leaves later matches unused. Articles with no match, or with a
            // null list, stay untagged.
            result.data?.list?.forEach { newsBean ->
                for (symbol in newsBean.articleSymbolList ?: arrayListOf()) {
                    // A null market is replaced by a fixed placeholder before the lookup.
                    val symbolRegion = symbol.market ?: "???"
                    if (interestDay.contains(symbolRegion)) {
                        newsBean.market = symbol.market
                        newsBean.securityType = symbol.securityType
                        newsBean.symbol = symbol.symbol
                        break
                    }
                }
            }

            // Quotes are fetched and applied before the page reaches the adapter.
            result.data?.list?.also { applyQuoteSnapshots(it) }
            applyNewsPage(result)

        }
    }

    /**
     * Page 1 replaces the list. Later pages are appended, or they end load-more when null or
     * empty.
     */
    private suspend fun applyNewsPage(result: HttpResult<PageListBean<NewsBean>>) {
        withContext(Dispatchers.Main) {
            val page = result.data?.list
            // The contentLayout is shown only when the first page is null or empty.
            if (pageIndex == 1) {
                bindingView.contentLayout.visibility =
                    if (page?.size == 0 || page == null) View.VISIBLE else View.GONE
                newsAdapter.setList(page)
            } else {
                if (page != null) {
                    if (page.isNotEmpty()) {
                        newsAdapter.loadMoreModule.loadMoreComplete()
                        newsAdapter.addData(page)
                    } else {
                        newsAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    newsAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // For example, a first page of 20 items moves pageIndex to 2. If page 2 then comes
            // back empty, loadMoreEnd is called and pageIndex stays at 2.
            if (!page.isNullOrEmpty())
                pageIndex++
        }
    }

    private suspend fun fetchNewsPage(param: JSONObject): HttpResult<PageListBean<NewsBean>> =
        requestApi { ApiClients.service(this, 1).getNewsList(param) }

    /**
     * Returns early on an empty list, on blank instrument keys, or on a failed response. Otherwise
     * it caches the quotes and then redraws rows on Main.
     */
    private suspend fun applyQuoteSnapshots(origin: List<NewsBean>?) {
        if (origin.isNullOrEmpty()) return
        val params = StockKeyBuilder.buildStockKeys(origin)
        // buildStockKeys can give a blank string, for example when no article was tagged; then no
        // request is sent.
        if (params.isBlank()) return
        val map: HashMap<String, Any?> = hashMapOf<String, Any?>().also {
            it["instruments"] = params
            it["format"] = 1
        }

        val result = withContext(Dispatchers.IO) {
            fetchQuoteMap(map)
        }
        if (result.code != 1) return
        result.data?.list?.apply {
            QuoteCache.instance.putQuotes(this)
        }
        withContext(Dispatchers.Main) {
            notifyItems(origin)
        }
    }

    private suspend fun fetchQuoteMap(map: HashMap<String, Any?>): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        return requestApi { ApiClients.service(this, 0).getSecurityQuotes(map) }
    }

    // Runs the request, turns a thrown error into a failed result and reacts to error codes.
    private suspend fun <T> requestApi(apiCall: suspend () -> HttpResult<T>): HttpResult<T> {
        // A thrown error becomes the failure result built by HttpErrorHandler, so callers only
        // need to check code.
        val result: HttpResult<T> = try {
            apiCall()
        } catch (e: Throwable) {
            val failure: HttpResult<T> = HttpErrorHandler.handleException(this, e)
            LogUtils.errorWithTag("ApiCaller", e.message)
            failure
        }
        // Code 1 means success. Any other code is handled with needLogin set to true, and the
        // result is still returned so the caller can react.
        if (result.code == 1) return result
        showRequestError(result, true)
        return result
    }

    /**
     * Notifies positions 0 up to origin.size - 1 with R.id.ji as payload, so rows rebind partly
     * instead of fully.
     */
    private fun notifyItems(origin: List<NewsBean>) {
        var index = 0
        val total = origin.size
        while (index < total) {
            newsAdapter.notifyItemChanged(index, R.id.ji)
            index++
        }
    }

    override fun initData() {

    }

    /**
     * The child-click id is registered before the listeners are set, and the first page is
     * requested only once the adapter is attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.listView.isNestedScrollingEnabled = false
        bindingView.listView.layoutManager = LinearLayoutManager(this)
        bindingView.listView.adapter = newsAdapter
        newsAdapter.addChildClickViewIds(R.id.ji)
        newsAdapter.setOnItemClickListener(this)
        newsAdapter.setOnItemChildClickListener(this)
        loadNews()
    }


    /**
     * Acts only when the url is not blank.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val index = position
        val newsModel = newsAdapter.getItem(index)
        if (newsModel.url.isNullOrBlank().not()) {
            // A url with neither "http:" nor "https:" is treated as relative and prefixed with
            // ApiClients.baseUrl; for example "/a/5" becomes baseUrl + "/a/5". The result is
            // written back to the item, so a later tap does not prefix it again.
            if (newsModel.url?.contains("http:") != true &&
                newsModel.url?.contains("https:") != true
            ) {
                newsModel.url = ApiClients.baseUrl + newsModel.url
            }
            val bundle = Bundle().apply {
                putString("url", newsModel.url)
                putString("id", newsModel.id)
                putString("key", "shareNews")
                putString("market", newsModel.articleMarket)
                putString("from", newsModel.articleImage)
            }

            baseStartActivity(WebViewActivity::class.java, bundle, false)
        }
    }

    /**
     * Reacts only to the R.id.ji view, and only for articles that loadNews tagged with both symbol
     * and market. Exceptions from the check or the launch are printed and ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newsBean: NewsBean = newsAdapter.getItem(position)
        if (view.id == R.id.ji) {
            if (!TextUtils.isEmpty(newsBean.symbol) && !TextUtils.isEmpty(newsBean.market)) {
                try {
                    if (!StockUtils.isSupported(this, newsBean.market!!)) {
                        val bundle: Bundle = Bundle()
                        bundle.putString("market", newsBean.market)
                        bundle.putString("symbol", newsBean.symbol)
                        bundle.putString("securityType", newsBean.securityType ?: "")
                        baseStartActivity(StockDetailsActivity::class.java, bundle, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private suspend fun showRequestError(result: HttpResult<*>, needLogin: Boolean) {
        // The first matching branch wins, so a code that is both a literal here and in the HOLDER
        // list is handled by the earlier branch. Codes in HOLDER are posted on EventBus as a
        // HttpErrorCodeEvent, and any other code with a message shows that message.
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->数据拉取失败")
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            504 -> LogUtils.warn("断网中，没有网络缓存")
            // Each login-related code opens LoginCounterActivity with its own type: 1100201 gives
            // 2, 1110301 gives 1 and 402 gives 0. This happens only when needLogin is set.
            1100201 -> {
                if (needLogin) {
                    withContext(Dispatchers.Main) { openLoginCounter(result, 2) }
                }
            }
            1110301 -> {
                if (needLogin) {
                    withContext(Dispatchers.Main) { openLoginCounter(result, 1) }
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            // Unlike the other login codes, 401 opens LoginActivity whatever needLogin is.
            401 -> {
                withContext(Dispatchers.Main) { openLogin(result) }
            }
            402 -> {
                if (needLogin) {
                    withContext(Dispatchers.Main) { openLoginCounter(result, 0) }
                }
            }
            // The message is shown only when the stored "networkStatus" is 1, and it defaults to 1
            // when nothing is stored.
            HttpErrorHandler.CODE_UNKNOWN -> {
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
            HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
            in AppConstants.ErrorCodes.HOLDER.codes -> {
                EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
            }
            else -> result.msg?.also { msg ->
                withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
            }
        }
    }


    /**
     * Passes the error code to LoginActivity under "code".
     */
    private fun openLogin(result: HttpResult<*>) {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Passes both the error code and the type to LoginCounterActivity.
     */
    private fun openLoginCounter(result: HttpResult<*>, type: Int) {
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun network(state: Int) {

    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }
}
