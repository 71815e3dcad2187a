/*
 * Shows one market's stocks as a paged ranking list, with pull-to-refresh, load-more and a tap
 * that opens stock details. initView reads the arguments and wires the list, the refresh and the
 * load-more before any loading starts. initData then runs the request on a coroutine. The page
 * field is the next page to ask for: refresh and onResume reset it to 1, and each non-empty page
 * moves it on by one. Each loaded page also writes its quotes into QuoteCache.
 */
package fragment

import activity.StockDetailsActivity
import adapter.QuoteAdapter3
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppDefaults
import app.QuoteCache
import base.BaseFragment
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.StockListBinding2
import event.ThemeSuccess
import http.callApi
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.Subscribe
import utils.StockUtils
import views.DefLoadMoreView
import views.decoration.IPODecoration
import views.decoration.listener.PowerGroupListener

class StockRankFragment(private val layoutRes: Int = R.layout.fragment_stock_rank) : BaseFragment<StockListBinding2>(), OnItemClickListener{

    private var rankType = "" //1-涨幅榜，2-跌幅榜，3-换手榜

    /**
     * Lazy, so marketType is read when initView first touches this view, after the arguments have
     * set it.
     */
    private val loadMoreView: DefLoadMoreView by lazy {
        DefLoadMoreView(true, marketType)
    }  //加载更多视图

    /**
     * First built inside initView after rankType is assigned, so the adapter gets the real rank
     * type and not the empty default.
     */
    private val adapter: QuoteAdapter3 by lazy{
        QuoteAdapter3(null, rankType)
    }
    /**
     * Every position gets an empty group name. The group view is chosen each time it is asked for:
     * rank type "3" gets the turnover header layout, any other value gets the gain layout.
     */
    private val decoration: IPODecoration by lazy {
        IPODecoration.Builder.init(mContext, object : PowerGroupListener {
            override fun getGroupName(position: Int): String {
                return ""
            }

            override fun getGroupView(position: Int): View {
                return if (rankType == "3")
                    layoutInflater.inflate(R.layout.layout_rank_group_turnover, null, false)
                else
                    layoutInflater.inflate(R.layout.layout_rank_group_gain, null, false)
            }
        })
            .setGroupHeight(StockUtils.mmToPx(mContext, 92f))
            .build()
    }

    /**
     * Next page to request. It stays unchanged after a failed or empty response, so the same page
     * is asked for again.
     */
    private var page = 1
    private var loadJob: Job? = null
    private var order = ""
    private var field = ""
    private var marketType = ""
    /**
     * Market level recorded at the last load. onResume compares against it.
     */
    private var lastDay = -9999
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        lastDay = AppDefaults.getMarketLevel(marketType)
        // The requested page is copied before the coroutine starts. If refresh resets this.page
        // while a page-3 load is running, that load still handles its result as page 3.
        val page = this.page
        // Only a first-page load cancels the running job. A load-more call just replaces the
        // loadJob reference.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Rank type "3" sorts by turnover, descending. "2" sorts by gain, ascending. Anything
            // else, including "", sorts by gain, descending.
            if (rankType == "3") {
                field = "turnover"
                order = "DESC"
            } else if (rankType == "2"){
                field = "gain"
                order = "ASC"
            }else{
                field = "gain"
                order = "DESC"
            }
            val params = JSONObject().apply {
                put("marketType", marketType)
                put("securityType", 1)
                put("order", order)
                put("field", field)
                put("page", page)
            }
            val result = callApi(mContext) {
                ApiClients.getApiForServer(mContext, 0).getRanking(params)
            }

            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    // The lambda parameter page shadows the requested page only inside this let;
                    // the page checks below read the page this request asked for.
                    result.data?.let { page->
                        page.list?.let {
                            // Keyed by market and symbol. If the same key appears twice,
                            // associateBy keeps the later quote.
                            val updates = it.associateBy { q -> "${q.market}|${q.symbol}" }
                            QuoteCache.putQuotes(updates)
                        }
                    }
                    // The first page replaces the whole list. The header is removed and added back
                    // only for a non-empty list, so an empty ranking shows no header.
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh()

                        adapter.removeAllHeaderView()
                        adapter.setList(result.data?.list)

                        result.data?.list?.let {
                            if (it.isNotEmpty()) {
                                //添加头部
                                val headView = layoutInflater.inflate(R.layout.layout_stock_rank_header, FrameLayout(mContext), true)
                                adapter.addHeaderView(headView)
                            }
                        }
                    } else {
                        // Later pages append rows. A null or empty list marks the end of loading
                        // more.
                        if (result.data?.list!=null && result.data?.list!!.isNotEmpty()) {
                            adapter.addData(result.data?.list!!)
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            //没有更多了
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                    result.data?.list?.let {
                        if (it.isNotEmpty()){
                            // This updates the field, not the local copy. After a non-empty page
                            // 1, the next load-more asks for page 2.
                            this@StockRankFragment.page++
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // On failure, the first page closes the refresh with a failed state and later
                    // pages report a load-more failure.
                    if (page == 1) {
                        bindView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView() {
        rankType = argumentBundle.getString("rankType", "")
        marketType = argumentBundle.getString("marketType", "")
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.addItemDecoration(decoration)
        bindView.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Without quota for this market, load-more stops once 20 or more rows are shown. The
            // load-more view is told the row count.
            if (!StockUtils.hasQuota(marketType) && adapter.data.size >= 20) {
                loadMoreView.setCurrentCount(adapter.data.size)
                adapter.loadMoreModule.isEnableLoadMore = false
                return@setOnLoadMoreListener
            }
            //加载更多
            initData()
        }
        bindView.refreshLayout.setOnRefreshListener {
            page = 1
            initData()
        }
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Reloads only while shown, on a Wi-Fi connection, and when no data has been loaded yet.
        if (isShow && status == ConnectivityManager.TYPE_WIFI) {
            if (!isDataInitiated) {
                //网络改变并且没有数据呈现
                initData()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own adapter data at the clicked position.
        val quote = this.adapter.data[position]
        val bundle = Bundle()
        bundle.putString("symbol", quote.symbol)
        bundle.putString("market", quote.market)
        // A missing security type falls back to "1", the same value the ranking request sends.
        bundle.putString("securityType", quote.securityType ?: "1")
        startActivity(StockDetailsActivity::class.java, bundle)
    }

    override fun onResume() {
        super.onResume()
        // If the market level changed while away, the list reloads from the first page.
        if (lastDay != AppDefaults.getMarketLevel(marketType)) {
            page = 1
            initData()
        }
    }

    @Subscribe
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        themeSuccess?.let {
            // EventBus may deliver on the poster's thread, so the cache clear is moved to the UI
            // thread. It runs only once the view exists.
            activity?.runOnUiThread {
                if (isViewInitiated){
                    decoration.clearCache(bindView.recyclerView)
                }
            }
        }
    }
}
