/*
 * Suspending extension on SearchActivity that closes its progress dialog through
 * dismissProgressDialog.
 */
package activity

internal suspend fun SearchActivity.dismissProgressCoroutine() {
    dismissProgressDialog()
}
