/*
 * Splash screen that sets the theme, then on each resume fetches system config and either passes
 * the result to agreementUpdateCoroutine or decides, from the saved agreement versions, whether to
 * show the agreement popup. loadSystemConfig fetches enum config and probes every quote and news
 * node host at once. The first node per role whose probe returns code 1 is kept in quoteNode or
 * infoNode, and pendingChecks counts the probes still running. Once each role has a node or no
 * running probes, proceedToNext applies the nodes to AppConfig, falls back to the first listed
 * node, pads the wait to 2000 ms from startTime, then opens MainActivity. hasProceeded makes that
 * hand-off happen once.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.AppDefaults
import app.ThemeSettings
import base.BaseActivity
import bean.EnumConfigBean
import bean.NodeBean
import bean.SystemConfigBean
import bean.UserBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivitySplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.ScreenUtils
import popWindow.SplashPopWindow
import utils.DeviceInfo
import utils.LogUtils
import utils.StockUtils
import utils.WeakHandler

/**
 * 闪屏页
 */
class SplashActivity(private val layoutRes: Int = R.layout.activity_splash) : BaseActivity<ActivitySplashBinding>() {
     /**
      * Runs on the current thread's looper, or the main looper if there is none, and sends
      * messages to handleMessage; it is cleared on pause and set to null on destroy.
      */
     private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg -> handleMessage( msg) }

    /**
     * Reset by every loadStartupData call and read by proceedToNext to work out how much of
     * splashDelay is left.
     */
    private var startTime = 0L
    private val splashDelay = 2000L
    private fun applyThemeMode() {
        // On Android 10+ with auto theme, the system mode is saved and used; otherwise the stored
        // themeInt is used. 0 selects dark and any other value light.
        val savedMode: Int = if (DeviceInfo.instance.isAndroid10OrAbove() && ThemeSettings.isThemeAuto) {
            val systemMode=  ThemeSettings.instance.systemThemeMode
                ThemeSettings.setThemeInt(systemMode)
            systemMode
        } else ThemeSettings.themeInt
        if (savedMode == 0) setDark() else setLight()
    }

    /**
     * 协议弹窗
     */
    internal val popWindow: SplashPopWindow by lazy {
        // Lazy, so the popup is built only when first shown; the listener gets both the popup and
        // this activity.
        SplashPopWindow(this).apply {
            setCallback(AgreementDialogListener(this, this@SplashActivity))
        }
    }



    override fun getLayoutRes(): Int = layoutRes

    /**
     * Set only by the first probe for its role that returns code 1; stays null if every probe
     * fails.
     */
    private var quoteNode: NodeBean? = null
    private var infoNode: NodeBean? = null
    // Probes still running per role: index 1 is news, 0 is quotes.
    private val pendingChecks = IntArray(2)
    // Set once the move to MainActivity has started.
    private var hasProceeded = false

    override fun initView(savedInstanceState: Bundle?) {
        // 获取屏幕尺寸
        val screenSize = ScreenUtils.getScreenSize(this)

        val screenWidthPx = screenSize[0]
        val screenWidthDp = StockUtils.pxToDp(screenWidthPx.toFloat())
        LogUtils.log("----------->ScreenWidthDP:${screenWidthDp}")
        applyThemeMode()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Drops queued messages so none reach proceedToNext after destroy; the null makes later
        // handler?. calls no-ops.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the startup load, but once hasProceeded is true no second hand-off
        // can happen.
        loadStartupData()
    }

    private fun handleMessage( msg: Message): Boolean {
         // Only what == 1 leads to proceedToNext; other messages are ignored here.
         if (msg.what == 1) {
            proceedToNext()
        }
        return false
    }
    private fun proceedToNext() {
        // Several probe coroutines and applyNodeList can all reach this point, so only the first
        // call continues; the flag is never reset.
        if (hasProceeded) return
        hasProceeded = true
        lifecycleScope.launch {
            // 1️⃣ 应用节点配置
            if (AppConfig.isAutomaticNodeQuotes) {
                quoteNode?.let { node ->
                    AppConfig.hostQuotes = node.httpHost ?: ""
                    AppConfig.hostQuotesWebsocket = node.pushHost ?: ""
                    AppConfig.hostQuotesName = node.name
                }
            }
            if (AppConfig.isAutomaticNodeNews) {
                infoNode?.let { node ->
                    AppConfig.hostNews = node.httpHost ?: ""
                    AppConfig.hostNewSname = node.name
                }
            }

            // 2️⃣ 兜底处理
            if (AppConfig.hostQuotes.isBlank()) {
                val quoteList: List<NodeBean> = AppConfig.marketData?.market?.quoteNodeList ?: arrayListOf()
                if (quoteList.isNotEmpty()) {
                    val fallbackNode = quoteList.first()
                    AppConfig.hostQuotes = fallbackNode.httpHost ?: ""
                    AppConfig.hostQuotesWebsocket = fallbackNode.pushHost ?: ""
                    AppConfig.hostQuotesName = fallbackNode.name
                }
            }
            if (AppConfig.hostNews.isBlank()) {
                val infoList: List<NodeBean> = AppConfig.marketData?.info?.infoNodeList ?: arrayListOf()
                if (infoList.isNotEmpty()) {
                    val fallbackNode = infoList.first()
                    AppConfig.hostNews = fallbackNode.httpHost ?: ""
                    AppConfig.hostNewSname = fallbackNode.name
                }
            }

            // 3️⃣ 满足最小启动耗时
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed < splashDelay) {
                delay(splashDelay - elapsed)
            }

            // 4️⃣ 跳转到 MainActivity
            withContext(Dispatchers.Main) {
                Intent(this@SplashActivity, MainActivity::class.java).also {
                    it.addCategory(Intent.CATEGORY_LAUNCHER)
                    it.action = Intent.ACTION_MAIN
                    startActivity(it)
                }
                // Finishing removes the splash from the back stack so Back does not return to it.
                finish()
            }
        }
    }

    /**
     * 初始化节点
     */
    private fun applyNodeList(role: Int, list: List<NodeBean>?) {
        // A null or empty list neither starts probes nor calls proceedToNext for this role.
        if (list.isNullOrEmpty()) return

        // Role 1 means news; any other value means quotes.
        val isAuto = if (role == 1) AppConfig.isAutomaticNodeNews else AppConfig.isAutomaticNodeQuotes
        val currentHost = if (role == 1) AppConfig.hostNews else AppConfig.hostQuotes

        // 在节点列表中查找当前 host
        val nodeSelected = list.find { it.httpHost == currentHost }

        // Probes run when automatic mode is on or the saved host is missing from the list;
        // otherwise the saved host is kept and the hand-off starts at once.
        if (isAuto || nodeSelected == null) {
            // 遍历列表，对每个节点异步检查
            list.forEach { node ->
                checkNodeHost(role, node)
            }
        } else {
            // 节点存在且不自动切换 -> 直接走下一步
            proceedToNext()
        }
    }

    private fun checkNodeHost(role: Int, node: NodeBean) {
        val currentHost = node.httpHost ?: ""
        // Hosts that are blank or lack "http" are skipped before counting, so pendingChecks counts
        // only probes that actually start.
        if (currentHost.isBlank() || !currentHost.contains("http")) return
        val index = if (role == 1) 1 else 0
        // Counted before launch so the readiness check never sees zero while this probe is still
        // running.
        pendingChecks[index]++

        lifecycleScope.launch {
            val httpResult = withContext(Dispatchers.IO) {
                SplashDataFetcher(this@SplashActivity, true, currentHost).fetch()
            }
            // Decremented whatever the result, so a failed probe still lets its role become ready.
            pendingChecks[index]--

            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    // 记录可用节点
                    if (role == 1) {
                        if (infoNode == null) infoNode = node
                    } else {
                        if (quoteNode == null) quoteNode = node
                    }
                }
            }

            // 如果两个节点都 ready，就继续下一步
            if ((quoteNode != null || pendingChecks[0] == 0) && (infoNode != null || pendingChecks[1] == 0)) {
                proceedToNext()
            }
        }
    }


    /**
     * 获取枚举类，行情节点，新闻节点
     */
    internal fun loadSystemConfig() {
        lifecycleScope.launch {
         // Runs in its own coroutine, apart from the config fetch.
         FcmInitializer().initialize()
        }
        lifecycleScope.launch {
            val httpResult = withContext(Dispatchers.IO) {
                fetchEnumConfigCoroutine(this@SplashActivity, true)
            }

            // On code 1 the quote list is handled before the news list; both come from marketData
            // stored by loadStartupData, not from this result.
            if (httpResult.code == 1) {
                AppConfig.basicData = httpResult.data as EnumConfigBean?
                val quoteNodeList: List<NodeBean>? = AppConfig.marketData?.market?.quoteNodeList
                applyNodeList(0,quoteNodeList)
                val  infoNodeList=AppConfig.marketData?.info?.infoNodeList
                applyNodeList(1, infoNodeList)
            }
        }

    }

    /**
     * 获取系统配置，检查协议版本
     */
    private fun loadStartupData() {
        startTime = System.currentTimeMillis()


        lifecycleScope.launch {
            val newAgreementVersionResult = withContext(Dispatchers.IO) {
                fetchSystemConfig(this@SplashActivity, true, this@SplashActivity)
            }

            if (newAgreementVersionResult.code == 1) {
                // On success the config is stored in marketData, and the result goes to
                // agreementUpdateCoroutine on the main thread.
                AppConfig.marketData = newAgreementVersionResult.data as SystemConfigBean?
                withContext(Dispatchers.Main) {
                agreementUpdateCoroutine(newAgreementVersionResult)

                }
            } else {
            withContext(Dispatchers.Main) {
                // 协议有更新时显示协议提示弹窗，否则进入下一步
                val newVersion   = AppDefaults.newAgreementVersion
                val oldVersion   = AppDefaults.agreementVersion
                // The versions are Strings, so > compares them character by character.
                AppConfig.hasAgreementChanged = newVersion > oldVersion
                val isFirstLaunch = oldVersion.isBlank()
                when {
                    // The popup shows only if the version changed, no version was saved before,
                    // and the user is not logged in; any other case proceeds.
                    AppConfig.hasAgreementChanged  && isFirstLaunch  && !isLogin() -> {
                        popWindow.updateContent(oldVersion, newVersion)
                        popWindow.showPopupWindow(bindingView.root)
                    }
                    else -> proceedToNext()
                }

                }
            }
        }

        // Runs alongside the config fetch; on code 1 it saves the token, or "" when the bean or
        // token is null.
        if (isLogin()) {
            lifecycleScope.launch {
                val httpResult = withContext(Dispatchers.IO) {
                    UserFetchLambda(this@SplashActivity, this@SplashActivity)
                }
                if (httpResult.code == 1) {
                    val userBean: UserBean? = httpResult.data as UserBean?
                    AppDefaults.setToken(userBean?.token ?: "")
                }
            }
        }
    }
    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {
    }

}
