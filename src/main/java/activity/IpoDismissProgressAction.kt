/*
 * Suspendable wrapper that dismisses the IPOSubscribeActivity progress dialog.
 */
package activity

internal class IpoDismissProgressAction(private val activity: IPOSubscribeActivity) {
    suspend fun run() {
        activity.dismissProgressDialog()
    }
}
