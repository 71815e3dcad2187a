/*
 * Computes the largest trade quantity the available amount can buy at price v after subtracting
 * the fee, rounded through mPriceStep, and stores it in maxTradeNum before showing it.
 */
package activity

import bean.FareBean
import bean.HttpResult
import com.sylelix.mp.R
import kotlin.math.abs
import utils.StockUtils

internal fun FirmBargainTRSActivity.updateFareDisplay(result: HttpResult<FareBean>, v: Double) {
    // A missing data object or fee counts as a zero fee, so the whole available amount is used.
    val fee = result.data?.tradeFare ?: 0.0
    val availableAmount = getAvailableAmountOf() - fee
    val maxTradeNum = StockUtils.divideDecimal(availableAmount, v)
    // Dividing by mPriceStep at scale 0 and multiplying back keeps the quantity a whole multiple
    // of mPriceStep.
    val maxTradeNum1 = StockUtils.divideScaled(maxTradeNum, mPriceStep, 0)
    val maxTradeNum2 = StockUtils.multiplyRounded(maxTradeNum1, mPriceStep)
    this.maxTradeNum = maxTradeNum2
    // The hint and amount are updated only when mDirection is 1.
    if (mDirection == 1) {
        binding.hintView.hint =
            StockUtils.getStringFormat(this, R.string.Sz, StockUtils.formatNumber(abs(this.maxTradeNum)))
        binding.amountView.text = StockUtils.formatInteger(abs(this.maxTradeNum))
    }
}
