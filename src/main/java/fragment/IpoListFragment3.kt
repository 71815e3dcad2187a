/*
 * Shows IPOs in one list with three groups, tagged type 1, 2 and 3, which getTabTitle maps to the
 * new-issue, listed and hot-list titles. initData waits for three fetch results on the IO
 * dispatcher, rebuilds ipoList from the successful ones, caches it and hands it to the adapter.
 * Hot-list rows also get quotes loaded into QuoteCache before display. Pull-to-refresh and
 * changeOrder reset the shared page counter, and the adapter's load-more callback runs
 * loadNextPage for further pages.
 */
package fragment

import activity.IPORecordListActivity
import activity.IPOSubscribeActivity
import activity.LoginCounterActivity
import adapter.IpoAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.IpoCache
import app.QuoteCache
import base.BaseFragment
import bean.IPOBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FragmentIpoList3Binding
import event.ChangeOrderEvent
import event.ThemeSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView
import views.decoration.IPODecoration

class IpoListFragment3 : BaseFragment<FragmentIpoList3Binding> {

    private val layoutRes: Int
    override fun getLayoutRes(): Int = layoutRes

    var marketType = ""
    /**
     * Page counter for the hot-list group; initData advances it only when that group returns rows.
     */
    internal var page = 1

    /**
     * Lazy, so it is built on first use in initView, once mContext is available.
     */
    private val decoration: IPODecoration by lazy { createDecoration() }
    val adapter: IpoAdapter by lazy { createAdapter() }

    /**
     * Rebuilt on every initData run; the same instance goes to IpoCache and to the adapter.
     */
    internal val ipoList: MutableList<IPOBean> = ArrayList()

    @JvmOverloads constructor(layoutRes: Int = R.layout.fragment_ipo_list3) {
        this.layoutRes = layoutRes
    }

    override fun initView() {
        // A missing "marketType" argument leaves an empty string.
        marketType = argumentBundle.getString("marketType") ?: ""

        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerView.addItemDecoration(decoration)
        bindView.recyclerView.adapter = adapter
        bindView.refreshLayout.setOnRefreshListener { onRefreshListener(it) }
    }

    override fun initData() {
        lifecycleScope.launch {

            // The three fetches run one after another, each suspending until its result arrives,
            // not in parallel.
            val newIssueResult = withContext(Dispatchers.IO) {
                PageListFetchCoroutine.fetch(
                    mContext, true, this@IpoListFragment3
                )
            }
            val listedResult = withContext(Dispatchers.IO) {
                LoadPageListCoroutine(
                    this@IpoListFragment3, mContext, true
                )
            }

            val hotListResult = withContext(Dispatchers.IO) {
                fetchPageListSuspend(
                    mContext, true
                )
            }
            // Cleared only after all three results are back, so a failed fetch leaves its group
            // out rather than keeping old rows.
            ipoList.clear()

            newIssueResult.let {
                // Only code 1 adds a group; any other code skips it silently.
                if (it.code == 1) {
                    it.data?.list?.let { list ->
                        for (i in list.indices) {
                            val ipoBean = list[i].apply {
                                type = 1
                                // Only the first new-issue row gets isShowTop, and none gets
                                // isShowBottom; a three-item list yields true, false, false.
                                isShowTop = i == 0
                            }
                            ipoList.add(ipoBean)
                        }
                    }
                }
            }

            listedResult.let {listed ->
                if( listed.code == 1) {
                    listed.data?.let {
                        it.list?.let { list ->
                            if (list.isNotEmpty()) {
                                // A one-item list gets both isShowTop and isShowBottom on that
                                // single row.
                                list.first().isShowTop = true
                                list.last().isShowBottom = true
                            }
                            for (j in list.indices) {
                                list[j].type = 2
                                ipoList.add(list[j])
                            }
                        }
                    }
                }
            }

            hotListResult.let { ipoListModel ->
                if (ipoListModel.code == 1) {
                    ipoListModel.data?.let {
                        it.list?.let { list ->
                            requestInstrumentData(list)
                            if (list.isNotEmpty()) {
                                // For example, page goes from 1 to 2 after a non-empty first
                                // hot-list page.
                                page += 1
                                list.first().isShowTop = true
                                list.last().isShowBottom = true
                                for (j in list.indices) {
                                    list[j].type = 3
                                    ipoList.add(list[j])
                                }
                            }
                        }
                    }
                }
            }
            // The cache receives all three groups together, not just the hot list.
            IpoCache.cacheIpoList(ipoList)

            withContext(Dispatchers.Main) {
                adapter.setList(ipoList)
                bindView.refreshLayout.finishRefresh()
            }

        }


    }

    // Loads quotes for the given IPOs into the quote cache, then refreshes their rows.
    private suspend fun requestInstrumentData(instruments: List<IPOBean>) {
        // Skips the network call when there is nothing to quote.
        if (instruments.isEmpty()) return
        val map: HashMap<String, Any> = HashMap()
        map["instruments"] = StockKeyBuilder.buildStockKeys(instruments)
        map["format"] = 1
        val httpResult = withContext(Dispatchers.IO) {
            IpoQuoteResultHandler(
                mContext,
                true,
                this@IpoListFragment3,
                map
            )()
        }
        // Quotes go into QuoteCache before the rows are notified on Main, so the redraw can read
        // them.
        if (httpResult.code == 1) {
            httpResult.data?.list?.let { quotes ->
                QuoteCache.putQuotes(quotes)
                withContext(Dispatchers.Main) {
                    NotifyItemsChangedLambda(
                        instruments,
                        this@IpoListFragment3
                    )()
                }
            }
        }
    }

    private fun onRefreshListener(refresh: RefreshLayout) {
        // Resetting first makes initData restart the hot list from its first page.
        page = 1
        this.initData()
    }

    private fun loadNextPage() {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                FetchPageListLambda(
                    mContext,
                    true,
                    this@IpoListFragment3
                )()
            }
            // On any non-success code, ClearCacheLambda runs on Main and nothing is appended.
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    ClearCacheLambda(this@IpoListFragment3)()
                }
                return@launch
            }
            // Quotes for the new page are requested before the page is appended on Main.
            result.data?.list?.let {
                requestInstrumentData(it)
            }
            withContext(Dispatchers.Main) {
                appendPageListAction(result)
            }

        }
    }


    /**
     * The progress dialog is dismissed on Main whatever the result code. Code 1 opens the record
     * list for an already-subscribed bean, or else the subscribe screen with the bean passed as a
     * Serializable. Code 402 opens the login screen. Any other code does nothing.
     */
    internal fun subscribe(bean: IPOBean) {
        showProgressDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiCallCoroutine(
                    mContext, false, this@IpoListFragment3
                )()
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                when (result.code) {
                    1 -> {
                        if (bean.isSubscribe) {
                            startActivity(IPORecordListActivity::class.java)
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("bean", bean)
                            startActivity(IPOSubscribeActivity::class.java, bundle)
                        }
                    }

                    402 -> startActivity(LoginCounterActivity::class.java)
                    else -> {}
                }
            }
        }

    }

    override fun network(status: Int) {

    }

    private fun createAdapter(): IpoAdapter {
        return IpoAdapter().apply {
            this.loadMoreModule.loadMoreView = DefLoadMoreView()
            // Load-more events from the adapter are the only path into loadNextPage.
            this.loadMoreModule.setOnLoadMoreListener {
                loadNextPage()
            }
            this.listener = IpoItemClickListener(this, this@IpoListFragment3)
        }
    }

    private fun createDecoration(): IPODecoration {
        // The group header height is 78 passed through StockUtils.mmToPx.
        return IPODecoration.Builder.init(mContext, IpoGroupListener(this))
            .setGroupHeight(StockUtils.mmToPx(mContext, 78f)).build()
    }

    /**
     * Positions 1 to 3 match the type values set in initData; any other value returns an empty
     * string.
     */
    internal fun getTabTitle(position: Int): String {
        return when (position) {
            1 -> StockUtils.getStringRes(mContext, R.string.ipo_new_issue)
            2 -> StockUtils.getStringRes(mContext, R.string.ipo_listed)
            3 -> StockUtils.getStringRes(mContext, R.string.ipo_hot_list)
            else -> ""
        }
    }

    /**
     * With the default thread mode the handler runs on the posting thread, hence the switch to the
     * UI thread. A detached fragment has a null activity, so the refresh is skipped.
     */
    @Subscribe
    fun themeSuccess(event: ThemeSuccess?) {
        event?.let {
            activity?.runOnUiThread { refreshDecorations() }
        }
    }

    private fun refreshDecorations() {
        // Guarded because bindView and the recycler are not usable before the view is initialised.
        if (isViewInitiated) {
            // The decoration's cache is cleared before invalidating, so group headers are redrawn.
            decoration.clearCache()
            bindView.recyclerView.invalidateItemDecorations()
        }
    }


    /**
     * Runs on a background thread, so it only resets state and touches no views.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun changeOrder(event: ChangeOrderEvent?) {
        event?.let {
            page = 1
            isDataInitiated = false
        }
    }
}
