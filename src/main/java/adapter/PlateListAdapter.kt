/*
 * Binds sector rows and supports loading further pages. A row with a code shows a rounded
 * background image, a title and, when present, a quote block whose change and percentage gain are
 * colored by the sign of the gain. A row without a code hides one block and shows a blurred local
 * placeholder instead. The header view is shown only on the first row.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bean.PlateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils

/**
 * @description 板块行情列表
 */
class PlateListAdapter(list: MutableList<PlateBean>?) :
    BaseQuickAdapter<PlateBean, BaseViewHolder>(R.layout.Y4, list), LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PlateBean) {
        holder.setGone(R.id.pm, holder.layoutPosition != 0)
        val mIvImage = holder.getView<ImageView>(R.id.Z7)
        val mLlItemContainer = holder.getView<LinearLayout>(R.id.Jh)
        val mTvPlateName = holder.getView<TextView>(R.id.Wk)
        val mTvPlateIncrease = holder.getView<TextView>(R.id.mk)
        val mTvPlatePercentage = holder.getView<TextView>(R.id.Ek)

        // A null or blank code selects the placeholder branch at the end.
        if (!item.code.isNullOrBlank()) {
            holder.setGone(R.id.T2, false)
            StockUtils.loadUrlRounded(mIvImage, item.background, 14)
            holder.setText(R.id.bl, item.plateQuote?.name ?: "--").setText(R.id.ql, item.title)

            val detail = item.plateQuote
            if (detail != null) {
                mLlItemContainer.visibility = View.VISIBLE
                mTvPlateName.text = StockUtils.getOrDefaultText(context, detail.name)

                val leadUp = detail.leadUp
                // Missing lead-up values default to zero change, zero gain and three decimal
                // places, so a quote without a lead-up still shows formatted zeros.
                val rawChg = leadUp?.chg ?: 0.0
                val rawGain = leadUp?.gain ?: 0.0
                val precision = leadUp?.precision ?: 3

                val presetChg = StockUtils.plusSign(rawChg)
                // The sign prefix from plusSign is joined to the change formatted at the lead-up's
                // precision, for example 0.125 at precision 3.
                val chgWithSign = presetChg + StockUtils.formatDecimal(rawChg, precision)
                mTvPlateIncrease.text = chgWithSign

                // Gain is a fraction scaled to percent: 0.0153 becomes 1.53 before formatting, and
                // a % is appended.
                val gainWithSign = StockUtils.plusSign(rawGain) + StockUtils.formatPrice2(rawGain * 100)
                mTvPlatePercentage.text = "$gainWithSign%"

                // Positive, negative and zero gain each pick their own background and one shared
                // text color for name, change and percentage; the lead-up's gain decides this, not
                // the sector's.
                when {
                    rawGain > 0 -> {
                        mLlItemContainer.setBackgroundResource(R.drawable.R6)
                        val color = StockUtils.getColorCompat(context, R.color.q9)
                        mTvPlateName.setTextColor(color)
                        mTvPlateIncrease.setTextColor(color)
                        mTvPlatePercentage.setTextColor(color)
                    }

                    rawGain < 0 -> {
                        mLlItemContainer.setBackgroundResource(R.drawable.B4)
                        val color = StockUtils.getColorCompat(context, R.color.R8)
                        mTvPlateName.setTextColor(color)
                        mTvPlateIncrease.setTextColor(color)
                        mTvPlatePercentage.setTextColor(color)
                    }

                    else -> {
                        mLlItemContainer.setBackgroundResource(R.drawable.Z5)
                        val color = StockUtils.getColorCompat(context, R.color.Z8)
                        mTvPlateName.setTextColor(color)
                        mTvPlateIncrease.setTextColor(color)
                        mTvPlatePercentage.setTextColor(color)
                    }
                }
            } else {
                // Without a quote the whole quote block is hidden, while the title and image stay
                // bound.
                mLlItemContainer.visibility = View.GONE
            }

        } else {
            holder.setGone(R.id.T2, true)
            StockUtils.loadBlurred(mIvImage, R.drawable.dh, 14)
        }

    }
}
