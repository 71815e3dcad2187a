/*
 * Shows one page-by-page list of stock quotes for the market and plate choice passed in the
 * fragment arguments, with sorting by gain or latest price. initView reads the arguments and wires
 * the adapter, load-more footer and sort headers; initData then builds the request from the
 * current sort and page state and runs it off the main thread. Success goes to updateStockList,
 * failure to finishLoad. Both branch on pageNumber to tell a refresh from a load-more. pageNumber,
 * sortField and sortOrder are shared state that the click, load-more, network and resume callbacks
 * reset or advance before calling initData again.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.StockDetailsActivity
import adapter.QuoteListAdapter
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.AppDefaults
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseFragment
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentStockListBinding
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

class StockListFragment(private val layoutRes: Int = R.layout.W1) : BaseFragment<FragmentStockListBinding>(), OnItemClickListener,
    View.OnClickListener {
    override fun getLayoutRes(): Int = layoutRes

    /**
     * Created on first access, so it captures whatever marketType holds then; initView sets
     * marketType before it first reads this footer.
     */
    private val loadMoreView: DefLoadMoreView by lazy {
        createLoadMoreView()
    }

    private val stockAdapter: QuoteListAdapter by lazy {
        createStockAdapter()
    }

    private var contentType = 0
    private var pageNumber = 1
    private var sortField = "gain"
    private var sortOrder = "DESC"
    /**
     * Market level used by the last request; onResume compares it with the current level to decide
     * whether to reload. The start value only matters until initData first runs.
     */
    private var lastMarketHash = -9999
    private var marketType: String  = ""

    private fun createdStockAdapter(): QuoteListAdapter {
        return stockAdapter
    }

    private fun createStockAdapter(): QuoteListAdapter {
        return QuoteListAdapter(null)
    }

    private fun loadMoreView(): DefLoadMoreView {
        return loadMoreView
    }

    private fun createLoadMoreView(): DefLoadMoreView {
        return DefLoadMoreView(true, marketType)
    }


    override fun initData() {
        // Recorded before the request starts, so a request that fails still counts as made for
        // this level.
        lastMarketHash = AppDefaults.getMarketLevel(marketType)
        lifecycleScope.launch {
            val params = JSONObject()
            // Any marketType other than "HK", including the empty default, takes the second plate
            // table. contentType 0 asks for both plates, 1 for the first named plate, and any
            // other value for the other one; for example "HK" with type 2 gives "HKSZ_PLATE".
            val plate = if (marketType == "HK") {
                when (contentType) {
                    0 -> {
                        "HKSH_PLATE,HKSZ_PLATE"
                    }
                    1 -> {
                        "HKSH_PLATE"
                    }
                    else -> {"HKSZ_PLATE"}
                }
            } else {
                when (contentType) {
                    0 -> {
                        "SZSE_PLATE,SSE_PLATE"
                    }
                    1 -> {
                        "SSE_PLATE"
                    }
                    else -> {"SZSE_PLATE"}
                }
            }
            params["plate"] = plate
            params["securityType"] = 1
            params["marketType"] = marketType
            params["field"] = sortField
            params["order"] = sortOrder
            params["pageSize"] = 20
            params["page"] = pageNumber
            // A failed call does not throw here, because apiRequest turns exceptions into a
            // result. Only code 1 counts as success.
            val data = withContext(Dispatchers.IO) { apiRequest(mContext, true, params) }
            if (data.code == 1) {
                withContext(Dispatchers.Main) {
                    updateStockList(data)
                }
            } else {
                withContext(Dispatchers.Main) {
                    finishLoad()
                }
            }
        }
    }

    // Runs the quote request and handles the shared error codes
    private suspend inline fun apiRequest(
        context: Context?,
        showError: Boolean,
        params: JSONObject
    ): HttpResult<PageListBean<QuoteBean>> {
        // Exceptions from the call are converted by HttpErrorHandler into a result with an error
        // code and logged, so the code below always has a result to inspect.
        val apiResult = try {
            ApiClients.getApiForServer(mContext, 0).getMarketPlateQuotes(params)
        } catch (t: Throwable) {
            HttpErrorHandler.fromThrowable(context, t).also {
                LogUtils.logError("ApiCaller", t.message)
            }
        }
        if (apiResult.code == 1) {
            return apiResult
        }
        // Each known code is either logged or surfaced on the main thread; the result is returned
        // unchanged in every case so the caller can decide between updating and failing the list.
        when (apiResult.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logInfo("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("server error")
            }
            504 -> LogUtils.logWarn("断网中，没有网络缓存")
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The message is shown only while the stored network status is 1, which is also
                // the default when nothing is stored.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(apiResult.msg) }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
            400 -> withContext(Dispatchers.Main) {
                StockUtils.logMessage("param error")
            }
            HttpErrorHandler.CODE_IO -> LogUtils.logInfo("IO异常")
            401 -> withContext(Dispatchers.Main) { openLogin(context, apiResult) }
            // Each of these codes opens the counter login screen with its own type: 1100201 gives
            // 2, 1110301 gives 1 and 402 gives 0. This only happens when showError is true.
            1100201,1110301,402 -> {
                when(apiResult.code){
                    1100201 -> {
                        if (showError) withContext(Dispatchers.Main) {
                            openCounterLogin(context, apiResult, 2)
                        }
                    }
                    1110301 -> {
                        if (showError) withContext(Dispatchers.Main) {
                            openCounterLogin(context, apiResult, 1)
                        }
                    }
                    402 -> {
                        if (showError) withContext(Dispatchers.Main) {
                            openCounterLogin(context, apiResult, 0)
                        }
                    }
                }
            }
            else -> {
                // Codes in the registry are broadcast as events for other listeners; any other
                // code shows its message if there is one.
                if (AppConfig.ErrorCodeRegistry.getCodes().contains(apiResult.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(apiResult.code))
                } else {
                    val msg = apiResult.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(
                                msg
                            )
                        }
                    }
                }
            }
        }
        return apiResult
    }

    /**
     * Does nothing without a context; otherwise starts the login screen with the failing code in
     * the extras.
     */
    private fun openLogin(context: Context?, result: HttpResult<*>) {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun openCounterLogin(context: Context?, result: HttpResult<*>, type: Int) {
        if (context != null) {
            val intent = Intent(context, LoginCounterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The first page replaces the list and switches between the sort header and the empty view.
     * Later pages append rows, or mark the end when a page comes back empty.
     */
    private fun updateStockList(result: HttpResult<PageListBean<QuoteBean>>){
        if (pageNumber == 1) {
            bindView.refreshLayout.finishRefresh()
            createdStockAdapter().setList(result.data?.list)
            if (result.data != null && result.data!!.list != null && result.data!!.list!!.isNotEmpty()){
                bindView.gainSortView.visibility = View.VISIBLE
                bindView.emptyLayout.emptyView.visibility = View.GONE
            }else{
                bindView.gainSortView.visibility = View.GONE
                bindView.emptyLayout.emptyView.visibility = View.VISIBLE
            }
        } else {
            if (null != result.data && null != result.data!!.list && result.data!!.list!!.isNotEmpty()) {
                createdStockAdapter().addData(result.data!!.list!!)
                createdStockAdapter().loadMoreModule.loadMoreComplete()
            } else {
                createdStockAdapter().loadMoreModule.loadMoreEnd()
            }
        }

        // The page only advances when rows arrived. For example, after a full page 1 the next
        // request asks for page 2; if page 3 is empty, pageNumber stays 3 and the list shows its
        // end.
        if (null != result.data && null != result.data!!.list && result.data!!.list!!.isNotEmpty()){
            pageNumber++
        }
    }

    /**
     * pageNumber is not changed on failure, so a retry asks for the same page again.
     */
    private fun finishLoad(){
        if (pageNumber == 1) {
            bindView.refreshLayout.finishRefresh(false)
        } else {
            createdStockAdapter().loadMoreModule.loadMoreFail()
        }
    }

    override fun initView() {
        // Must run before initData, because the request reads contentType and marketType set here.
        val bundle: BaseBundle = argumentBundle
        contentType = bundle.getInt("type", 0)
        marketType = bundle.getString("marketType", "")
        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        createdStockAdapter().setOnItemClickListener(this)
        createdStockAdapter().loadMoreModule.loadMoreView = loadMoreView()
        createdStockAdapter().loadMoreModule.setOnLoadMoreListener { onLoadMoreRequested() }
        bindView.recyclerView.adapter = createdStockAdapter()
        bindView.gainSortView.setOnClickListener(this)
        bindView.priceSortView.setOnClickListener(this)
    }

    private fun onLoadMoreRequested() {
        // Without quota, loading stops once 20 rows are shown, which is one page of the requested
        // pageSize. For example, with 20 rows and no quota, the footer gets count 20 and the end
        // is shown without a further request.
        if (!StockUtils.hasQuota(marketType) && createdStockAdapter().data.size >= 20) {
            loadMoreView().setCurrentCount(createdStockAdapter().data.size)
            createdStockAdapter().loadMoreModule.loadMoreEnd(false)
        } else {
            initData()
        }
    }

    /**
     * Loads only when the fragment is visible, the network status is 1 and data has not yet been
     * initiated, so a reconnect does not reload a list already shown.
     */
    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    /**
     * Chooses what a row tap does; only the else branch of onItemClick opens a screen.
     */
    private var itemClickMode = 1

    override fun onClick(v: View) {
        when (v.id) {
            //涨跌幅
            R.id.cp->{
                bindView.priceSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Lc)
                // The tag holds the current direction. "1" flips to ascending and sets "0"; any
                // other value, including no tag yet, gives descending and sets "1". So the first
                // tap sorts descending and the second ascending.
                if(bindView.gainSortView.tag == "1"){
                    sortField = "gain"
                    sortOrder = "ASC"
                    bindView.gainSortView.tag = "0"
                    bindView.gainSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Ne)
                }else{
                    sortField = "gain"
                    sortOrder = "DESC"
                    bindView.gainSortView.tag = "1"
                    bindView.gainSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Jf)
                }
                // A new sort order restarts from the first page, so updateStockList replaces the
                // list instead of appending to it.
                pageNumber = 1
                initData()
            }
            R.id.D8->{
                // Resets the other header's icon, so only the active sort column shows a
                // direction.
                bindView.gainSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Lc)
                if(bindView.priceSortView.tag == "1"){
                    sortField = "latestPrice"
                    sortOrder = "ASC"
                    bindView.priceSortView.tag = "0"
                    bindView.priceSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Ne)
                }else{
                    sortField = "latestPrice"
                    sortOrder = "DESC"
                    bindView.priceSortView.tag = "1"
                    bindView.priceSortIcon.background = StockUtils.getDrawable2(mContext, R.drawable.Jf)
                }
                // Restarts from the first page, for the same reason as the other sort branch.
                pageNumber = 1
                initData()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (itemClickMode) {
            2 -> {
                LogUtils.logInfo("----资金净流向榜未完善")
            }

            3 -> {
                LogUtils.logInfo("----持仓榜未完善")
            }

            else -> {
                // The tapped row is read from the adapter's current data, so its position matches
                // what is shown.
                val data = createdStockAdapter().data[position]
                if (!StockUtils.isSupported(mContext, data.market)) {
                    val bundle = Bundle()
                    bundle.putString("symbol", data.symbol)
                    bundle.putString("market", data.market)
                    // A missing security type is passed as an empty string, so the extra is always
                    // present.
                    bundle.putString("securityType", data.securityType ?: "")
                    startActivity(StockDetailsActivity::class.java, bundle)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload from the first page when the market level changed since the last request
        if (lastMarketHash != AppDefaults.getMarketLevel(marketType)) {
            pageNumber = 1
            initData()
        }

    }

}
