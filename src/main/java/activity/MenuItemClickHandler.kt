/*
 * Switches the gear type chosen in MenuPopup. Position 1 shows Q3 and N3 with a "--" fee, and any
 * other position hides them and shows the IPO's cash fare instead. Either way the financing ratio,
 * fees and batch id are reset, and refreshAmountsOf recomputes the totals.
 */
package activity

import android.text.Html
import android.view.View

import com.sylelix.mp.R

import popWindow.MenuPopup

import utils.StockUtils

class MenuItemClickHandler(private val activity: IPOSubscribeActivity) : MenuPopup.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Picking the already active position does nothing, so no reset happens.
        if (IPOSubscribeActivity.gearTypeOf(activity) != position) {
            IPOSubscribeActivity.setGearType(activity, position)
            IPOSubscribeActivity.bindingOf(activity).I3.text = StockUtils.getStringRes(activity, if (IPOSubscribeActivity.gearTypeOf(activity) == 1) R.string.jn else R.string.pv)
            // Without an IPO bean, only the gear type and the I3 text change, and the reset below
            // is skipped.
            IPOSubscribeActivity.ipoBeanOf(activity)?.let { ipo ->
                if (IPOSubscribeActivity.gearTypeOf(activity) == 1) {
                    IPOSubscribeActivity.bindingOf(activity).V3.run {
                        // Shows "--" as the fee; FinanceRatioSelectHandler later writes the extra
                        // fee into this same V3 text.
                        text = Html.fromHtml(StockUtils.getStringFormat(
                            activity,
                            IPOSubscribeActivity.feeTextResOf(activity),
                            StockUtils.getStringRes(activity, R.string.jn),
                            "--" + StockUtils.getStringRes(activity, R.string.H9)
                        ), Html.FROM_HTML_MODE_LEGACY)
                    }
                    IPOSubscribeActivity.bindingOf(activity).Q3.visibility = View.VISIBLE
                    IPOSubscribeActivity.bindingOf(activity).N3.visibility = View.VISIBLE
                } else {
                    IPOSubscribeActivity.bindingOf(activity).V3.run {
                        text = Html.fromHtml(StockUtils.getStringFormat(
                            activity,
                            IPOSubscribeActivity.feeTextResOf(activity),
                            StockUtils.getStringRes(activity, R.string.pv),
                            StockUtils.formatPrice2(ipo.cashFare) + StockUtils.getStringRes(activity, R.string.H9)
                        ), Html.FROM_HTML_MODE_LEGACY)
                    }
                    IPOSubscribeActivity.bindingOf(activity).T3.run {
                        text = StockUtils.formatPrice2(ipo.cashFare)
                    }
                    IPOSubscribeActivity.bindingOf(activity).Q3.visibility = View.GONE
                    IPOSubscribeActivity.bindingOf(activity).N3.visibility = View.GONE
                }
                // Clearing the ratio, fees and batch id keeps a previous financing choice from
                // carrying over into the new gear type, and O3 is emptied to match.
                IPOSubscribeActivity.setRatio(activity, 0.0)
                IPOSubscribeActivity.setMinFee(activity, 0.0)
                IPOSubscribeActivity.setExtraFee(activity, 0.0)
                IPOSubscribeActivity.setBatchId(activity, 0)
                IPOSubscribeActivity.bindingOf(activity).O3.text = ""
                IPOSubscribeActivity.refreshAmountsOf(activity)
            }
        }
    }
}
