/*
 * When the result code is 1, removes the adapter row whose id matches and reloads the default
 * instruments if the list becomes empty or no id was given.
 */
package activity

import bean.HttpResult

fun removeStockCoroutine(result: HttpResult<Any>, id: String?, activity: SearchActivity) {
    if (result.code == 1) {
        if (id != null) {
            for (i in activity.stockAdapter.data.indices) {
                if (activity.stockAdapter.data[i].id == id) {
                    activity.stockAdapter.removeAt(i)
                    // Stopping after the first match keeps the loop from reading indices past the
                    // shrunken list.
                    break
                }
            }
            if (activity.stockAdapter.data.isEmpty()) {
                activity.loadDefaultInstruments()
            }
        } else {
            activity.loadDefaultInstruments()
        }
    }
}
