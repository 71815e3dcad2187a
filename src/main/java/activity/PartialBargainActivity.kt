/*
 * initView reads the currency and price type from the intent and wires the list and
 * pull-to-refresh. It also builds the order bundle when a row is tapped. initData requests
 * getAssetSummary on the IO dispatcher and hands the position list to the adapter back on the main
 * thread. Each pull-to-refresh calls initData again, so the request is reissued.
 */
package activity

import adapter.PositionAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ListRefreshBinding
import http.ApiClients
import http.HttpErrorHandler
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Order entry from the positions of one currency account, opened from the account page's menu
 * with the "currency" extra and a price type under TYPE (5 or 1). It lists the positions of that
 * currency; a tap opens FirmBargainActivity to sell the position with that price type.
 */
class PartialBargainActivity(private val layoutRes: Int = R.layout.M) : BaseActivity<ListRefreshBinding>() {

    private var currency = ""
    /**
     * Defaults to 1 when the TYPE extra is absent. It is passed unchanged as "priceType" to
     * FirmBargainActivity.
     */
    private var priceType = 1

    /**
     * Created lazily on first access, which happens in initView.
     */
    private val positionAdapter by lazy { PositionAdapter(null) }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // A missing currency becomes an empty string, and that empty string is still sent as the
        // request's currency parameter.
        currency = intentExtras.getString("currency") ?: ""
        priceType = intentExtras.getInt(TYPE, 1)
        bindingView.baseBar.title.setText(R.string.partial_bargain_title)
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = positionAdapter
        bindingView.refreshLayout.setOnRefreshListener { initData() }
        positionAdapter.setOnItemClickListener { _, _, position ->
            val item = positionAdapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("market", item.market)
            bundle.putString("securityType", item.securityType)
            bundle.putString("symbol", item.symbol)
            // A null greyFlag is sent as 3.
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            // Every tap sends direction 2 and isClose true, whatever position was tapped.
            bundle.putInt("direction", 2)
            bundle.putInt("tradeType", item.tradeType)
            bundle.putInt("priceType", priceType)
            bundle.putBoolean("isClose", true)
            baseStartActivity(FirmBargainActivity::class.java, bundle, false)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["currency"] = currency
            val result = withContext(Dispatchers.IO) {
                try {
                    ApiClients.getApi(this@PartialBargainActivity).getAssetSummary(params)
                } catch (e: Throwable) {
                    // A thrown error is turned into a result instead of escaping, so the coroutine
                    // goes on and the refresh still finishes.
                    HttpErrorHandler.convert(this@PartialBargainActivity, e)
                }
            }
            // The refresh stops on success and on failure alike. When the code is not 1, the
            // adapter is not touched and the old list stays.
            bindingView.refreshLayout.finishRefresh()
            if (result.code == 1) positionAdapter.setList(result.data?.positionList)
        }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {
    }

    companion object {
        const val TYPE = "type"
    }
}
