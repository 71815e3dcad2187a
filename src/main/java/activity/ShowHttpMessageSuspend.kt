package activity

import bean.HttpResult

import utils.CommonUtils

class ShowHttpMessageSuspend(private val result: HttpResult<*>) {

    /**
     * Does not switch dispatcher itself. FetchFareSuspend calls it on Main for code 4000.
     */
    suspend operator fun invoke() {
        CommonUtils.showToast(result.msg)
    }
}
