/*
 * Checks the entered password with the server, then refreshes the fare state on code 1 or reloads
 * fare data on any other code.
 */
package activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object SubmitPasswordTask {
    suspend fun run(password: String?, activity: FirmBargainTRSActivity) {
        val paramsMap = HashMap<String, String>()
        // A null password is sent as an empty string.
        paramsMap["password"] = password ?: ""
        // The request runs on the IO dispatcher; ApiCallTask has already handled any error display
        // before it returns.
        val result = withContext(Dispatchers.IO) {
            ApiCallTask.run(activity, true, activity, paramsMap)
        }
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                RefreshFareState(activity).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                ReloadFareData(activity).run()
            }
        }
    }
}
