/*
 * Binds one stock quote row showing name, latest price, change and percentage change. The three
 * numbers share one colour for rise, fall or no change. A row without a quote shows dash
 * placeholders in the neutral colour. Tapping a row may open StockDetailsActivity, passing symbol,
 * market and security type as extras.
 */
package adapter

import activity.StockDetailsActivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import bean.StockBaseBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R

import utils.StockUtils

import views.DinTextView

/**
 * 个股明细列表
 */
class StockListAdapter(val mContext: Context, list: MutableList<StockBaseBean>?) :
    BaseQuickAdapter<StockBaseBean, BaseViewHolder>(R.layout.R3, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: StockBaseBean) {
        val tvTitle = helper.getView<TextView>(R.id.Ob)
        val tvBid = helper.getView<DinTextView>(R.id.ae)
        val tvUpDown = helper.getView<DinTextView>(R.id.W1)
        val tvUpDownAmount = helper.getView<DinTextView>(R.id.c6)
        // Every branch sets the text and the colour, so recycled rows keep nothing from the
        // previous stock.
        if (item.quote != null) {
            tvTitle.text = StockUtils.getOrDefaultText(mContext, item.quote!!.name)
            tvBid.text = StockUtils.formatPrice2(item.quote!!.latestPrice)
            tvUpDown.setText(StockUtils.plusSign(item.quote!!.chg) + StockUtils.formatPrice2(item.quote!!.chg))
            // The gain is multiplied by 100 before formatting, so a gain of 0.0123 is formatted as
            // 1.23 and then gets the percent sign.
            tvUpDownAmount.setText(StockUtils.plusSign(item.quote!!.gain) + StockUtils.formatPrice2(item.quote!!.gain * 100) + "%")

            // The sign of the gain alone picks the colour for all three numbers, even when chg has
            // a different sign.
            if (item.quote!!.gain > 0) {
                tvBid.setTextColor(StockUtils.getColorCompat(mContext, R.color.q9))
                tvUpDown.setTextColor(StockUtils.getColorCompat(mContext, R.color.q9))
                tvUpDownAmount.setTextColor(StockUtils.getColorCompat(mContext, R.color.q9))
            } else if (item.quote!!.gain < 0) {
                tvBid.setTextColor(StockUtils.getColorCompat(mContext, R.color.R8))
                tvUpDown.setTextColor(StockUtils.getColorCompat(mContext, R.color.R8))
                tvUpDownAmount.setTextColor(StockUtils.getColorCompat(mContext, R.color.R8))
            } else {
                tvBid.setTextColor(StockUtils.getColorCompat(mContext, R.color.Z8))
                tvUpDown.setTextColor(StockUtils.getColorCompat(mContext, R.color.Z8))
                tvUpDownAmount.setTextColor(StockUtils.getColorCompat(mContext, R.color.Z8))
            }
        } else {
            // Only the three numbers get the neutral colour here; the title colour is left as it
            // is.
            tvTitle.text = "--"
            tvBid.text = "--.--"
            tvUpDown.text = "--"
            tvUpDownAmount.text = "--"

            tvBid.setTextColor(StockUtils.getColorCompat(mContext, R.color.Z8))
            tvUpDown.setTextColor(StockUtils.getColorCompat(mContext, R.color.Z8))
            tvUpDownAmount.setTextColor(StockUtils.getColorCompat(mContext, R.color.Z8))
        }

        // A new listener replaces the old one on each bind, so the click always uses the item
        // currently bound to this row.
        helper.itemView.setOnClickListener { view ->
            if (!StockUtils.isSupported(mContext, item.market)) {
                val intent = Intent(mContext, StockDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("symbol", item.symbol)
                bundle.putString("market", item.market)
                // A null security type is sent as an empty string, so the receiving screen always
                // finds the extra.
                bundle.putString("securityType", if (item.securityType == null) "" else item.securityType)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }
    }
}
