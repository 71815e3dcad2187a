/*
 * Binds SimulateAssetBean rows: the type picks a background image and a market label, and the
 * label is formatted into a tip line. Items with MatchInfo get the O0 format plus a start-end date
 * range and a visible match row. Other items get the Pf format, and the match row is hidden.
 */
package adapter

import bean.MatchInfo
import bean.SimulateAssetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

class SimulateAssetAdapter(list: MutableList<SimulateAssetBean>?) : BaseQuickAdapter<SimulateAssetBean, BaseViewHolder>(R.layout.t5, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SimulateAssetBean) {
        // An item with a positive matchId but no MatchInfo gets a default one written back onto
        // the bean. It therefore takes the match branch on this bind and on later ones.
        if (item.matchId > 0 && item.matchInfo == null) {
            item.matchInfo = MatchInfo(0, 0, 0, 1)
        }
        with(StockUtils) {
            // Any type other than HK or US, including null, falls to the third background and
            // label.
            val tip = when (item.type) {
                "HK" -> {
                    holder.setBackgroundResource(R.id.Im, R.mipmap.d0)
                    item.matchInfo?.let { matchInfo ->
                        "${context.getStringFormat(R.string.O0, context.getStringRes(R.string.y9))}${("(${DateUtils.formatLocal(matchInfo.startTime * 1000, "MM.dd")}-${DateUtils.formatLocal(matchInfo.endTime * 1000, "MM.dd")})")}"
                    } ?: context.getStringFormat(R.string.Pf, context.getStringRes(R.string.y9))
                }

                "US" -> {
                    holder.setBackgroundResource(R.id.Im, R.mipmap.s1)
                    item.matchInfo?.let { matchInfo ->
                        "${context.getStringFormat(R.string.O0, context.getStringRes(R.string.ts))}${("(${DateUtils.formatLocal(matchInfo.startTime * 1000, "MM.dd")}-${DateUtils.formatLocal(matchInfo.endTime * 1000, "MM.dd")})")}"
                    } ?: context.getStringFormat(R.string.Pf, context.getStringRes(R.string.ts))
                }

                else -> {
                    holder.setBackgroundResource(R.id.Im, R.mipmap.O)
                    item.matchInfo?.let { matchInfo ->
                        "${context.getStringFormat(R.string.O0, context.getStringRes(R.string.G))}${("(${DateUtils.formatLocal(matchInfo.startTime * 1000, "MM.dd")}-${DateUtils.formatLocal(matchInfo.endTime * 1000, "MM.dd")})")}"
                    } ?: context.getStringFormat(R.string.Pf, context.getStringRes(R.string.G))
                }
            }
            // the match row is shown only when match info exists
            if (item.matchInfo == null || holder.setGone(R.id.pm, false) == null) {
                holder.setGone(R.id.pm, true)
            }
            holder.setText(R.id.Wk, tip)
        }
    }
}
