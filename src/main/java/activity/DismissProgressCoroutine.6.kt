/*
 * Suspending wrapper that closes a SetCounterPasswordActivity's progress dialog.
 */
package activity

suspend fun SetCounterPasswordActivity.DismissProgressCoroutine() = dismissProgressDialog()
