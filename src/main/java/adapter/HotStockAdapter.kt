/*
 * Renders a ranked list of HotStockBean entries, each row showing its symbol, market badge, a
 * 1-based rank taken from the adapter position, and the quote's name, latest price and signed
 * gain. The first three positions get white rank text on their own backgrounds. Price and gain
 * share one color picked by the sign of gain, with a neutral color and "--" placeholders when
 * quote is null. The payload overload redoes only the quote part, so quote refreshes leave rank
 * and badge untouched.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import bean.HotStockBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

/**
 * @Description: 热股榜
 */
class HotStockAdapter(list: MutableList<HotStockBean>?) : BaseQuickAdapter<HotStockBean, BaseViewHolder>(R.layout.q5, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotStockBean) {
        holder.setText(R.id.ji, item.symbol)
        val rank = holder.getView<DinTextView>(R.id.hc)
        StockUtils.setMarketBadge(holder.getView<TextView>(R.id.Aa), item.market)
        // The rank is derived from layoutPosition, not stored in the item: position 0 shows "1"
        // and position 4 shows "5". Inserting or removing rows above this one changes its rank,
        // which appears only after the row is rebound.
        rank.text = (holder.layoutPosition + 1).toString()
        when (holder.layoutPosition) {
            0 -> {
                rank.setTextColor(Color.parseColor("#FFFFFF"))
                rank.setBackgroundResource(R.drawable.P5)
            }
            1 -> {
                rank.setTextColor(Color.parseColor("#FFFFFF"))
                rank.setBackgroundResource(R.drawable.Q5)
            }
            2 -> {
                rank.setTextColor(Color.parseColor("#FFFFFF"))
                rank.setBackgroundResource(R.drawable.R5)
            }
            else -> {
                // Every position from 3 upward shares this text color and uses a color resource,
                // not a drawable, as background.
                rank.setTextColor(Color.parseColor("#F7D689"))
                rank.setBackgroundResource(R.color.p9)
            }
        }
        val latestPrice = holder.getView<DinTextView>(R.id.ae)
        val gain = holder.getView<DinTextView>(R.id.c6)

        val quoteBean = item.quote
        quoteBean?.let {
            // A null or blank name falls back to "--" here, whereas the payload path uses
            // getOrDefaultText, so the two paths may show different placeholders for the same
            // empty name.
            holder.setText(R.id.Ob, quoteBean.name?.takeIf { it.isNotBlank() } ?: "--")
            latestPrice.text = StockUtils.formatDecimal(quoteBean.latestPrice,quoteBean.precision)
            // The gain text is plusSign's prefix followed by formatPrice2 of the same value.
            gain.text = StockUtils.plusSign(quoteBean.gain) + StockUtils.formatPrice2(quoteBean.gain)

            // The color is chosen by sign: positive gain gives q9, negative gives R8, and exactly
            // zero gives Z8, applied to both price and gain.
            if (quoteBean.gain > 0){
                latestPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                gain.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
            }else if (quoteBean.gain < 0){
                latestPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                gain.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
            }else{
                latestPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                gain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            }
        } ?: run {
            // Without a quote, all three texts become "--" and both numbers get the neutral color,
            // so a recycled row does not keep a previous item's values or colors.
            holder.setText(R.id.Ob, "--")
            latestPrice.text = "--"
            gain.text = "--"

            latestPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            gain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotStockBean, payloads: List<Any>) {
        for (payload in payloads) {
            // 200: quote update payload
            if (payload == 200) {
                val latestPrice = holder.getView<DinTextView>(R.id.ae)
                val gain = holder.getView<DinTextView>(R.id.c6)
                item.quote?.let {
                    holder.setText(R.id.Ob, StockUtils.getOrDefaultText(context, item.quote?.name ?: ""))
                    latestPrice.text = StockUtils.formatDecimal(it.latestPrice,it.precision)
                    gain.text = StockUtils.plusSign(it.gain) + StockUtils.formatPrice2(it.gain)

                    if (it.gain > 0){
                        latestPrice.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                        gain.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    }else if (it.gain < 0){
                        latestPrice.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                        gain.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    }else{
                        latestPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                        gain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    }
                } ?: run {
                    holder.setText(R.id.Ob, "--")
                    latestPrice.text = "--"
                    gain.text = "--"

                    latestPrice.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    gain.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                }
            }
        }
    }
}
