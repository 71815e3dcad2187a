/*
 * Binds IPO subscription records for a load-more list: name, market badge, symbol, quantity,
 * amount, publish date, a localized status label and a bottom divider. The status table is taken
 * from AppConfig once, when the adapter is built. Each row looks its status up there and colours
 * the label by status code. The payload convert handles only payload R.id.Q9, which redraws just
 * the divider.
 */
package adapter

import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import bean.ConfigItemBean
import bean.SubscribeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class SubscribeRecordAdapter(list: MutableList<SubscribeRecordBean>?) :
    BaseQuickAdapter<SubscribeRecordBean, BaseViewHolder>(R.layout.z5, list), LoadMoreModule {

    /**
     * This is read once at construction, so status entries loaded into AppConfig later are not
     * seen, and a missing config gives blank status labels.
     */
    private val ipoSubStatus: List<ConfigItemBean<Int>> =
        AppConfig.basicData?.order?.trade?.ipoSubStatus ?: arrayListOf()

    override fun convert(holder: BaseViewHolder, item: SubscribeRecordBean) {
        val statusText = holder.getView<TextView>(R.id.Dh)
        holder.getView<TextView>(R.id.Ob).text =
            StockUtils.getOrDefaultText(context, item.name ?: "")
        StockUtils.setMarketBadge(holder.getView(R.id.Aa), item.market)

        // look up the status text in the current language; stays empty if missing
        var status = ""
        if (ipoSubStatus.isNotEmpty()) {
            // The first entry whose value matches status wins; if its translation for the current
            // language is null, break leaves the loop with status still empty.
            for (i in 0 until ipoSubStatus.size) {
                if (item.status == ipoSubStatus[i].value) {
                    // tc and en choose those translations, and any other language value falls back
                    // to zh_CN.
                    status = when (LanguageConfig.language) {
                        "tc" -> {
                            ipoSubStatus[i].trans?.tc ?: break
                        }

                        "en" -> {
                            ipoSubStatus[i].trans?.en ?: break
                        }

                        else -> {
                            ipoSubStatus[i].trans?.zh_CN ?: break
                        }
                    }
                    break
                }
            }
        }
        statusText.text = status


        // publishTime is in seconds, and 0 means there is no date: 0 shows "--" and other values
        // are multiplied by 1000 to get milliseconds.
        holder.setText(R.id.ji, item.symbol)
            .setText(R.id.tc, StockUtils.formatInteger(item.applyNum))
            .setText(R.id.ae, StockUtils.formatTwoDecimals(item.applyAmount))
            .setText(
                R.id.Ei,
                if (item.publishTime == 0L) "--" else DateUtils.formatLocal(
                    item.publishTime * 1000,
                    "yyyy-MM-dd"
                )
            )
            .setGone(R.id.Q9, !item.isShowBottomLine)

        // The colour comes from the raw status code whether or not a label was found: 1 uses y9, 2
        // and 10 use n7, 8 and 9 use N0, and 3, 4 and all others use Z8.
        when (item.status) {
            1 -> {
                statusText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
            }

            2, 10 -> {
                statusText.setTextColor(StockUtils.getColor(context, R.color.n7))
            }
            3, 4 -> {
                statusText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            }

            8, 9 -> {
                statusText.setTextColor(StockUtils.getColor(context, R.color.N0))
            }

            else -> {
                statusText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            }

        }
    }

    override fun convert(holder: BaseViewHolder, item: SubscribeRecordBean, payloads: List<Any>) {
        payloads.forEach {
            if (it == R.id.Q9) {
                holder.setGone(R.id.Q9, !item.isShowBottomLine)
            }
        }
    }
}
