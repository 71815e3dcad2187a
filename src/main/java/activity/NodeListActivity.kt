/*
 * Shows the news or quote nodes from the cached market data, lets the user pick one or an
 * automatic entry, and saves the chosen host into AppConfig before closing. initView reads the
 * type extra, and initData uses it to choose a branch. initData puts an automatic entry at
 * position 0, restores the earlier choice and pings every node that has a host, so each row can
 * show its delay. pingRequest shares selectedPosition, index and fastTime with the confirm button.
 * For a fixed node, confirm saves it at once; for the automatic entry, it pings all nodes again
 * and the replies decide which host is saved.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.NodeListAdapter
import app.AppConfig
import app.AppConstants
import base.BaseActivity
import bean.HttpResult
import bean.NodeBean
import bean.Trans
import com.sylelix.mp.R
import com.sylelix.mp.databinding.NodeListBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockUtils

/**
 * layoutRes defaults to R.layout.g0 and is what getLayoutRes returns to BaseActivity.
 */
class NodeListActivity(private val layoutRes: Int = R.layout.g0) : BaseActivity<NodeListBinding>() {
    /**
     * The click handler marks only the tapped row as selected and refreshes every row with the
     * R.id.Ag payload. It saves no host; that waits for the confirm button.
     */
    private val nodeAdapter: NodeListAdapter by lazy {
        val nodeAdapter = NodeListAdapter(null)
        nodeAdapter.setOnItemClickListener { _, _, position ->
            for (i in 0 until nodeAdapter.data.size) {
                val NodeBean = nodeAdapter.data[i] as NodeBean
                NodeBean.isSelect = i == position
                nodeAdapter.notifyItemChanged(i, R.id.Ag)
            }
            // Position 0 is the automatic entry that initData inserts, so picking it turns the
            // automatic flag for the current type on, and picking any other row turns it off.
            selectedPosition = position
            //自动选择最快，则保存默认选择
            if (type == 1) {
                AppConfig.isAutomaticNodeNews = selectedPosition == 0
            } else {
                AppConfig.isAutomaticNodeQuotes = selectedPosition == 0
            }
        }

        nodeAdapter
    }
    /**
     * A value of 1 means news nodes and any other value means quote nodes. initView sets it from
     * the "type" extra, and initData branches on it, so it must be set before initData runs.
     */
    private var type = 0
    /**
     * Index into nodeAdapter.data of the chosen row, where 0 means automatic.
     */
    private var selectedPosition = 0
    /**
     * Counts ping coroutines that have got a result, whether it succeeded or failed. It is reset
     * to 0 before each round of pings.
     */
    private var index = 0
    /**
     * Fastest successful round trip seen in fast mode, in milliseconds. Because it starts at 2000,
     * a reply must take under 2000 ms to change the selection.
     */
    private var fastTime = 2000L
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intentExtras.getInt("type", 0)
        if (type == 1) {
            bindingView.F3.title.text = StockUtils.getStringRes(this, R.string.hD)
        } else {
            bindingView.F3.title.text = StockUtils.getStringRes(this, R.string.ga)
        }

        bindingView.F3.rightTitle.text = StockUtils.getStringRes(this, R.string.node_confirm)
        bindingView.I3.layoutManager = LinearLayoutManager(this)
        bindingView.I3.adapter = nodeAdapter
        // If automatic is picked, this starts a fast ping round whose replies choose the host.
        // Otherwise it saves the picked node for the current type and closes the screen.
        bindingView.F3.rightTitle.setOnClickListener { view ->
            if (selectedPosition == 0) {
                val list = nodeAdapter.data
                index = 0
                // These are reset so that an earlier round's count and best time cannot affect the
                // new round.
                fastTime = 2000L

                for (i in 0 until list.size) {
                    val data: NodeBean = list[i]
                    // The automatic entry has a blank host, so it is never pinged.
                    if (data.httpHost.isNotBlank()) {
                        pingRequest(i, true)
                    }
                }
            } else {
                if (type == 1) {
                    AppConfig.hostNews = nodeAdapter.data[selectedPosition].httpHost
                    AppConfig.hostNewSname = nodeAdapter.data[selectedPosition].name
                } else {
                    AppConfig.hostQuotes = nodeAdapter.data[selectedPosition].httpHost
                    // Quote nodes also keep their push host, and a null value is stored as an
                    // empty string.
                    AppConfig.hostQuotesWebsocket = nodeAdapter.data[selectedPosition].pushHost ?: ""
                    AppConfig.hostQuotesName = nodeAdapter.data[selectedPosition].name
                }
                finish()
            }
        }
    }

    /**
     * If the market data or the node list for the current type is null, nothing is set, shown or
     * pinged, and the visibility of the empty view is left as it is.
     */
    override fun initData() {
        if (type == 1) {
            val data = AppConfig.getMarketData()
            if (data != null && data.info != null && data.info!!.infoNodeList != null) {
                if (data.info!!.infoNodeList!!.isNotEmpty()) {
                    bindingView.H3.emptyView.visibility = View.GONE
                    bindingView.G3.visibility = View.VISIBLE

                    // In automatic mode the inserted entry is the selected one, and
                    // selectedPosition stays at 0.
                    if (AppConfig.isAutomaticNodeNews) {
                        val bean = NodeBean(Trans(StockUtils.getStringRes(this, R.string.aA)), "", "")
                        bean.isSelect = true
                        data.info!!.infoNodeList!!.add(0, bean)

                    } else {
                        val bean = NodeBean(Trans(StockUtils.getStringRes(this, R.string.aA)), "", "")
                        bean.isSelect = false
                        data.info!!.infoNodeList!!.add(0, bean)

                        // The saved host is matched against each row's httpHost, and the first
                        // match wins.
                        val lastSaveHost = AppConfig.getHostNews()
                        var lastSavePosition = -1
                        for (i in 0 until data.info!!.infoNodeList!!.size) {
                            val host = data.info!!.infoNodeList!![i].httpHost
                            if (host == lastSaveHost) {
                                lastSavePosition = i
                                break
                            }
                        }
                        if (lastSavePosition > -1) {
                            selectedPosition = lastSavePosition;
                            data.info!!.infoNodeList!![lastSavePosition].isSelect = true
                        } else {
                            //保存的节点不在列表中，回退到自动模式
                            selectedPosition = 0
                            data.info!!.infoNodeList!![0].isSelect = true
                            AppConfig.isAutomaticNodeNews = true
                        }
                    }
                } else {
                    bindingView.H3.emptyView.visibility = View.VISIBLE
                    bindingView.G3.visibility = View.GONE
                }

                // This runs for an empty list too, which clears the rows. No automatic entry is
                // inserted in that case.
                nodeAdapter.setList(data.info!!.infoNodeList)
                // These pings pass isFast as false, so they only fill in delay times; they never
                // change the selection or close the screen.
                index = 0

                val list = data.info!!.infoNodeList!!
                for (i in 0 until list.size) {
                    val data: NodeBean = list[i]
                    if (data.httpHost.isNotBlank()) {
                        pingRequest(i, false)
                    }
                }
            }

        } else {
            val data = AppConfig.getMarketData()
            // The quote branch follows the news branch, but it reads market.quoteNodeList and the
            // saved quote host.
            if (data != null && data.market != null && data.market!!.quoteNodeList != null) {
                if (data.market!!.quoteNodeList!!.isNotEmpty()) {
                    bindingView.H3.emptyView.visibility = View.GONE
                    bindingView.G3.visibility = View.VISIBLE

                    if (AppConfig.isAutomaticNodeQuotes) {
                        val bean = NodeBean(Trans(StockUtils.getStringRes(this, R.string.aA)), "", "")
                        bean.isSelect = true
                        data.market!!.quoteNodeList!!.add(0, bean)
                    } else {
                        val bean = NodeBean(Trans(StockUtils.getStringRes(this, R.string.aA)), "", "")
                        bean.isSelect = false
                        data.market!!.quoteNodeList!!.add(0, bean)
                        val lastSaveHost = AppConfig.getHostQuotes()
                        var lastSavePosition = -1
                        for (i in 0 until data.market!!.quoteNodeList!!.size) {
                            val host = data.market!!.quoteNodeList!![i].httpHost
                            if (host == lastSaveHost) {
                                lastSavePosition = i
                                break
                            }
                        }
                        if (lastSavePosition > -1) {
                            selectedPosition = lastSavePosition

                            data.market!!.quoteNodeList!![lastSavePosition].isSelect = true
                        } else {
                            //保存的节点不在列表中，回退到自动模式
                            selectedPosition = 0
                            data.market!!.quoteNodeList!![0].isSelect = true
                            AppConfig.isAutomaticNodeQuotes = true
                        }
                    }
                } else {
                    bindingView.H3.emptyView.visibility = View.VISIBLE
                    bindingView.G3.visibility = View.GONE
                }
                nodeAdapter.setList(data.market!!.quoteNodeList)
                index = 0

                val list = data.market!!.quoteNodeList!!
                for (i in 0 until list.size) {
                    val data: NodeBean = list[i]
                    if (data.httpHost.isNotBlank()) {
                        pingRequest(i, false)
                    }
                }
            }

        }

    }

    /**
     * Each ping is delayed by i × 10 ms, so row 3 starts after 30 ms. The time measured covers the
     * whole requestPing call on the IO dispatcher, including its error handling. The host is read
     * from nodeAdapter.data when the coroutine runs.
     */
    private fun pingRequest(i: Int, isFast: Boolean) {
        lifecycleScope.launch {
            delay(i * 10L)
            val startTime = System.currentTimeMillis()
            val result =
                    withContext(Dispatchers.IO) {
                        requestPing(nodeAdapter.data[i].httpHost)
                    }
            // index grows for every reply, failed ones included, and it is raised before the
            // result code is checked.
            index++
            if (result.code == 1) {
                val resultTime = (System.currentTimeMillis() - startTime)
                LogUtils.debug("=====>delay:$resultTime")
                withContext(Dispatchers.Main) {
                    // This check keeps the write inside the adapter's current data if the list has
                    // become shorter since the ping started.
                    if (i < nodeAdapter.data.size) {
                        // Example: replies of 350 ms from row 2 and then 120 ms from row 4 set
                        // fastTime to 350 and then 120, leaving selectedPosition at 4. A later 500
                        // ms reply changes nothing.
                        if (isFast && resultTime < fastTime) {
                            fastTime = resultTime
                            selectedPosition = i

                        }
                        // The delay is stored on the row, and only that row is redrawn, using the
                        // R.id.T3 payload.
                        nodeAdapter.data[i].delayTime = resultTime
                        nodeAdapter.notifyItemChanged(i, R.id.T3)
                    }
                    // In fast mode, the first successful reply that arrives while index is below
                    // the list size saves the node at selectedPosition and closes the screen.
                    if (isFast && index < nodeAdapter.data.size) {
                        var fastPosition = selectedPosition
                        //筛选后为0 则选择第二个   0位置为自动选择节点选项
                        if (nodeAdapter.data[fastPosition].httpHost.isBlank()) {
                            fastPosition++
                        }
                        if (type == 1) {
                            AppConfig.hostNews = nodeAdapter.data[fastPosition].httpHost
                            AppConfig.hostNewSname = nodeAdapter.data[fastPosition].name
                        } else {
                            AppConfig.hostQuotes = nodeAdapter.data[fastPosition].httpHost
                            AppConfig.hostQuotesWebsocket = nodeAdapter.data[fastPosition].pushHost ?: ""
                            AppConfig.hostQuotesName = nodeAdapter.data[fastPosition].name
                        }
                        LogUtils.debug("=================>fastPosition:$selectedPosition")
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A thrown exception is turned into an error result by HttpErrorHandler and logged. The code
     * is then handled: some codes show a toast on the main thread, some open login screens, some
     * are only logged, and some are posted as events. The result is returned in every case, so
     * pingRequest can still check the code.
     */
    private suspend fun requestPing(url: String): HttpResult<Any> {
        val context: Context = this
        val result: HttpResult<Any> = try {
            // The value 2000L is handed to the API client built for this single host.
            ApiClients.getApiForHost(url, 2000L).ping()
        } catch (error: Throwable) {
            HttpErrorHandler.createErrorResult(context, error).apply {
                LogUtils.errorWithTag("ApiCaller", error.message)
            }
        }
        when (result.code) {
            1 -> {
                return result
            }
            500 -> {
                withContext(Dispatchers.Main) { StockUtils.showToast("server error") }
            }
            401 -> {
                if (context != null) {
                    // 401 opens LoginActivity; openLoginCounter's second argument is the type extra
                    // for LoginCounterActivity: 0 for 402, 2 for 1100201 and 1 for 1110301.
                    withContext(Dispatchers.Main) { openLoginAction(context, result) }
                }
            }
            400 -> {
                withContext(Dispatchers.Main) { StockUtils.showToast("param error") }
            }
            402 -> {
                if (context != null) {
                    withContext(Dispatchers.Main) { openLoginCounter(result.code, 0) }
                }

            }
            504 -> {//断网中，没有网络缓存
                LogUtils.debug("断网中，没有网络缓存")
            }
            HttpErrorHandler.CODE_TIMEOUT -> {//网络连接超时或者网络连接不可达
                LogUtils.debug("网络连接超时或者网络连接不可达")
            }

            HttpErrorHandler.CODE_IO -> {// IO异常
                LogUtils.error("IO异常")
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // The toast for an unknown error appears only while the "networkStatus" value
                // stored in Hawk is 1; 1 is also used when no value is stored.
                val networkStatus = Hawk.get("networkStatus", 1);
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { StockUtils.showToast(result.msg) }
                }

            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败")
            }
            1100201 -> {
                if (context != null) {
                    withContext(Dispatchers.Main) { openLoginCounter(result.code, 2) }
                }
            }

            1110301 -> {
                if (context != null) {
                    withContext(Dispatchers.Main) { openLoginCounter(result.code, 1) }
                }
            }
            else -> {
                // Codes on the whitelist are posted to EventBus as HttpErrorCodeEvent and show no
                // toast. Other codes show the server message only when it is not null.
                val isContaineErrorCode = AppConstants.ErrorCodes.HOLDER.whitelist().contains(result.code)
                if (!isContaineErrorCode) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StockUtils.showToast(it)
                        }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }

            }
        }
        return result
    }

    //弹出登录验证框
    private fun openLoginCounter(code: Int, type: Int) {
        // The code and the type are passed in the "code" and "type" extras. This type parameter
        // hides the activity's own type field.
        val intent = Intent(this, LoginCounterActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {
    }

}
