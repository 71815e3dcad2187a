/*
 * Shows the details of one trade record passed in through the intent and reloads it from the
 * server on pull-to-refresh. initView reads the bean from the extras, binds it and registers a
 * refresh listener that calls initData. initData queries with the current bean's fields on the IO
 * dispatcher and routes each non-success code to a login screen, a message, a log line or an
 * EventBus event. On code 1 it replaces the bean and rebinds on the main thread. mBean is the only
 * shared state, and every view value is read from it.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.AppConstants
import app.LanguageConfig
import base.BaseActivity
import bean.TradeRecordBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.DashboardBinding
import com.orhanobut.hawk.Hawk
import event.HttpErrorCodeEvent
import http.ApiClients
import http.HttpErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.DateUtils
import utils.LogUtils
import utils.StockUtils

class TradeRecordDetailsActivity(private val layoutRes: Int=R.layout.Q0) : BaseActivity<DashboardBinding>(){

    /**
     * Null until initView reads the extras. On a successful reload it becomes result.data, so a
     * null data leaves nothing bound and makes the next refresh end at once.
     */
    private var mBean: TradeRecordBean? = null

    override fun getLayoutRes(): Int = layoutRes


    /**
     * Reloads the record using the fields of the current mBean, so each pull-to-refresh queries
     * with the bean from the last successful load. Without a bean there is nothing to query and
     * the refresh ends at once.
     */
    override fun initData() {
        val bean = mBean ?: run {
            bindingView.refreshLayout.finishRefresh(false)
            return
        }
        lifecycleScope.launch {
            // Null bean fields are sent as empty strings so that every map value is a non-null
            // Any.
            val paramMap = hashMapOf<String, Any>(
                "symbol" to (bean.symbol ?: ""),
                "market" to (bean.market ?: ""),
                "securityType" to (bean.securityType ?: ""),
                "orderId" to (bean.orderId ?: "")
            )
            // This is a local constant true, so the 402, 1110301 and 1100201 branches always start
            // their screen.
            val redirectToLogin = true

            val result = withContext(Dispatchers.IO) {
                val api = ApiClients.getDefaultApi(this@TradeRecordDetailsActivity)
                // A thrown exception becomes an error result, so network failures go through the
                // same code dispatch as server replies.
                val res = try {
                    api.getTradeRecordInfo(paramMap)
                } catch (t: Throwable) {
                    val errResult = HttpErrorHandler.ErrorResultFactory.fromThrowable(this@TradeRecordDetailsActivity, t)
                    LogUtils.logError("ApiCaller", t.message)
                    errResult
                }

                // This runs on the IO dispatcher and switches to Main only for UI work and
                // startActivity; code 1 is the only success value and needs no handling here.
                when (res.code) {
                    1 -> Unit
                    HttpErrorHandler.CODE_PARSE_ERROR -> LogUtils.logError("---->数据拉取失败")
                    401 -> withContext(Dispatchers.Main) { //登录失效
                        val intent = Intent(this@TradeRecordDetailsActivity, LoginActivity::class.java)
                        val extra = Bundle()
                        extra.putInt("code", res.code)
                        intent.putExtras(extra)
                        startActivity(intent)
                    }
                    // Codes 402, 1110301 and 1100201 all open LoginCounterActivity and differ only
                    // in the type extra: 0, 1 and 2 respectively.
                    402 -> {
                        if (redirectToLogin)withContext(Dispatchers.Main) {
                            val intent = Intent(this@TradeRecordDetailsActivity, LoginCounterActivity::class.java)
                            val extra = Bundle()
                            extra.putInt("code", res.code)
                            extra.putInt("type", 0)
                            intent.putExtras(extra)
                            startActivity(intent)
                        }
                    }
                    1110301 -> {
                        if (redirectToLogin)withContext(Dispatchers.Main) {
                            val intent = Intent(this@TradeRecordDetailsActivity, LoginCounterActivity::class.java)
                            val extra = Bundle()
                            extra.putInt("code", res.code)
                            extra.putInt("type", 1)
                            intent.putExtras(extra)
                            startActivity(intent)
                        }
                    }
                    1100201 -> {
                        if (redirectToLogin)withContext(Dispatchers.Main) {
                            val intent = Intent(this@TradeRecordDetailsActivity, LoginCounterActivity::class.java)
                            val extra = Bundle()
                            extra.putInt("code", res.code)
                            extra.putInt("type", 2)
                            intent.putExtras(extra)
                            startActivity(intent)
                        }
                    }
                    HttpErrorHandler.CODE_UNKNOWN -> {
                        // The message is shown only when the stored networkStatus is 1, which is
                        // also the default when nothing has been stored.
                        val status = Hawk.get("networkStatus", 1)
                        if (status == 1) {
                            withContext(Dispatchers.Main) { StockUtils.logMessage(res.msg) }
                        }
                    }
                    HttpErrorHandler.CODE_TIMEOUT -> LogUtils.logWarning("网络连接超时或者网络连接不可达")
                    HttpErrorHandler.CODE_IO -> LogUtils.logError("IO异常")
                    400 -> withContext(Dispatchers.Main) { StockUtils.logMessage("param error") }
                    500 -> withContext(Dispatchers.Main) { StockUtils.logMessage("server error") }
                    504 -> LogUtils.logWarning("断网中，没有网络缓存")
                    else -> {
                        // Whitelisted codes are posted as an event for a subscriber to handle; any
                        // other code shows the server message, and only if it is non-null.
                        val errorCodes = AppConstants.ErrorCodeWhitelist.codes()
                        if (errorCodes.contains(res.code)) {
                            EventBus.getDefault().post(HttpErrorCodeEvent(res.code))
                        } else {
                            res.msg?.let {
                                withContext(Dispatchers.Main) { StockUtils.logMessage(it) }
                            }
                        }
                    }
                }
                // The result is returned whatever its code, so the caller decides how the refresh
                // ends.
                res
            }

            // The refresh is marked successful only for code 1; for any other code the user-facing
            // handling already happened in the dispatch above.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh(true)
                    mBean = result.data
                    bindRecordViews()
                }
            } else {
                withContext(Dispatchers.Main) { bindingView.refreshLayout.finishRefresh(false) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle?) {
        // A missing extra leaves mBean null, so nothing is bound and every later refresh ends as
        // failed without a request.
        mBean = intentExtras.getSerializable("bean") as TradeRecordBean?

        bindRecordViews()

        bindingView.refreshLayout.setOnRefreshListener { initData() }
    }

    private fun bindRecordViews() {
        val bean = mBean ?: return

        // Direction 1 selects one caption and colour, and any other value, including null, selects
        // the other.
        if (bean.direction == 1) {
            bindingView.captionText.text = StockUtils.getStringRes(this, R.string.hg)
            bindingView.captionText.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
        } else {
            bindingView.captionText.text = StockUtils.getStringRes(this, R.string.bf)
            bindingView.captionText.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
        }

        bindingView.statusText.text = StockUtils.getOrDefaultText(this, bean.name)
        bindingView.secondValueText.text = bean.symbol
        StockUtils.setMarketBadge(bindingView.pingText, bean.market)

        // The price-type label is looked up by value in the basic data and picked by language:
        // "tc", "en", or zh_CN for anything else. A missing table, entry or translation gives "".
        val priceTypeSource = AppConfig.basicData?.order?.trade?.priceType ?: emptyList()
        val priceTypeTrans = priceTypeSource.find { it.value == bean.priceType }?.trans
        bindingView.labelText.text = when (LanguageConfig.language) {
            "tc" -> priceTypeTrans?.tc
            "en" -> priceTypeTrans?.en
            else -> priceTypeTrans?.zh_CN
        } ?: ""

        // A null dealNum fails the 0.0 check and formats as 0.0, while an exact 0.0 shows "--".
        bindingView.rateText.text = if (bean.dealNum == 0.0) "--" else StockUtils.formatNumber(bean.dealNum ?: 0.0)
        bindingView.countText.text = StockUtils.formatNumber(bean.tradeNum ?: 0.0)
        bindingView.totalText.text = if (bean.restNum == 0.0) "--" else StockUtils.formatNumber(bean.restNum)

        // Price type 2 shows a fixed string resource instead of tradePrice.
        bindingView.thirdValueText.text = if (bean.priceType == 2) StockUtils.getStringRes(this, R.string.ty) else bean.tradePrice
        // A null or blank deal price shows "--".
        bindingView.balanceText.text = bean.dealPrice?.takeIf { it.isNotBlank() } ?: "--"

        // expireTime is in seconds and is scaled to milliseconds; a value of 0 passes an empty
        // date string.
        bindingView.fifthValueText.text = StockUtils.getExpireDescription(this,
            bean.expireType,
            if (bean.expireTime == 0L) "" else DateUtils.formatInDefaultZone(bean.expireTime * 1000, "yyyy-MM-dd")
        )

        // When dealFare is exactly 0.0 the trade fare is shown instead. For example, dealFare 0.0
        // with tradeFare 3.456 formats 3.456.
        bindingView.firstValueText.text = StockUtils.formatTwoDecimals(if (bean.dealFare == 0.0) bean.tradeFare else bean.dealFare)
        bindingView.amountText.text = bean.currency

        // The status label uses the same lookup and language fallback as the price type above.
        val statusTypeSource = AppConfig.basicData?.order?.trade?.status ?: emptyList()
        val statusTypeTrans = statusTypeSource.find { it.value == bean.status }?.trans
        bindingView.boldText.text = when (LanguageConfig.language) {
            "tc" -> statusTypeTrans?.tc
            "en" -> statusTypeTrans?.en
            else -> statusTypeTrans?.zh_CN
        } ?: ""

        // Statuses not listed here leave the image unchanged.
        when (bean.status) {
            0, 3, 5 -> bindingView.iconImage.setImageResource(R.drawable.Ib)
            1, 6, 9, 10 -> bindingView.iconImage.setImageResource(R.drawable.Ue)
            2, 7 -> bindingView.iconImage.setImageResource(R.drawable.ka)
            4 -> bindingView.iconImage.setImageResource(R.drawable.e9)
            8 -> bindingView.iconImage.setImageResource(R.drawable.D9)
        }

        // tradeTime is in seconds, so it is multiplied by 1000 for milliseconds.
        bindingView.fourthValueText.text = DateUtils.formatLocal(bean.tradeTime * 1000, "yyyy-MM-dd HH:mm:ss")

        // Statuses 2 and 7 show the reason only when it is non-empty and leave priceText
        // untouched. Every other status fills priceText with the deal time, or "--" when it is 0.
        if (bean.status == 2 || bean.status == 7) {
            if (!bean.reason.isNullOrEmpty()) {
                bindingView.hintText.visibility = View.VISIBLE
                bindingView.hintText.text = "${StockUtils.getStringRes(this, R.string.zb)}: ${bean.reason}"
            }
        } else {
            bindingView.priceText.text = if (bean.dealTime != 0L) DateUtils.formatLocal(bean.dealTime * 1000, "yyyy-MM-dd HH:mm:ss") else "--"
        }
    }


    override fun network(status: Int) {
        // Status 1 hides the tip. Every other status shows it.
        if (status == 1) bindingView.bar.hideTip() else bindingView.bar.showTip()
    }
}
