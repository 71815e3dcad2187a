/*
 * Shows a market's plates ranked by gain, loaded from the server, with a button that flips the
 * sort direction. initView reads the market and plate type from the intent extras, sets the title
 * and wires the list, refresh and click listeners. initData sends one request for page 1 with up
 * to 200 rows and replaces the list with the result. Pull-to-refresh, the sort toggle and a
 * restored network connection all reload through initData, and tapping a row opens HYActivity for
 * that plate.
 */
package activity

import adapter.PlateAdapter2
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import base.BaseActivity
import bean.PlateNameBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.SimpleListBinding
import http.ApiClients
import http.callApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.StockKeyBuilder
import utils.StockUtils

/**
 * 板块涨跌幅排行
 */
class MarkHotHYActivity(private val layoutRes: Int = R.layout.a0) : BaseActivity<SimpleListBinding>(),
    View.OnClickListener,
    OnItemClickListener {
    /**
     * Plate type from the extras; it is sent as plateType and picks the title suffix, R.string.Bm
     * when 1 and R.string.zm otherwise.
     */
    private var type = 0

    private val plateAdapter by lazy { PlateAdapter2(null) }
    /**
     * Sort direction sent to the server; it starts as DESC and onClick switches it between DESC
     * and ASC.
     */
    private var order = "DESC"
    private var market = ""

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Every call rebuilds the request from the current order, type and market, so a refresh or
     * sort change always reloads the whole list.
     */
    override fun initData() {
        lifecycleScope.launch {

            val params = JSONObject()
            params.put("order", order)
            params.put("field", "gain")
            params.put("securityType", 1)
            params.put("plateType", type)
            params.put("markets", StockKeyBuilder.marketToExchange(market))
            params.put("page", 1)
            params.put("pageSize", 200)

            val result = callApi(this@MarkHotHYActivity, true) {
                ApiClients.getApiForServer(this@MarkHotHYActivity, 0).getPlateList(params)
            }

            // A code of 1 counts as success; any other code only ends the refresh and keeps the
            // rows already shown.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh()
                    // Missing data or a missing list counts as 0, which shows headerLayout and
                    // passes null to setList.
                    val count = result.data?.list?.size ?: 0
                    if (count > 0) {
                        bindingView.headerLayout.visibility = View.GONE
                    } else {
                        bindingView.headerLayout.visibility = View.VISIBLE
                    }
                    plateAdapter.setList(result.data?.list)
                }
            } else {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh(false)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // initData reads market and type, so these must be set before it runs.
        market = intentExtras.getString("marketType", "")
        type = intentExtras.getInt("plateType")
        if (type == 1) {
            bindingView.toolBar.title.text = StockUtils.getMarketName(
                this,
                market
            ) + StockUtils.getStringRes(this, R.string.Bm)
        } else {
            bindingView.toolBar.title.text = StockUtils.getMarketName(
                this,
                market
            ) + StockUtils.getStringRes(this, R.string.zm)
        }

        bindingView.listView.layoutManager = LinearLayoutManager(this)
        bindingView.listView.adapter = plateAdapter
        plateAdapter.setOnItemClickListener(this)

        bindingView.footerLayout.setOnClickListener(this)
        bindingView.refreshLayout.setOnRefreshListener { initData() }
    }

    override fun network(status: Int) {
        if (status == 1) {
            // On reconnect, data is reloaded only while isDataInitiated is false; the tip is
            // hidden either way.
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolBar.hideTip()
        } else {
            bindingView.toolBar.showTip()
        }
    }


    override fun onClick(view: View) {
        if (view.id == R.id.cp) {
            // The footer's tag holds the toggle state: "1" switches to ASC and stores "0", and any
            // other value switches to DESC and stores "1", so if no tag is set the first tap sends
            // DESC again.
            if (bindingView.footerLayout.tag == "1") {
                order = "ASC"
                bindingView.footerLayout.tag = "0"
                bindingView.emptyImage.background =
                    StockUtils.getDrawable2(this, R.drawable.Ne)
            } else {
                order = "DESC"
                bindingView.footerLayout.tag = "1"
                bindingView.emptyImage.background =
                    StockUtils.getDrawable2(this, R.drawable.Jf)
            }
            initData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a PlateNameBean.
        val item = plateAdapter.data[position] as PlateNameBean
        // When StockUtils.isSupported returns true for this market, the tap does nothing.
        if (StockUtils.isSupported(this, market)) return

        val bundle = Bundle()
        bundle.putString("name", item.name)
        bundle.putString("code", item.key)
        // The leading stock's market is preferred; without leadUp, the market is converted with
        // toExchangeCode and securityType becomes an empty string.
        bundle.putString("market", item.leadUp?.market ?: StockUtils.toExchangeCode(market))
        bundle.putString("securityType", item.leadUp?.securityType ?: "")
        // plateType is always 1 here, whatever type this screen was opened with.
        bundle.putInt("plateType", 1)
        baseStartActivity(HYActivity::class.java, bundle, false)
    }
}
