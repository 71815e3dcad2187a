/*
 * Applies one fare result to the activity's running buy amount, so repeated calls add up. The fare
 * is added when direction is 1 and subtracted otherwise. Both text views are then refreshed from
 * the new amount, the direction and the trade type.
 */
package activity

import android.widget.TextView
import bean.FareBean
import bean.HttpResult
import com.sylelix.mp.R
import utils.StockUtils

suspend fun FirmBargainActivity.updateTotalFare(it: HttpResult<FareBean>, activity: FirmBargainActivity) {
    val data = it.data
    var lastPrice = "0.0"
    // Missing data or a null or blank fare counts as "0.0", which leaves the amount unchanged; a
    // non-numeric fare makes parseDouble throw NumberFormatException.
    lastPrice = if (data == null || null == data.getTotalFare() || data.getTotalFare()!!.isBlank()) "0.0" else data.getTotalFare()!!

    // For example, an amount of 100.0 and a fare of "2.5" give 102.5 when direction is 1 and 97.5
    // otherwise.
    if (activity.getDirection() == 1) {
        var temp: Double = activity.getBuyAmount()
        temp += java.lang.Double.parseDouble(lastPrice)
        activity.setBuyAmount(temp)
    } else {
        var temp: Double = activity.getBuyAmount()
        temp -= java.lang.Double.parseDouble(lastPrice)
        activity.setBuyAmount(temp)
    }

    activity.binding.lastPrice.text = StockUtils.formatTwoDecimals(activity.getBuyAmount())
    val view: TextView = activity.binding.maxBuyNum
    view.text = if (activity.getDirection() == 1) {
        if (activity.getTradeType() == 1) {
            StockUtils.getStringRes(
                activity,
                if (activity.getBuyAmount() > activity.getAvailableCash()) {
                    R.string.over_available_cash
                } else {
                    R.string.within_available_cash
                }
            )
        } else {
            "--"
        }
    } else {
        if (activity.getTradeType() == 1) {
            StockUtils.getStringRes(activity, R.string.sell_type_one)
        } else {
            StockUtils.getStringRes(activity, R.string.sell_type_other)
        }
    }
}
