/*
 * Shows a paged, sortable list of quotes for one plate whose code, market and security type arrive
 * as intent extras read in initView. initData builds the request from the current sort field,
 * order and page, runs plateListRequest on the IO dispatcher, and then either fills the adapter
 * and advances page or closes the refresh or load-more as failed. For preferred markets it also
 * fetches plate info to show a news block. Refresh, sort taps and a changed market level in
 * onResume reset page to 1 before calling initData, while load-more calls it with the page already
 * advanced.
 */
package activity

import adapter.QuoteAdapter2
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppDefaults
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.PlateInfoBean
import bean.QuoteBean
import bean.StockIdBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.PlateDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.DateUtils
import utils.StockUtils
import views.DefLoadMoreView

class PlateDetailActivity(private val layoutId: Int = R.layout.s0) : BaseActivity<PlateDetailBinding>(), View.OnClickListener, OnItemClickListener,OnLoadMoreListener{
    override fun getLayoutRes(): Int = layoutId

    /**
     * Lazy, so the market passed here is the value initView reads from the intent; its first
     * access comes after that assignment.
     */
    private fun createLoadMoreView(): DefLoadMoreView = DefLoadMoreView(true,market)
    private val loadMoreView by lazy { createLoadMoreView() }

    private fun createAdapter(): QuoteAdapter2 = QuoteAdapter2(null)
    private val adapter by lazy { createAdapter() }

    private var plateCode: String = ""
    private var order: String = ""
    private var plateType = 0
    private var securityType: String = ""
    private var market: String = ""
    private var sortField: String = ""
    /**
     * Next page to request: set to 1 for refresh, sorting and level changes, and incremented only
     * after a non-empty page arrives.
     */
    private var page: Int = 1
    /**
     * The running load coroutine; a page-1 load cancels it so a stale list cannot overwrite the
     * new one.
     */
    private var loadJob: Job? = null
    private var isPreferred = false//是否是优选行情的市场
    /**
     * Market level recorded by the last initData; onResume compares it with the current level to
     * decide whether to reload.
     */
    private var marketState = -9999

    @SuppressLint("SetTextI18n")
    override fun initData() {
        marketState = AppDefaults.getMarketLevel(market)
        // Copies the field so the request and the later updatePageList or endListRefresh all use
        // the page this call asked for, even if the field changes meanwhile.
        val page = this.page
        // Only page-1 loads cancel the previous job; a load-more leaves a running job alone.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // 在 IO 后台执行 Http 请求
            val hp = JSONObject()
            hp.put("market",market)
            hp.put("securityType",securityType)
            hp.put("plateId",plateCode)
            hp.put("plateType",2)
            hp.put("field",sortField)
            hp.put("order",order)
            hp.put("page",page)
            // The page size of 20 is also the row count onLoadMore checks before it stops further
            // loads without quota.
            hp.put("pageSize",20)
            val result = withContext(Dispatchers.IO) {
                plateListRequest(this@PlateDetailActivity, true, hp)
            }
            // plateListRequest has already reported any non-1 code, so here only the refresh or
            // load-more indicator is closed as failed.
            if(result.code != 1) {
                withContext(Dispatchers.Main) {
                    endListRefresh(page)
                }
            }else{
                // 在主线程刷新视图
                withContext(Dispatchers.Main) {
                    updatePageList(result, page)
                }
            }
            // The info request runs after the list request whether or not the list succeeded; a
            // failed info result leaves the news block unchanged.
            if (isPreferred){
                val infoMap = JSONObject().apply {
                    put("plateId",plateCode)
                }
                val infoResult = withContext(Dispatchers.IO) {
                    plateInfoRequest(this@PlateDetailActivity, true,  infoMap)
                }
                if(infoResult.code == 1) {
                    // 在主线程刷新视图
                    withContext(Dispatchers.Main) {
                        updatePlateInfo(infoResult)
                    }
                }
            }

        }
    }

    /**
     * Missing name or code extras become empty strings; plateType and isPreferred fall back to the
     * Bundle defaults 0 and false.
     */
    override fun initView(bundle: Bundle?) {
        val intent = intentExtras
        val title = intent.getString("name") ?: ""
        plateType = intent.getInt("plateType")
        plateCode = intent.getString("code") ?: ""
        market = intent.getString("market","")
        securityType = intent.getString("securityType","")
        isPreferred = intent.getBoolean("isPreferred")
        bindingView.titleBar.title.text = title
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        bindingView.recyclerView.adapter = adapter
        bindingView.sortViewA.setOnClickListener(this)
        bindingView.sortViewB.setOnClickListener(this)
        // Pull-to-refresh restarts from page 1, which also cancels any running load in initData.
        bindingView.refreshLayout.setOnRefreshListener {
            page = 1
            initData()
        }
        bindingView.titleBar.rightIcon.setOnClickListener {
            baseStartActivity(SearchActivity::class.java, false)
        }
    }

    override fun onLoadMore() {
        // Without quota for the market the list stops at 20 rows: with 20 rows loaded and hasQuota
        // false, load-more ends and loadMoreView is given the count 20; otherwise the next page is
        // fetched with the current page value.
        if (!StockUtils.hasQuota(market) && adapter.data.size >= 20) {
            loadMoreView.setCurrentCount(adapter.data.size)
            adapter.loadMoreModule.loadMoreEnd(false)
        } else{
            initData()
        }
    }

    override fun network(status: Int) {
        // Status 1 is treated as connected: it loads only if BaseActivity's isDataInitiated is
        // false and hides the title-bar tip; any other status shows the tip.
        if (status == 1) {
            if(!isDataInitiated){
                initData()
            }
            bindingView.titleBar.hideTip()
        }else{
            bindingView.titleBar.showTip()
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            // Resets the other column's tag to "0" and its icon, then flips this column between
            // DESC (tag "1") and ASC (tag "0"); an unset tag is not "1", so the first tap sorts
            // DESC, and repeated taps give DESC, ASC, DESC.
            R.id.cp -> {
                bindingView.sortViewA.tag = "0"
                bindingView.sortIconA.background = StockUtils.getDrawable2(this@PlateDetailActivity,R.drawable.Lc)
                if(bindingView.sortViewB.tag == "1"){//降序
                    sortField = "gain"
                    order = "ASC"
                    bindingView.sortViewB.tag = "0"
                    bindingView.sortIconB.background = StockUtils.getDrawable2(this@PlateDetailActivity,R.drawable.Ne)
                }else{//升序
                    sortField = "gain"
                    order = "DESC"
                    bindingView.sortViewB.tag = "1"
                    bindingView.sortIconB.background = StockUtils.getDrawable2(this@PlateDetailActivity,R.drawable.Jf)
                }
                // Sorting restarts at page 1 so the new order replaces the list instead of being
                // appended to it.
                page = 1
                initData()
            }
            // The same toggle for latestPrice, driven by sortViewA's tag while sortViewB is reset.
            R.id.D8 -> {
                bindingView.sortViewB.tag = "0"
                bindingView.sortIconB.background = StockUtils.getDrawable2(this@PlateDetailActivity,R.drawable.Lc)
                if(bindingView.sortViewA.tag == "1"){//降序
                    sortField = "latestPrice"
                    order = "ASC"
                    bindingView.sortViewA.tag = "0"
                    bindingView.sortIconA.background = StockUtils.getDrawable2(this@PlateDetailActivity,R.drawable.Ne)
                }else{//升序
                    sortField = "latestPrice"
                    order = "DESC"
                    bindingView.sortViewA.tag = "1"
                    bindingView.sortIconA.background = StockUtils.getDrawable2(this@PlateDetailActivity,R.drawable.Jf)
                }
                page = 1
                initData()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is cast to QuoteBean; an item of any other type would throw ClassCastException.
        val it: StockIdBean = this.adapter.getItem(position) as QuoteBean
        // The details screen opens only when StockUtils.isSupported returns false for the row's
        // market; a null securityType is sent as an empty string.
        if (!StockUtils.isSupported(this, it.market)) {
            val bundle = Bundle()
            bundle.putString("symbol", it.symbol)
            bundle.putString("market", it.market)
            bundle.putString("securityType", (it.securityType ?: ""))
            baseStartActivity(StockDetailsActivity::class.java, bundle,false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 when AppDefaults reports a different level for this market than the
        // one recorded by the last initData.
        if (marketState != AppDefaults.getMarketLevel(market)){
            page = 1
            initData()
        }
    }

    private fun updatePageList(result: HttpResult<PageListBean<QuoteBean>>, page: Int) {
        // Page 1 ends the pull refresh and replaces the adapter contents; later pages append and
        // complete load-more, or end load-more when the list is null or empty.
        if (page == 1) {
            bindingView.refreshLayout.finishRefresh()
            adapter.setNewInstance(result.data?.list)
        } else {
            if (result.data?.list?.isNotEmpty() == true) {
                adapter.loadMoreModule.loadMoreComplete()
                // The !! cannot fail here because this branch has already checked that the list is
                // non-empty.
                adapter.addData(result.data?.list!!)
            } else{
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
        // The page advances only on a non-empty list: page 1 with rows sets page to 2, and an
        // empty page 2 leaves it at 2.
        if (result.data?.list?.isNotEmpty() == true) {
            this.page++
        }
    }

    /**
     * 一些错误需要结束列表刷新
     */
    private fun endListRefresh(page: Int) {
        // finishRefresh(false) closes the pull refresh as unsuccessful; later pages mark load-more
        // as failed instead.
        if (page == 1){
            bindingView.refreshLayout.finishRefresh(false)
        }else{
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun updatePlateInfo(result: HttpResult<PlateInfoBean>) {
        // Nothing changes when data is null.
        result.data?.let {
            // createTime is treated as seconds and multiplied by 1000 for formatLocal; a value of
            // 0 or less hides the news block.
            if(it.createTime > 0){
                bindingView.newsLayout.visibility = View.VISIBLE
                bindingView.newsTitleView.text = it.title
                // The content is parsed as HTML with flags 0 before it is shown.
                bindingView.newsContentView.text = Html.fromHtml(it.content,0)
                bindingView.newsSourceView.text = it.source + " " + DateUtils.formatLocal(
                    it.createTime * 1000,
                    "yyyy-MM-dd"
                )
            }else{
                bindingView.newsLayout.visibility = View.GONE
            }
        }
    }
}
