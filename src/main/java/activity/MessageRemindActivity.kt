/*
 * Shows a paged list of messages of one type, fetched through the default API client into a
 * RecyclerView adapter with a load-more footer. initView runs first: it reads the type and title
 * from the intent extras and wires the toolbar, adapter and load-more listener. initData then
 * requests the current page. A page 1 result replaces the list and ends the refresh, and later
 * pages are appended or end loading. The page counter is shared by the first load, load-more
 * callbacks and network callbacks, and the toolbar's right title opens push settings.
 */
package activity

import adapter.MessageRemindAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RefreshListBinding3
import http.ApiClients
import http.callApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import views.DefLoadMoreView

class MessageRemindActivity(private val layoutRes: Int = R.layout.c0) : BaseActivity<RefreshListBinding3>(), View.OnClickListener, OnLoadMoreListener {
    override fun getLayoutRes(): Int = layoutRes
    private val adapter: MessageRemindAdapter by lazy {
        MessageRemindAdapter(null)
    }
    /**
     * Next page to request. It starts at 1 and decides in initData whether results replace or
     * append.
     */
    private var page = 1
    private var type: String = ""

    override fun initData() {
        lifecycleScope.launch {
            val params = JSONObject()
            params["type"] = type
            params["page"] = page
            // The type and page are read when the request is built. With 10 items on page 1, page
            // becomes 2, so the next load-more asks for page 2.
            val result = callApi(this@MessageRemindActivity, true) {
                ApiClients.getDefaultApi(this@MessageRemindActivity).getPagedMessageList(params)
            }

            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    val data = result.data
                    if (page == 1) {
                        bindingView.refreshLayout.finishRefresh(true)
                        // contentLayout is hidden when page 1 has items and shown when it comes
                        // back empty or null.
                        if (result.data?.list?.isNotEmpty() == true) {
                            bindingView.contentLayout.visibility = View.GONE
                        } else {
                            bindingView.contentLayout.visibility = View.VISIBLE
                        }
                        adapter.setList(result.data?.list)

                    } else {
                        if (data == null) {
                            //没有更多数据
                            adapter.loadMoreModule.loadMoreEnd()
                        } else {
                            if (data.list?.isNotEmpty() == true) {
                                adapter.loadMoreModule.loadMoreComplete()
                                data.list?.let {
                                    adapter.addData(it)
                                }
                            } else {
                                //没有更多数据
                                adapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                    //本页有数据时才翻到下一页
                    if (data?.list?.isNotEmpty() == true) {
                        page++
                    }
                }
            } else {
                // On failure the page is not advanced, so a retry requests the same page again.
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

    override fun initView(bundle: Bundle?) {
        val extras = intentExtras
        // Falls back to "notice" when the extra is absent, and that value is sent as the "type"
        // parameter.
        type = extras.getString("type", "notice")
        val titleStr = extras.getString("title", "")
        bindingView.toolbar.title.text = titleStr
        bindingView.toolbar.rightTitle.text = getString(R.string.message_push_settings)
        // The id is reassigned so that onClick can match this view against R.id.jf.
        bindingView.toolbar.rightTitle.id = R.id.jf
        bindingView.toolbar.rightTitle.setOnClickListener(this)
        bindingView.listView.layoutManager = LinearLayoutManager(this)
        bindingView.listView.adapter = adapter
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    /**
     * Reuses initData, which appends because page is past 1 after a non-empty first page.
     */
    override fun onLoadMore() {
        initData()
    }

    override fun network(state: Int) {
        if (state == 1) {
            // The list loads here only if the data has not already been initiated, and the tip
            // hides whenever state is 1.
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.jf -> {
                baseStartActivity(
                    PushSettingActivity::class.java, false
                )
            }
        }
    }

}
