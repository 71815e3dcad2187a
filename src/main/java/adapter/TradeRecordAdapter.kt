/*
 * Binds trade record rows. It resolves status and price type codes to localized labels through the
 * basic config from AppConfig. It chooses between deal and order values for time, price and
 * quantity. It colours a direction label. Any code not found in the config leaves its label empty.
 */
package adapter

import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import bean.ConfigItemBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class TradeRecordAdapter(list: MutableList<TradeRecordBean>?) :
    BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(R.layout.E5, list), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, itemData: TradeRecordBean) {
        val tvDirection = helper.getView<TextView>(R.id.Y5)
        StockUtils.setMarketBadge(helper.getView<TextView>(R.id.Aa), itemData.market)

        // A dealTime of 0 falls back to tradeTime. The chosen value is multiplied by 1000 before
        // formatting as a date.
        val displayTime = if (itemData.dealTime == 0L) itemData.tradeTime else itemData.dealTime

        // Localized label of the first configured status matching the record
        var status = ""
        // A missing config at any level gives an empty list, so the status stays "".
        val statusList: List<ConfigItemBean<Int>> = AppConfig.getBasicData()?.order?.trade?.status ?: mutableListOf()
        for (statusItem in statusList) {
            if (statusItem.value == itemData.status) {
                val statusTrans = statusItem.trans
                // "tc" and "en" pick those translations, and any other language uses zh_CN. A
                // missing translation gives "".
                status = when (LanguageConfig.getLanguage()) {
                    "tc" -> statusTrans?.tc ?: ""
                    "en" -> statusTrans?.en ?: ""
                    else -> statusTrans?.zh_CN ?: ""
                }
                break
            }
        }

        // Localized label of the first configured price type matching the record
        var priceTypeStr = ""
        // The lookup works the same way as for status, matching priceType values instead.
        val priceTypeList: List<ConfigItemBean<Int>> = AppConfig.getBasicData()?.order?.trade?.priceType ?: mutableListOf()
        for (priceTypeItem in priceTypeList) {
            if (priceTypeItem.value == itemData.priceType) {
                val priceTypeTrans = priceTypeItem.trans
                priceTypeStr = when (LanguageConfig.getLanguage()) {
                    "tc" -> priceTypeTrans?.tc ?: ""
                    "en" -> priceTypeTrans?.en ?: ""
                    else -> priceTypeTrans?.zh_CN ?: ""
                }
                break
            }
        }

        val curDealPrice = itemData.dealPrice?.takeIf { it.isNotBlank() } ?: "0.0"
        // A deal price of 0 or less marks the record unfilled. The row then shows tradePrice,
        // otherwise dealPrice. The quantity shows dealNum when it is above 0, else tradeNum, else
        // 0.0.
        val isUnfilled = curDealPrice.toDouble() <= 0.0

        val context = this.context
        helper.setText(R.id.Ob, StockUtils.getOrDefaultText(context, itemData.securityInfo?.name ?: itemData.name ?: ""))
            .setText(R.id.ji, itemData.symbol)
            .setText(R.id.Tc, priceTypeStr)
            .setText(R.id.ae, if (isUnfilled) itemData.tradePrice else itemData.dealPrice)
            .setText(R.id.tc, StockUtils.formatNumber(if ((itemData.dealNum ?: 0.0) > 0.0) itemData.dealNum ?: 0.0 else itemData.tradeNum ?: 0.0))
            .setText(R.id.Dh, status)
            .setText(R.id.B3, DateUtils.formatLocal(displayTime * 1000, "yyyy-MM-dd"))

        // Direction 1 shows string hg in q9; every other value, including null, shows bf in R8.
        if (itemData.direction == 1) {
            tvDirection.text = StockUtils.getStringRes(context, R.string.hg)
            tvDirection.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
        } else {
            tvDirection.text = StockUtils.getStringRes(context, R.string.bf)
            tvDirection.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
        }
    }
}
