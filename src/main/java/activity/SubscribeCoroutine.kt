/*
 * Builds request parameters from the IPO bean, runs the request on the IO dispatcher, then hands a
 * code-1 result to GearListUpdater on the main thread.
 */
package activity

import bean.IPOBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeCoroutine(val bean: IPOBean, val activity: IPOSubscribeActivity) {

    suspend fun run() {
        var map =HashMap<String, String>()
        // A null market or symbol is sent as an empty string, while a null securityType defaults
        // to "1".
        map.put("market", bean.market ?:"")
        map.put("symbol", bean.symbol ?:"")
        map.put("securityType", bean.securityType ?:"1")

        val result = withContext(Dispatchers.IO) {
            ApiRequestHandler(activity, true, activity, map)()
        }
        // Any other response code leaves the activity untouched.
        if(result.code==1) {
            withContext(Dispatchers.Main) {
                GearListUpdater(activity, result)()
            }
        }
    }
}
