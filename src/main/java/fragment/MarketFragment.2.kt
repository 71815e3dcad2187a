package fragment

import activity.CalendarActivity
import activity.CompanyActionActivity
import activity.IPOActivity
import activity.LoginActivity
import activity.LoginCounterActivity
import activity.MarkHotStockActivity
import activity.RankListActivity
import activity.SimulateTradingActivity
import activity.TopGainActivity
import activity.WarrantsCenterActivity
import activity.WebViewActivity
import adapter.MenuGridAdapter
import app.AppConstants
import android.content.Intent
import android.os.Bundle
import android.view.View
import bean.HttpResult
import bean.MenuBean
import bean.PageListBean
import com.sylelix.mp.R
import utils.LogUtils
import utils.StockUtils
import kotlin.math.ceil

class MarketFragment {
    
    // 菜单列表渲染器
    class MenuListRenderer(private val result: HttpResult<PageListBean<MenuBean>>, private val fragment: MarketFragment) {
        fun render() {
            // If data or its list is null, nothing changes, and the menu container keeps its
            // current visibility.
            result.data?.list?.let { menuList ->
                if (menuList.isNotEmpty()) {
                    fragment.getBinding().menuContainer.visibility = View.VISIBLE
                    val menus = ArrayList<List<MenuBean>>()
                    // Pages hold at most 4 items. A shorter list fits on one page sized to the
                    // list.
                    val pageMenuSize = if (menuList.size < 4) menuList.size else 4
                    // Ceiling division gives the page count. For example, 10 items give pages of 4
                    // and 3 pages: 0–3, 4–7 and 8–9. The list is known to be non-empty here, so
                    // pageMenuSize is at least 1 and the division cannot be by zero.
                    val pageSize = ceil(menuList.size.toDouble() / pageMenuSize).toInt()
                    for (i in 0 until pageSize) {
                        val start = i * pageMenuSize
                        val end = (i + 1) * pageMenuSize
                        // The last page is clamped to the list size, so it may hold fewer than
                        // pageMenuSize items.
                        menus.add(menuList.subList(start, if (end > menuList.size) menuList.size else end))
                    }

                    var sectorAdapter: MenuGridAdapter? = fragment.getSectorAdapter()
                    // The adapter is built only on the first render, so pageMenuSize and the
                    // indicator setup are fixed by that first list. Later renders reuse it and
                    // only pass in the new pages below.
                    if (sectorAdapter == null) {
                        sectorAdapter = MenuGridAdapter(menus, R.layout.t4, pageMenuSize)
                        val finalSectorAdapter = sectorAdapter
                        
                        // 设置菜单项点击事件
                        finalSectorAdapter.setOnMenuItemChildClickListener(object : MenuGridAdapter.OnMenuItemChildClickListener {
                            override fun onMenuItemChildClick(key: String?, type: Int?, url: String?) {
                                // Only type 1 opens a native screen chosen by key. Any other type,
                                // including null, opens the url in a WebView, even when the url is
                                // null.
                                if (type != null && type == 1) {
                                    key?.let { menuKey ->
                                        when (menuKey) {
                                            "simulateTrade" -> {
                                                // Simulated trading requires a logged-in user.
                                                // Otherwise the login screen opens instead.
                                                if (fragment.isLogin) {
                                                    fragment.startActivity(SimulateTradingActivity::class.java)
                                                } else {
                                                    fragment.startActivity(LoginActivity::class.java)
                                                }
                                            }
                                            "hotStock" -> {
                                                val bundle = Bundle()
                                                bundle.putString("marketType", fragment.marketTypeOf)
                                                fragment.startActivity(MarkHotStockActivity::class.java, bundle)
                                            }
                                            "calendar" -> {
                                                fragment.startActivity(CalendarActivity::class.java)
                                            }
                                            "ETF" -> {
                                                val bundle = Bundle()
                                                bundle.putString("marketType", fragment.marketTypeOf)
                                                bundle.putInt("class", 0)
                                                bundle.putBoolean(AppConstants.ParamNames.HOLDER.keyName(), true)
                                                fragment.startActivity(TopGainActivity::class.java, bundle)
                                            }
                                            "IPO" -> {
                                                val bundle = Bundle()
                                                bundle.putString("marketType", fragment.marketTypeOf)
                                                fragment.startActivity(IPOActivity::class.java, bundle)
                                            }
                                            "warrants" -> {
                                                val bundle = Bundle()
                                                bundle.putInt("type", 2)
                                                fragment.startActivity(WarrantsCenterActivity::class.java, bundle)
                                            }
                                            "companyAction" -> {
                                                fragment.startActivity(CompanyActionActivity::class.java)
                                            }
                                            "volatileStock" -> {
                                                val bundle = Bundle()
                                                bundle.putString("marketType", fragment.marketTypeOf)
                                                fragment.startActivity(RankListActivity::class.java, bundle)
                                            }
                                            else -> {
                                                // An unknown key opens nothing and is only logged.
                                                LogUtils.logInfo("---没有对应key的原生页面")
                                            }
                                        }
                                    }
                                } else {
                                    val bundle = Bundle()
                                    bundle.putString("url", url)
                                    fragment.startActivity(WebViewActivity::class.java, bundle)
                                }
                            }
                        })
                        
                        fragment.setSectorAdapter(finalSectorAdapter)
                        
                        fragment.getBinding().vpMenu.adapter = finalSectorAdapter
                        fragment.getBinding().vpMenu.currentItem = 0
                        
                        // The indicator is shown only when there is more than one page to switch
                        // between.
                        if (pageSize > 1) {
                            fragment.getBinding().menuIndicator.visibility = View.VISIBLE
                            fragment.getBinding().menuIndicator.setIndicatorGap(StockUtils.dpToPx(5f))
                            fragment.getBinding().menuIndicator.setupWithViewPager(fragment.getBinding().vpMenu)
                            // The pager is set back to the first page after it is attached to the
                            // indicator.
                            fragment.getBinding().vpMenu.currentItem = 0
                        } else {
                            fragment.getBinding().menuIndicator.visibility = View.GONE
                        }
                    }
                    
                    // This runs on both paths. A newly created adapter also receives the pages
                    // here, not only a reused one.
                    val finalSectorAdapter = fragment.getSectorAdapter()
                    finalSectorAdapter?.setList(menus)
                } else {
                    // An empty list hides the whole menu area.
                    fragment.getBinding().menuContainer.visibility = View.GONE
                }
            }
        }
    }

    // 登录重定向处理器
    class LoginRedirect(private val context: android.content.Context?, private val result: HttpResult<*>) {
        fun redirect() {
            // Without a context no screen is opened, and nothing signals that.
            context?.let { ctx ->
                val loginIntent = Intent(ctx, LoginActivity::class.java)
                val extras = Bundle()
                // The result code is passed to the login screen under the key "code".
                extras.putInt("code", result.code)
                loginIntent.putExtras(extras)
                ctx.startActivity(loginIntent)
            }
        }
    }

    // 柜台登录重定向处理器 (类型0)
    class CounterLoginZeroRedirect(private val context: android.content.Context?, private val result: HttpResult<*>) {
        fun redirect() {
            context?.let { ctx ->
                val loginIntent = Intent(ctx, LoginCounterActivity::class.java)
                val extras = Bundle()
                extras.putInt("code", result.code)
                // The three counter redirects differ only in this "type" extra (0, 1 or 2). The
                // target screen and the "code" extra are the same in each.
                extras.putInt("type", 0)
                loginIntent.putExtras(extras)
                ctx.startActivity(loginIntent)
            }
        }
    }

    // 柜台登录重定向处理器 (类型1)
    class CounterLoginOneRedirect(private val context: android.content.Context?, private val result: HttpResult<*>) {
        fun redirect() {
            context?.let { ctx ->
                val loginIntent = Intent(ctx, LoginCounterActivity::class.java)
                val extras = Bundle()
                extras.putInt("code", result.code)
                extras.putInt("type", 1)
                loginIntent.putExtras(extras)
                ctx.startActivity(loginIntent)
            }
        }
    }

    // 柜台登录重定向处理器 (类型2)
    class CounterLoginTwoRedirect(private val context: android.content.Context?, private val result: HttpResult<*>) {
        fun redirect() {
            context?.let { ctx ->
                val loginIntent = Intent(ctx, LoginCounterActivity::class.java)
                val extras = Bundle()
                extras.putInt("code", result.code)
                extras.putInt("type", 2)
                loginIntent.putExtras(extras)
                ctx.startActivity(loginIntent)
            }
        }
    }

    // 参数错误提示处理器
    class ParamErrorToast {
        fun toast() {
            StockUtils.logMessage("param error")
        }
    }

    // 服务器错误提示处理器
    class ServerErrorToast {
        fun toast() {
            StockUtils.logMessage("server error")
        }
    }

    // 错误消息提示处理器
    class ErrorMessageToast(private val result: HttpResult<*>) {
        fun toast() {
            StockUtils.logMessage(result.msg)
        }
    }

    // 字符串消息提示处理器
    class StringToast(private val message: String) {
        fun toast() {
            StockUtils.logMessage(message)
        }
    }
}
