/*
 * Shows the details of one trade record and refreshes it from the server on pull-to-refresh.
 * initView reads the serialized record from the launching intent into tradeRecord and renders it
 * with bindDetails. Each refresh calls initData, which posts the current record's orderId; on code
 * 1 it replaces tradeRecord with the response data and renders again. bindDetails reads only
 * tradeRecord and is the only method that writes the detail views, so any change to the record
 * must be followed by a call to it. calcSettlementAmount and findTransText are helpers that
 * bindDetails uses for the settlement figure and for localized config labels.
 */
package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.LanguageConfig
import app.TrsAccountStore
import base.BaseActivity
import bean.ConfigItemBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.sylelix.mp.R
import com.sylelix.mp.databinding.DashboardBinding2
import http.ApiClients
import http.callApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.DateUtils
import utils.StockUtils
import utils.ToastUtils

class TRSTradeRecordDetailsActivity(
    @LayoutRes private val layoutRes: Int = R.layout.U0) : BaseActivity<DashboardBinding2>() {
    /**
     * Returns the constructor argument unchanged, so the shown layout is R.layout.U0 unless
     * another id is passed in.
     */
    override fun getLayoutRes(): Int = layoutRes
    // 初始化基本小类---------------
    private var tradeRecord: TradeRecordBean? = null

    // 其他方法实现------------------
    /**
     * 计算交易结算结果
     * 成交价格 * 成交量，再加上/减去成交费用，然后乘以结算/交易汇率
     */
    private fun calcSettlementAmount(): Double {
        // With no record the amount is 0.0, which bindDetails still formats and shows with the
        // settlement currency.
        val rec = tradeRecord ?: return 0.0
        val price = (rec.dealPrice ?: "").ifBlank { "0.0" }.toDouble()
        // Only statuses 6 and 10 with a positive dealNum give an amount; every other status yields
        // 0.0 even when some volume was filled.
        val stSucc = (rec.status == 6 || rec.status == 10) && (rec.dealNum ?: 0.0) > 0
        if (!stSucc) return 0.0
        var amount = price * (rec.dealNum ?: 0.0)
        // Example: price 10.0, dealNum 100 and fare 5.0 give 1005.0 when direction is 1 and 995.0
        // otherwise; with a rate of "0.9" that becomes 904.5 or 895.5.
        amount = if (rec.direction == 1)
            amount + (rec.dealFare ?: 0.0)
        else
            amount - (rec.dealFare ?: 0.0)
        // 结算状态为1时使用结算汇率，否则使用交易汇率
        val rate = ((if (rec.settlementStatus == 1) rec.settlementExchangeRate else rec.tradeExchangeRate) ?: "")
            .ifBlank { "0.0" }.toDouble()
        // A blank or missing rate becomes 0.0, so the whole amount collapses to 0.0 rather than
        // falling back to the other rate.
        return amount * rate
    }

    /**
     * 查找与入参值一致的Item项文本
     */
    private fun findTransText(map: List<ConfigItemBean<Int>>, value: Int): String {
        // Linear scan where the first item with a matching value wins, so any later duplicate
        // values are never used.
        for (i in map) {
            if (i.value == value) {
                // Only "tc" and "en" pick those translations; any other language value falls back
                // to zh_CN, and a missing translation gives an empty string.
                return when (LanguageConfig.language) {
                    "tc" -> i.trans?.tc ?: ""
                    "en" -> i.trans?.en ?: ""
                    else -> i.trans?.zh_CN ?: ""
                }
            }
        }
        // With no match or an empty list the label is an empty string, so the view shows a blank
        // rather than "--".
        return ""
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetails() {
        // With no record nothing is bound, and the views keep whatever text they already had.
        val rec = tradeRecord ?: return
        // 交易方向
        if (rec.direction == 1) {
            // Only direction 1 gets this label and color; every other direction value takes the
            // else branch.
            bindingView.tvDirection.text = StockUtils.getStringRes(this, R.string.hg)
            bindingView.tvDirection.setTextColor(StockUtils.getColorCompat(this, R.color.q9))
        } else {
            bindingView.tvDirection.text = StockUtils.getStringRes(this, R.string.bf)
            bindingView.tvDirection.setTextColor(StockUtils.getColorCompat(this, R.color.R8))
        }
        // 股票名称/代码/市场
        bindingView.tvName.text = StockUtils.getOrDefaultText(this, rec.securityInfo?.name)
        bindingView.tvSymbol.text = rec.symbol
        StockUtils.setMarketBadge(bindingView.tvMarket, rec.market)
        // 委托类型map转换
        bindingView.tvPriceType.text =
            findTransText(AppConfig.getBasicData()?.order?.trade?.priceType ?: arrayListOf(), rec.priceType)
        // 成交量
        bindingView.tvDealNum.text = if (rec.dealNum == 0.0) "--" else StockUtils.formatNumber(rec.dealNum ?: 0.0)
        // 委托量
        bindingView.tvTradeNum.text = StockUtils.formatNumber(rec.tradeNum ?: 0.0)
        // 剩余量
        val status = rec.status
        // Statuses 2, 4, 6, 7, 8 and 10 force the remaining volume to 0.0; otherwise it is
        // tradeNum minus dealNum, e.g. 500 ordered and 200 filled leaves 300.
        val remainNum = if (status == 2 || status == 4 || status == 10 || status == 6
            || status == 7 || status == 8
        ) 0.0 else (rec.tradeNum ?: 0.0) - (rec.dealNum ?: 0.0)
        // Zero remaining shows "--", so a forced zero and a fully filled open order look the same.
        bindingView.tvRemainNum.text = if (remainNum == 0.0) "--" else StockUtils.formatNumber(remainNum)
        // 委托价格
        bindingView.tvTradePrice.text = if (rec.priceType == 2) StockUtils.getStringRes(this, R.string.ty)
            else rec.tradePrice
        // 成交价格
        bindingView.tvDealPrice.text = if ((rec.dealPrice ?: "").ifBlank { "0.0" }.toDouble() <= 0) "--"
            else rec.dealPrice
        // 有效期
        val expireDate = if (rec.expireTime == 0L) "" else
            DateUtils.formatInDefaultZone(rec.expireTime * 1000, "yyyy-MM-dd")
        // expireTime and the other times below are in seconds and are multiplied by 1000 for
        // milliseconds; an expireTime of 0 passes an empty date string.
        bindingView.tvExpire.text = StockUtils.getExpireDescription(this, rec.expireType, expireDate)
        // 合共费用
        bindingView.tvFee.text = StockUtils.formatTwoDecimals(if (rec.dealFare == 0.0) rec.tradeFare else rec.dealFare)
        // 货币
        bindingView.tvCurrency.text = rec.currency ?: rec.tradeCurrency ?: "--"
        // 交易状态
        bindingView.tvStatus.text =
            findTransText(AppConfig.getBasicData()?.order?.trade?.status ?: arrayListOf(), rec.status)
        // Statuses 0, 3 and 5 share one icon, 1, 6, 9 and 10 share another, 2 and 7 share a third;
        // any other status leaves the previous image in place.
        when (status) {
            0 -> bindingView.ivStatus.setImageResource(R.drawable.Ib)
            1 -> bindingView.ivStatus.setImageResource(R.drawable.Ue)
            2 -> bindingView.ivStatus.setImageResource(R.drawable.ka)
            3, 5 -> bindingView.ivStatus.setImageResource(R.drawable.Ib)
            4 -> bindingView.ivStatus.setImageResource(R.drawable.e9)
            9 -> bindingView.ivStatus.setImageResource(R.drawable.Ue)
            10 -> bindingView.ivStatus.setImageResource(R.drawable.Ue)
            6 -> bindingView.ivStatus.setImageResource(R.drawable.Ue)
            7 -> bindingView.ivStatus.setImageResource(R.drawable.ka)
            8 -> bindingView.ivStatus.setImageResource(R.drawable.D9)
        }
        // 委托时间
        bindingView.tvTradeTime.text = DateUtils.formatLocal(rec.tradeTime * 1000, "yyyy-MM-dd HH:mm:ss")
        // 异常原因
        if (rec.status == 2 || rec.status == 7)
            // This only ever makes the reason row visible; nothing in bindDetails hides it again,
            // so its visibility for other statuses or an empty reason is whatever it already was.
            if (!rec.reason.isNullOrEmpty()) {
                bindingView.tvReason.visibility = View.VISIBLE
                bindingView.tvReason.text = StockUtils.getStringRes(this, R.string.zb) + ": " + rec.reason
            }
        // 成交时间
        bindingView.tvDealTime.text = if (rec.dealTime == 0L) "--"
            else DateUtils.formatLocal(rec.dealTime * 1000, "yyyy-MM-dd HH:mm:ss")
        // 交易账户
        val accountVal = StockUtils.getStringRes(this, R.string.Pr)
        val accountVal2 = TrsAccountStore.getAccountNo()
        val accountVal3 = TrsAccountStore.getAccountInfo()?.currency ?: ""
        // The account line comes from TrsAccountStore, not from the record, and reads like
        // "label(123).X"; with no account info the currency part is empty.
        bindingView.tvAccount.text = "$accountVal($accountVal2).$accountVal3"
        // 结算相关行的显示
        when (status) {
            // Statuses 2, 4, 7 and 8 hide all four settlement rows, 6 and 10 show all of them, and
            // every other status shows only the header and exchange-rate rows.
            2, 4 -> {
                bindingView.settlementHeaderRow.visibility = View.GONE
                bindingView.settlementStatusRow.visibility = View.GONE
                bindingView.exchangeRateRow.visibility = View.GONE
                bindingView.settlementAmountRow.visibility = View.GONE
            }
            10, 6 -> {
                bindingView.settlementHeaderRow.visibility = View.VISIBLE
                bindingView.settlementStatusRow.visibility = View.VISIBLE
                bindingView.exchangeRateRow.visibility = View.VISIBLE
                bindingView.settlementAmountRow.visibility = View.VISIBLE
            }
            7, 8 -> {
                bindingView.settlementHeaderRow.visibility = View.GONE
                bindingView.settlementStatusRow.visibility = View.GONE
                bindingView.exchangeRateRow.visibility = View.GONE
                bindingView.settlementAmountRow.visibility = View.GONE
            }
            else -> {
                bindingView.settlementHeaderRow.visibility = View.VISIBLE
                bindingView.settlementStatusRow.visibility = View.GONE
                bindingView.exchangeRateRow.visibility = View.VISIBLE
                bindingView.settlementAmountRow.visibility = View.GONE
            }
        }
        // 交易结算
        if (rec.settlementCurrency == rec.tradeCurrency) {
            // 交易币种与结算币种相同
            bindingView.tvSettlementTitle.text = StockUtils.getStringRes(this, R.string.Gt)
            // When both currencies are equal (including both null), status and rate show "--", but
            // the amount is still computed by calcSettlementAmount with its own rate choice.
            bindingView.tvSettlementStatus.text = "--"
            bindingView.tvExchangeRate.text = "--"
            bindingView.tvExchangeRateLabel.text = StockUtils.getStringRes(this, R.string.R9)
            bindingView.tvSettlementAmountLabel.text = StockUtils.getStringRes(this, R.string.gc)
            bindingView.tvSettlementAmount.text =
                StockUtils.formatTwoDecimals(calcSettlementAmount()) + rec.settlementCurrency
        } else {
            // 结算处理
            bindingView.tvSettlementTitle.text = StockUtils.getStringRes(this, R.string.Ic)
            // settlementStatus 2 shows the trade rate and no amount; 1 shows the settlement rate
            // and an amount computed with it; any other value shows the trade rate and an amount
            // computed with the trade rate, matching calcSettlementAmount's rate choice.
            when (rec.settlementStatus) {
                2 -> {
                    bindingView.tvSettlementStatus.text = "--"
                    bindingView.tvExchangeRateLabel.text =
                        StockUtils.getStringRes(this, R.string.R9) + StockUtils.getStringRes(this, R.string.Vw)
                    bindingView.tvExchangeRate.text = rec.tradeExchangeRate ?: "--"
                    bindingView.tvSettlementAmountLabel.text = StockUtils.getStringRes(this, R.string.gc)
                    bindingView.tvSettlementAmount.text = "--"
                }
                1 -> {
                    bindingView.tvSettlementStatus.text = StockUtils.getStringRes(this, R.string.Mx)
                    bindingView.tvExchangeRateLabel.text =
                        StockUtils.getStringRes(this, R.string.R9) + StockUtils.getStringRes(this, R.string.ec)
                    bindingView.tvExchangeRate.text = rec.settlementExchangeRate ?: "--"
                    bindingView.tvSettlementAmountLabel.text =
                        StockUtils.getStringRes(this, R.string.gc) + StockUtils.getStringRes(this, R.string.ec)
                    bindingView.tvSettlementAmount.text =
                        StockUtils.formatTwoDecimals(calcSettlementAmount()) + rec.settlementCurrency
                }
                else -> {
                    bindingView.tvSettlementStatus.text = StockUtils.getStringRes(this, R.string.p4)
                    bindingView.tvExchangeRateLabel.text =
                        StockUtils.getStringRes(this, R.string.R9) + StockUtils.getStringRes(this, R.string.Vw)
                    bindingView.tvExchangeRate.text = rec.tradeExchangeRate ?: "--"
                    bindingView.tvSettlementAmountLabel.text =
                        StockUtils.getStringRes(this, R.string.gc) + StockUtils.getStringRes(this, R.string.Vw)
                    bindingView.tvSettlementAmount.text =
                        StockUtils.formatTwoDecimals(calcSettlementAmount()) + rec.settlementCurrency
                }
            }
        }
    }

    // 初始化基本方法---------------
    override fun initData() {
        // 检查
        val orderId = tradeRecord?.orderId ?: ""
        // Without an orderId no request is made, so a pull-to-refresh shows this toast and ends at once.
        if (orderId.isBlank()) {
            ToastUtils.show(StockUtils.getStringRes(this, R.string.order_not_found))
            bindingView.refreshLayout.finishRefresh(false)
            return
        }
        // 执行查询
        lifecycleScope.launch {
            // The request body carries only the orderId of the record currently held.
            val param = JSONObject().apply {
                put("orderId", orderId)
            }
            val result = withContext(Dispatchers.IO) {
                callApi(this@TRSTradeRecordDetailsActivity){
                    ApiClients.getDefaultApi(this@TRSTradeRecordDetailsActivity).getTrsOrderInfo(param)
                }
            }
            // Only code 1 counts as success; any other code ends the refresh as failed.
            when (result.code) {
                // 成功
                1 -> withContext(Dispatchers.Main){
                    bindingView.refreshLayout.finishRefresh()
                    // The response replaces the record outright, so a later refresh uses its
                    // orderId; if the data is null, bindDetails returns early and the old text
                    // stays.
                    tradeRecord = result.data
                    bindDetails()
                }
                // 失败
                else -> withContext(Dispatchers.Main){
                    // On failure the record and all views are left unchanged.
                    bindingView.refreshLayout.finishRefresh(false)
                }
            }
        }
    }

    /**
     * A missing "bean" extra leaves tradeRecord null, so nothing is bound and every later refresh
     * ends with the not-found toast.
     */
    override fun initView(data: Bundle?) {
        // 读取传入的委托记录
        tradeRecord = intentExtras.getSerializable("bean") as TradeRecordBean?
        bindDetails()
        // 下拉刷新监听
        bindingView.refreshLayout.setOnRefreshListener {
            // Each pull reuses the orderId of whatever record is held at that moment.
            initData()
        }
    }

    override fun network(status: Int) {
        // Status 1 hides the base bar tip; any other value shows it.
        if (status == 1) bindingView.baseBar.hideTip()
        else bindingView.baseBar.showTip()
    }
}
