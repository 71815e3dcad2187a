/*
 * Shows a paged, sortable quote list for one plate, whose market, code and security type arrive as
 * intent extras in initView. initData is the single loading path: it builds the request from the
 * sort and page fields and calls getPlateInfo on an IO dispatcher. Failures become an error bean,
 * and error codes are routed to logs, toasts or login screens. Then, on the main thread, it fills
 * or extends the adapter and advances page. Pull-to-refresh, sort taps, network recovery and a
 * changed market level reset or start it, while the load-more module asks for later pages.
 */
package activity

import adapter.QuoteAdapter4
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConstants
import app.AppDefaults
import app.QuoteCache
import base.BaseActivity
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.BaseImageListBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.LogUtils
import utils.StockUtils
import views.DefLoadMoreView

/**
 * The layout resource defaults to R.layout.L and is what getLayoutRes returns.
 */
class HYActivity(private val layoutRes: Int = R.layout.L) : BaseActivity<BaseImageListBinding>(), View.OnClickListener,
    OnItemClickListener {
    private var plateType: Int = 0
    /**
     * Lazy so it reads market only on first access, which is in initView after market is set from
     * the extras; touching it earlier would fix an empty market into the view.
     */
    private val loadMoreView by lazy {
        DefLoadMoreView(true, market)
    }

    private val adapter by lazy {
        QuoteAdapter4(null)
    }
    private var order: String = "" //排序方向
    private var field: String = "" //排序字段
    private var page: Int = 1 //页码
    private var loadJob: Job? = null
    private var securityType: String = "" // 证券类型
    private var market: String = "" //交易所
    private var plateCode: String = "" //板块code
    /**
     * Market level seen at the last initData; starting at -9999 makes the first onResume reload
     * page 1 unless getMarketLevel returns that same value.
     */
    private var lastCheckStamp: Int = -9999

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        lastCheckStamp = AppDefaults.getMarketLevel(market)
        // Snapshot of the page this request is for; the later increment changes the field, not
        // this value, so the request and the first-page checks below stay consistent.
        val page = this.page
        // Only a first-page load cancels the previous job, so a refresh or re-sort drops a stale
        // response; later-page loads are not cancelled.
        if (page == 1) loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val paramMap = JSONObject()
            paramMap["market"] = market
            paramMap["securityType"] = securityType
            paramMap["plateId"] = plateCode
            paramMap["plateType"] = 1
            paramMap["field"] = field //排序字段
            paramMap["order"] = order //排序方向
            paramMap["page"] = page //页码
            paramMap["pageSize"] = 20
            // 登录相关错误码是否跳转登录页
            val showToast = true
            // 行情列表接口
            val result = withContext(Dispatchers.IO) {
                // Any exception from getting the service or making the call becomes an error bean
                // from HttpErrorHandler, so the code below always has a result with a code to
                // branch on.
                val result = try {
                    val service = ApiClients.getApiForServer(this@HYActivity, 0)
                    service.getPlateInfo(paramMap)
                } catch (e: Throwable) {
                    val errorBean = HttpErrorHandler.fromException<PageListBean<QuoteBean>>(this@HYActivity, e)
                    LogUtils.logError("ApiCaller", e.message)
                    errorBean
                }
                // Code 1 means success and skips all error handling.
                if (result.code == 1) {
                    return@withContext result
                }
                // Branches that touch the UI switch to the main thread, since this block runs on
                // Dispatchers.IO.
                when (result.code) {
                    500 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("server error")
                        }
                    }

                    400 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("param error")
                        }
                    }

                    HttpErrorHandler.CODE_PARSE_ERROR -> {
                        LogUtils.logDebug("---->数据拉取失败")
                    }

                    504 -> {
                        LogUtils.logWarn("断网中，没有网络缓存")
                    }

                    HttpErrorHandler.CODE_TIMEOUT -> {
                        LogUtils.logWarn("网络连接超时或者网络连接不可达")
                    }

                    HttpErrorHandler.CODE_IO -> {
                        LogUtils.logDebug("IO异常")
                    }

                    // For an unknown error the message is shown only when the stored
                    // networkStatus, which defaults to 1, is 1.
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        val networkStatus = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.logMessage(result.msg)
                            }
                        }
                    }

                    401 -> {
                        // 未授权
                        withContext(Dispatchers.Main) {
                            OpenLoginActivity(this@HYActivity, result)()
                        }
                    }

                    // Codes 1100201, 1110301 and 402 all open LoginCounterActivity with the code;
                    // they differ only in the type extra, 2, 1 and 0 respectively.
                    1100201 -> {
                        if (showToast) {
                            withContext(Dispatchers.Main) {
                                val intent = Intent(this@HYActivity, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                bundle.putInt("type", 2)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                    }

                    1110301 -> {
                        if (showToast) {
                            withContext(Dispatchers.Main) {
                                val intent = Intent(this@HYActivity, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                bundle.putInt("type", 1)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                    }

                    402 -> {
                        if (showToast) {
                            withContext(Dispatchers.Main) {
                                val intent = Intent(this@HYActivity, LoginCounterActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", result.code)
                                bundle.putInt("type", 0)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                    }

                    else -> {
                        // Codes listed in HOLDER are posted as HttpErrorCodeEvent for EventBus
                        // subscribers instead of being shown here; any other code shows its
                        // message when it has one.
                        if (AppConstants.ErrorCodes.HOLDER.codes.contains(result.code)) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                        } else {
                            if (result.msg != null) {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(result.msg)
                                }
                            }
                        }
                    }
                }
                return@withContext result
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    val quoteBeans = result.data
                    quoteBeans?.list?.let {
                        // Each quote is cached under "market|symbol", so market SH and symbol
                        // 600000 give the key "SH|600000"; if two quotes share a key, the later
                        // one wins.
                        val quoteMap = it.associateBy { "${it.market}|${it.symbol}" }
                        QuoteCache.instance.putQuotes(quoteMap)
                    }
                    // A first page ends the refresh and replaces the list; a later page appends
                    // its rows, or ends load-more when it is empty.
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh()
                        adapter.setList(quoteBeans?.list)
                    } else {
                        if (quoteBeans?.list?.isNotEmpty() == true) {
                            adapter.loadMoreModule.loadMoreComplete()
                            // The non-null assertion holds because the check above confirmed a
                            // non-empty list.
                            adapter.addData(quoteBeans?.list!!)
                        } else {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // The page advances only when rows came back: page 1 returning 20 rows sets
                    // page to 2 for the next load-more, while an empty response leaves page
                    // unchanged.
                    if (quoteBeans?.list?.isNotEmpty() == true) {
                        this@HYActivity.page++
                    }
                }
            } else {
                // On failure, page 1 ends the refresh as unsuccessful; any later page marks
                // load-more as failed.
                withContext(Dispatchers.Main) {
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    /**
     * Plate extras are read first, because loadMoreView's lazy creation below and every later
     * request use market, code and security type.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        val plateName = bundle.getString("name")
        market = bundle.getString("market", "")
        plateType = bundle.getInt("plateType")
        plateCode = bundle.getString("code", "")
        securityType = bundle.getString("securityType", "")

        bindingView.baseBar.title.text = plateName

        bindingView.footerLayout.setOnClickListener(this)
        bindingView.listLayout.setOnClickListener(this)
        val manager = LinearLayoutManager(this)
        bindingView.recyclerView.layoutManager = manager
        bindingView.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(this)
        // This first access creates loadMoreView with the market just read.
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        bindingView.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    /**
     * Status 1 means connected: it loads data if isDataInitiated is false and hides the tip; any
     * other status shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    /**
     * Each sort header toggles its own tag between "1" and "0" and resets the other header's arrow
     * to Lc. A null tag falls to the else branch, so the first tap sorts DESC and sets "1", and
     * the second sorts ASC and sets "0". Either tap resets page to 1 and reloads, which cancels
     * any running load.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.cp) {
            bindingView.iconImage.background = StockUtils.getDrawable2(this, R.drawable.Lc)
            if (bindingView.footerLayout.tag == "1") {
                field = "gain"
                order = "ASC"
                bindingView.footerLayout.tag = "0"
                bindingView.actionImage.background = StockUtils.getDrawable2(this, R.drawable.Ne)
            } else {
                field = "gain"
                order = "DESC"
                bindingView.footerLayout.tag = "1"
                bindingView.actionImage.background = StockUtils.getDrawable2(this, R.drawable.Jf)
            }
            page = 1
            initData()
        } else if (id == R.id.D8) {
            bindingView.actionImage.background = StockUtils.getDrawable2(this, R.drawable.Lc)
            if (bindingView.listLayout.tag == "1") {
                field = "latestPrice"
                order = "ASC"
                bindingView.listLayout.tag = "0"
                bindingView.iconImage.background = StockUtils.getDrawable2(this, R.drawable.Ne)
            } else {
                field = "latestPrice"
                order = "DESC"
                bindingView.listLayout.tag = "1"
                bindingView.iconImage.background = StockUtils.getDrawable2(this, R.drawable.Jf)
            }
            page = 1
            initData()
        }
    }

    /**
     * Reads the row from this.adapter's data. It opens StockDetailsActivity with symbol, market
     * and security type (empty when null) only when StockUtils.isSupported returns false for the
     * row's market.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter.data[position] as QuoteBean
        if (!StockUtils.isSupported(this, data.market)) {
            // 跳转股票详情页面
            val bundle = Bundle().apply {
                putString("symbol", data.symbol)
                putString("market", data.market)
                putString("securityType", data.securityType ?: "")
            }
            baseStartActivity(StockDetailsActivity::class.java, bundle, false)
        }
    }


    /**
     * Reloads from page 1 when the market level differs from the one recorded at the last
     * initData.
     */
    override fun onResume() {
        super.onResume()
        val stamp = AppDefaults.getMarketLevel(market)
        if (lastCheckStamp != stamp) {
            page = 1
            initData()
        }
    }

    /**
     * Without quota for the market, paging stops once 20 or more rows are shown: with 20 rows it
     * passes 20 to loadMoreView and ends load-more with false instead of requesting page 2.
     */
    private fun onLoadMore() {
        // 无权限时只展示首页 20 条
        if (!StockUtils.hasQuota(market) && adapter.data.size >= 20) {
            loadMoreView.setCurrentCount(adapter.data.size)
            adapter.loadMoreModule.loadMoreEnd(false)
            return
        }
        initData()
    }

    /**
     * Resets to page 1, so initData cancels any running load before starting the new one.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }
}
