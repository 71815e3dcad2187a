package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activity.LoginActivity
import app.AppConstants
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import bean.StockBaseBean
import bean.WarnListBean
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

object WarnListFragment {


    private suspend fun fetchPage(
        context: Context,
        handleAuthErrors: Boolean,
        warnListFragment: WarnListFragment,
        hashMap: HashMap<String, Any>
    ): HttpResult<PageMapBean<Map<String, QuoteBean?>>>{
        var result: HttpResult<PageMapBean<Map<String, QuoteBean?>>>
        try {
            result = ApiClients.getApiForServer(
                warnListFragment.mContext,
                0
            ).getSecurityQuotes(hashMap)
        } catch (throwable: Throwable) {
            // Exceptions become an error result, so callers always branch on result.code.
            result = HttpErrorHandler.ErrorResultFactory.convert(context, throwable)
            LogUtils.logError("ApiCaller", throwable.message)
        }
        // Code 1 is success and skips all error handling below.
        if (result.code == 1) return result
        when (result.code) {
            6 -> LogUtils.logWarn("---->数据拉取失败")
            504 -> LogUtils.logInfo("断网中，没有网络缓存")
            // Codes 1100201, 1110301 and 402 open login only when handleAuthErrors is set; 401
            // below always does.
            1100201 -> if (handleAuthErrors) withContext(Dispatchers.Main) {
                loginCounterType2Launcher(context, result)
            }
            1110301 -> if (handleAuthErrors) withContext(Dispatchers.Main) {
                loginCounterType1Launcher(context, result)
            }
            402 ->{
                if (handleAuthErrors) withContext(Dispatchers.Main) {
                    loginCounterType0Launcher(context, result)
                }
            }
            401 -> withContext(Dispatchers.Main) {
                loginActivityLauncher(context, result)
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            4000 -> {
                // only shown while the cached network status is valid
                if (Hawk.get(
                        "networkStatus",
                        1
                    ) == 1
                ) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            4001 -> LogUtils.logInfo("网络连接超时或者网络连接不可达")
            4002 -> LogUtils.logWarn("IO异常")
            else ->{
                // Whitelisted codes are broadcast as an event instead of showing result.msg; other
                // codes show the message only when it is non-null.
                if (AppConstants.ErrorCodes.ErrorCodeWhitelist.codes()
                        .contains(result.code)
                ) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(
                                it
                            )
                        }
                    }
                }
            }
        }
        return result

    }

    private fun notifyItemsChanged(list: List<StockBaseBean?>, warnListFragment: WarnListFragment) {
        for (i in list.indices) {
            // Payload 200 asks for a partial rebind. Positions 0 until list.size are assumed to
            // match the adapter's order.
            warnListFragment.getAdapterOf().notifyItemChanged(i, 200)
        }
    }

    private fun updateWarnList(warnListFragment: WarnListFragment, result: HttpResult<WarnListBean>) {
        if (warnListFragment.getPageOf() == 1) {
            warnListFragment.getBindingOf().refreshLayout.finishRefresh()
            // When data or its list is null, the empty view keeps its current visibility.
            result.data?.list?.let { list ->
                if (!list.isEmpty()) {
                    warnListFragment.getBindingOf().emptyView.visibility = View.GONE
                } else {
                    warnListFragment.getBindingOf().emptyView.visibility = View.VISIBLE
                }
            }
            // On a first-page reload, selection is carried over by instrument from the items
            // currently in the adapter; instruments not seen before, or whose value is null, end
            // up unselected.
            result.data?.list?.let { list ->
                if (!list.isEmpty() && warnListFragment.getAdapterOf().data.isNotEmpty()) {
                    val map = HashMap<String, Boolean>()
                    for (i in warnListFragment.getAdapterOf().data.indices) {
                        map[warnListFragment.getAdapterOf().data[i].instrument] =
                            warnListFragment.getAdapterOf().data[i].isSelect
                    }
                    for (i in list.indices) {
                        list[i].isSelect = true == map[list[i].instrument]
                    }
                }
            }
            warnListFragment.getAdapterOf().setNewInstance(result.data?.list)
        } else{
            // Later pages are appended. An empty or null page calls loadMoreEnd.
            val list = result.data?.list
            if (list != null && !list.isEmpty()) {
               warnListFragment.getAdapterOf().addData(list)
               warnListFragment.getAdapterOf().loadMoreModule.loadMoreComplete()
            } else {
                warnListFragment.getAdapterOf().loadMoreModule.loadMoreEnd()
            }
        }

        // The page advances only when rows arrived, so an empty or failed response leaves the next
        // request on the same page.
        if (result.data?.list?.isNotEmpty() == true) {
            val currentPage = warnListFragment.getPageOf()
            warnListFragment.setPageOf(currentPage+1)
        }
    }

    private fun openLoginAction(context: Context?, result: HttpResult<*>) {
        // A null context starts nothing. The error code travels as the "code" extra.
        context?.run {
            val intent = Intent(this, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
