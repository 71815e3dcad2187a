/*
 * Loads up to 200 plates from one paged request and shows them in a list, then fills in each
 * plate's quote from a second request. initData does the first request on the IO dispatcher, and
 * on success calls fetchPlateQuotes to attach quotes in place before updatePlateListUi hands the
 * list to the adapter. Sorting is driven by the tag on L3, which onClick cycles through "0", "1"
 * and "2"; compare reads that same tag, and sortKey/sortOrder decide whether a freshly loaded list
 * is sorted. Both requests go through guardedRequest, which turns exceptions into error results
 * and passes every non-1 code to handleErrorCode for redirects, messages or EventBus posts.
 */
package activity

import adapter.PlateQuoteAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.AppConstants
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean
import bean.PlateNameBean
import cn.hutool.core.collection.CollUtil
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ActivityConceptPlateBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils
import utils.StockKeyBuilder
import utils.StockUtils
import views.DefLoadMoreView

/**
 * The activity is its own Comparator, so CollUtil.sort(…, this) always orders by the current L3
 * tag.
 */
class ConceptPlateActivity(
    private val layoutId: Int = R.layout.s
) : BaseActivity<ActivityConceptPlateBinding>(),
    View.OnClickListener,
    OnItemClickListener,
    Comparator<PlateBean> {

    override fun getLayoutRes(): Int = layoutId


    /**
     * Set only by onClick. updatePlateListUi checks only whether they are blank, never their exact
     * values.
     */
    private var sortKey = ""
    private var sortOrder = ""

    private val adapter by lazy { PlateQuoteAdapter(null) }


    /**
     * Always asks for page 1 with pageSize 200, so a pull-to-refresh or sort reset replaces the
     * whole list rather than appending.
     */
    override fun initData() {
        lifecycleScope.launch {
            val params = JSONObject().apply {
                this["page"] = 1
                this["pageSize"] = 200
            }
            val result = withContext(Dispatchers.IO) { requestRefreshPlates(params) }
            // On failure the adapter keeps its current list, and the only UI change is
            // I3.finishRefresh(false).
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    bindingView.I3.finishRefresh(false)
                }
                return@launch
            }
            // Quotes are written into the same PlateBean objects that updatePlateListUi then
            // passes to the adapter, so rows appear with quotes already set. A null data or list
            // skips this step.
            result.data?.list?.let { plates -> fetchPlateQuotes(plates) }
            withContext(Dispatchers.Main) {
                updatePlateListUi(result)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.H3.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.loadMoreView =  (DefLoadMoreView())
        bindingView.H3.adapter = adapter
        // Refreshing reruns the whole load, including the quote request.
        bindingView.I3.setOnRefreshListener {initData()}
        bindingView.L3.setOnClickListener(this)
        bindingView.F3.rightIcon.setOnClickListener { v ->
            openSearch(v)
        }
    }


    override fun network(status: Int) {
        if (status == 1) {
            bindingView.F3.hideTip()
        } else {
            bindingView.F3.showTip()
        }
    }


    override fun onClick(v: View) {
        if (v.id == R.id.cp) {
            // Tag cycle: "0" gives gain DESC, "1" gives gain ASC, and any other value, null
            // included, resets to "0" and reloads. For example, a tag of "1" becomes "2" and the
            // list is re-sorted ascending.
            val state = bindingView.L3.tag
            when (state) {
                "0" -> {
                    bindingView.L3.tag = "1"
                    sortKey = "gain"
                    sortOrder = "DESC"
                    bindingView.K3.background =
                        StockUtils.getDrawable2(this, R.drawable.Jf)
                    // The tag is set before sorting because compare reads the tag, not sortKey.
                    adapter.setList(CollUtil.sort(adapter.data, this))
                }

                "1" -> {
                    bindingView.L3.tag = "2"
                    sortKey = "gain"
                    sortOrder = "ASC"
                    bindingView.K3.background =
                        StockUtils.getDrawable2(this, R.drawable.Ne)
                    adapter.setList(CollUtil.sort(adapter.data, this))
                }

                else -> {
                    bindingView.L3.tag = "0"
                    sortKey = ""
                    sortOrder = ""
                    bindingView.K3.background =
                        StockUtils.getDrawable2(this, R.drawable.Lc)
                    // With sortKey and sortOrder cleared, the reloaded list keeps the server's
                    // order.
                    initData()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // A row whose quote has no leadUp ignores the click.
        val plate = item.plateQuote?.leadUp ?: return
        // Navigation stops whenever StockUtils.isSupported returns true for the leadUp market.
        if (StockUtils.isSupported(this, plate.market)) {
            return
        }
        
        val bundle = Bundle().apply {
            putString("name", item.plateQuote?.name ?: "--")
            putString("code", item.code)
            putString("market", plate.market)
            // A missing securityType is sent as "1".
            putString("securityType", plate.securityType ?: "1")
            putInt("plateType", 2)
            putBoolean("isPreferred", true)
        }
        baseStartActivity(PlateDetailActivity::class.java, bundle, false)
    }


    /**
     * Both plates are compared by plateQuote.gain, with a null plate or quote counting as 0.0.
     * Example: gains 1.5 and -0.3 under tag "1" give cmp = 1, which is negated to -1, so 1.5 sorts
     * first. Tag "2" and any other tag keep ascending order.
     */
    override fun compare(first: PlateBean?, second: PlateBean?): Int {
        val order = when (bindingView.L3.tag) {
            "1" -> "DESC"
            "2" -> "ASC"
            else -> ""
        }

        val type = when (bindingView.L3.tag) {
            "1", "2" -> "gain"
            else -> ""
        }

        // Without a sort type the plates are still compared by gain
        val v1 = when (type) {
            "gain" -> first?.plateQuote?.gain ?: 0.0
            else -> first?.plateQuote?.gain ?: 0.0
        }
        val v2 = when (type) {
            "gain" -> second?.plateQuote?.gain ?: 0.0
            else -> second?.plateQuote?.gain ?: 0.0
        }

        val cmp = v1.compareTo(v2)
        return when (order) {
            "DESC" -> -cmp
            "ASC" -> cmp
            else -> cmp
        }
    }

    private fun openSearch(view: View) {
        baseStartActivity(SearchActivity::class.java, false)
    }

    private fun updatePlateListUi(result: bean.HttpResult<PageListBean<PlateBean>>) {
        bindingView.I3.finishRefresh()
        // G3 is shown only for a non-null, empty list. When data or list is null it stays GONE,
        // even though the adapter is cleared below.
        bindingView.G3.visibility = if (result.data?.list?.isEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val list = result.data?.list
        if (!list.isNullOrEmpty()) {
            // The list is sorted if either field is non-blank, which keeps the chosen order across
            // a refresh.
            if (sortKey.isBlank() && sortOrder.isBlank()) {
                adapter.setList(list)
            } else {
                adapter.setList(CollUtil.sort(list, this))
            }
        } else {
            adapter.setList(ArrayList())
        }

    }

    private suspend fun fetchPlateQuotes(plates: List<PlateBean>) {
        val params = JSONObject().apply {
            this["securityType"] = 1
            this["plateType"] = 2
            // The codes of the loaded plates are sent so the quote response can be matched back by
            // key.
            this["preferIds"] = StockKeyBuilder.instance.plateCodes(plates)
            this["markets"] = StockKeyBuilder.allowMarketTypeToExchanges(AppConfig.getMarketData()?.market?.allowMarketTypeList)
            this["format"] = 0
        }
        val result = withContext(Dispatchers.IO) { requestPlateQuotes(params) }
        // On failure, plates keep whatever plateQuote they already had.
        if (result.code != 1) {
            return
        }

        val quoteList = result.data?.list ?: return
        // Plate key -> position of its quote in the response
        val quoteMap = HashMap<String, Int>()
        // If a key appears more than once, its last index wins.
        quoteList.forEachIndexed { index, quote ->
            quote.key?.let { key -> quoteMap[key] = index }
        }
        plates.forEachIndexed { _, plate ->
            val code = plate.code ?: return@forEachIndexed
            // A plate whose code has no matching quote has its plateQuote set to null.
            plate.plateQuote = quoteMap[code]?.let { quoteList[it] }
        }

        withContext(Dispatchers.Main) {
            // This runs before updatePlateListUi, so the adapter still holds its previous list
            // when these notifications are sent.
            notifyItemsChanged(plates)
        }
    }

    private fun notifyItemsChanged(list: List<PlateBean>) {
        // Positions 0 to size-1 are notified with the R.id.Ob payload, which lets the adapter do a
        // partial rebind instead of a full one.
        list.forEachIndexed { index, _ ->
            adapter.notifyItemChanged(index, R.id.Ob)
        }
    }

    private suspend fun requestPlateQuotes(params: JSONObject): bean.HttpResult<PageListBean<PlateNameBean>> {
        return guardedRequest {
            // Quotes come from the API for server 0, while the plate list uses the default API.
            ApiClients.getApiForServer(this@ConceptPlateActivity, 0).getPlateList(params)
        }
    }

    private suspend fun requestRefreshPlates(params: JSONObject): bean.HttpResult<PageListBean<PlateBean>> {
        return guardedRequest {
            ApiClients.getDefaultApi(this).getPreferredPlates(params)
        }
    }

    private suspend fun <T> guardedRequest(
        call: suspend () -> bean.HttpResult<T>
    ): bean.HttpResult<T> {
        // Any Throwable from call becomes an HttpResult through ErrorResultFactory, so callers
        // only need to check code.
        val result = try {
            call()
        } catch (e: Throwable) {
            val errorResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(this, e)
            LogUtils.tagged("ApiCaller", e.message)
            errorResult
        }

        // Code 1 means success, and only other codes reach handleErrorCode.
        if (result.code == 1) {
            return result
        }
        handleErrorCode(result)
        return result
    }

    private suspend fun handleErrorCode(result: bean.HttpResult<*>) {
        // Codes 402, 1110301 and 1100201 open LoginCounterActivity with type 0, 1 and 2
        // respectively, while 401 opens LoginActivity.
        when (result.code) {
            402 -> {
                withContext(Dispatchers.Main) { redirectToLogin(this@ConceptPlateActivity, result, 0) }
            }
            401 -> {
                withContext(Dispatchers.Main) { redirectUnauthorized(this@ConceptPlateActivity, result) }
            }
            500 -> {
                withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
            }
            400 -> {
                withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
            }
            504 -> {
                LogUtils.warn("断网中，没有网络缓存")
            }
            1110301 -> {
                withContext(Dispatchers.Main) { redirectToLogin(this@ConceptPlateActivity, result, 1) }
            }
            1100201 -> {
                withContext(Dispatchers.Main) { redirectToLogin(this@ConceptPlateActivity, result, 2) }
            }
            HttpErrorHandler.CODE_UNKNOWN -> {
                // A missing networkStatus counts as 1, so the message is skipped only when 0 or
                // another value has been stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { StockUtils.logMessage(result.msg) }
                }
            }
            HttpErrorHandler.CODE_PARSE_ERROR -> {
                LogUtils.error("---->数据拉取失败")
            }
            HttpErrorHandler.CODE_TIMEOUT -> {
                LogUtils.warn("网络连接超时或者网络连接不可达")
            }
            HttpErrorHandler.CODE_IO -> {
                LogUtils.error("IO异常")
            }
            else -> {
                // Whitelisted codes are posted as an HttpErrorCodeEvent instead of showing a
                // message. A non-whitelisted code with a null msg shows nothing.
                if (!AppConstants.ErrorCodes.ErrorCodeWhitelist.eventCodes().contains(result.code)) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { StockUtils.logMessage(msg) }
                    }
                } else {
                    EventBus.getDefault().post(HttpErrorCodeEvent(result.code))
                }
            }
        }
    }

    /**
     * Passes the failing code and a type that tells which login case triggered the redirect. Every
     * caller passes this activity as context, so no new-task flag is needed.
     */
    private fun redirectToLogin(context: Context, result: bean.HttpResult<*>, type: Int) {
        val intent = Intent(context, LoginCounterActivity::class.java)
        val bundle = android.os.Bundle()
        bundle.putInt("code", result.code)
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Opens the login screen with the result code and no "type" extra.
     */
    private fun redirectUnauthorized(context: Context, result: bean.HttpResult<*>) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = android.os.Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
