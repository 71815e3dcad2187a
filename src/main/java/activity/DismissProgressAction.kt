/*
 * Closes the given activity's progress dialog on the caller's thread.
 */
package activity

fun dismissProgressAction(activity: AccountTRSActivity) {
			activity.dismissProgressDialog()
}
