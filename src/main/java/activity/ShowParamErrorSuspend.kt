package activity

import utils.CommonUtils

class ShowParamErrorSuspend() {

    /**
     * Shows the same fixed text as ParamErrorToast and does not switch dispatcher itself.
     */
    suspend operator fun invoke() {
        CommonUtils.showToast("param error")
    }
}
