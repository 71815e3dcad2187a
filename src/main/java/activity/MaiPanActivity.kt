/*
 * Shows one instrument's order book and broker queue, filled first over HTTP and then by socket
 * pushes. initView reads the instrument fields from the intent extras. loadPanKou fetches ask and
 * bid levels into askList and bidList, and only its HKEX branch goes on to loadQueue, which passes
 * the queue to queueView and subscribes to the quote socket when it succeeds. onPause drops the
 * subscription and onResume reloads, so the socket is subscribed again only through that HTTP
 * chain. The EventBus handlers actionB and actionO then apply pushed updates, each limited to one
 * every 200 ms, and both HTTP calls go through callWithErrors.
 */
package activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import base.BaseActivity
import bean.HttpResult
import bean.QueueListBean
import bean.WDBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.QueueRefreshBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import event.OEvent
import http.ApiClients
import http.ApiService
import http.HttpErrorHandler
import http.StockQuoteSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils

class MaiPanActivity(private val layoutRes: Int = R.layout.Z) : BaseActivity<QueueRefreshBinding>() {
    /**
     * Epoch-millisecond times of the last pushes accepted by actionB and actionO; starting at zero
     * lets the first push through.
     */
    private var lastQueueUpdateTime = 0L
    private var lastOrderUpdateTime = 0L

    private var securityType = ""
    private var market = ""
    private var symbol = ""
    /**
     * These same list instances are passed to queueView in initView and are later cleared and
     * refilled in place, never reassigned.
     */
    private val askList: MutableList<WDBean> = ArrayList()
    private val bidList: MutableList<WDBean> = ArrayList()
    /**
     * Comma-joined pair of quote keys now subscribed on the socket; blank means nothing is
     * subscribed, so the next subscribeInstrument sends a fresh SUBSCRIBE.
     */
    private var subscribedKey = ""
    override fun getLayoutRes(): Int = layoutRes
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        securityType = bundle.getString("securityType", "")
        market = bundle.getString("market", "")
        symbol = bundle.getString("symbol", "")
        val close = bundle.getDouble("close", 0.0)
        val name = bundle.getString("name", "")
        // Missing extras fall back to empty strings, a close of 0.0 and a precision of 3.
        val precision = bundle.getInt("precision", 3)
        bindingView.valueText.text = StockUtils.getOrDefaultText(this, name) + "($symbol)"
        StockUtils.setMarketBadge(bindingView.label, market)
        bindingView.queueView.setPanKouData(bidList, askList)
        bindingView.queueView.setBase(precision, close, name)
        bindingView.refreshLayout.setOnRefreshListener { loadPanKou() }
    }

    /**
     * Status 1 means connected: the book is loaded only while isDataInitiated is false, and the
     * tip on baseBar is hidden; any other status shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                loadPanKou()
            }
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    override fun initData() { // 数据初始化
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribing here pairs with onResume, whose reload path ends in subscribeInstrument.
        unsubscribeInstrument()
    }

    override fun onResume() {
        super.onResume()
        loadPanKou()

    }



    /**
     * Called from onResume, pull-to-refresh and reconnects; the same param object is reused for
     * the queue request.
     */
    private fun loadPanKou() {
        val param = JSONObject()
        param["instrument"] = StockKeyBuilder.buildKey(market, securityType, symbol, 3)
        param["depth"] = StockKeyBuilder.marketWeight(market)

        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                callWithErrors(this@MaiPanActivity, true, param) { api, p ->
                    api.getBrokerCode(p)
                }
            }

            // callWithErrors has already handled the error code, so only the refresh is stopped
            // and the current lists stay as they were.
            if (response.code != 1) {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh(false)
                }
                return@launch
            }
            withContext(Dispatchers.Main){
                // A null side keeps its previous entries instead of being emptied.
                response.data?.ask?.let {
                    askList.clear()
                    askList.addAll(it)
                }
                response.data?.bid?.let {
                    bidList.clear()
                    bidList.addAll(it)
                }
            }

            // The queue is loaded only when market is contained in the text "HKEX"; otherwise the
            // refresh ends here and no socket subscription is made.
            if ("HKEX".contains(market)) loadQueue(param) else bindingView.refreshLayout.finishRefresh()
        }
    }

    private fun loadQueue(param: JSONObject) {
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                callWithErrors(this@MaiPanActivity, true, param) { api, p ->
                    api.getBrokerQueue(p)
                }
            }

            // On failure the queue view is marked failed and no subscription is attempted.
            if (response.code != 1) {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh(false)
                    bindingView.queueView.setHttpFailed()
                }
                return@launch
            }
            withContext(Dispatchers.Main){
                bindingView.refreshLayout.finishRefresh()
                bindingView.queueView.setHttpData(response.data)
                subscribeInstrument()
            }

        }
    }

    /**
     * Runs in lifecycleScope so the 100 ms pause does not block the main thread. If subscribedKey
     * already equals the new key, nothing is sent; after onPause it is blank, so SUBSCRIBE goes
     * out with no DELSUBSCRIBE before it.
     */
    private fun subscribeInstrument() {
        lifecycleScope.launch {
            val newKey = StockKeyBuilder.buildQuoteKey(market, securityType, symbol, 3, "O") + "," + StockKeyBuilder.buildQuoteKey(market, securityType, symbol, 3, "B")
            if (newKey != subscribedKey) {
                // drop the previous subscription first and give it a moment before subscribing again
                if (subscribedKey.isNotBlank()) {
                    unsubscribeInstrument()
                    delay(100)
                }
                subscribedKey = newKey
                StockQuoteSocket.instance.subscribe("SUBSCRIBE",subscribedKey)
            }

        }
    }

    private fun unsubscribeInstrument() {
        // Resetting the key means the next subscribeInstrument sees a change and subscribes again.
        StockQuoteSocket.instance.subscribe("DELSUBSCRIBE",subscribedKey)
        subscribedKey = ""
    }


    /**
     * Returns a result in every case, so callers only test code == 1. Thrown exceptions become an
     * error result through HttpErrorHandler. UI actions switch to Main because callers run this on
     * IO.
     */
    private suspend fun <T> callWithErrors(context: Context, checkAccount: Boolean, param: JSONObject,
                                           block: suspend (ApiService, JSONObject) -> HttpResult<T>): HttpResult<T> {
        val data = try {
            val apiService = ApiClients.getApiForServer(this, 0)
            block(apiService, param)
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.fromThrowable(context, e)
            LogUtils.logWithTag("ApiCaller",e.message)
            errorResult
        }

        if (data.code ==1 )  return data
        when (data.code) {
            400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            401 -> withContext(Dispatchers.Main) { startLogin(context,data) }

            // 402, 1100201 and 1110301 all open LoginCounterActivity, with type 0, 2 and 1
            // respectively, and only when checkAccount is true.
            402 -> {
                if (checkAccount) withContext(Dispatchers.Main) { startCounter(context,data,0) }
            }
            500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error")  }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The unknown-error message is shown only while the stored networkStatus is 1,
                // which is also the default when it is unset.
                val networkStatus = Hawk.get("networkStatus",1)
                if (networkStatus==1)  withContext(Dispatchers.Main) {  StockUtils.logMessage(data.msg) }
            }
            HttpErrorHandler.CODE_IO -> LogUtils.error("IO异常")
            HttpErrorHandler.CODE_TIMEOUT -> LogUtils.warn("网络连接超时或者网络连接不可达")
            1100201 -> {
                if (checkAccount) {
                    withContext(Dispatchers.Main) {
                        startCounter(context,data,2)
                    }
                }
            }
            1110301 -> {
                if (checkAccount) {
                    withContext(Dispatchers.Main) {
                        startCounter(context,data,1)
                    }
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败") // 不提示
            }
            else -> {
                    // Codes listed in HOLDER.eventCodes are posted as HttpErrorCodeEvent for other
                    // subscribers; any other code shows its msg when msg is non-null.
                    if ( !AppConstants.ErrorCodes.HOLDER.eventCodes().contains(data.code)) data.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.logMessage(it) }
                        }
                    else EventBus.getDefault().post(HttpErrorCodeEvent(data.code))

            }
        }

        return data
    }

    /**
     * The error code is passed as the "code" extra so the opened screen can tell why it was
     * started.
     */
    private fun startLogin(context: Context, data: HttpResult<*>) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", data.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun startCounter(context: Context,data: HttpResult<*>,type: Int) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", data.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionB(queue: QueueListBean?) {
        // Pushes are ignored while the activity is not shown, or when their instrument is not this
        // screen's "market|symbol".
        if (!isShow) return
        if (queue == null) return
        if (queue.instrument != "$market|$symbol") return
        // With the last update at 1000 ms, a push at 1150 is dropped (150 is not over 200) and one
        // at 1250 is applied; dropped pushes are not replayed.
        if (System.currentTimeMillis() - lastQueueUpdateTime > 200) {
            lastQueueUpdateTime = System.currentTimeMillis()
            bindingView.queueView.setWsData(queue)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionO(event: OEvent) {
        val webSocketBean = event.webSocketBean ?: return

        if (webSocketBean.instrument != "$market|$symbol") return
        if (System.currentTimeMillis() - lastOrderUpdateTime > 200) {
            lastOrderUpdateTime = System.currentTimeMillis()
            // Both sides are cleared on every accepted push, and refilled only when the push is
            // for HKEX and StockUtils.hasQuota("HK") holds.
            askList.clear()
            bidList.clear()
            val jsonObject = event.jSONObject
            if ("HKEX" == webSocketBean.market && StockUtils.hasQuota("HK")) {
                // ll holds levels 1 to 10, so keys askPrice1 through askPrice10 and the matching
                // vol and no keys are read; a null jsonObject gives 0.0 and 0 for every level.
                val ll = IntArray(10)
                for (j in 1..10) {
                    ll[j - 1] = j
                }
                for (a in ll) {
                    val bean = WDBean(a)
                    bean.price = jsonObject?.getDouble("askPrice$a") ?: 0.0
                    bean.vol = jsonObject?.getDouble("askVol$a") ?: 0.0
                    bean.no = jsonObject?.getInteger("askNo$a") ?: 0
                    askList.add(bean)
                }
                for (b in ll) {
                    val bean = WDBean(b)
                    bean.price = jsonObject?.getDouble("bidPrice$b") ?: 0.0
                    bean.vol = jsonObject?.getDouble("bidVol$b") ?: 0.0
                    bean.no = jsonObject?.getInteger("bidNo$b") ?: 0
                    bidList.add(bean)
                }
            }
        }
    }

}
