/*
 * An extension lambda that only hides the receiving fragment's progress dialog.
 */
package fragment

val DismissProgressCoroutine: LoginAssetFragment.() -> Unit = {
                dismissProgressDialog()

}
