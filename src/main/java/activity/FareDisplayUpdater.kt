/*
 * Works out the largest tradable quantity from the funds left after fees, stores it as the max
 * sell or max buy count by trade mode, then shows it. Setters run before getMaxTradeQtyStatic is
 * read, so the hint and text show the new value.
 */
package activity

import activity.FirmBargainActivity.Companion.getAvailableAmount
import activity.FirmBargainActivity.Companion.getBinding
import activity.FirmBargainActivity.Companion.getMaxTradeQtyStatic
import activity.FirmBargainActivity.Companion.getTradeMode
import activity.FirmBargainActivity.Companion.getTradeUnit
import activity.FirmBargainActivity.Companion.setMaxBuyNum
import activity.FirmBargainActivity.Companion.setMaxSellNum
import bean.FareBean
import bean.HttpResult
import com.sylelix.mp.R
import kotlin.math.abs
import utils.StockUtils

internal fun FirmBargainActivity.fareDisplayUpdater(
    fareInfo: HttpResult<FareBean>,
     activity: FirmBargainActivity,
    currentPriceSmall: Double
) {
    // A missing fare object or blank totalFare counts as zero fee.
    val fareData = if (fareInfo.data != null && !fareInfo.data!!.totalFare.isNullOrBlank()) {
        fareInfo.data!!.totalFare
    } else {
        "0.0"
    }
    // The elvis only satisfies nullability, since fareData is never null here.
    val totalFeeAll: Double = fareData?.toDouble() ?: 0.0

    if (getTradeMode(activity) == 2) {
        // Example: available 10000, fee 5, price 9.99 gives 9995/9.99 ≈ 1000.5; divided by unit
        // 100 and scaled to 0 places that is 10; times 100 gives 1000.
        setMaxSellNum(activity,
            StockUtils.multiplyRounded(
                StockUtils.divideScaled(
                    StockUtils.divideDecimal(
                        getAvailableAmount(activity) - totalFeeAll,
                        currentPriceSmall
                    ), getTradeUnit(
                        activity
                    ).toDouble(), 0
                ), getTradeUnit(activity).toDouble()
            )
        )
    } else {
        setMaxBuyNum(activity,
            StockUtils.multiplyRounded(
                StockUtils.divideScaled(
                    StockUtils.divideDecimal(
                        getAvailableAmount(activity) - totalFeeAll,
                        currentPriceSmall
                    ), getTradeUnit(
                        activity
                    ).toDouble(), 0
                ), getTradeUnit(activity).toDouble()
            )
        )
    }

    // abs keeps the shown count non-negative.
    getBinding(activity).marketStatus.hint = StockUtils.getStringFormat(
        activity,
        R.string.Sz,
        StockUtils.formatNumber(abs(getMaxTradeQtyStatic(activity)))
    )
    getBinding(activity).maxQtyText.text = StockUtils.formatInteger(
        abs(getMaxTradeQtyStatic(activity))
    )
}
