/*
 * Shows a fixed param error toast; FetchFareSuspend uses it for code 400.
 */
package activity

import utils.CommonUtils

class ParamErrorToast {

    suspend operator fun invoke() {
        CommonUtils.showToast("param error")
    }
}
