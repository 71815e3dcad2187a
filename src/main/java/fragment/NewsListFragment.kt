package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean
import utils.StockUtils

class NewsListFragment {

    class ResultHandler {
        //  请求失败时结束刷新
        class FinishRefresh(private val fragment: NewsListFragment, private val isLoadMore: Boolean) {
            fun invoke() {
                // The parent's loading state only changes for the first page. On failure it gets
                // false, and on any reply it gets true.
                if (fragment.pageNumber == 1) {
                    //  完成主列表刷新
                    fragment.parentListener?.onLoadingStateChanged(false)
                }
                // The same isLoadMore flag picks which adapter's load-more is marked failed.
                if (isLoadMore) fragment.adapter.loadMoreModule.loadMoreFail() else fragment.secondaryAdapter.loadMoreModule.loadMoreFail()
            }
        }

        //  页面加载方法
        class ApplyPageResult(private val fragment: NewsListFragment, private val isLoadMore: Boolean, private val result: HttpResult<PageListBean<NewsBean>>) {
            fun invoke() {
                // Page 1 replaces the whole list with setList and is the only case that toggles
                // the empty view. Later pages append, or mark the end.
                if (fragment.pageNumber == 1) {
                    //  通知主页加载结果
                    fragment.parentListener?.onLoadingStateChanged(true)
                    // isLoadMore picks which list gets the result. True goes to adapter alone.
                    // False goes to secondaryAdapter, which also keeps dataList in step with it.
                    if (isLoadMore) {
                        val list = result.data?.list
                        //  判断数据是否为空
                        if (list != null && list.isNotEmpty()) {
                            //  主页加载结束关闭暂无数据页面
                            fragment.binding.emptyView.visibility = View.GONE
                        } else {
                            //  主页加载结束开启暂无数据页面
                            fragment.binding.emptyView.visibility = View.VISIBLE
                        }
                        fragment.adapter.setList(result.data?.list)
                    } else {
                        // dataList is cleared before refilling so it holds exactly the rows shown
                        // by secondaryAdapter.
                        fragment.dataList.clear()
                        val list = result.data?.list
                        //  判断数据是否为空
                        if (list != null && list.isNotEmpty()) {
                            //  主页加载结束关闭暂无数据页面
                            fragment.binding.emptyView.visibility = View.GONE
                        } else {
                            //  主页加载结束开启暂无数据页面
                            fragment.binding.emptyView.visibility = View.VISIBLE
                        }
                        fragment.dataList.addAll(result.data?.list ?: arrayListOf())
                        fragment.secondaryAdapter.setList(result.data?.list)
                    }
                } else {
                    //  如果加载更多
                    if (isLoadMore) {
                        val list = result.data?.list
                        if (list != null && list.isNotEmpty()) {
                            fragment.adapter.loadMoreModule.loadMoreComplete()
                            fragment.adapter.addData(list)
                        } else {
                            // An empty later page means there is nothing more to load, so
                            // load-more is ended rather than failed.
                            fragment.adapter.loadMoreModule.loadMoreEnd()
                        }
                    } else {
                        val list = result.data?.list
                        if (list != null && list.isNotEmpty()) {
                            // dataList is extended before the adapter so both hold the same rows
                            // in the same order.
                            fragment.dataList.addAll(list)
                            fragment.secondaryAdapter.loadMoreModule.loadMoreComplete()
                            fragment.secondaryAdapter.addData(list)
                        } else {
                            fragment.secondaryAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                }
                val list = result.data?.list
                //  如果列表不为空则页码加一
                if (list != null && list.isNotEmpty()) {
                    // The page number only advances after a non-empty page, so an empty or failed
                    // load asks for the same page again next time. Page 1 therefore stays current
                    // until it returns data.
                    fragment.pageNumber++
                }
            }
        }

        //  统一事件处理
        class ResultActions {
            //  打开登录界面
            class OpenLoginActivity(private val context: Context?, private val result: HttpResult<*>) {
                fun invoke() {
                    // With no context nothing is opened. The result code travels as the "code"
                    // extra.
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            //  打开 LoginCounterActivity，type 为 0
            class OpenCounterActivityType0(private val context: Context?, private val result: HttpResult<*>) {
                fun invoke() {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        // The "type" extra is the only difference between these three counter
                        // screens: 0, 1 or 2.
                        bundle.putInt("type", 0)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            //  打开 LoginCounterActivity，type 为 1
            class OpenCounterActivityType1(private val context: Context?, private val result: HttpResult<*>) {
                fun invoke() {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 1)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            //  打开 LoginCounterActivity，type 为 2
            class OpenCounterActivityType2(private val context: Context?, private val result: HttpResult<*>) {
                fun invoke() {
                    if (context != null) {
                        val intent = Intent(context, LoginCounterActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        bundle.putInt("type", 2)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            class ShowServerError {
                fun invoke() = StockUtils.logMessage("server error")
            }

            class ShowParamError {
                fun invoke() = StockUtils.logMessage("param error")
            }

            class ShowResultMessage(private val result: HttpResult<*>) {
                fun invoke() = StockUtils.logMessage(result.msg)
            }

            class ShowStringMessage(private val message: String) {
                fun invoke() = StockUtils.logMessage(message)
            }
        }
    }
}
