/*
 * Replaces the activity's financeRatios contents with the response's list, leaving it empty when
 * the response data or its list is null.
 */
package activity

import bean.FinanceRatioBean
import bean.HttpResult
import bean.IPOGearListFinanceBean

class LoadFinanceListCoroutine(val activity: IPOSubscribeActivity, val result: HttpResult<IPOGearListFinanceBean>) {
    fun run() {
        activity.financeRatios.clear()

        val list: MutableList<FinanceRatioBean> = result.data?.list ?: ArrayList()
        activity.financeRatios.addAll(list)
    }
}
