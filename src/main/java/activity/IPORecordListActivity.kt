/*
 * Shows a paged list of IPO subscription records, fetched twenty at a time, with pull-to-refresh
 * and load-more. initData drives everything: it fetches the current page on the IO dispatcher,
 * then on the main thread either replaces the list (page 1) or appends to it, and advances page
 * only when records came back. Refresh, load-more, network recovery and ChangeOrderEvent all feed
 * back into initData, so the shared page counter decides whether a response replaces or extends
 * the list. Item taps open IPORecordDetailsActivity with the record's keys.
 */
package activity

import adapter.SubscribeRecordAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.EmptyListBindingBase
import event.ChangeOrderEvent
import http.callApi
import http.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.StockUtils
import views.DefLoadMoreView

/**
 * The layout id comes from the constructor default and is returned by getLayoutRes.
 */
class IPORecordListActivity(private val layoutId: Int = R.layout.N0) :
    BaseActivity<EmptyListBindingBase>(), OnItemClickListener {

    private var page = 1

    /**
     * Kept so onRefresh can cancel a request still in flight before starting over from page 1.
     */
    private var loadJob: Job? = null

    /**
     * inflate with attachToRoot true returns the parent, so this is the vertical LinearLayout
     * wrapping the inflated layout; it is reused as the adapter header.
     */
    private val emptyView: View by lazy {
        val parent = LinearLayout(this)
        parent.orientation = LinearLayout.VERTICAL
        layoutInflater.inflate(R.layout.Z2, parent, true)
    }

    private val recordAdapter: SubscribeRecordAdapter by lazy {
        SubscribeRecordAdapter(null)
    }

    override fun getLayoutRes(): Int = layoutId

    @Subscribe
    fun changeOrder(event: ChangeOrderEvent?) {
        event?.run {
            page = 1
            isDataInitiated = false
        }
    }

    override fun initData() {
        loadJob = lifecycleScope.launch {
            val map: JSONObject = JSONObject()
            map["page"] = page
            map["pageSize"] = 20
            // callApi receives the activity as well as the request lambda.
            val httpResult = withContext(Dispatchers.IO) {
                callApi(this@IPORecordListActivity) {
                    ApiClients.getDefaultApi(this@IPORecordListActivity).getIpoRecords(map)
                }
            }
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    // Page 1 means a fresh load or refresh, so the list is replaced rather than
                    // appended.
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh()
                        val listSize = httpResult.data?.list?.size ?: 0
                        if (listSize > 0) {
                            bindingView.emptyView.root.visibility = View.GONE
                        } else {
                            bindingView.emptyView.root.visibility = View.VISIBLE
                        }
                        // The header is removed first so repeated refreshes never stack a second
                        // copy; it is re-added only when the list is non-empty.
                        recordAdapter.removeAllHeaderView()
                        httpResult.data?.list?.let {
                            // Only the last record shows its bottom line, e.g. for 20 records only
                            // index 19 gets true.
                            for (index in it.indices) {
                                it[index].isShowBottomLine = (index == (it.size - 1))
                            }
                            if (it.isNotEmpty()) {
                                recordAdapter.addHeaderView(emptyView)
                            }
                        }
                        recordAdapter.setList(httpResult.data?.list)
                    } else {
                        val tempList = httpResult.data?.list
                        if (!tempList.isNullOrEmpty()) {
                            // Before appending, the old last row loses its bottom line so only the
                            // new last row shows one.
                            val list = recordAdapter.data
                            if (list.isNotEmpty()) {
                                list.last().isShowBottomLine = false
                                // Adapter positions count headers, so with one header and 20
                                // records the old last row is at 19 + 1 = 20; the payload asks for
                                // a partial rebind of that row.
                                recordAdapter.notifyItemChanged(list.lastIndex + recordAdapter.headerLayoutCount, R.id.Q9)
                            }
                            for (index in tempList.indices) {
                                tempList[index].isShowBottomLine = (index == (tempList.size - 1))
                            }
                            recordAdapter.addData(tempList)
                            recordAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            // An empty non-first page is taken as the end of the data.
                            recordAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // page advances only on a non-empty response, so after an empty page 3 the
                    // next load-more asks for page 3 again.
                    if (!httpResult.data?.list.isNullOrEmpty()) {
                        page++
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Failures are reported to whichever control started the load: the refresh
                    // header on page 1, the load-more footer otherwise.
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh(false)
                    } else {
                        recordAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.titleBar.titleView.text = StockUtils.getStringRes(this, R.string.KC)
        val layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.layoutManager = layoutManager
        bindingView.recyclerView.adapter = recordAdapter
        recordAdapter.setOnItemClickListener(this)
        recordAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        recordAdapter.loadMoreModule.setOnLoadMoreListener { reloadData() }
        bindingView.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // Stop watching once the list overflows the screen; while it all fits, keep load-more enabled
        bindingView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If the last fully visible position is before the final adapter item, the list
                // overflows and the listener removes itself; otherwise everything fits and
                // load-more is ended with its view hidden, repeated on each layout until overflow.
                if (layoutManager.findLastCompletelyVisibleItemPosition() < recordAdapter.itemCount - 1) {
                    bindingView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    recordAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
        })
    }

    private fun reloadData() {
        initData()
    }

    private fun onRefresh(it: RefreshLayout) {
        loadJob?.cancel()
        page = 1
        initData()
    }

    override fun network(status: Int) {
        if (status == 1) {
            // Loads only while isDataInitiated is false, which changeOrder clears.
            if (!this.isDataInitiated) initData()
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is used directly as an index into the adapter's data list.
        val bean = recordAdapter.data[position]
        val bundle = Bundle()
        bundle.putString("market", bean.market)
        bundle.putString("symbol", bean.symbol)
        // A null securityType is sent as an empty string; the other fields are passed as they are.
        bundle.putString("securityType", bean.securityType ?: "")
        bundle.putString("orderId", bean.orderId)
        baseStartActivity(IPORecordDetailsActivity::class.java, bundle, false)
    }

    override fun onResume() {
        super.onResume()
        // The screen closes itself on every resume while either account check returns true.
        if (isSwiftAccount() || isSwiftSecurityAccount()) {
            finish()
        }
    }
}
