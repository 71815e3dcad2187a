/*
 * Builds a discover page that loads a banner carousel and a paged menu grid from the API, shows
 * four news tabs in a ViewPager2, and reacts to pull-to-refresh and network changes. initData
 * starts one coroutine per request; each goes through callApi, which turns thrown errors into an
 * HttpResult and sends non-success codes to handleFailure, and only a code of 1 reaches
 * updateBanners or updateMenus on the main thread. initView must run before data arrives, because
 * the update methods write into the pager, adapter and indicator it sets up. The app bar state
 * recorded by its listener is read by the tab listener to decide when a repeated tab selection
 * posts a BackTopEvent.
 */
package fragment

import activity.CalendarActivity
import activity.CompanyActionActivity
import activity.IPOActivity
import activity.LoginActivity
import activity.LoginCounterActivity
import activity.MarkHotStockActivity
import activity.RankListActivity
import activity.SearchActivity
import activity.SimulateTradingActivity
import activity.TopGainActivity
import activity.WarrantsCenterActivity
import activity.WebViewActivity
import adapter.BannerAdapter
import adapter.MenuGridAdapter
import adapter.ViewPagerFragmentAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.AppConstants
import base.BaseFragment
import bean.BannerBean
import bean.BannerListBean
import bean.HttpResult
import bean.MenuBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.google.android.material.appbar.AppBarLayout
import com.sylelix.mp.R
import com.sylelix.mp.databinding.HomeLayoutBinding
import com.orhanobut.hawk.Hawk
import event.BackTopEvent
import event.HttpErrorCodeEvent
import event.RefreshEvent
import http.ApiClients
import http.HttpErrorHandler
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import utils.StockUtils
import views.appbar.AppBarStateChangeListener

// ========================================== 1. 发现页 ==========================================
class DiscoverFragment(
    private val layoutRes: Int = R.layout.f2
) : BaseFragment<HomeLayoutBinding>(),
    View.OnClickListener,
    NewsListFragment.OnStateChangeListener {

    // 状态管理
    private var appBarState: AppBarStateChangeListener.State? = null
    /**
     * Counts tab selections made while the app bar is collapsed; only scrollToTop resets it, so it
     * is not cleared when the bar expands again.
     */
    private var clickCount = 0
    /**
     * Lazy so initView and updateMenus share one adapter instance: initView attaches it and
     * updateMenus later fills it with pages.
     */
    private val menuAdapter by lazy { createMenuAdapter() }
    /**
     * Lazy so the same Runnable object is passed to both removeCallbacks and postDelayed; a fresh
     * instance each time would leave earlier posts pending and fire scrollToTop more than once.
     */
    private val scrollToTopRunnable by lazy { createScrollToTopRunnable() }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Ends the pull-to-refresh animation and passes enabled as the success flag to
     * SmartRefreshLayout's finishRefresh; nothing happens if the binding is gone.
     */
    override fun onLoadStateChanged(enabled: Boolean) {
        bindView?.refreshLayout?.finishRefresh(enabled)
    }

    /**
     * Banners and menus load in two separate coroutines, so they run in parallel and one failing
     * does not stop the other. Failures are already reported inside callApi, so each coroutine
     * only checks for code 1 before touching the UI. Called again by onRefresh and by network when
     * data was never loaded.
     */
    override fun initData() {
        // 异步加载Banner
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                requestBanners(mContext, isStartActivity = true)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    updateBanners(result)
                }
            }
        }

        // 异步加载菜单
        lifecycleScope.launch {
            // The menu request body carries menuGroup set to "discover"; the banner request sends
            // an empty object instead.
            val params = JSONObject().apply { put("menuGroup", "discover") }
            val result = withContext(Dispatchers.IO) {
                requestMenus(mContext, isStartActivity = true, params)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    updateMenus(result)
                }
            }
        }
    }

    override fun initView() {
        // 1. Banner 配置
        bindView?.bannerPager?.apply {
            setAdapter(BannerAdapter())
            setIndicatorSliderGap(StockUtils.dpToPx(5f))
            setIndicatorSliderWidth(StockUtils.dpToPx(5f), StockUtils.dpToPx(16f))
            setIndicatorHeight(StockUtils.dpToPx(5f))
            setLifecycleRegistry(lifecycle)
            // Looks the clicked item up in the pager's data by position. A null or blank link does
            // nothing. A login-only banner opens LoginActivity without a url when the user is
            // logged out, so the link is not opened after logging in.
            setOnPageClickListener { view: View, position: Int ->
                // 获取当前Banner对象
                val banners: BannerBean = data[position] as BannerBean
                // 如果 banner 的 link 不为空且不为空字符串，则启动 WebViewActivity
                if (!banners.link.isNullOrBlank()) {
                    if (banners.isNeedLogin) {
                        if (isLogin()) {
                            val bundle = Bundle().apply {
                                putString("url", banners.link)
                            }
                            startActivity(WebViewActivity::class.java, bundle)
                        } else {
                            startActivity(LoginActivity::class.java)
                        }
                         // 如果不需要登录，则直接启动 WebViewActivity
                    } else {
                        val bundle = Bundle().apply {
                            putString("url", banners.link)
                        }
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                }
            }
            // Starts the carousel with a single placeholder BannerBean so the pager has a page
            // before updateBanners calls refreshData with the server list.
            create(arrayListOf(BannerBean("", "", false)))
        }

        // 2. 菜单列表(RecyclerView) 配置
        bindView?.secondViewPager2?.adapter = menuAdapter

        // 获取viewPager2                 第一个子View是RecyclerView
        // 禁用 ViewPager2 内部 RecyclerView 的过度滚动效果
        (bindView?.viewPager2?.getChildAt(0) as? RecyclerView)?.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // 3. 新闻列表(ViewPager) 配置
        val titles = if (StockKeyBuilder.instance.newsChannel() == "L") {
            // newsChannel "L" selects a different set and order of four titles. The same list
            // feeds the page adapter, the tab strip and offscreenPageLimit, which keeps tab and
            // page counts equal.
            arrayListOf(
                StockUtils.getStringRes(mContext, R.string.Gh),
                StockUtils.getStringRes(mContext, R.string.Kw),
                StockUtils.getStringRes(mContext, R.string.Ey),
                StockUtils.getStringRes(mContext, R.string.vb)
            )
        } else {
            arrayListOf(
                StockUtils.getStringRes(mContext, R.string.Ey),
                StockUtils.getStringRes(mContext, R.string.u7),
                StockUtils.getStringRes(mContext, R.string.hh),
                StockUtils.getStringRes(mContext, R.string.Kw)
            )
        }

        // 设置标签页和ViewPager
        bindView?.viewPager2?.adapter = ViewPagerFragmentAdapter(
            this,
            NewsListFragment::class.java,
            titles
        )
        // Jumps to the first page without animation, to match the first tab, which is made bold
        // just below.
        bindView?.viewPager2?.setCurrentItem(0, false)

        // 设置标签头(TabLayout) 配置
        bindView?.tabLayout2?.setViewPager(bindView?.viewPager2, titles)
        // 第一个标签文字加粗
        bindView?.tabLayout2?.getTitleView(0)?.paint?.isFakeBoldText = true
        // 设置 ViewPager2 的离屏缓存数量为标签数量
        bindView?.viewPager2?.offscreenPageLimit = titles.size

        // 设置标签点击监听
        bindView?.tabLayout2?.setOnTabSelectListener(object : OnTabSelectListener {
            // Selections count only while the app bar is collapsed. From the second one on, any
            // pending scroll-to-top is cancelled and a new one is posted 50 ms later, so quick
            // repeated selections end in a single BackTopEvent.
            override fun onTabSelect(position: Int) {
                // 标签滚动到顶部，当标题栏滚动到顶部, 且点击tab两次,显示发现页顶部
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    if (++clickCount > 1) {
                        bindView?.tabLayout2?.run {
                            removeCallbacks(scrollToTopRunnable)
                            postDelayed(scrollToTopRunnable, 50)
                        }
                    }
                }
            }
            override fun onTabReselect(position: Int) {}
        })

        // 设置AppBar状态监听
        bindView?.appBar?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Stores the state for the tab listener above and switches the header background
            // between two colours, one for collapsed and one for any other state.
            override fun onStateChanged(
                layout: AppBarLayout,
                state: State
            ) {
                appBarState = state
                if (state == State.COLLAPSED) {
                    bindView?.linearLayout?.setBackgroundResource(R.color.p)
                } else {
                    bindView?.linearLayout?.setBackgroundResource(R.color.l)
                }
            }

            override fun onOffsetChanged(layout: AppBarLayout) { }
        })

        // 设置刷新监听
        bindView?.refreshLayout?.setOnRefreshListener { onRefresh(it) }

        // 点击事件
        bindView?.imageView?.setOnClickListener(this)
        // The image and the title both route to onClick, but only a view whose id is R.id.ug opens
        // search.
        bindView?.titleText?.setOnClickListener(this)
    }

    /**
     * Posts RefreshEvent on the default EventBus for any subscribers, then requests banners and
     * menus again. The refresh indicator is ended through onLoadStateChanged, not here.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        EventBus.getDefault().post(RefreshEvent())
        initData()
    }

    private fun createMenuAdapter(): MenuGridAdapter {
        // Type 1 opens a native screen chosen by key, and a null key does nothing. Any other type,
        // including null, opens WebViewActivity with link, which may itself be null. simulateTrade
        // is the only key that checks login first.
        return MenuGridAdapter(null, R.layout.I3, 4).apply {
            setOnMenuItemChildClickListener(object : MenuGridAdapter.OnMenuItemChildClickListener {
                override fun onMenuItemChildClick(key: String?, type: Int?, link: String?) {
                    when (type) {
                        1 -> if (key != null) when (key) {
                            "simulateTrade" -> {
                                if (isLogin()) startActivity(SimulateTradingActivity::class.java)
                                else startActivity(LoginActivity::class.java)
                            }
                            "hotStock" -> startActivity(
                                MarkHotStockActivity::class.java,
                                Bundle().apply { putString("marketType", "HK") }
                            )
                            "calendar" -> startActivity(CalendarActivity::class.java)
                            "ETF" -> startActivity(
                                TopGainActivity::class.java,
                                Bundle().apply {
                                    putString("marketType", "HK")
                                    putInt("class", 0)
                                    putBoolean(AppConstants.ParamNames.key(), true)
                                }
                            )
                            "IPO" -> startActivity(
                                IPOActivity::class.java,
                                Bundle().apply { putString("marketType", "HK") }
                            )
                            "warrants" -> startActivity(
                                WarrantsCenterActivity::class.java,
                                Bundle().apply { putInt("type", 2) }
                            )
                            "companyAction" -> startActivity(CompanyActionActivity::class.java)
                            "volatileStock" -> startActivity(
                                RankListActivity::class.java,
                                Bundle().apply { putString("marketType", "HK") }
                            )
                            else -> {
                                // 跳转原生页面找不到key对应的页面
                                LogUtils.info("---没有对应key的原生页面")
                            }
                        }
                        else -> {
                            // 链接跳转
                            startActivity(
                                WebViewActivity::class.java,
                                Bundle().apply { putString("url", link) }
                            )
                        }
                    }
                }
            })
        }
    }

    private fun createScrollToTopRunnable() = Runnable {
        scrollToTop()
    }

    /**
     * Resets the tab counter before posting, so the next pair of selections is needed to trigger
     * again.
     */
    private fun scrollToTop() {
        clickCount = 0
        EventBus.getDefault().post(BackTopEvent())
    }

    // 调整AppBar偏移
    fun adjustAppBarOffset() {
        // Does nothing unless the fragment is shown. It sets the AppBarLayout.Behavior offset to
        // minus the tab row's y, which scrolls the header up until the tabs reach the top; for
        // example, a y of 600 px gives an offset of -600. Other behaviour types are left alone.
        if (!isShow) return
        val params = bindView!!.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            // 设置滚动偏移行为
            val offset = bindView!!.tabLayout2.y
            behavior.setTopAndBottomOffset(-offset.toInt())
            bindView?.linearLayout?.setBackgroundResource(R.color.l)
        }
    }

    /**
     * Posting to linearLayout2 defers the check until the view's message queue runs, after the
     * current layout pass; if the binding is null, nothing is posted.
     */
    fun scheduleVisibilityUpdate() {
        if (!isShow) return

        // 使用 post 延迟执行
        bindView?.linearLayout2?.post { updateNoNetworkView() }
    }

    /**
     * linearLayout2 is shown when NetworkMonitor reports no network and hidden otherwise.
     */
    private fun updateNoNetworkView() {
        if (NetworkMonitor.isNetworkAvailable) {
            bindView?.linearLayout2?.visibility = View.GONE
        } else {
            bindView?.linearLayout2?.visibility = View.VISIBLE
        }
    }

    /**
     * Ignored while the fragment is not shown. initData runs only when state equals 1 and no data
     * has been initialised yet, so a later network change does not reload content that has already
     * loaded.
     */
    override fun network(state: Int) {
        if (!isShow) return
        scheduleVisibilityUpdate()
        if (!isDataInitiated && state == 1) {
            initData()
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.ug) {
            // 跳转SearchActivity
            startActivity(SearchActivity::class.java)
        }
    }

    /**
     * Re-checks the no-network view each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        scheduleVisibilityUpdate()
    }

    // ================= 通用 API 调用器 =================
    private suspend fun <T> callApi(
        context: Context?,
        isStartActivity: Boolean,
        call: suspend () -> HttpResult<T>
    ): HttpResult<T> {
        // Any Throwable from the call is turned into an HttpResult by ErrorResultFactory and its
        // message is logged. The caller therefore always gets a result back and checks its code
        // itself: code 1 returns at once, and every other code is handled first and then returned
        // unchanged.
        var result = try {
            call()
        } catch (e: Throwable) {
            HttpErrorHandler.ErrorResultFactory.fromThrowable(context, e).also {
                LogUtils.log("ApiCaller", e.message)
            }
        }
        if (result.code == 1) {
            return result
        }
        handleFailure(context, isStartActivity, result)
        return result
    }

    /**
     * Runs on whatever dispatcher called callApi, IO in initData, so every toast switches to Main.
     * 401 opens LoginActivity whatever isStartActivity is. 402, 1100201 and 1110301 open
     * LoginCounterActivity with types 0, 2 and 1, but only when isStartActivity is true. The first
     * branch whose constant matches the code wins.
     */
    private suspend fun handleFailure(
        context: Context?,
        isStartActivity: Boolean,
        result: HttpResult<*>
    ) {
        when (result.code) {
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败")
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("server error")
                }
            }
            504 -> {
                LogUtils.info("断网中，没有网络缓存")
            }
            1100201 -> {
                if (isStartActivity) {
                    showLoginCounter(context, result, 2)
                }
            }
            1110301 -> {
                if (isStartActivity) {
                    showLoginCounter(context, result, 1)
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    StockUtils.logMessage("param error")
                }
            }
            401 -> {
                showLoginRedirect(context, result)
            }
            402 -> {
                if (isStartActivity) {
                    showLoginCounter(context, result, 0)
                }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // 如果断网状态,不提示异常
                val status = Hawk.get<Int?>("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        StockUtils.logMessage(result.msg)
                    }
                }
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.info("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.error("IO异常")
            }
            else -> {
                // Whitelisted codes go out as HttpErrorCodeEvent for subscribers instead of being
                // shown; for other codes the message is shown only when msg is non-null.
                if (AppConstants.ErrorCodeWhitelist.codes().contains(result.code)) {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                } else {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when context is null. It starts the activity from the given context and puts
     * the failing code in the extras.
     */
    private suspend fun showLoginRedirect(context: Context?, result: HttpResult<*>) {
        withContext(Dispatchers.Main) {
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java).apply {
                    val bundle = Bundle().apply { putInt("code", result.code) }
                    putExtras(bundle)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Does nothing when context is null. The extras carry the failing code plus type, the number
     * handleFailure picked for that code.
     */
    private suspend fun showLoginCounter(context: Context?, result: HttpResult<*>, type: Int) {
        withContext(Dispatchers.Main) {
            if (context != null) {
                val intent = Intent(context, LoginCounterActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        putInt("code", result.code)
                        putInt("type", type)
                    }
                    putExtras(bundle)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * The API client is built from mContext, while the context argument is used only for error
     * results and for starting screens.
     */
    private suspend fun requestBanners(context: Context?, isStartActivity: Boolean) =
        callApi(context, isStartActivity) {
            ApiClients.getDefaultApi(mContext).getDiscoverBanner(JSONObject())
        }

    private suspend fun requestMenus(
        context: Context?,
        isStartActivity: Boolean,
        params: JSONObject
    ) = callApi(context, isStartActivity) {
        ApiClients.getDefaultApi(mContext).getMenuList(params)
    }

    private fun updateBanners(result: HttpResult<BannerListBean>) {
        result.data?.list?.let { bindView?.bannerPager?.refreshData(it) }
    }

    /**
     * Null data returns before any visibility change; an empty list hides both the grid and the
     * indicator. Pages hold at most 8 items. For example, 11 menus give pageSize 8 and totalPage
     * ceil(11/8) = 2, with pages [0,8) and [8,11). Five menus give pageSize 5 and one page, so the
     * indicator is hidden.
     */
    private fun updateMenus(result: HttpResult<PageListBean<MenuBean>>) {
        val menus = result.data?.list ?: return

        if (menus.isNotEmpty()) {
            val pageSize = if (menus.size < 8) menus.size else 8
            val totalPage = ceil(menus.size.toDouble() / pageSize).toInt()
            val pages = mutableListOf<MutableList<MenuBean>>().apply {
                for (i in 0 until totalPage) {
                    val start = i * pageSize
                    val end = min((i + 1) * pageSize, menus.size)
                    // subList returns views backed by menus, not copies, so each page shares the
                    // response list.
                    add(menus.subList(start, end))
                }
            }

            menuAdapter.setList(pages)
            bindView?.secondViewPager2?.visibility = View.VISIBLE

            if (totalPage > 1) {
                bindView?.indicatorView?.apply {
                    visibility = View.VISIBLE
                    setIndicatorGap(StockUtils.dpToPx(5f).toFloat())
                    setupWithViewPager(bindView!!.secondViewPager2)
                    // setupWithViewPager runs on every successful load, and this resets the grid
                    // to its first page each time.
                    bindView!!.secondViewPager2.setCurrentItem(0) // 确保从第一页开始
                }
            } else {
                bindView?.indicatorView?.visibility = View.GONE
            }
        } else {
            bindView?.secondViewPager2?.visibility = View.GONE
            bindView?.indicatorView?.visibility = View.GONE
        }
    }
}
