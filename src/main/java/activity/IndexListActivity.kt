package activity

import adapter.QuoteBindingAdapter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.AppConstants
import app.QuoteCache

import base.BaseActivity

import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean

import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ListRefreshBinding
import com.orhanobut.hawk.Hawk

import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.LogUtils
import utils.StockUtils

import views.DefLoadMoreView

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and that path uses R.layout.M; getLayoutRes hands whichever value was given to BaseActivity.
 */
class IndexListActivity(private val layoutRes: Int = R.layout.M) : BaseActivity<ListRefreshBinding>(),
    View.OnClickListener {

    /**
     * Built lazily on first access. Building it forces loadMoreView, and its click listener reads
     * quoteAdapter only when a row is tapped, after construction has finished.
     */
    private val quoteAdapter: QuoteBindingAdapter by lazy { createQuoteAdapter() }
    private val loadMoreView: DefLoadMoreView by lazy { createLoadMoreView() }

    private fun createLoadMoreView() = DefLoadMoreView(false, "CN")

    /**
     * The adapter starts with no data. Rows arrive later through setList for page 1 or addData for
     * later pages in initData.
     */
    private fun createQuoteAdapter() = QuoteBindingAdapter(null).apply {
        loadMoreModule.loadMoreView = loadMoreView
        // Scrolling to the end calls initData with whatever page currently holds; it was advanced
        // after the last non-empty reply.
        loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        setOnItemClickListener { _, _, position ->
            val list = quoteAdapter.data
            baseStartActivity(
                StockDetailsActivity::class.java, Bundle().apply {
                    putString("symbol", list[position].symbol)
                    putString("market", list[position].market)
                    // A quote without a securityType falls back to "2", the same security type the
                    // ranking request sends.
                    putString("securityType", list[position].securityType ?: "2")
                }, false
            )
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * An empty sortField or sortOrder is still sent as-is in the request. Both are set only by
     * onClick.
     */
    private var sortField = ""
    private var sortOrder = ""
    /**
     * page is the next page to request. Refresh, sort changes and network recovery reset it to 1,
     * and it advances only when a reply carries a non-empty list.
     */
    private var page = 1
    /**
     * loadGeneration is bumped on every page-1 load. Each coroutine compares its captured value
     * with it so that replies from an older list are dropped.
     */
    private var loadGeneration = 0


    override fun initData() {
        // The page is captured before launching, so a later reset of page cannot change which page
        // this request asks for or how its reply is applied.
        val requestPage = page
        // Example: a first-page load captures generation 1. A pull-to-refresh then raises it to 2,
        // so when the first reply arrives, 1 != 2 and it is ignored. A page-2 load does not bump
        // the counter, so it is also dropped if a refresh starts while it is in flight.
        if (requestPage == 1) loadGeneration++
        val generation = loadGeneration
        lifecycleScope.launch {
            val params = JSONObject().apply {
                put("marketType", "CN")
                put("securityType", 2)
                put("order", sortOrder)
                put("field", sortField)
                put("page", requestPage)
            }
            // The request and the error handling below run on the IO dispatcher. Every UI action
            // inside switches to Main explicitly.
            val result = withContext(Dispatchers.IO) {
                // A thrown exception is turned into an HttpResult by HttpErrorHandler, so the code
                // below always has a response whose code it can inspect.
                val response: HttpResult<PageListBean<QuoteBean>> = try {
                    ApiClients.getApiForServer(this@IndexListActivity, 0).getRanking(params)
                } catch (e: Throwable) {
                    HttpErrorHandler.handleException<PageListBean<QuoteBean>>(this@IndexListActivity, e).also {
                        LogUtils.tagError("ApiCaller", e.message)
                    }
                }
                // Code 1 is the only success value. It returns at once and skips all error
                // handling.
                if (response.code == 1) {
                    return@withContext response
                }
                // Error codes: log, toast on the main thread, or open a login screen
                when (response.code) {
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("server error")
                    }
                    504 -> LogUtils.info("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    // The four login redirects differ only in their target and extras: 1100201,
                    // 1110301 and 402 open LoginCounterActivity with type 2, 1 and 0, while 401
                    // opens LoginActivity with only the code.
                    1100201 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@IndexListActivity, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", response.code)
                                putInt("type", 2)
                            })
                        })
                    }
                    1110301 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@IndexListActivity, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", response.code)
                                putInt("type", 1)
                            })
                        })
                    }
                    400 -> withContext(Dispatchers.Main) {
                        StockUtils.logMessage("param error")
                    }
                    401 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@IndexListActivity, LoginActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", response.code)
                            })
                        })
                    }
                    402 -> withContext(Dispatchers.Main) {
                        startActivity(Intent(this@IndexListActivity, LoginCounterActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putInt("code", response.code)
                                putInt("type", 0)
                            })
                        })
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // If no networkStatus has been stored, the default of 1 applies. The
                        // server message is shown only when the stored value equals 1.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(response.msg)
                            }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.info("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    HttpErrorHandler.CODE_IO -> LogUtils.error("IO\u5f02\u5e38")
                    else -> {
                        // Codes listed in eventCodes are broadcast on EventBus instead of shown.
                        // Other unlisted codes show msg only when it is non-null.
                        if (!AppConstants.ErrorCodes.eventCodes().contains(response.code)) {
                            response.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(msg)
                                }
                            }
                        } else {
                            EventBus.getDefault().post(HttpErrorCodeEvent(response.code))
                        }
                    }
                }
                // Error responses are still returned so the branch below can close the refresh or
                // load-more state.
                response
            }
            // A reply from before the latest first-page load no longer matches the list.
            if (generation != loadGeneration) return@launch
            // The generation check has already passed here, so the reply belongs to the list
            // currently on screen.
            when (result.code) {
                1 -> {
                    withContext(Dispatchers.Main) {
                        // Cache quotes keyed by "market|symbol"
                        result.data?.list?.associateBy { it.market + "|" + it.symbol }?.let {
                            QuoteCache.instance.putQuotes(it)
                        }
                        if (requestPage == 1) {
                            // Page 1 replaces the whole list and removes footers, so rows from an
                            // earlier sort or refresh do not remain.
                            bindingView.refreshLayout.finishRefresh()
                            quoteAdapter.removeAllFooterView()
                            quoteAdapter.setList(result.data?.list)
                        } else {
                            // An empty later page marks the end of loading, and page is not
                            // advanced, so a repeated load-more asks for the same page again.
                            if (result.data?.list.isNullOrEmpty()) quoteAdapter.loadMoreModule.loadMoreEnd()
                            else {
                                // The !! operators cannot throw here because the isNullOrEmpty
                                // check above ruled out a null data or list.
                                quoteAdapter.addData(result.data!!.list!!)
                                quoteAdapter.loadMoreModule.loadMoreComplete()
                            }
                        }
                        // After a successful page-1 reply with items, page becomes 2, which the
                        // next load-more requests.
                        if (!result.data?.list.isNullOrEmpty()) {
                            page += 1
                        }
                    }

                }

                else -> {
                    withContext(Dispatchers.Main) {
                        // A failure on page 1 ends the pull-to-refresh as unsuccessful. A failure
                        // on a later page lets the load-more footer offer a retry, and page stays
                        // unchanged.
                        if (requestPage == 1) {
                            bindingView.refreshLayout.finishRefresh(false)
                        } else {
                            quoteAdapter.loadMoreModule.loadMoreFail()
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout is the position picker's too, so each screen names itself.
        bindingView.baseBar.title.setText(R.string.index_list_title)
        bindingView.recyclerView.layoutManager =
            LinearLayoutManager(this)
        bindingView.recyclerView.adapter = quoteAdapter
        with(bindingView) {
            // All three panels share onClick, which tells them apart by view id.
            panelThree.setOnClickListener(this@IndexListActivity)
            panelTwo.setOnClickListener(this@IndexListActivity)
            panelOne.setOnClickListener(this@IndexListActivity)
            baseBar.rightIcon.setOnClickListener {
                baseStartActivity(SearchActivity::class.java, false)
            }
            refreshLayout.setOnRefreshListener {
                // Resetting page to 1 makes initData bump loadGeneration, which discards replies
                // still in flight for the old list.
                page = 1
                initData()
            }

        }
    }

    /**
     * A status of 1 hides the bar tip and starts a first-page load only while isDataInitiated is
     * false. Any other status shows the tip and leaves the list as it is.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                page = 1
                initData()
            }
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The R.id.nq branch sorts by "latestPrice" using panelThree's tag. It resets the
            // other two panels' tags to 0 and their icons to Lc, so only one column carries a sort
            // state at a time.
            R.id.nq -> {
                sortField = "latestPrice"
                bindingView.panelTwo.tag = 0
                bindingView.panelOne.tag = 0
                bindingView.iconTwo.setImageResource(R.drawable.Lc)
                bindingView.iconOne.setImageResource(R.drawable.Lc)
                // A panel that has never been tapped has a null tag and is treated as state 0.
                if (bindingView.panelThree.tag == null) bindingView.panelThree.tag = 0
                val sort = bindingView.panelThree.tag
                // Each tap cycles the tag 0 → 1 (ASC) → 2 (DESC) → 0 (empty order). A tag outside
                // 0..2 changes nothing here, but the list still reloads from page 1.
                if (sort == 0) {
                    bindingView.panelThree.tag = 1
                    bindingView.iconThree.setImageResource(R.drawable.Ne)
                    sortOrder = "ASC"
                } else if (sort == 1) {
                    bindingView.panelThree.tag = 2
                    bindingView.iconThree.setImageResource(R.drawable.Jf)
                    sortOrder = "DESC"
                } else if (sort == 2) {
                    bindingView.panelThree.tag = 0
                    bindingView.iconThree.setImageResource(R.drawable.Lc)
                    sortOrder = ""
                }
                // Any sort change restarts from the first page, so the new order replaces the list
                // instead of being appended to it.
                page = 1
                initData()
            }

            // The R.id.cp branch follows the same cycle with field "gain" on panelTwo and resets
            // panelThree and panelOne.
            R.id.cp -> {
                sortField = "gain"
                bindingView.panelThree.tag = 0
                bindingView.panelOne.tag = 0
                bindingView.iconThree.setImageResource(R.drawable.Lc)
                bindingView.iconOne.setImageResource(R.drawable.Lc)
                if (bindingView.panelTwo.tag == null) bindingView.panelTwo.tag = 0
                val sort = bindingView.panelTwo.tag
                if (sort == 0) {
                    bindingView.panelTwo.tag = 1
                    bindingView.iconTwo.setImageResource(R.drawable.Ne)
                    sortOrder = "ASC"
                } else if (sort == 1) {
                    bindingView.panelTwo.tag = 2
                    bindingView.iconTwo.setImageResource(R.drawable.Jf)
                    sortOrder = "DESC"
                } else if (sort == 2) {
                    bindingView.panelTwo.tag = 0
                    bindingView.iconTwo.setImageResource(R.drawable.Lc)
                    sortOrder = ""
                }
                page = 1
                initData()
            }

            // The R.id.So branch follows the same cycle with field "chg" on panelOne and resets
            // panelThree and panelTwo.
            R.id.So -> {
                sortField = "chg"
                bindingView.panelThree.tag = 0
                bindingView.panelTwo.tag = 0
                bindingView.iconThree.setImageResource(R.drawable.Lc)
                bindingView.iconTwo.setImageResource(R.drawable.Lc)
                if (bindingView.panelOne.tag == null) bindingView.panelOne.tag = 0
                val sort = bindingView.panelOne.tag
                if (sort == 0) {
                    bindingView.panelOne.tag = 1
                    bindingView.iconOne.setImageResource(R.drawable.Ne)
                    sortOrder = "ASC"
                } else if (sort == 1) {
                    bindingView.panelOne.tag = 2
                    bindingView.iconOne.setImageResource(R.drawable.Jf)
                    sortOrder = "DESC"
                } else if (sort == 2) {
                    bindingView.panelOne.tag = 0
                    bindingView.iconOne.setImageResource(R.drawable.Lc)
                    sortOrder = ""
                }
                page = 1
                initData()
            }
        }
    }
}
