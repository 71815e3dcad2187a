package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.AppConstants
import app.TrsAccountStore
import app.UserPrefs
import bean.HttpResult
import bean.PositionBean
import bean.TRSLoginBean
import bean.TimeLineListBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.LoginTypeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.RsaUtils
import utils.StockKeyBuilder
import utils.StockUtils

class TrsHomeFragment {
    private suspend fun loadTradeRecords(s: PositionBean?, t: TradeRecordBean?,context:TrsHomeFragment) {
        val param = JSONObject()
        s?.let { param.put("instrument", StockKeyBuilder.buildKey(it.market, it.securityType, it.symbol, it.greyFlag ?: 3)) }
        // If both beans are given, this overwrites the instrument built from s, so the request is
        // for t. Here the grey flag is always 3, while s uses its own flag and falls back to 3
        // only when it is null.
        t?.let { param.put("instrument", StockKeyBuilder.buildKey(it.market, it.securityType, it.symbol, 3)) }
        param.put("period", "5day")
        val ctx = context.mContext
        // IO 线程执行请求
        val resp = withContext(Dispatchers.IO) {
            // allowRetry only gates opening the login counter screen for codes 1100201, 1110301
            // and 402. The other codes behave the same either way.
            suspend fun call(allowRetry: Boolean): HttpResult<TimeLineListBean> {
                // Exceptions are turned into an HttpResult, so the when below always gets a code
                // to route on.
                val result: HttpResult<TimeLineListBean> = try {
                    ApiClients.getService(ctx, 0).getTimeLine(param)
                } catch (e: Throwable) {
                    val errorResult: HttpResult<TimeLineListBean> = HttpErrorHandler.handleException(ctx, e)
                    LogUtils.logTag("ApiCaller", e.message)
                    errorResult
                }

                when (result.code) {
                    // Only code 1 returns early. Every other branch just reports the error and
                    // falls through to return the same result, and the caller checks the code
                    // again.
                    1 -> return result

                    4000 -> {
                        // The message is shown only when the stored networkStatus is 1. A missing
                        // key also counts as 1.
                        val netStatus = Hawk.get("networkStatus", 1)
                        if (netStatus == 1) {
                            // 回到主线程刷新 UI
                            context.let {
                                // This block runs inside the IO context, so UI work has to switch
                                // to Main.
                                withContext(Dispatchers.Main) {
                                    result.msg?.let { msg -> StockUtils.logMessage(msg) }
                                }
                            }
                        }
                    }

                    4001 -> LogUtils.logWarn("网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.logError("IO异常")

                    1100201 -> {
                        if (allowRetry) {
                            withContext(Dispatchers.Main) {
                                startLoginCounterActivity(ctx,result)
                            }
                        }
                    }

                    1110301 -> {
                        if (allowRetry) {
                            withContext(Dispatchers.Main) {
                                startLoginCounterActivity(ctx,result)
                            }
                        }
                    }

                    500 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("服务器异常，请联系管理员")
                        }
                    }

                    504 -> LogUtils.logWarn("断网中，没有网络缓存")

                    6 -> LogUtils.logError("---->数据拉取失败")

                    400 -> {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage("参数错误")
                        }
                    }

                    401 -> {
                        withContext(Dispatchers.Main) {
                            startLoginActivity(ctx,result)
                        }
                    }

                    402 -> if (allowRetry) {
                        withContext(Dispatchers.Main) {
                            startLoginCounterActivity(ctx,result)
                        }
                    }

                    else -> {
                        // 用白名单来决定是否广播
                        val defined = AppConstants.BusinessError.whitelist().contains(result.code)
                        if (defined) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                        } else {
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    StockUtils.logMessage(it)
                                }
                            }
                        }
                    }
                }
                return result
            }
            call(allowRetry = true)
        }

        // 回到主线程更新 UI
        if (resp.code == 1) {
            context.let {
                withContext(Dispatchers.Main) {
                    TimelineUpdateCoroutine(s, t,context, resp)
                }
            }
        }
    }

    // 成功后的 UI 更新（主线程调用）
    private fun TimelineUpdateCoroutine(s: PositionBean?, t: TradeRecordBean?,context:TrsHomeFragment, response: HttpResult<TimeLineListBean>) {
        val data: TimeLineListBean = response.data

        // 最后一个点
        val latestTimeLineListBean = data.quotes.last()
        when {
            // The wind-price branch is tested first, so when it matches, the timeline branches
            // below never run for this response.
            StockUtils.isWindPrice(s?.coupon, s?.tenCoupConvertDays ?: 0) ||
                    StockUtils.isWindPrice(t?.coupon, t?.tenCoupConvertDays ?: 0) -> {

                // s is checked before t. t is marked only when the check on s fails.
                if (StockUtils.isWindPrice(s?.coupon, s?.tenCoupConvertDays ?: 0)) {
                    s!!.isHaveWindPrice = true
                    s.latestOriginalWindPriceBean = latestTimeLineListBean
                } else {
                    t!!.isHaveWindPrice = true
                    t.latestOriginalWindPriceBean = latestTimeLineListBean
                }
                winPriceS = false
            }

            StockUtils.isShowQuotationTimeLine(s?.market, s?.coupon, data) ||
                    StockUtils.isShowQuotationTimeLine(t?.market, t?.coupon, data) -> {

                var isSameDay = false
                val latestItem = data.quotes[data.quotes.size - 1]
                // A latest quote published on the same day as currentTime takes the init path. Any
                // other day only refreshes the stored timeline.
                if (s != null) isSameDay = StockUtils.isSameDay(latestItem.publishTime, currentTime)
                else if (t != null) isSameDay =
                    StockUtils.isSameDay(latestItem.publishTime, currentTime)

                if (isSameDay) {
                    ShowInitTimeline(response, s, t,context)
                } else {
                    ShowUpdateTimeline(s, t, data,context)
                }
            }
        }
    }

    // 更新分时（主线程调用）
    private fun ShowUpdateTimeline(
        s: PositionBean?,
        t: TradeRecordBean?,
        req: TimeLineListBean,
        context:TrsHomeFragment
    ) {
        // s takes priority over t. When both are null the method returns early, and the progress
        // dialog is not dismissed here.
        if (s != null) {
            s.shareTimelineS = req
            s.coupon = req.coupon
        } else if (t != null) {
            t.shareTimelineS = req
            t.coupon = req.coupon
        } else return


        if (s != null) {
            // Markets not listed leave preClosePrice as it was.
            when (s.market) {
                BaseConstants.ExchangeType.HK, BaseConstants.ExchangeType.US, BaseConstants.ExchangeType.SH_US -> {
                    when (s.tradeStatus) {
                        BaseConstants.TradeStatus.TRADING -> {
                            // Elvis binds tighter than !=, so this reads (tradeRuler ?: 0) != 0.
                            if (s.tradeRuler ?: 0 != 0 && s.preClosePrice != null && s.underlyingClose != null)
                                s.preClosePrice = s.underlyingClose ?: 0.00
                            // computePreCheck wins when it returns a value. The underlyingClose
                            // set above is kept only when it returns null.
                            s.preClosePrice =
                                StockUtils.computePreCheck(s.coupon, s.tenCoupConvertDays ?: 0)
                                    ?: s.preClosePrice
                        }

                        else -> {
                            s.preClosePrice =
                                StockUtils.computePreCheck(s.coupon, s.tenCoupConvertDays ?: 0)
                        }
                    }
                }

                BaseConstants.ExchangeType.SZ -> s.preClosePrice =
                    StockUtils.computePreCheck(s.coupon, s.tenCoupConvertDays ?: 0)
            }
        } else if (t != null) {
            when (t.market) {
                BaseConstants.ExchangeType.HK, BaseConstants.ExchangeType.US, BaseConstants.ExchangeType.SH_US -> {
                    when (t.tradeStatus) {
                        BaseConstants.TradeStatus.TRADING -> {
                            if (t.tradeRuler ?: 0 != 0 && t.preClosePrice != null && t.underlyingClose != null)
                                t.preClosePrice = t.underlyingClose ?: 0.00
                            // No elvis fallback here, so the result of computePreCheck replaces
                            // preClosePrice even when it is null.
                            t.preClosePrice =
                                StockUtils.computePreCheck(t.coupon, t.tenCoupConvertDays ?: 0)
                        }

                        else -> {
                            t.preClosePrice =
                                StockUtils.computePreCheck(t.coupon, t.tenCoupConvertDays ?: 0)
                        }
                    }
                }

                BaseConstants.ExchangeType.SZ -> t.preClosePrice =
                    StockUtils.computePreCheck(t.coupon, t.tenCoupConvertDays ?: 0)
            }
        }
        context.dismissProgressDialog()
    }

    // 初始化分时（主线程调用）
    private fun ShowInitTimeline(
        response: HttpResult<TimeLineListBean>,
        s: PositionBean?,
        t: TradeRecordBean?,
        context:TrsHomeFragment
    ) {
        val data = response.data
        when {
            StockUtils.isShowQuotationTimeLine(s?.market, data.coupon, data) ||
                    StockUtils.isShowQuotationTimeLine(t?.market, data.coupon, data) -> {

                // The update path runs first so coupon and preClosePrice are set before the latest
                // point is recorded. It also dismisses the dialog.
                ShowUpdateTimeline(s, t, data,context)

                if (s != null) {
                    when (s.market) {
                        // HK, US and SH_US record the latest point only while trading. SZ always
                        // records it.
                        BaseConstants.ExchangeType.HK, BaseConstants.ExchangeType.US, BaseConstants.ExchangeType.SH_US -> {
                            if (s.tradeStatus == BaseConstants.TradeStatus.TRADING) {
                                s.latestTimeLineListBean = data.quotes[data.quotes.size - 1]
                                s.initLastIsSuspension =
                                    StockUtils.isSuspension(s.latestTimeLineListBean)
                            }
                        }

                        BaseConstants.ExchangeType.SZ -> {
                            s.latestTimeLineListBean = data.quotes[data.quotes.size - 1]
                            s.initLastIsSuspension =
                                StockUtils.isSuspension(s.latestTimeLineListBean)
                        }
                    }
                } else if (t != null) {
                    when (t.market) {
                        BaseConstants.ExchangeType.HK, BaseConstants.ExchangeType.US, BaseConstants.ExchangeType.SH_US -> {
                            if (t.tradeStatus == BaseConstants.TradeStatus.TRADING) {
                                t.latestTimeLineListBean = data.quotes[data.quotes.size - 1]
                                t.initLastIsSuspension =
                                    StockUtils.isSuspension(t.latestTimeLineListBean)
                            }
                        }

                        BaseConstants.ExchangeType.SZ -> {
                            t.latestTimeLineListBean = data.quotes[data.quotes.size - 1]
                            t.initLastIsSuspension =
                                StockUtils.isSuspension(t.latestTimeLineListBean)
                        }
                    }
                }
                context.dismissProgressDialog()
            }
        }
    }

    private fun handleLoginSuccess(
        result: HttpResult<TRSLoginBean>,
        context: TrsHomeFragment,
        accountNo: String,
        password: String
    ) {
        // 保存账户相关数据
        TrsAccountStore.apply {
            saveAccountInfo(result.data)
            // A null trsAccountId is stored as the string "null", because toString on a null
            // receiver returns "null".
            setSelectedAccountId(result.data?.trsAccountId.toString())
            // Missing status fields default to 1.
            setUserStatus(result.data?.useStatus ?: 1)
            setRiskControlStatus(result.data?.riskControlStatus ?: 1)
        }

        val publicKey = RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
        // The password is stored only in RSA-encrypted form. If the key fails to parse, nothing is
        // stored for this account.
        publicKey?.let { TrsAccountStore.putAccount(accountNo, RsaUtils.encryptByPublicKey(password, it)) }

        // A successful login resets the fingerprint wrong-attempt allowance to 5.
        UserPrefs.saveFingerPasswordWrongCount(5)

        // The login counter timestamp is refreshed unless the fast-login counter is 2.
        if (UserPrefs.getFastLoginCounter() != 2) {
            Hawk.put("loginCounterTime", System.currentTimeMillis())
        }

        // 刷新登录状态
        context.refreshLoginState()
        // This is posted after the local login state is refreshed.
        EventBus.getDefault().post(LoginTypeEvent("1"))
    }

    private fun startLoginActivity(context: Context?,result:HttpResult<*>) {
        context?.let {
            it.startActivity(Intent(it, LoginActivity::class.java).apply {
                val bundle = Bundle().apply {
                    // The triggering code is passed on so the login screen receives the reason it
                    // was opened.
                    putInt("code", result.code)
                }
                putExtras(bundle)
            })
        }
    }

    private fun startLoginCounterActivity(context: Context?,result:HttpResult<*>) {
        context?.let {
            Intent(it, LoginCounterActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt("code", result.code)
                    // The login counter screen is always opened with type 0 from here.
                    putInt("type", 0)
                }
                putExtras(bundle)
                it.startActivity(this)
            }
        }
    }
}
