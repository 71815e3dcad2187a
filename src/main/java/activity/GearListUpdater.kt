/*
 * Replaces the activity's gearList contents with the result's list, or leaves it empty when data
 * or list is null.
 */
package activity

import bean.HttpResult
import bean.IPOGearListBean

/**
 * 档位列表刷新器
 */
class GearListUpdater(
    private val activity: IPOSubscribeActivity,
    private val result: HttpResult<IPOGearListBean>
) {
    suspend operator fun invoke() {
        activity.gearList.clear()
        activity.gearList.addAll(result.data?.list ?: arrayListOf())
    }
}
