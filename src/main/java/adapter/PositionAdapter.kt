/*
 * Binds holding rows with name, symbol, quantities, cost, latest price, profit and market value. A
 * full bind sets every field. A payload bind keyed by R.id.Bl redraws only the profit and market
 * value texts and the price colour, so callers can notify with that payload when only profit
 * figures change. Both paths share one rule set. The grey flag picks between live figures and
 * dashes. The sign of profit picks the colour. isShowData masks the amounts with asterisks.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.PositionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelix.mp.R
import utils.StockUtils
import views.DinTextView

class PositionAdapter(list: MutableList<PositionBean>?) : BaseQuickAdapter<PositionBean, BaseViewHolder>(R.layout.w5, list), LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, itemData: PositionBean) {
        val context = this.context

        // The name comes from securityInfo first, then the item's own name, then an empty string.
        // Quantities fall back to 0.0, and a null or blank cost price shows "--".
        helper.setText(R.id.Wk, StockUtils.getOrDefaultText(context, itemData.securityInfo?.name ?: itemData.name ?: ""))
            .setText(R.id.ji, itemData.symbol ?: "")
            .setText(R.id.dk, StockUtils.formatNumber(itemData.enableNum ?: 0.0))
            .setText(R.id.tl, StockUtils.formatNumber(itemData.totalNum ?: 0.0))
            .setText(R.id.tk, itemData.costPrice?.takeIf { it.isNotBlank() } ?: "--")
            .setGone(R.id.Q9, helper.layoutPosition != data.lastIndex)

        StockUtils.setMarketBadge(helper.getView<TextView>(R.id.Aa), itemData.market)

        val nowPriceText = helper.getView<DinTextView>(R.id.cl)
        val profitText = helper.getView<DinTextView>(R.id.dl)
        val mValueText = helper.getView<DinTextView>(R.id.Bl)

        // A missing grey flag counts as 3; only flags 2 to 4 show price and profit
        val greyFlag = itemData.greyFlag ?: 3
        if (greyFlag == 2 || greyFlag == 3 || greyFlag == 4) {
            // securityInfo's latest price wins over the item's own. A price of exactly 0.0,
            // including when both are null, is shown as "--" rather than formatted with the item's
            // precision.
            val displayPrice = itemData.securityInfo?.latestPrice ?: itemData.latestPrice ?: 0.0
            nowPriceText.setText(
                if (displayPrice == 0.0) "--"
                else StockUtils.formatDecimal(displayPrice, itemData.precision)
            )

            // A null profit counts as 0.0 here. Positive profit colours both price and profit with
            // q9, negative profit uses R8, and zero uses Z8. For example, a profit of -3.2 takes
            // the second branch.
            when {
                (itemData.profit ?: 0.0) > 0.0 -> {
                    nowPriceText.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    // A null isShowData counts as shown; only an explicit false masks the amounts.
                    if (itemData.isShowData != false) {
                        val signStr = StockUtils.plusSign(itemData.profit ?: 0.0)
                        profitText.setText("$signStr${StockUtils.formatTwoDecimals(itemData.profit ?: 0.0)}")
                        // marketValue is used without a null fallback, and exactly 0.0 shows "--".
                        mValueText.setText(if (itemData.marketValue != 0.0) StockUtils.formatTwoDecimals(itemData.marketValue) else "--")
                        profitText.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                    } else {
                        // When masked, the price colour still follows the profit sign, while the
                        // profit text takes y9.
                        profitText.setText("****")
                        mValueText.setText("****")
                        profitText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                    }
                }
                (itemData.profit ?: 0.0) < 0.0 -> {
                    nowPriceText.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    if (itemData.isShowData != false) {
                        val signStr = StockUtils.plusSign(itemData.profit ?: 0.0)
                        profitText.setText("$signStr${StockUtils.formatTwoDecimals(itemData.profit ?: 0.0)}")
                        mValueText.setText(if (itemData.marketValue != 0.0) StockUtils.formatTwoDecimals(itemData.marketValue) else "--")
                        profitText.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                    } else {
                        profitText.setText("****")
                        mValueText.setText("****")
                        profitText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                    }
                }
                else -> {
                    nowPriceText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    if (itemData.isShowData != false) {
                        val signStr = StockUtils.plusSign(itemData.profit ?: 0.0)
                        profitText.setText("$signStr${StockUtils.formatTwoDecimals(itemData.profit ?: 0.0)}")
                        mValueText.setText(if (itemData.marketValue != 0.0) StockUtils.formatTwoDecimals(itemData.marketValue) else "--")
                        profitText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    } else {
                        profitText.setText("****")
                        mValueText.setText("****")
                        profitText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                    }
                }
            }
        } else {
            // Outside grey flags 2 to 4, price, profit and market value all show "--". When the
            // data is masked, the price colour is left as the recycled view had it.
            nowPriceText.setText("--")
            if (itemData.isShowData != false) {
                profitText.setText("--")
                mValueText.setText("--")
                profitText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                nowPriceText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
            } else {
                profitText.setText("****")
                mValueText.setText("****")
                profitText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, itemData: PositionBean, payloads: List<Any>) {
        val context = this.context
        // Payloads other than R.id.Bl are skipped, so a notify carrying only them changes nothing
        // in the row.
        for (payload in payloads) {
            // Partial refresh of profit and market value only
            if (payload == R.id.Bl) {
                val nowPriceText = helper.getView<DinTextView>(R.id.cl)
                val profitText = helper.getView<DinTextView>(R.id.dl)
                val mValueText = helper.getView<DinTextView>(R.id.Bl)

                val greyFlag = itemData.greyFlag ?: 3
                if (greyFlag == 2 || greyFlag == 3 || greyFlag == 4) {
                    when {
                        (itemData.profit ?: 0.0) > 0.0 -> {
                            nowPriceText.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            if (itemData.isShowData != false) {
                                val signStr = StockUtils.plusSign(itemData.profit ?: 0.0)
                                profitText.setText("$signStr${StockUtils.formatTwoDecimals(itemData.profit ?: 0.0)}")
                                mValueText.setText(if (itemData.marketValue != 0.0) StockUtils.formatTwoDecimals(itemData.marketValue) else "--")
                                profitText.setTextColor(StockUtils.getColorCompat(context, R.color.q9))
                            } else {
                                profitText.setText("****")
                                mValueText.setText("****")
                                profitText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                            }
                        }
                        (itemData.profit ?: 0.0) < 0.0 -> {
                            nowPriceText.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            if (itemData.isShowData != false) {
                                val signStr = StockUtils.plusSign(itemData.profit ?: 0.0)
                                profitText.setText("$signStr${StockUtils.formatTwoDecimals(itemData.profit ?: 0.0)}")
                                mValueText.setText(if (itemData.marketValue != 0.0) StockUtils.formatTwoDecimals(itemData.marketValue) else "--")
                                profitText.setTextColor(StockUtils.getColorCompat(context, R.color.R8))
                            } else {
                                profitText.setText("****")
                                mValueText.setText("****")
                                profitText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                            }
                        }
                        else -> {
                            nowPriceText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            if (itemData.isShowData != false) {
                                val signStr = StockUtils.plusSign(itemData.profit ?: 0.0)
                                profitText.setText("$signStr${StockUtils.formatTwoDecimals(itemData.profit ?: 0.0)}")
                                mValueText.setText(if (itemData.marketValue != 0.0) StockUtils.formatTwoDecimals(itemData.marketValue) else "--")
                                profitText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                            } else {
                                profitText.setText("****")
                                mValueText.setText("****")
                                profitText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                            }
                        }
                    }
                } else {
                    // Unlike the full bind, this branch leaves the price text and its colour
                    // untouched.
                    if (itemData.isShowData != false) {
                        profitText.setText("--")
                        mValueText.setText("--")
                        profitText.setTextColor(StockUtils.getColorCompat(context, R.color.Z8))
                    } else {
                        profitText.setText("****")
                        mValueText.setText("****")
                        profitText.setTextColor(StockUtils.getColorCompat(context, R.color.y9))
                    }
                }
            }
        }
    }
}
