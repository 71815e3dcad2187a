/*
 * Fills the activity's price and daily-change alert inputs from a warn-details result. A value of
 * zero is treated as unset and leaves its field untouched. Null data changes nothing.
 */
package activity

import bean.HttpResult
import bean.WarnDetailsBean
import utils.StockUtils

class ApplyWarnDetails(
    private val result: HttpResult<WarnDetailsBean>,
    private val activity: AddWarnActivity
) {
    fun run()
    {
        val data = result.data
        if (data != null) {
            if (data.targetHigh != 0.0) {
                activity.bindingView.editUp.setText(data.targetHigh.toString())
            }
            if (data.targetLow != 0.0) {
                activity.bindingView.editDown.setText(data.targetLow.toString())
            }
            if (data.dayGain != 0.0) {
                // Day gain and decline are scaled by 100 before formatting, so 0.05 is passed as
                // 5.
                activity.bindingView.editUpDay.setText(StockUtils.formatPrice2(data.dayGain * 100))
            }
            if (data.dayDecline != 0.0) {
                activity.bindingView.editDownDay.setText(StockUtils.formatPrice2(data.dayDecline * 100))
            }
        }
    }
}
