/*
 * Shows a fixed server error toast; FetchFareSuspend uses it for code 500.
 */
package activity

import utils.CommonUtils

class ServerErrorToast {

    suspend operator fun invoke() {
        CommonUtils.showToast("server error")
    }
}
