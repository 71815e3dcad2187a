/*
 * Binds price-alert rows with load-more support. Each row shows a market badge, the symbol, target
 * up/down prices and gains, a selection toggle that reveals a delete area, the display name, and
 * the live quote's price, change and change rate coloured by the sign of gain. The full convert
 * sets everything. The payload convert refreshes parts by key: 200 for the name and quote, R.id.p5
 * for the selection toggle. The quote block appears twice with the same logic, so any edit must be
 * mirrored in both.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bean.WarnBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.LayoutUtils
import utils.StockUtils
import views.DinTextView

class WarnAdapter(data: MutableList<WarnBean>?) : BaseQuickAdapter<WarnBean, BaseViewHolder>(R.layout.I5,data),
    LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: WarnBean) {
        val tvStyle = helper.getView<TextView>(R.id.Aa)
        StockUtils.setMarketBadge(tvStyle, item.market)
        helper.setText(R.id.ji, item.symbol)
        val tvPriceUp = helper.getView<DinTextView>(R.id.ke)
        val tvPriceDown = helper.getView<DinTextView>(R.id.be)
        val tvGainUp = helper.getView<DinTextView>(R.id.h6)
        val tvGainDown = helper.getView<DinTextView>(R.id.e6)
        // A null or blank target price is treated as "0.0". A price parsing to zero shows "--",
        // and any other price shows the raw string unformatted. A non-numeric string makes toFloat
        // throw.
        tvPriceUp.setText(if ((item.targetUpPrice ?: "").ifBlank { "0.0" }.toFloat()==0f) "--" else item.targetUpPrice)
        tvPriceDown.setText(if ((item.targetDownPrice ?: "").ifBlank { "0.0" }.toFloat()==0f) "--" else item.targetDownPrice)
        // Target gains are fractions: 0.05 is passed to formatPrice2 as 5.0 and gets a "%"
        // appended. Zero, blank or null shows "--".
        val gainUp = (item.targetUpGain ?: "").ifBlank { "0.0" }.toFloat()
        tvGainUp.setText(if (gainUp==0f) "--" else StockUtils.formatPrice2(gainUp * 100) + "%")
        val gainDown = (item.targetDownGain ?: "").ifBlank { "0.0" }.toFloat()
        tvGainDown.setText(if (gainDown==0f) "--" else StockUtils.formatPrice2(gainDown * 100) + "%")
        val llDelete = helper.getView<LinearLayout>(R.id.q5)
        val viewSet = helper.getView<ImageView>(R.id.p5)
        // isSelect swaps the set icon between R.drawable.rf and uf and fades the delete area in or
        // out; both fade calls are given 0 as their second argument.
        if (item.isSelect) {
            LayoutUtils.fadeIn(llDelete,0)
            viewSet.setBackground(StockUtils.getDrawable2(context,R.drawable.rf))
        } else {
            LayoutUtils.fadeOut(llDelete,0)
            viewSet.setBackground(StockUtils.getDrawable2(context,R.drawable.uf))
        }
        val tvPrice = helper.getView<DinTextView>(R.id.ae)
        val ivTrend = helper.getView<ImageView>(R.id.N7)
        val tvGain = helper.getView<DinTextView>(R.id.W1)
        val tvGainRate = helper.getView<DinTextView>(R.id.c6)
        // The name falls back from the quote's name to the bean's own name and then to an empty
        // string, which getOrDefaultText then handles.
        val name = if (!item.quote?.name.isNullOrBlank()) {
            item.quote?.name
        } else if (!item.name.isNullOrBlank()){
            item.name
        } else {
            ""
        }
        helper.setText(R.id.Ob,StockUtils.getOrDefaultText(context,name))
        val quote = item.quote
        if (quote != null) {
            // A missing grey flag counts as 3; only flags 2, 3 and 4 show the quote values
            if ((item.greyFlag ?: 3) == 3 || (item.greyFlag ?: 3) == 2 || (item.greyFlag ?: 3) == 4) {
                tvPrice.setText(StockUtils.formatDecimal(quote.latestPrice,quote.precision))
                // The absolute change is the previous close (latestPrice / (1 + gain)) times the
                // fractional gain, shown at the quote's precision. For example, 10.20 with 0.02 gives 0.20.
                tvGain.setText(StockUtils.plusSign(quote.gain) + StockUtils.formatDecimal(quote.latestPrice*quote.gain/(1+quote.gain),quote.precision))
                // The rate is the fractional gain times 100, prefixed by plusSign. For example,
                // gain 0.02 passes 2.0 to formatPrice2, followed by "%".
                tvGainRate.setText(StockUtils.plusSign(quote.gain) + StockUtils.formatPrice2(quote.gain * 100) + "%")
            } else {
                tvPrice.setText("--")
                tvGain.setText("--")
                tvGainRate.setText("--")
            }
            // Colour and icon follow the sign of gain even when the grey flag has hidden the
            // values. The view tag remembers the current icon across recycling, so the background
            // and visibility are reset only when the direction changes. The tags are Int 1 for up,
            // Int 2 for down and String "0" for flat; because equality checks type as well as
            // value, an Int tag never equals "0".
            if (quote.gain>0) {
                if (ivTrend.tag!=1){
                    ivTrend.tag=1
                    ivTrend.setBackgroundResource(R.drawable.Sd)
                    ivTrend.visibility=View.VISIBLE
                }
                tvPrice.setTextColor(StockUtils.getColorCompat(context,R.color.q9))
                tvGainRate.setTextColor(StockUtils.getColorCompat(context,R.color.q9))
                tvGain.setTextColor(StockUtils.getColorCompat(context,R.color.q9))
            } else if (quote.gain<0) {
                if (ivTrend.tag!=2){
                    ivTrend.tag=2
                    ivTrend.setBackgroundResource(R.drawable.Jd)
                    ivTrend.visibility=View.VISIBLE
                }
                tvPrice.setTextColor(StockUtils.getColorCompat(context,R.color.R8))
                tvGainRate.setTextColor(StockUtils.getColorCompat(context,R.color.R8))
                tvGain.setTextColor(StockUtils.getColorCompat(context,R.color.R8))
            } else {
                if (ivTrend.tag!="0"){
                    ivTrend.tag="0"
                    ivTrend.visibility=View.GONE
                }
                tvPrice.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                tvGainRate.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                tvGain.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
            }
        } else{
            // Without a quote, all three fields show "--" in the neutral colour R.color.Z8.
            tvPrice.setText("--")
            tvGain.setText("--")
            tvGainRate.setText("--")
            tvPrice.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
            tvGainRate.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
            tvGain.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: WarnBean, payloads: List<Any>) {
        payloads.forEach {
            // Key 200 rebinds the name and quote with the same rules as convert, so a quote update
            // leaves the rest of the row untouched.
            if (it == 200){
                val tvPrice = helper.getView<DinTextView>(R.id.ae)
                val ivTrend = helper.getView<ImageView>(R.id.N7)
                val tvGain = helper.getView<DinTextView>(R.id.W1)
                val tvGainRate = helper.getView<DinTextView>(R.id.c6)
                val name = if (!item.quote?.name.isNullOrBlank()) {
                    item.quote?.name
                } else if (!item.name.isNullOrBlank()){
                    item.name
                } else {
                    ""
                }
                helper.setText(R.id.Ob,StockUtils.getOrDefaultText(context,name))
                val quote = item.quote
                if (quote != null) {
                    if ((item.greyFlag ?: 3) == 3 || (item.greyFlag ?: 3) == 2 || (item.greyFlag ?: 3) == 4) {
                        tvPrice.setText(StockUtils.formatDecimal(quote.latestPrice,quote.precision))
                        tvGain.setText(StockUtils.plusSign(quote.gain) + StockUtils.formatDecimal(quote.latestPrice*quote.gain/(1+quote.gain),quote.precision))
                        tvGainRate.setText(StockUtils.plusSign(quote.gain) + StockUtils.formatPrice2(quote.gain * 100) + "%")
                    } else {
                        tvPrice.setText("--")
                        tvGain.setText("--")
                        tvGainRate.setText("--")
                    }
                    if (quote.gain>0) {
                        if (ivTrend.tag!=1){
                            ivTrend.tag=1
                            ivTrend.setBackgroundResource(R.drawable.Sd)
                            ivTrend.visibility=View.VISIBLE
                        }
                        tvPrice.setTextColor(StockUtils.getColorCompat(context,R.color.q9))
                        tvGainRate.setTextColor(StockUtils.getColorCompat(context,R.color.q9))
                        tvGain.setTextColor(StockUtils.getColorCompat(context,R.color.q9))
                    } else if (quote.gain<0) {
                        if (ivTrend.tag!=2){
                            ivTrend.tag=2
                            ivTrend.setBackgroundResource(R.drawable.Jd)
                            ivTrend.visibility=View.VISIBLE
                        }
                        tvPrice.setTextColor(StockUtils.getColorCompat(context,R.color.R8))
                        tvGainRate.setTextColor(StockUtils.getColorCompat(context,R.color.R8))
                        tvGain.setTextColor(StockUtils.getColorCompat(context,R.color.R8))
                    } else {
                        if (ivTrend.tag!="0"){
                            ivTrend.tag="0"
                            ivTrend.visibility=View.GONE
                        }
                        tvPrice.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                        tvGainRate.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                        tvGain.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                    }
                } else{
                    tvPrice.setText("--")
                    tvGain.setText("--")
                    tvGainRate.setText("--")
                    tvPrice.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                    tvGainRate.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                    tvGain.setTextColor(StockUtils.getColorCompat(context,R.color.Z8))
                }

            }else if (it == R.id.p5){
                val llDelete = helper.getView<LinearLayout>(R.id.q5)
                val viewSet = helper.getView<ImageView>(R.id.p5)
                if (item.isSelect) {
                    LayoutUtils.show(llDelete)
                    viewSet.setBackground(StockUtils.getDrawable2(context,R.drawable.rf))
                } else {
                    LayoutUtils.hide(llDelete)
                    viewSet.setBackground(StockUtils.getDrawable2(context,R.drawable.uf))
                }
            }
        }
    }
}
