/*
 * Layout callback that, on expand, sets the expandable layout's height to 302F run through mmToPx;
 * dismiss does nothing.
 */
package activity

import android.widget.LinearLayout
import utils.LayoutUtils
import utils.StockUtils

class ExpandLayoutListener(
    private val params: LinearLayout.LayoutParams,
    private val activity: AccountTRSActivity,
) : LayoutUtils.LayoutListener {
    override fun onDismiss() {}

    override fun onExpand() {
        params.height = StockUtils.mmToPx(activity, 302F)
        // Reassigning layoutParams makes the view apply the changed height.
        activity.bindingView.expandableLayout.layoutParams = params
    }
}
