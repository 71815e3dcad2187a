/*
 * Hides the passed fragment's progress dialog first, then calls
 * ActivityRouter.finishAllActivities.
 */
package fragment

import utils.ActivityRouter

suspend fun AccountPositionFragment.DismissDialogCoroutine(fragment: AccountPositionFragment) {
    fragment.dismissProgressDialog()
    ActivityRouter.finishAllActivities()
}
