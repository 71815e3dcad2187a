package activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.AppDefaults
import app.AssetStorage
import app.IpoCache
import app.MarketStatusCache
import app.OptionalsCache
import app.QuoteCache
import app.TimelineCache
import app.UserPrefs
import base.BaseActivity
import bean.AssetBaseBean
import bean.BiddingBean
import bean.BrokerIdBean
import bean.MXBean
import bean.PageListBean
import bean.QueueBean
import bean.QueueListBean
import bean.RealInfoBean
import bean.UpDataVBean
import bean.UserBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.TabBarBinding
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions3.RxPermissions
import event.AEvent
import event.LogoffCancelEvent
import event.OEvent
import event.OptionRefreshEvent
import event.PushIntentEvent
import event.QEvent
import event.TEvent
import event.TradeSuccessEvent
import event.UnreadEvent
import fragment.AccountOverviewFragment
import fragment.DiscoverFragment
import fragment.MineFragment
import fragment.OptionsFragment
import fragment.SearchTabsFragment
import http.ApiClients
import http.StockQuoteSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.IpoListPopWindow
import popWindow.LogoffCancelPopWindow
import popWindow.UpDatePopWindow
import utils.ActivityRouter
import utils.AppLifecycleObserver
import utils.ConnectionCallback
import utils.JsonUtils2
import utils.LogUtils
import utils.NetworkMonitor
import utils.StockUtils
import utils.StockUtils.getStringFormat
import utils.StockUtils.getStringRes
import utils.ToastUtils
import utils.WeakHandler
import views.AllDialog
import views.TabView

class MainActivity(
    private val layoutRes: Int = R.layout.Y
) : BaseActivity<TabBarBinding>(),
    AllDialog.ViewClickListener,
    View.OnClickListener,
    TabView.OnSelectCallback,
    UpDatePopWindow.UpdateListener {
    override fun getLayoutRes(): Int = layoutRes

    private var homeFragment: DiscoverFragment? = null

    private var quoteFragment: OptionsFragment? = null

    private var portfolioFragment: SearchTabsFragment? = null

    private var accountFragment: AccountOverviewFragment? = null

    internal var settingsFragment: MineFragment? = null

    private var lastBackPressTime = 0L

    companion object {

        private const val REQUEST_POST_NOTIFICATIONS = 10011
        /**
         * This is a companion field shared by all instances. The process lifecycle observer
         * updates it, so it reflects the whole app and not just this activity.
         */
        private var isForeground = true

        fun isForegroundState() = isForeground

        fun setForeground(value: Boolean) {
            isForeground = value
        }
    }

    private var updateInfo: UpDataVBean? = null

    private var tradeSuccessEvent: TradeSuccessEvent? = null

    private var reselectCount = 0

    private val backPressIntervalMs = 2000L

    override fun initView(savedInstanceState: Bundle?) {

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleObserver(
                {
                    isForeground = false
                    Log.d("Lifecycle", "App in background")
                },
                {
                    isForeground = true
                    Log.d("Lifecycle", "App in foreground")
                    // Returning to the foreground reconnects the quote socket.
                    refreshQuoteSession()
                }
            )
        )
        showTab(getVisibleTabTag())
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The update check is skipped only when "isSkip" is explicitly true.
        if (intent.extras?.getBoolean("isSkip") != true) {
            checkForUpdate()
        }

        registerBackCallback(this@MainActivity, true) {
            // A second back press within 2000 ms exits the app. Any other press records the time
            // and only shows a message.
            if (System.currentTimeMillis() - lastBackPressTime < backPressIntervalMs) {
                ActivityRouter.exitApp()
            } else {
                lastBackPressTime = System.currentTimeMillis()
                StockUtils.logMessage(StockUtils.getStringRes(this, R.string.hz))
            }
        }


        requestNotificationPermission()
    }

    override fun initData() {
        refreshUserInfo()
    }

    /**
     * List order decides which visible tab getVisibleTabTag picks first.
     */
    private val tabViews: List<TabView> by lazy {
        listOf(
            bindingView.tabOne,
            bindingView.tabFour,
            bindingView.tabTwo,
            bindingView.tabFive,
            bindingView.tabThree
        ).onEach { it.onSelectCallback = this }
    }

    private val tabFragmentManager: FragmentManager by lazy { supportFragmentManager }

    val permissionDialog: IpoListPopWindow
            by lazy { IpoListPopWindow(this, IpoClickListener(this)) }


    /**
     * When the constructing thread has no looper, the handler falls back to the main looper.
     */
    var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper(),
        { msg ->
            when (msg.what) {
                1001 -> {
                    homeFragment?.adjustAppBarOffset()
                }

                2 -> {
                    refreshQuoteSession()
                }

                5 -> {
                    scheduleUnreadPolling()
                    loadAssetInfo()
                }

                11 -> {
                    // The saved subscription string is resent only when it is not blank.
                    val stockSubStr: String = Hawk.get<String>("stockSubStr", "")
                    if (stockSubStr.isNotBlank()) {
                        StockQuoteSocket.instance.sendRaw(stockSubStr)
                    }
                }

                100 -> {
                    updatePopWindow.checkDownloadStatus()
                }
            }
            false
        })

    internal val updatePopWindow: UpDatePopWindow by lazy {
        UpDatePopWindow(this).apply { setListener(this@MainActivity) }
    }

    private val logoffCancelPopWindow: LogoffCancelPopWindow by lazy {
        LogoffCancelPopWindow(this)
    }


    /**
     * 手机自带导航键监听
     */
    private fun registerBackCallback(activity: FragmentActivity, enabled: Boolean, onBack: () -> Unit) {
        // The callback is enabled from the start and tied to the activity lifecycle, so every back
        // press in this activity goes through it.
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
    }

    /**
     * tradeSuccessEvent is stored by the ASYNC subscriber and consumed here on resume. The switch
     * to the account tab comes first, and the 500 ms delay runs before the detail screen opens. A
     * trade type other than 0 or 1 opens nothing, but the event is still cleared.
     */
    private fun handleTradeSuccess() {
        if (tradeSuccessEvent != null) {
            showTab(getStringRes(this@MainActivity, R.string.xE))
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                when (tradeSuccessEvent?.tradeType) {
                    1 -> {
                        baseStartActivity(AccountTRSActivity::class.java, Bundle().apply {
                            putString(
                                "currency",
                                tradeSuccessEvent?.currency ?: ""
                            )
                        }, false)
                    }

                    0 -> {
                        baseStartActivity(AccountCounterActivity::class.java, Bundle().apply {
                            putString(
                                "currency",
                                tradeSuccessEvent?.currency ?: ""
                            )
                        }, false)
                    }
                }
                tradeSuccessEvent = null
            }

        } else {
            // With no pending trade, the stored push intent is replayed. mainPushIntent zeroes its
            // unread count before saving, so it opens at most once.
            mainPushIntent(UserPrefs.getPushIntent())
        }
    }

    /**
     * 查询实名信息是否需要补充资料
     */
    internal suspend fun fetchNeedSupplement(): Int {
        var needSupplement = 0
        return withContext(Dispatchers.Default) {
            val result = withContext(Dispatchers.IO) { RealInfoResultHandler(this@MainActivity, true, this@MainActivity)() }
            if (result.code == 1) {
                // The result is 0 unless the call succeeds and returns a non-null bean.
                needSupplement = (result.data as RealInfoBean?)?.needSupplement ?: 0
            }
            needSupplement
        }
    }

    private fun loadAssetInfo() {
        // Without an asset token, no request is made.
        if (AssetStorage.getToken().isBlank()) {
            LogUtils.info("=========>未登录综合账户，无法获取综合账户基础信息")
            return
        }
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiResultHandler(this@MainActivity, false, this@MainActivity)()
            }
            if (result.code == 1) {
                AssetStorage.saveAssetBase(result.data as AssetBaseBean?)
            }
        }
    }


    /**
     * 获取第一个可见tab的tag，没有则默认首页
     */
    private fun getVisibleTabTag(): String {
        // The home tag is the fallback when no tab is visible. Otherwise the first visible tab
        // wins, in tabViews order: one, four, two, five, three.
        var targetTag = getStringRes(this, R.string.EE)

        for (tab in tabViews) {
            if (tab.visibility == View.VISIBLE) {
                targetTag = tab.fragmentTag
                break
            }
        }
        return targetTag

    }

    internal fun loadHkStockList() {
        lifecycleScope.launch {
            val apiClient = JSONObject().apply {
                put("marketType", "HK")
                put("status", 1)
            }
            val result = withContext(Dispatchers.IO) { ApiCallCoroutine(this@MainActivity, true, this@MainActivity, apiClient) }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { ApplyPageListAction(result, this@MainActivity)() }
            }
        }
    }

    private fun loadStockPages() {
        if (!UserPrefs.isLoggedIn()) {
            return
        }
        lifecycleScope.launch {
            val apiClient = JSONObject().apply {
                put("marketType", "")
            }
            val result = withContext(Dispatchers.IO) { HttpResultHandler(this@MainActivity, true, this@MainActivity, apiClient)() }
            if (result.code == 1) {
                val pageBean = result.data as PageListBean?
                OptionalsCache.setOptionals(pageBean?.list)
                withContext(Dispatchers.Main) { OptionChangeEventPoster() }
            }
        }
    }


    /**
     * 拉取未读消息数量数据
     */
    private fun scheduleUnreadPolling() {
        // Logged-out users get an unread count of 0, so badges are cleared rather than left stale.
        if (!isLogin()) {
            EventBus
                .getDefault()
                .post(UnreadEvent(0))
            return
        }
        // With no network, this retries through message 5 after 10 s without calling the server.
        if (!NetworkMonitor.isNetworkAvailable) {
            handler?.sendEmptyMessageDelayed(5, 10000L)
            return
        }
        // Pending retries are dropped before a request, so at most one poll chain is queued.
        // onPause also removes message 5, so polling stops while the screen is not resumed.
        handler?.removeMessages(5)
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { UnreadCountCall(this@MainActivity, true, this@MainActivity)() }
            if (result.code == 1) {
                withContext(Dispatchers.Main) { UpdateUnreadCountCoroutine(result, this@MainActivity) }
            } else withContext(Dispatchers.Main) { ScheduleHandlerCoroutine(this@MainActivity) }
        }


    }

    /**
     * 刷新用户基础信息
     */
    private fun refreshUserInfo() {
        if (!isLogin()) {
            return
        }

        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { FetchUserCoroutine(this@MainActivity, false, this@MainActivity)() }
            if (result.code == 1) {
                UserPrefs.saveUserInfo(result.data as UserBean?)
                withContext(Dispatchers.Main) { SignInWithCustomToken(result, this@MainActivity)() }
            } else {
                withContext(Dispatchers.Main) { ResetPageCoroutine(this@MainActivity)() }
            }
        }
    }

    /**
     * 根据tag创建对应Fragment实例
     * @return Fragment 对应实例
     */
    private fun createTabFragment(tag: String): Fragment = when (tag) {
        getStringRes(this, R.string.EE) ->
            homeFragment ?: DiscoverFragment().also { homeFragment = it }

        getStringRes(this, R.string.YE) ->
            quoteFragment ?: OptionsFragment().also { quoteFragment = it }

        getStringRes(this, R.string.IE) ->
            portfolioFragment ?: SearchTabsFragment().also { portfolioFragment = it }

        getStringRes(this, R.string.xE) ->
            accountFragment ?: AccountOverviewFragment().also { accountFragment = it }

        else -> settingsFragment ?: MineFragment().also { fragment ->
            fragment.refreshCallback = object : MineFragment.RefreshCallback {
                override fun onRefreshRequested() {
                    refreshUserInfo()
                }
            }
            settingsFragment = fragment
        }
    }

    /**
     * 通知权限已授权，可以安全地显示通知 可以在这里添加通知权限可用时的逻辑
     */
    private fun onNotificationPermissionGranted() {
        // 通知权限可用，可以安全地显示通知如果需要立即执行某些操作，可以在这里添加
    }

    /**
     * 申请通知权限，兼容 Android 13+ 动态权限申请
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_POST_NOTIFICATIONS
                )
            } else {
                onNotificationPermissionGranted() // 通知权限已授权，可以安全显示通知
            }
        } else {
            onNotificationPermissionGranted() // 旧版本直接视为已授权
        }
    }

    /**
     * 处理权限申请结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_POST_NOTIFICATIONS) {
            // grantResults can be empty when the permission request is interrupted. That case is
            // treated as not granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onNotificationPermissionGranted() // 用户授予通知权限，可以安全显示通知
            } else {
                LogUtils.warn("~~~~通知权限未授权，无法接收推送消息~~~~")
            }
        }
    }

    /**
     * 刷新股票实例
     */
    private fun refreshQuoteSession() {
        val w = StockQuoteSocket.instance

        // The socket outlives this activity: the callback that resends the subscriptions on connect
        // is this activity's, not that of one destroyed before it. connect() is called on every refresh.
        w.listener = dataRefresher

        w.connect()
    }

    /**
     * 保存多项数据到缓存中
     */
    private fun saveQuoteData() {
        MarketStatusCache.persistStatuses()
        QuoteCache.saveCache()
        TimelineCache.saveCache()
        IpoCache.saveCache()
        LogUtils.info("====>quote data saved successful")
    }

    private val dataRefresher: ConnectionCallback
            by lazy { ActivityConnectionCallback(this) }

    /**
     * Handles raw JSON messages received via WebSocket.
     *
     * Parses the outer JSON wrapper (`action` + `data`), splits the payload into
     * fields via the StockUtils helpers and posts the typed event via EventBus.
     */
    fun dispatchSocketMessage(rawText: String) {
        val envelope = JSON.parse(rawText) as JSONObject
        val action = envelope.getString("action")
        val msg = envelope.getString("data")

        when (action) {
            "Q" -> {
                // A message without "data" throws here, because msg is forced non-null.
                val quoteFields = StockUtils.splitPipe(msg!!)
                val quotePayload = JSONObject()
                if (quoteFields[0] == "HKEX") {
                    // Fields are mapped to names by position. The split message needs at least as
                    // many fields as the name list, or indexing past its end throws.
                    StockUtils.getFieldsLatestFull().forEachIndexed { index, field ->
                        quotePayload.put(field, quoteFields[index])
                    }
                } else {
                    StockUtils.getFieldsLatestBasic().forEachIndexed { index, field ->
                        quotePayload.put(field, quoteFields[index])
                    }
                }

                EventBus.getDefault()
                    .post(
                        QEvent(
                            JsonUtils2.gson.fromJson(
                                quotePayload.toJSONString(),
                                WebSocketBean::class.java
                            )
                        )
                    )
            }

            "T" -> {
                val tradeFields = StockUtils.splitPipe(msg!!)
                val tradePayload = JSONObject()
                StockUtils.getFieldsTrade().forEachIndexed { index, field ->
                    tradePayload.put(field, tradeFields[index])
                }
                EventBus.getDefault()
                    .post(
                        TEvent(
                            JsonUtils2.gson.fromJson(tradePayload.toJSONString(), MXBean::class.java)
                        )
                    )
            }

            "O" -> {
                val orderFields = StockUtils.splitPipe(msg!!)
                val orderPayload = JSONObject()
                when {
                    orderFields[0] == "US" -> {
                        StockUtils.getFieldsOrder1().forEachIndexed { index, field ->
                            orderPayload.put(field, orderFields[index])
                        }
                    }

                    // The field list is chosen by message length. US messages use one list,
                    // messages of up to 34 fields use the 5-level list, and longer ones use the
                    // 10-level list.
                    orderFields.size <= 34 -> {
                        StockUtils.getFieldsOrder5().forEachIndexed { index, field ->
                            orderPayload.put(field, orderFields[index])
                        }
                    }

                    else -> {
                        StockUtils.getFieldsOrder10().forEachIndexed { index, field ->
                            orderPayload.put(field, orderFields[index])
                        }
                    }
                }
                EventBus.getDefault()
                    .post(
                        OEvent(
                            JsonUtils2.gson.fromJson(
                                orderPayload.toJSONString(),
                                WebSocketBean::class.java
                            ), orderPayload
                        )
                    )
            }

            "A" -> {
                val bidFields = StockUtils.splitPipe(msg!!)
                // Bidding messages from markets other than US are dropped without posting an
                // event.
                if (bidFields[0] == "US") {
                    val bidPayload = JSONObject()
                    StockUtils.getFieldsBiddingNames().forEachIndexed { index, field ->
                        bidPayload.put(field, bidFields[index])
                    }
                    EventBus.getDefault()
                        .post(
                            AEvent(
                                JsonUtils2.gson.fromJson(
                                    bidPayload.toJSONString(),
                                    BiddingBean::class.java
                                )
                            )
                        )
                }
            }

            "B" -> {
                // Fields are market, security type, symbol and buy count, then broker/level pairs,
                // then the sell count, then sell pairs. Example "HK|S|00700|2|B1|1|B2|1|1|B3|2":
                // the buy count 2 is at index 3, the buy pairs are at 4–7, the sell count 1 is at
                // index 8 (4 + 2*2), and the one sell pair is at 9–10.
                val queueFields = StockUtils.splitPipe(msg!!)
                val orderList = ArrayList<QueueBean>()
                val orderListSell = ArrayList<QueueBean>()
                val queueList = QueueListBean(orderList, orderListSell)
                queueList.market = queueFields[0]
                queueList.securityType = queueFields[1]
                queueList.symbol = queueFields[2]

                // Buy levels are read only when there is at least one field after the buy count.
                // With exactly four fields both lists stay empty, and the bean is still posted
                // with just market, type and symbol.
                if (queueFields.size > 4) {
                    val buyLevelCount = queueFields[3].toInt()
                    for (i in 0 until buyLevelCount) {
                        val brokerId = queueFields[4 + 2 * i]
                        val level = queueFields[5 + 2 * i].toInt()
                        // Only adjacent pairs with the same level merge. B1 and B2, both at level
                        // 1, become one QueueBean(1, [B1, B2]). A level that comes back after a
                        // different level starts a new group.
                        if (orderList.isNotEmpty()) {
                            if (orderList.last().level != level) {
                                val list = ArrayList<BrokerIdBean>()
                                list.add(BrokerIdBean(brokerId))
                                val queueBean = QueueBean(level, list)
                                orderList.add(queueBean)
                            } else {
                                orderList.last().list?.add(BrokerIdBean(brokerId))
                            }
                        } else {
                            val list = ArrayList<BrokerIdBean>()
                            list.add(BrokerIdBean(brokerId))
                            val queueBean = QueueBean(level, list)
                            orderList.add(queueBean)
                        }
                    }
                    // The sell side is read only when the message has at least one field after the
                    // sell count. For the 11-field example, 11 > 9 holds.
                    if (queueFields.size > 4 + 2 * buyLevelCount + 1) {

                        val sellLevelCount = queueFields[4 + 2 * buyLevelCount].toInt()
                        for (i in 0 until sellLevelCount) {
                            val brokerId =
                                queueFields[4 + 2 * buyLevelCount + 1 + 2 * i]
                            val level =
                                queueFields[4 + 2 * buyLevelCount + 1 + 2 * i + 1].toInt()
                            if (orderListSell.isNotEmpty()) {
                                if (orderListSell.last().level != level) {
                                    val list = ArrayList<BrokerIdBean>()
                                    list.add(BrokerIdBean(brokerId))
                                    val queueBean = QueueBean(level, list)
                                    orderListSell.add(queueBean)
                                } else {
                                    orderListSell.last().list?.add(BrokerIdBean(brokerId))
                                }
                            } else {
                                val list = ArrayList<BrokerIdBean>()
                                list.add(BrokerIdBean(brokerId))
                                val queueBean = QueueBean(level, list)
                                orderListSell.add(queueBean)
                            }
                        }
                    }
                }
                EventBus.getDefault()
                    .post(queueList)
            }
        }
    }

    /**
     * 切换到指定标签页
     * @param tag 目标标签
     * 支持懒加载与状态恢复：历史页面自动恢复，新页面自动位创建添加，其余页面保持隐藏
     */
    private fun showTab(tag: String) {
        val currentTab = getStringRes(this, R.string.xE)
        LogUtils.debug("current tab  ${tag}")
        // Opening the account tab while logged out opens login and returns before any transaction,
        // so the current tab and its selection stay as they were.
        if (tag == currentTab && !isLogin()) {
//if tab is Sign_Assets，skip to signActivity
            baseStartActivity(LoginActivity::class.java, false)
            return
        }

        // Looking a tag up first reuses fragments the FragmentManager restored after recreation,
        // so no duplicates are added over them.
        val actionTransaction = tabFragmentManager.beginTransaction()
        var fragment = tabFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = createTabFragment(tag)
        }

        tabViews.forEach { tabView ->
            if (tabView.fragmentTag == tag) {
                tabView.isSelect = true
                return@forEach
            }
            tabView.isSelect = false
            val hiddenFragment = tabFragmentManager.findFragmentByTag(tabView.fragmentTag)
            hiddenFragment?.takeIf { it.isAdded }?.let {
                actionTransaction.hide(it)
                // Hidden tabs are capped at STARTED, so only the shown tab reaches RESUMED and
                // gets resume callbacks.
                actionTransaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }

        fragment?.let { targetFragment ->
            if (!targetFragment.isAdded) {
                actionTransaction.add(R.id.va, targetFragment, tag)
            }
            actionTransaction.show(targetFragment)
            actionTransaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
        }

        actionTransaction.commit()
        tabFragmentManager.executePendingTransactions()
    }

    /**
     * 检测更新，保存信息
     */
    private fun checkForUpdate() {
        lifecycleScope.launch {
            val apiClient = HashMap<String, Any>()
            val result = withContext(Dispatchers.IO) { UpdateCheckCall(this@MainActivity, true, this@MainActivity, map = apiClient) }

            if (result.code == 1) {
                updateInfo = result.data as UpDataVBean?
                withContext(Dispatchers.Main) { updateCheck(result, this@MainActivity) }
            } else {
                // This runs only when the update check fails. The HK list is reloaded once the
                // stored "ipoTime" is earlier than now, and the 0 default means it always reloads
                // when nothing is stored.
                val ipoUpdateTask: Long = Hawk.get<Long>("ipoTime", 0L)
                if (ipoUpdateTask < System.currentTimeMillis()) {
                    loadHkStockList()
                }
            }
        }
    }

    override fun onProgress() {
        // Download status is polled through message 100 once per second. onFailed and onComplete
        // remove it to stop the polling.
        handler?.sendEmptyMessageDelayed(100, 1000)
    }

    override fun onFailed() {
        handler?.removeMessages(100)
        StockUtils.logMessage(StockUtils.getStringRes(this, R.string.et))
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onComplete(path: Uri) {
        handler?.removeMessages(100)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The installer is granted read access to the content URI. NEW_TASK is set on the view
        // intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        intent.setDataAndType(path, "application/vnd.android.package-archive")

        startActivity(intent)


    }

    @SuppressLint("CheckResult")
    override fun onReady() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEach(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).subscribe {
            // The download starts only for the READ_EXTERNAL_STORAGE result. The write
            // permission's outcome is not checked.
            if (it.granted && it.name == Manifest.permission.READ_EXTERNAL_STORAGE) {
                updatePopWindow.startDownload()
            }
        }
    }

    /**
     * 升级弹窗下载按钮：打开浏览器下载页并关闭弹窗
     */
    override fun onClick(v: View) {
        if (v.id == R.id.dm) {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse("${ApiClients.baseUrl}/app_page/#/dashboard/download")
                })

            updatePopWindow.dismiss()
            return
        }
    }

    override fun onStop() {
        super.onStop()
        // Caches are written on a separate thread so the disk work does not run on the main thread
        // during onStop.
        Thread { saveQuoteData() }.start()
    }

    override fun onDestroy() {
        // All pending messages are cleared and the handler is nulled, so later calls through
        // handler?. do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        StockQuoteSocket.instance.disconnect()
        ToastUtils.cancel()
        super.onDestroy()
    }

    override fun select(tag: String) {
        showTab(tag)
    }

    // 清除session (TrsHomeFragment's clearSession ends with it): the app's session token.
    fun cleanSession() = UserPrefs.clearSession()

    /**
     * Only home-tab reselects count. On the second reselect the count exceeds 1, the app bar
     * adjustment is queued 50 ms later, and the count resets. If message 1001 is already pending,
     * the count keeps growing until it can be queued.
     */
    override fun reSelect(tag: String) {
        if (tag == getStringRes(this, R.string.EE)) {
            reselectCount++
            if (reselectCount > 1) {
                if (handler != null && !handler!!.hasMessages(1001)) {
                    reselectCount = 0
                    handler?.sendEmptyMessageDelayed(1001, 50)
                }
            }
        }
    }

    override fun network(status: Int) {
        // Only state 1 reconnects the socket. Every tab fragment is told to refresh its visibility
        // for any state.
        if (status == 1) {
            refreshQuoteSession()
        }
        homeFragment?.scheduleVisibilityUpdate()
        quoteFragment?.scheduleVisibilityCheck()
        portfolioFragment?.updatePlaceholderVisibility()
        accountFragment?.checkNetwork()
        settingsFragment?.refreshSignBadge()
    }

    /** A watchlist refresh (pull-to-refresh, recommendations added) fetches the list into OptionalsCache again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOptionals(event: OptionRefreshEvent?) {
        loadStockPages()
    }

    /** The polled unread count is kept for the signed-in user (AppDefaults.unreadCount). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unreadCount(event: UnreadEvent) {
        AppDefaults.setUnreadCount(event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainPushIntent(event: PushIntentEvent?) {
        if (event != null && event.unReadCount > 0) {
            // The zeroed event is saved before navigating, so a later replay from onResume is
            // ignored by the unReadCount > 0 check.
            event.unReadCount = 0
            UserPrefs.savePushIntent(event)
            val url = event.extra?.link
            // A non-blank link takes precedence over title and content.
            if (!url.isNullOrBlank()) {
                baseStartActivity(WebViewActivity::class.java, Bundle().apply {
                    putString("url", url)
                }, false)
                return
            }
            baseStartActivity(PushNewsDetailsActivity::class.java, Bundle().apply {
                putString("title", event.title)
                putString("content", event.content)
            }, false)
            return
        }
    }


    override fun onPause() {
        super.onPause()
        handler?.removeMessages(5)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.extras != null) {
            val tag = intent.extras?.getString("tag") ?: ""
            // Only intents with isSkip true switch tabs. A non-blank "tag" extra overrides the
            // first visible tab.
            if (intent.extras != null && intent.extras!!.getBoolean("isSkip")) {
                var currentTab = getVisibleTabTag()
                if (tag.isNotBlank()) currentTab = tag
                showTab(currentTab)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun tradeEvent(event: TradeSuccessEvent?) {
        tradeSuccessEvent = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelLogoff(event: LogoffCancelEvent?) {
        if (event != null && event.ignore == 1) {
            // The popup is not refreshed while it is already showing, so repeated events do not
            // reset its content.
            if (logoffCancelPopWindow.isShowing()) return

            logoffCancelPopWindow.setContent(
                getStringFormat(
                    this,
                    R.string.bh,
                    getStringRes(this, R.string.c)
                )
            )
            logoffCancelPopWindow.showPopupWindow()
        }
    }

    override fun onResume() {
        super.onResume()
        loadStockPages()
        scheduleUnreadPolling()
        loadAssetInfo()
        handleTradeSuccess()

    }


}
