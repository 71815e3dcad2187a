/*
 * Shows a paged history list of records fetched through the default API, twenty rows per request.
 * initView wires the list, pull-to-refresh and load-more so that all of them call initData.
 * initData reads the shared page counter, fetches on the IO dispatcher, reports failures by toast,
 * log, opening a screen or posting an event, then updates the list on the main thread. The state
 * shared between these paths is page and refreshCount: a refresh resets page to 1 and bumps
 * refreshCount before fetching, and a stale load-more reply is dropped by comparing that count.
 */
package activity

import adapter.TrsLimitAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.AppConstants
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.TRSLimitBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityTrsLimitHistoryBinding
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

class TRSLimitHistoryActivity @JvmOverloads constructor(private val layoutResId: Int = R.layout.S0) :
    BaseActivity<ActivityTrsLimitHistoryBinding>()
{
    /**
     * The next page to request, starting at 1; it advances only after a page returns rows, and a
     * refresh sets it back to 1.
     */
    private var page = 1

    /**
     * Counts pull-to-refresh actions so that a reply can tell whether a refresh happened while its
     * request was in flight.
     */
    private var refreshCount = 0

    /**
     * Built lazily with no initial data; rows come from setList on page 1 and from addData on
     * later pages.
     */
    private val adapter: TrsLimitAdapter by lazy { TrsLimitAdapter(null) }

    override fun getLayoutRes(): Int
        = layoutResId

    override fun initData() {
        lifecycleScope.launch {
            // page and refreshCount are captured before suspending, because a refresh can change
            // both while the request runs.
            val requestedPage = page
            // Example: a load-more for page 3 starts with generation 0, then a pull-to-refresh
            // sets page to 1 and refreshCount to 1. When the page-3 reply arrives, generation
            // differs, so it is discarded without touching the list or page. Page-1 requests skip
            // this check.
            val generation = refreshCount
            val param = JSONObject().apply {
                put("page", requestedPage)
                put("pageSize", 20)
            }
            // Every failure, thrown or returned, ends up as an HttpResult here, so the code after
            // this block branches only on response.code.
            val response = withContext(Dispatchers.IO) {
                val result: HttpResult<PageListBean<TRSLimitBean>> = try {
                    ApiClients.getDefaultApi(this@TRSLimitHistoryActivity).getInvestmentScopeRecords(param)
                } catch (e: Throwable) {
                    val errorResult: HttpResult<PageListBean<TRSLimitBean>> =
                        HttpErrorHandler.handleException(this@TRSLimitHistoryActivity, e)
                    LogUtils.logError("ApiCaller", e.message)
                    errorResult
                }
                // Code 1 means success; any other code is reported on this IO thread, switching to
                // Main only for toasts and for starting screens.
                if (result.code != 1) {
                    when (result.code) {
                        HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        500 -> withContext(Dispatchers.Main) {
                            StockUtils.showToast("server error")
                        }
                        504 -> LogUtils.warn("\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        1100201 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@TRSLimitHistoryActivity, LoginCounterActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 2)
                            })
                            startActivity(intent)
                        }
                        1110301 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@TRSLimitHistoryActivity, LoginCounterActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 1)
                            })
                            startActivity(intent)
                        }
                        400 -> withContext(Dispatchers.Main) {
                            StockUtils.showToast("param error")
                        }
                        401 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@TRSLimitHistoryActivity, LoginActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", result.code)
                            })
                            startActivity(intent)
                        }
                        402 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@TRSLimitHistoryActivity, LoginCounterActivity::class.java)
                            intent.putExtras(Bundle().apply {
                                putInt("code", result.code)
                                putInt("type", 0)
                            })
                            startActivity(intent)
                        }
                        // Unknown errors show a toast only when the "networkStatus" value in Hawk
                        // is 1, which is also the default when nothing is stored.
                        HttpErrorHandler.CODE_UNKNOWN -> if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                StockUtils.showToast(result.msg)
                            }
                        }
                        HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        HttpErrorHandler.CODE_IO -> LogUtils.error("IO\u5f02\u5e38")
                        else -> if (!AppConstants.ErrorCodeWhitelist.whitelist().contains(result.code)) {
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    StockUtils.showToast(it)
                                }
                            }
                        } else {
                            // Codes handled app-wide are broadcast instead of shown here
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                        }
                    }
                }
                result
            }

            // A load-more response started before the latest refresh belongs to the old list.
            if (requestedPage != 1 && generation != refreshCount) return@launch

            when(response.code) {
                1 -> withContext(Dispatchers.Main) {
                    // A page-1 reply replaces the whole list and ends the refresh spinner; the
                    // empty view shows when the list is null or empty.
                    if (requestedPage == 1) {
                        bindingView.refreshLayout.finishRefresh()
                        adapter.setList(response.data?.list)
                        bindingView.emptyInclude.emptyView.visibility =
                            if (response.data?.list?.isNotEmpty() == true) View.GONE else View.VISIBLE
                    } else {
                        // Later pages are appended; an empty list marks the end of the data, and a
                        // null list counts as a failed load.
                        response.data?.list?.let {
                            if (it.isNotEmpty()) {
                                adapter.addData(it)
                                adapter.loadMoreModule.loadMoreComplete()
                            } else {
                                adapter.loadMoreModule.loadMoreEnd(false)
                            }
                        } ?: run {
                            adapter.loadMoreModule.loadMoreFail()
                        }
                    }
                    // Example: 20 rows returned for page 2 move page to 3; an empty or null list
                    // keeps page as it is, so the next load asks for the same page again.
                    if (response.data?.list?.isNotEmpty() == true) {
                        page = requestedPage + 1
                    }
                }
                else -> withContext(Dispatchers.Main) {
                    // On any non-1 code only the spinner or the load-more footer is reset; the
                    // list and page stay unchanged.
                    if (requestedPage == 1) {
                        bindingView.refreshLayout.finishRefresh(false)
                    } else {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        adapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Reaching the end of the list calls initData with the current page, which holds the next
        // unfetched page after each successful load.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        adapter.setEmptyView(R.layout.P1)
        // page and refreshCount must change before initData runs, since initData reads both when
        // it starts.
        bindingView.refreshLayout.setOnRefreshListener {
            page = 1
            refreshCount++
            initData()
        }
    }

    /**
     * A status of 1 hides the tip; any other value shows it.
     */
    override fun network(status: Int) {

        if (status == 1) {
            bindingView.statusView.hideTip()
        } else {
            bindingView.statusView.showTip()
        }
    }
}
