/*
 * Exposes native features to the H5 pages shown in a WebView. Each @JavascriptInterface method
 * takes the page's argument, usually a JSON string or a plain value. It either returns stored
 * settings or tokens as strings, or builds a Bundle and launches an activity. Navigation runs
 * through the private inline helpers, which use the bound activity and do nothing when it is null.
 * The login requests store the page's CompletionHandler in a companion field before starting a
 * for-result activity, so the code that gets the result can fetch it with getHandler, and a later
 * request replaces it. Work that touches the UI is posted to the main thread, and image saving
 * runs on Dispatchers.IO inside the activity's lifecycleScope.
 */
package utils

import activity.SMSCodeActivity
import activity.AddWarnActivity
import activity.CommissionActivity
import activity.LoginActivity
import activity.LoginCounterActivity
import activity.MainActivity
import activity.SearchActivity
import activity.SimulateTradingActivity
import activity.StockDetailsActivity
import activity.TRSLimitHistoryActivity
import activity.TRSStockLimitActivity
import activity.WebViewActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.webkit.JavascriptInterface
import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.AppConfig
import app.AssetStorage
import app.LanguageConfig
import app.ThemeSettings
import app.TrsAccountStore
import app.UpDownSettings
import app.UserPrefs
import app.AppConstants

import bean.ConfigResp
import bean.HeadersResp
import bean.JiFenTypeBean
import bean.QtCardBean
import bean.QuoteCardBean
import bean.SimulateAssetInfoBean
import bean.StockBaseBean
import bean.HttpResult

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sylelix.mp.R
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions3.RxPermissions

import event.TitleBarEvent
import event.HttpErrorCodeEvent

import http.ApiClients
import http.HttpErrorHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import views.webView.CompletionHandler

/**
 * Bound to one optional FragmentActivity. When that activity is null, the entry points that go
 * through let or the inline helpers quietly do nothing, while the ones that use !! throw a
 * NullPointerException. The private constructor value can still be read through the companion's
 * getActivity.
 */
@Suppress("unused")
class JsBridge(private val activity: FragmentActivity?){

    /**
     * Builds an explicit Intent for T, copies the bundle's extras into it and starts it from the
     * bound activity. The flags default of -9899 marks "leave the Intent's flags as they are", and
     * any other value replaces them entirely. When finishCurrent is true,
     * ActivityRouter.finishCurrentActivity runs only after startActivity has been called.
     */
    private inline fun <reified T : Activity> startActivityWithBundle(
        bundle: Bundle? = null,
        flags: Int = -9899,
        finishCurrent: Boolean = false
    ) {
        this.activity?.let {
            val intent = Intent(it, T::class.java)
            bundle?.let { b -> intent.putExtras(b) }
            if (flags != -9899) {
                intent.flags = flags
            }
            it.startActivity(intent)
            if (finishCurrent) ActivityRouter.finishCurrentActivity()
        }
    }

    /**
     * Shorthand that passes no extras and the no-flags marker, so the Intent keeps its default
     * flags.
     */
    private inline fun <reified T : Activity> startActivitySimple(finishCurrent: Boolean = false) {
        startActivityWithBundle<T>(null, -9899, finishCurrent)
    }

    /**
     * The result comes back to the bound activity's onActivityResult under requestCode. The login
     * methods pass 800, 8000, 8001 and 8002, one for each kind of login.
     */
    private inline fun <reified T : Activity> startActivityForResultWithBundle(bundle: Bundle?, requestCode: Int) {
        this.activity?.let { activity ->
            val intent = Intent(activity, T::class.java)
            bundle?.let { intent.putExtras(it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 获取状态栏高度DP值
     */
    @JavascriptInterface
    fun getStatusViewHeight(jsonString: Any?): Any {
        // Falls back to converting 29 px when no activity is bound. The page receives whatever
        // StockUtils.pxToDp yields, and that value is also what gets logged.
        val sHeight = this.activity?.let { StockUtils.pxToDp(StockUtils.getStatusBarHeight(it).toFloat()) } ?: StockUtils.pxToDp(29f)
        LogUtils.d("====>H5获取状态栏高度：$sHeight dp")
        return sHeight
    }

    /**
     * 主框架请求原生头信息
     */
    @JavascriptInterface
    fun getHeaders(jsonString: Any?): Any {
        // The arguments fill HeadersResp by position, so their order must match its constructor.
        // The device string joins brand and model with a space, and Uri.encode escapes it while
        // leaving "+" untouched: brand Foo with model Z 9 becomes Foo%20Z%209. The deviceToken
        // falls back to an empty string when Hawk has none stored.
        val headersResp = HeadersResp(
            LanguageConfig.getLanguage(),
            DeviceInfo.versionName,
            Hawk.get("deviceToken", ""),
            Uri.encode("${DeviceInfo.getBrand()} ${DeviceInfo.model}", "+"),
            DeviceInfo.osVersion,
            DeviceInfo.model,
            "en",
            "linkCounter",
            "v1",
        )
        // The page receives the headers as a JSON string produced by the shared Gson instance, not
        // as an object.
        val gson = JsonUtils2.gson
        val theme = gson.toJson(headersResp)
        LogUtils.d("====>获取原生Headers配置" + jsonString + ":" + theme)
        return theme
    }

    /**
     * 主框架请求原生配置
     */
    @JavascriptInterface
    fun getConfig(jsonString: Any?): Any {
        // Packs the language, the theme number and the UpDownSettings value into one JSON string
        // for the page.
        val configResp = ConfigResp(LanguageConfig.getLanguage(), ThemeSettings.getThemeInt(), UpDownSettings.getUpDown())
        val gson = JsonUtils2.gson
        val theme = gson.toJson(configResp)
        LogUtils.d("====>获取原生配置" + jsonString + ":" + theme)
        return theme
    }

    /**
     * 获取行情节点信息
     */
    @JavascriptInterface
    fun getQuoteNode(jsonString: Any?): Any {
        val hostQuotes = AppConfig.getHostQuotes()
        LogUtils.d("====>H5获取到行情节点:$hostQuotes")
        return hostQuotes
    }

    /**
     * 获取资讯节点信息
     */
    @JavascriptInterface
    fun getInfoNode(jsonString: Any?): Any {
        val hostNews = AppConfig.getHostNews()
        LogUtils.d("====>H5获取到资讯节点:$hostNews")
        return hostNews
    }

    /**
     * 获取本地缓存Token信息
     */
    @JavascriptInterface
    fun getToken(jsonString: Any?): Any {
        // The three token getters read three separate stores: UserPrefs, AssetStorage and
        // TrsAccountStore. In each of them the log line names the store but does not include the
        // token.
        val token = UserPrefs.getToken()
        LogUtils.d("====>获取token")
        return token
    }

    /**
     * 获取AOS缓存Token信息
     */
    @JavascriptInterface
    fun getAOSToken(jsonString: Any?): Any {
        val token = AssetStorage.getToken()
        LogUtils.d("====>获取AOS token")
        return token
    }

    /**
     * 获取TRS缓存Token信息
     */
    @JavascriptInterface
    fun getTRSToken(jsonString: Any?): Any {
        val token = TrsAccountStore.getToken()
        LogUtils.d("====>获取TRS token")
        return token
    }

    /**
     * 【登录】
     */
    @JavascriptInterface
    fun login(jsonString: Any?, handler: CompletionHandler<String>) {
        LogUtils.d("====>登录" + jsonString)
        // When no activity is bound, nothing happens and the handler is not stored. Otherwise the
        // handler is saved before launching, so it is in place when the result arrives under
        // request code 800. The code extra is 401 when the user is already logged in and 0
        // otherwise.
        this.activity?.let {
            setHandler(handler)
            val bundle = Bundle()
            bundle.putInt("code", if(UserPrefs.isLoggedIn()) 401 else 0)
            startActivityForResultWithBundle<LoginActivity>(bundle, 800)
        }
    }

    /**
     * 【登录交易账户】
     */
    @JavascriptInterface
    fun loginCounter(jsonString: Any?, handler: CompletionHandler<String>) {
        LogUtils.d("====>柜台登录" + jsonString)
        // Same pattern as login, but for the trade account: the code is 402 when that account is
        // already logged in, the request code is 8000, and no "type" extra is sent.
        this.activity?.let {
            setHandler(handler)
            val bundle = Bundle()
            bundle.putInt("code", if(UserPrefs.isLoginTradeAccount()) 402 else 0)

            startActivityForResultWithBundle<LoginCounterActivity>(bundle, 8000)
        }
    }

    /**
     * 【登录AOS账户】
     */
    @JavascriptInterface
    fun loginAsset(jsonString: Any?, handler: CompletionHandler<String>) {
        LogUtils.d("====>资金登录" + jsonString)
        this.activity?.let {
            setHandler(handler)
            val bundle = Bundle()
            // The page's argument is parsed as the code, so "3" passes 3 and null passes 0. Text
            // that is not an integer makes toInt throw NumberFormatException before anything
            // launches, and by then setHandler has already replaced the stored handler.
            bundle.putInt("code",  if(jsonString != null) jsonString.toString().toInt() else 0)
            // Type 1 picks the asset variant of LoginCounterActivity, with request code 8001.
            // loginTRS uses type 2 with 8002.
            bundle.putInt("type", 1)

            startActivityForResultWithBundle<LoginCounterActivity>(bundle, 8001)
        }
    }


    /**
     * 【登录TRS账户】
     */
    @JavascriptInterface
    fun loginTRS(jsonString: Any?, handler: CompletionHandler<String>) {
        LogUtils.d("====>TRS登录" + jsonString)
        this.activity?.let {
            setHandler(handler)
            val bundle = Bundle()
            bundle.putInt("code",  if(jsonString != null) jsonString.toString().toInt() else 0)
            bundle.putInt("type", 2)

            startActivityForResultWithBundle<LoginCounterActivity>(bundle, 8002)
        }
    }

    /**
     * 【主交易柜台登出】
     * 1. 清除交易登录信息
     * 2. 移除TRS账户
     * 3. 跳转柜台登录页
     */
    @JavascriptInterface
    fun trsLogout(jsonString: Any?) {
        LogUtils.d("====1>退出TRS账户($jsonString)")
        // A null or blank account id does nothing at all. Only for a non-blank id is the trade
        // login info cleared and that account removed, after which the counter login screen (type
        // 2) replaces the current page.
        val account = jsonString?.toString() ?: ""
        if(account.isNotBlank()) {
            LogUtils.d("====2>退出TRS账户($jsonString)")
            UserPrefs.clearTradeLoginInfo()
            TrsAccountStore.removeAccount(account)
            // 登录柜台
            val bundle = Bundle()
            bundle.putInt("type", 2)
            startActivityWithBundle<LoginCounterActivity>(bundle, finishCurrent = true)
        }
    }

    /**
     * 【登出完成】
     */
    @JavascriptInterface
    fun logout(jsonString: Any?) {
        LogUtils.d("====>注销完成" + jsonString)
        // MainActivity is started with isSkip first, and only then is every activity except
        // MainActivity finished.
        val bundle = Bundle()
        bundle.putBoolean("isSkip", true)
        startActivityWithBundle<MainActivity>(bundle, finishCurrent = false)
        ActivityRouter.finishAllExcept(MainActivity::class.java)
    }

    /**
     * 【接口注销通知】用于清除本地信息
     */
    @JavascriptInterface
    fun logoutFinish(jsonString: Any?) {
        LogUtils.d("====>接口注销成功")
        // Only clears local user data and opens no screen. logout is the call that routes to
        // MainActivity.
        UserPrefs.clearAll()
    }

    /**
     * The logoff page's confirm: the SMS step (type 8) whose good code submits the account's closure.
     */
    @JavascriptInterface
    fun enterLogoffVerify(jsonString: Any?) {
        LogUtils.d("====>logoff verify" + jsonString)
        // Type 8 tells SMSCodeActivity which verification flow to run. The page's argument is only
        // logged.
        val bundle = Bundle()
        bundle.putInt("type", 8)
        startActivityWithBundle<SMSCodeActivity>(bundle)
    }

    /**
     * 【跳转开户页】
     */
    @JavascriptInterface
    fun enterOpenAccount(jsonString: Any?) {
        LogUtils.d("====>进入开户页" + jsonString)
        //未开户再进入
        if(!UserPrefs.isTradeAccountOpen()) {
            // The open-account screen is reached through MainActivity, with the open_account
            // string as its tag and isSkip set, and the current page is closed. Users whose trade
            // account is already open are only logged.
            val bundle = Bundle()
            bundle.putString("tag", StockUtils.getStringRes(this.activity, R.string.open_account))
            bundle.putBoolean("isSkip", true)
            startActivityWithBundle<MainActivity>(bundle, finishCurrent = true)
        }else {
            LogUtils.d("====>用户已开户，不予进入开户" + jsonString)
        }
    }

    /**
     * 【链接跳转】在内置 WebView 中打开
     */
    @JavascriptInterface
    fun openLink(jsonString: Any?): String {
        LogUtils.d("====>内部跳转" + jsonString)
        if (jsonString != null) {
            // Uses ActivityRouter's current activity rather than the bound one, so a bridge
            // created without an activity can still open links. The page gets "ok" whether or not
            // anything opened.
            val current = ActivityRouter.currentActivity()
            if (current != null) {
                val intent = Intent(current, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", jsonString.toString())
                intent.putExtras(bundle)
                current.startActivity(intent)
            }
        }

        return "ok"
    }

    /**
     * 【打开PDF】
     */
    @JavascriptInterface
    fun openPDF(jsonString: Any?) {
        LogUtils.d("====>打开PDF" + jsonString)
        // The argument is parsed as a JSON object with fastjson. A missing url or title key reads
        // as null, and WebViewActivity then receives that null extra.
        val json = JSON.parseObject(jsonString.toString())
        val url = json.getString("url")
        val title = json.getString("title")
        this.activity?.let {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            startActivityWithBundle<WebViewActivity>(bundle)
        }
    }

    /**
     * 【打电话】
     */
    @JavascriptInterface
    fun openCall(jsonString: Any?): String {
        LogUtils.d("====>拨打电话" + jsonString)
        if (jsonString != null) {
            // Dialing is posted to the UI thread, and the page gets "ok" straight away, before the
            // dialer appears. With no activity bound, or a null argument, nothing is posted but
            // "ok" is still returned.
            this.activity?.runOnUiThread {
                dialNumber(jsonString)
            }
        }
        return "ok"
    }

    /**
     * Opens the system's new-contact screen with the page's value as the phone number. It uses the
     * same UI-thread hand-off and immediate "ok" as openCall.
     */
    @JavascriptInterface
    fun addCall(jsonString: Any?): String {
        LogUtils.d("====>添加到通讯录" + jsonString)
        if (jsonString != null) {
            this.activity?.runOnUiThread {
                insertContact(jsonString)
            }
        }
        return "ok"
    }

    /**
     * 【打开搜索页面】
     */
    @JavascriptInterface
    fun enterSearch(jsonString: Any?) {
        LogUtils.d("====>进入搜索页面" + jsonString)
        this.activity?.let {
            startActivitySimple<SearchActivity>()
        }
    }

    /**
     * 【添加预警】
     */
    @JavascriptInterface
    fun enterAddWarn(jsonString: Any?, handler: CompletionHandler<String>) {
        LogUtils.d("====>进入添加预警" +jsonString)
        // The handler is stored as soon as a non-null argument arrives, even if Gson then returns
        // null and no screen opens. A missing securityType is sent as an empty string, while
        // market and symbol are passed on even when null.
        jsonString?.let {
            setHandler(handler)
            val bean = JsonUtils2.gson.fromJson(it.toString(), StockBaseBean::class.java)
            bean?.let {item ->
                val bundle = Bundle()
                bundle.putString("market", item.market)
                bundle.putString("symbol", item.symbol)
                bundle.putString("securityType", item.securityType ?: "")
                startActivityWithBundle<AddWarnActivity>(bundle)
            }
        }
    }

    /**
     * 【股票详情】
     */
    @JavascriptInterface
    fun enterStockDetail(jsonString: Any?) {
        LogUtils.d("====>进入股票详情" +jsonString)
        jsonString?.let {
            // Same parsing as enterAddWarn but with no handler. Malformed JSON makes Gson throw
            // JsonSyntaxException, and an empty string parses to null, which opens nothing.
            val bean = JsonUtils2.gson.fromJson(it.toString(), StockBaseBean::class.java)
            bean?.let {item ->
                val bundle = Bundle()
                bundle.putString("market", item.market)
                bundle.putString("symbol", item.symbol)
                bundle.putString("securityType", item.securityType ?: "")
                startActivityWithBundle<StockDetailsActivity>(bundle)
            }
        }
    }

    /*
     * 隐藏原生标题栏，使用H5标题栏
     */
    @JavascriptInterface
    fun setTitleBarHide(jsonString: Any?) {
        LogUtils.d("====>不要原生标题栏" +jsonString)
        // Only posts a TitleBarEvent on the default EventBus. Hiding the native bar is up to
        // whichever subscriber receives it.
        EventBus.getDefault().post(TitleBarEvent())
    }

    /*
     * 出、入金记录
     * 说明： 仅接受小于2的数字下标
     */
    @JavascriptInterface
    fun enterDepositOrWithdrawRecord(jsonString: Any?) {
        LogUtils.d("====>出、入金记录" +jsonString)
        jsonString?.let {
            val index = it.toString()
            // Only 0 and 1 pass: "1" opens chargeRecord?currentIndex=1 and "2" is rejected. "01"
            // passes as 1, because the URL uses the parsed number rather than the raw text. Text
            // that StockUtils.isDigits rejects never reaches toInt.
            if(StockUtils.isDigits(index) && index.toInt() < 2) {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClients.getBaseUrl() + "/app_page/#/dashboard/chargeRecord?currentIndex=${index.toInt()}"
                )
                startActivityWithBundle<WebViewActivity>(bundle)
            }
        }
    }

    /*
     * 佣金计算器
     */
    @JavascriptInterface
    fun startCommission(jsonString: Any?) {
        LogUtils.d("====>佣金计算器" +jsonString)
        this.activity?.let {
            startActivitySimple<CommissionActivity>()
        }
    }

    /*
     * 帮助中心
     */
    @JavascriptInterface
    fun startHelp(jsonString: Any?) {
        LogUtils.d("====>帮助中心" +jsonString)
        this.activity?.let {
            val bundle = Bundle()
            // The help, PI, risk and invite pages are all WebViewActivity screens. Each URL is the
            // ApiClients base URL, read at call time, plus a fixed hash route.
            bundle.putString(
                "url",
                ApiClients.getBaseUrl() + "/app_page/#/dashboard/questionHelp"
            )
            startActivityWithBundle<WebViewActivity>(bundle)
        }
    }

    /*
     * PI
     */
    @JavascriptInterface
    fun startPI(jsonString: Any?) {
        LogUtils.d("====>pi" +jsonString)
        this.activity?.let {
            val bundle = Bundle()
            bundle.putString(
                "url",
                ApiClients.getBaseUrl() + "/otc_page/#/dashboard/PI/statementText"
            )
            startActivityWithBundle<WebViewActivity>(bundle)
        }
    }

    /*
     * 风险评估
     */
    @JavascriptInterface
    fun startRisk(jsonString: Any?) {
        LogUtils.d("====>pi" +jsonString)
        this.activity?.let {
            val bundle = Bundle()
            bundle.putString(
                "url",
                ApiClients.getBaseUrl() + "/otc_page/#/dashboard/riskAssess/statementText"
            )
            startActivityWithBundle<WebViewActivity>(bundle)
        }
    }

    /*
     * 返回上一页
     */
    @JavascriptInterface
    fun back(jsonString: Any?) {
        LogUtils.d("====>返回上一页" +jsonString)
        // Closes whatever activity ActivityRouter reports as current, which may differ from the
        // bound one.
        ActivityRouter.finishCurrentActivity()
    }

    /*
     * 申请额度
     */
    @JavascriptInterface
    fun openStockLimit(jsonString: Any?, handler: CompletionHandler<String>) {
        LogUtils.d("====>申请额度" +jsonString)
        this.activity?.let {
            startActivitySimple<TRSStockLimitActivity>()
        }
    }

    /*
     * 申请额度记录
     */
    @JavascriptInterface
    fun openStockLimitRecord(jsonString: Any?) {
        LogUtils.d("====>申请额度记录" +jsonString)
        this.activity?.let {
            startActivitySimple<TRSLimitHistoryActivity>()
        }
    }

    /*
     *  模拟比赛确认参赛回调
     */
    @JavascriptInterface
    fun joinSuccess(jsonString: Any?) {
        LogUtils.d("====>模拟比赛报名成功" +jsonString)
        jsonString?.let {
            // A fresh Gson parses the payload. A missing or non-positive assetId means nothing
            // opens and no page is closed.
            val info = GsonBuilder().create().fromJson(it.toString(), SimulateAssetInfoBean::class.java)
            if (info!= null && info.assetId > 0) { //判断接口有效性
                val bundle = Bundle()
                // The market code comes from type: "CN" gives 2, "US" gives 1, and any other
                // value, null included, gives 0.
                bundle.putInt("market", if("CN" == info.type) 2 else if("US" == info.type) 1 else 0)
                bundle.putInt("assetId", info.assetId)
                this.activity?.let { it1 ->
                    val intent = Intent(it1, SimulateTradingActivity::class.java)
                    intent.putExtras(bundle)
                    it1.startActivity(intent)
                }
                // The current activity is finished even when no activity is bound and so nothing
                // was started.
                ActivityRouter.finishCurrentActivity()
            }
        }
    }

    /*
     * 行情卡片完成购买完成
     */
    @JavascriptInterface
    fun createQuoteCardSuccess(jsonString: Any?) {
        LogUtils.d("====>行情卡购买成功" +jsonString)
        jsonString?.let {
            val cardBean =
                JsonUtils2.gson.fromJson(it.toString(), QuoteCardBean::class.java)
            val userInfo = UserPrefs.getUserInfo()
            // A null type is mapped to an empty string so the when can compare it. An unknown or
            // empty type updates no level, yet the user info is still saved back. Each branch
            // replaces only its own market's QtCardBean, and only when the stored user info and
            // its level both exist.
            when (if (cardBean.type == null) "" else cardBean.type) {
                "HK" -> {
                    userInfo?.level?.let {
                        it.HK = QtCardBean(cardBean.level)
                    }
                }
                "US" -> {
                    userInfo?.level?.let {
                        it.US = QtCardBean(cardBean.level)
                    }
                }
                "CN" -> {
                    userInfo?.level?.let {
                        it.CN = QtCardBean(cardBean.level)
                    }
                }
            }
            UserPrefs.saveUserInfo(userInfo)
        }
    }

    /*
     * 在线客服
     */
    @JavascriptInterface
    fun enterCustomerService(jsonString: Any?) {
        LogUtils.d("====>在线客服" + jsonString)
        // Opening the chat is posted to the UI thread. With no activity bound, nothing runs.
        this.activity?.runOnUiThread {
           openCustomerService()
        }
    }

    /*
     * 邀请好友
     */
    @JavascriptInterface
    fun enterInvitePage(jsonString: Any?) {
        LogUtils.d("====>邀请好友" + jsonString)
        this.activity?.let { it ->
            val bundle = Bundle()
            bundle.putString(
                "url",
                ApiClients.getBaseUrl() + "/app_page/#/dashboard/integral/invitationPage"
            )
            startActivityWithBundle<WebViewActivity>(bundle)
        }

    }

    /*
     * 我的行情
     */
    @JavascriptInterface
    fun enterMineQuotesCards(jsonString: Any?) {
        LogUtils.d("====>我的行情" + jsonString)
        // Unlike its neighbours, this one does not check the activity first, but
        // startActivityWithBundle already does nothing without one.
        val bundle = Bundle()
        bundle.putString(
            "url",
            ApiClients.getBaseUrl() + "/app_page/#/dashboard/myMarket"
        )
        startActivityWithBundle<WebViewActivity>(bundle)
    }

    /*
     * 积分任务跳转
     */
    @JavascriptInterface
    fun enterTaskPage(jsonString: Any?) {
        LogUtils.d("====>积分任务跳转" +jsonString)
        jsonString?.let {
            // A fresh Gson parses the task. A null type does nothing, and any type other than 1,
            // 3, 4, 5 or 6 falls through the when untouched.
            val bean = Gson().fromJson(it.toString(), JiFenTypeBean::class.java)
            // 1为股票详情 3为邀请页面 4为开户 5、6 为出入金选择账户
            bean.type?.let { type ->
                when(type) {
                    1 -> { // 判断是否是可购买的
                        // Opens the details screen only when StockUtils.isSupported returns false
                        // for the market and both symbol and market are non-blank. securityType is
                        // fixed at "1" on this route.
                        if(!StockUtils.isSupported(this.activity, bean.market) && bean.symbol?.isNotBlank() == true && bean.market?.isNotBlank() == true) {
                            val bundle = Bundle()
                            bundle.putString("symbol", bean.symbol)
                            bundle.putString("market", bean.market)
                            bundle.putString("securityType", "1")
                            startActivityWithBundle<StockDetailsActivity>(bundle)
                        }
                    }
                    3 -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            ApiClients.getBaseUrl() + "/app_page/#/dashboard/integral/invitationPage"
                        )
                        startActivityWithBundle<WebViewActivity>(bundle)
                    }
                    4 -> {
                        // Same extras as enterOpenAccount, but this route does not check whether a
                        // trade account is already open.
                        val bundle = Bundle()
                        bundle.putString("tag", StockUtils.getStringRes(this.activity, R.string.open_account))
                        bundle.putBoolean("isSkip", true)
                        startActivityWithBundle<MainActivity>(bundle, finishCurrent = true)
                    }
                    // Types 5 and 6 both open the account-selection page, with the extra type set
                    // to 3.
                    5, 6 -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            ApiClients.getBaseUrl() + "/otc_page/#/dashboard/payment/selectAccount"
                        )
                        bundle.putInt("type", 3)
                        startActivityWithBundle<WebViewActivity>(bundle)
                    }
                }
            }
        }
    }

    /*
     * 保存图片
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun savePicture(jsonString: Any?) {
        LogUtils.d("====>保存图片")
        // A null payload is dropped. Otherwise the save is started from the UI thread, where both
        // the permission request and the coroutine launch take place.
        jsonString?.let {
            this.activity?.runOnUiThread {
                savePictureToGallery(jsonString)
            }
        }
    }

    /*
     * 保存为图片
     */
    private fun savePictureToGallery(jsonString: Any){
        // 对于API < 29 申请内存读写权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below API 29 (Q), the write-storage permission is requested first and the save runs
            // only when it is granted. A refusal ends with no message.
            val permission = arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val rxPermissions = RxPermissions(this.activity!!)
            rxPermissions.request(*permission).subscribe { granted ->  //granted为权限申请的结果
                if (granted) {
                    // lifecycleScope ties the coroutine to the activity, so it is cancelled if the
                    // activity is destroyed. saveBitmap runs on Dispatchers.IO, and the toast is
                    // shown back on the scope's main dispatcher.
                    this.activity.lifecycleScope.launch {
                        val result = withContext(Dispatchers.IO) {
                            return@withContext StockUtils.saveBitmap(this@JsBridge.activity, jsonString)
                        }
                        StockUtils.showPictureToast(this@JsBridge.activity, result)
                    }
                }
            }
        } else {
            // On API 29 and above no permission is needed. A payload of "{}" is only logged, and
            // nothing is saved.
            if(jsonString.toString() == "{}") {
                StockUtils.logMessage("picture base64 is empty")
            }else {
                this.activity!!.lifecycleScope.launch {
                    val result = withContext(Dispatchers.IO) {
                        return@withContext StockUtils.saveBitmap(this@JsBridge.activity, jsonString)
                    }
                    StockUtils.showPictureToast(this@JsBridge.activity, result)
                }
            }

        }
    }


    /*
     * 直接添加到手机通讯录
     */
    private fun insertContact(jsonString: Any?){
        val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI).apply {
            // Every "//" is stripped from the value before it is used as the phone number.
            putExtra(ContactsContract.Intents.Insert.PHONE, jsonString.toString().replace("//", ""))
        }
        this.activity!!.startActivity(intent)
    }
    /*
     * 直接拨打电话
     */
    private fun dialNumber(jsonString: Any?){
        val uri = if(!jsonString.toString().contains("tel")) Uri.parse("tel:" + jsonString.toString().replace("//", "")) else Uri.parse(jsonString.toString().replace("//", ""))
        val intent = Intent(Intent.ACTION_DIAL, uri)
        // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this.activity!!.startActivity(intent)
    }

    /*
     * 在线客服
     */
    private fun openCustomerService(){
        StockUtils.openMQChat(this.activity)
    }

    /**
     *保存图片（异步）
     */

    inner class SaveImageLauncher constructor(private val payload: Any) {
        /**
         * Decodes and saves the payload on Dispatchers.IO through the nested error-handling
         * runner, then shows the outcome on the main dispatcher. It reads the outer bridge's
         * activity at call time, so the context passed on may be null.
         */
        suspend fun run() {
            val context = activity
            val httpResult = withContext(Dispatchers.IO) {
                SaveImageWithErrorHandling(context, true, payload).run()
            }

            withContext(Dispatchers.Main) {

                showResultToast(httpResult, this@JsBridge)
            }
        }

        /**
         * Turns one save attempt into an HttpResult and reacts to its code. Any Throwable thrown
         * while decoding or saving is converted by HttpErrorHandler.ErrorResultFactory into an
         * error result and logged, so the caller gets a result instead of an exception.
         */
        inner class SaveImageWithErrorHandling(
            private val context: Context?,
            private val notifyLogin: Boolean,
            private val payload: Any
        ) {
            suspend fun run(): HttpResult<Any> {
                val result = try {
                    val bitmap: Bitmap? = ToastUtils2.stringToBitmap(payload.toString())
                    ImageUploader.saveImage(bitmap, this@JsBridge.activity, "${System.currentTimeMillis()}.png", null, 90)
                } catch (e: Throwable) {
                    HttpErrorHandler.ErrorResultFactory.create(context, e).also {
                        LogUtils.error("ApiCaller", e.message)
                    }
                }

                // Code 1 needs no reaction. Toasts and login screens are switched to
                // Dispatchers.Main, because run is called from the IO dispatcher.
                when (result.code) {
                    1 -> Unit
                    HttpErrorHandler.CODE_PARSE_ERROR -> {
                        LogUtils.debug("---->数据拉取失败")
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The unknown-error toast is shown only when the stored networkStatus is
                        // 1, which is also the default when nothing is stored.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) { showMessageToast(result) }
                        }
                    }
                    HttpErrorHandler.CODE_IO -> {
                        LogUtils.debug("IO异常")
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> {
                        LogUtils.info("网络连接超时或者网络连接不可达")
                    }
                    504 -> {
                        LogUtils.info("断网中，没有网络缓存")
                    }
                    400 -> {
                        withContext(Dispatchers.Main) { showParamErrorToast() }
                    }
                    500 -> {
                        withContext(Dispatchers.Main) { showServerErrorToast() }
                    }
                    401 -> {
                        withContext(Dispatchers.Main) { openLoginActivity(context, result) }
                    }
                    // Three codes open a counter-login variant: 1110301 opens type one, 402 type
                    // zero and 1100201 type two. Each opens only when notifyLogin is true, and
                    // SaveImageLauncher passes true.
                    1110301 -> {
                        if (notifyLogin) withContext(Dispatchers.Main) { openLoginCounterTypeOne(context, result) }
                    }
                    402 -> {
                        if (notifyLogin) withContext(Dispatchers.Main) { openLoginCounterTypeZero(context, result) }
                    }
                    1100201 -> {
                        if (notifyLogin) withContext(Dispatchers.Main) { openLoginCounterTypeTwo(context, result) }
                    }
                    else -> {
                        // Other codes that appear in the whitelist are posted as an
                        // HttpErrorCodeEvent. The rest show the server's msg as a toast, and a
                        // null msg shows nothing.
                        if (AppConstants.ErrorCodes.ErrorCodeWhitelist.getCodes().contains(result.code)) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                        } else {
                            result.msg?.let { withContext(Dispatchers.Main) { showStringToast(it) } }
                        }
                    }
                }
                // The result is returned whatever its code, after any reaction above has finished.
                return result
            }
        }
    }

    /**
     * Companion state is shared by every JsBridge instance, so a handler set through one bridge is
     * visible through all of them.
     */
    companion object {

        /**
         * 保存当前等待回调的 handler
         */
        private var pendingHandler: CompletionHandler<String>? = null

        /**
         * 提供给外部使用
         */
        fun getHandler(): CompletionHandler<String>? = pendingHandler

        /**
         * 提供给外部使用
         */
        fun setHandler(handler: CompletionHandler<String>?) {
            // Overwrites without any check, so only the most recent login request's handler is
            // kept. Passing null clears it.
            pendingHandler = handler
        }

        /**
         * The page's activity, for the helpers that save or upload its pictures.
         */
        fun getActivity(bridge: JsBridge): FragmentActivity = bridge.activity!!

    }
}
