package fragment

import activity.StockDetailsActivity
import adapter.QuoteBindingAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.EmptyStateBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import views.DefLoadMoreView

/**
 * 成分股：the quote tab of an index (security type "2") on the stock detail page, listing the
 * index's component stocks 20 a page.
 */
class QuoteDetailFragment(private val layoutRes: Int = R.layout.empty_state_base) :
    BaseFragment<EmptyStateBaseBinding>() {
    var pageIndex = 1
    val adapter by lazy { QuoteBindingAdapter(null) }
    private var symbol = ""
    private var market = ""

    interface OnRefreshCallBack {
        fun onRefresh(isRefresh: Boolean)
    }

    /** The host activity; null when it does not take the callback. */
    private val refreshCallBack: OnRefreshCallBack? get() = activity as? OnRefreshCallBack

    override fun getLayoutRes(): Int = layoutRes

    override fun initView() {
        symbol = argumentBundle.getString("symbol") ?: ""
        market = argumentBundle.getString("market") ?: ""
        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerView.adapter = adapter
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener { initData() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            val bundle = Bundle()
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType ?: "1")
            startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun initData() {
        val page = pageIndex
        lifecycleScope.launch {
            val params = JSONObject().apply {
                put("market", market)
                put("symbol", symbol)
                put("page", page)
                put("pageSize", 20)
            }
            val result = withContext(Dispatchers.IO) {
                HttpResultHandler.handle(mContext, true, this@QuoteDetailFragment, params)
            }
            withContext(Dispatchers.Main) {
                UpdatePageListLambda(result, this@QuoteDetailFragment, page)()
                // A failed later page marks load-more failed, so scrolling retries that page.
                if (result.code != 1 && page > 1) adapter.loadMoreModule.loadMoreFail()
                refreshCallBack?.onRefresh(false)
            }
        }
    }

    /**
     * New details of the index (the page's refresh) reload the components from page 1; before the
     * view exists there is nothing to reload.
     */
    fun bindStockDetails(details: StockDetailsBean?) {
        if (details == null || !isViewInitiated) return
        pageIndex = 1
        initData()
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        if (isShow && status == 1 && !isDataInitiated) {
            pageIndex = 1
            initData()
        }
    }
}
