package fragment

import activity.AddWarnActivity
import adapter.WarnAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import base.BaseFragment
import bean.HttpResult
import bean.PageMapBean
import bean.StockBaseBean
import bean.WarnListBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RefreshListBinding9
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.DefPopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView

/**
 * Shows a paged list of warnings. The no-argument constructor uses the default layout. Data first
 * loads through lazyLoad, or through network() when the connection returns.
 */
class DataFragment(private val layoutRes: Int) : BaseFragment<RefreshListBinding9>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * Created lazily, on first use, so the adapter and pop window are built only after the
     * fragment has a context.
     */
    private val adapter: WarnAdapter by lazy { createAdapter() }
    private val popWindow: DefPopWindow by lazy { createPopWindow() }

    private var marketType: String = ""
    private var selectedId: String = ""
    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh, and goes up only after
     * a page with a non-null list has been applied.
     */
    private var page: Int = 1

    constructor() : this(R.layout.x2)

    override fun getLayoutRes(): Int = layoutRes

    override fun lazyLoad() {
        initData()
    }

    override fun initView() {
        marketType = argumentBundle.getString("marketType", "")

        bindView.itemList.apply {
            layoutManager = LinearLayoutManager(this@DataFragment.context)
            adapter = getAdapter()
        }
        bindView.refreshLayout.setOnRefreshListener(this)
    }

    override fun initData() {
        lifecycleScope.launch {
            val paramMap = JSONObject().apply {
                put("page", page)
                put("marketType", marketType)
            }
            val fd = withContext(Dispatchers.IO) {
                ApiCallerCoroutine(mContext, true, null, this@DataFragment, paramMap).fetchWarnList()
            }
            // Code 1 means success. On failure, the first page and later pages are handled on
            // different paths.
            if (fd.code == 1) {
                // Quotes for the received stocks are cached first, so the rows have prices when
                // updateWarnList shows them.
                fd.data?.list?.let {
                    updateWarns(it)
                }
                withContext(Dispatchers.Main) {
                    updateWarnList(fd)
                }
            } else {
                if (page == 1) {
                    bindView.refreshLayout.finishRefresh(false)
                } else {
                    getAdapter().loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun network(networkStatus: Int) {
        mNetworkStatus = networkStatus
        // Reloads only while visible, with status 1, and only if data has not loaded yet.
        if (isShow && networkStatus == 1) {
            if (!isDataInitiated) {
                initData()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    private fun deleteWarn() {
        showProgressDialog()
        lifecycleScope.launch {
            val paramMap = JSONObject().apply {
                put("id", selectedId)
            }
            val mutableLiveData = withContext(Dispatchers.IO) {
                ApiCallerCoroutine(mContext, true, null, this@DataFragment, paramMap).deleteWarns()
            }
            withContext(Dispatchers.Main) {
                if (mutableLiveData.code == 1) {
                    dismissProgressDialog()
                    // The row is found by id, not by a stored position, because paging or refresh
                    // may have changed the list while the request ran.
                    val index = getAdapter().data.indexOfFirst {
                        selectedId == it.id
                    }
                    // If no row has the id, nothing is removed and selectedId is kept.
                    if (index > -1) {
                        selectedId = ""
                        getAdapter().removeAt(index)
                    }
                }
            }
        }
    }

    // Loads the quotes of the given stocks into the quote cache before they are shown
    private suspend fun updateWarns(list: List<StockBaseBean>) {
        // An empty list sends no request and changes neither the cache nor the list.
        if (list.isEmpty()) return
        val instruments = StockKeyBuilder.buildStockKeys(list)
        val paramMap = HashMap<String, Any>().apply {
            put("instruments", instruments)
            put("format", 1)
        }
        val mutableLiveData = withContext(Dispatchers.IO) {
            ApiCallerCoroutine(mContext, true, null, this@DataFragment, paramMap).getListByCodeList()
        }
        if (mutableLiveData.code == 1) {
            val pageMapBean = mutableLiveData.data as PageMapBean?
            pageMapBean?.list?.let {
                QuoteCache.putQuotes(it)
            }
            withContext(Dispatchers.Main) {
                getAdapter().notifyDataSetChanged()
            }
        }
    }

    private fun updateWarnList(result: HttpResult<WarnListBean>) {
        bindView.refreshLayout.finishRefresh(true)
        // With a null list, the refresh state still closes as successful, but the items and page
        // stay as they were.
        val list = result.data?.list ?: return
        // Page 1 replaces the rows and later pages append. After pages 1 and 2 load, page is 3.
        if (page == 1) {
            getAdapter().data.clear()
        }
        getAdapter().data.addAll(list)
        getAdapter().notifyDataSetChanged()
        page++
    }

    private fun createPopWindow(): DefPopWindow {
        val window = DefPopWindow(mContext)
        window.c2(StockUtils.getStringRes(mContext, R.string.mi), R.id.Vi)
        window.getContentView().findViewById<View>(R.id.t1).setOnClickListener {
            onCancelClick(window, it)
        }
        window.getContentView().findViewById<View>(R.id.M2).setOnClickListener {
            onConfirmClick(window, it)
        }
        return window
    }

    private fun onCancelClick(window: DefPopWindow, view: View) {
        window.dismiss()
    }

    private fun onConfirmClick(window: DefPopWindow, view: View) {
        // The window closes before the delete request starts.
        window.dismiss()
        deleteWarn()
    }

    private fun createAdapter(): WarnAdapter {
        val warnAdapter = WarnAdapter(null).apply {
            loadMoreModule.loadMoreView = DefLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(this@DataFragment)
            addChildClickViewIds(R.id.B4, R.id.U3)
            setOnItemClickListener { baseQuickAdapter, view, position ->
                onSelectItem(this, baseQuickAdapter, view, position)
            }
            v1 { baseQuickAdapter, view, position ->
                onItemChildClick(this, baseQuickAdapter, view, position)
            }
        }
        return warnAdapter
    }

    private fun onSelectItem(warnAdapter: WarnAdapter, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val warnBean = warnAdapter.data[position]
        warnBean.setSelect(!warnBean.isSelect)
        // The payload lets the adapter rebind just part of the row.
        warnAdapter.notifyItemChanged(position, R.id.p5)
    }

    private fun onItemChildClick(warnAdapter: WarnAdapter, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val warnBean = warnAdapter.data[position]
        when (view.id) {
            R.id.B4 -> {
                val bundle = Bundle().apply {
                    putInt("type", 1)
                    putString("symbol", warnBean.symbol)
                    putString("market", warnBean.market)
                    // Missing values fall back to "1" and 3.
                    putString("securityType", warnBean.securityType ?: "1")
                    putInt("greyFlag", warnBean.greyFlag?.toInt() ?: 3)
                }
                startActivity(AddWarnActivity::class.java, bundle)
            }
            R.id.U3 -> {
                // The id is kept until confirm so deleteWarn knows which row to remove.
                selectedId = warnBean.id ?: ""
                getPopWindow().showPopupWindow()
            }
        }
    }

    private fun getPopWindow(): DefPopWindow {
        return popWindow
    }

    private fun getAdapter(): WarnAdapter {
        return adapter
    }

}
