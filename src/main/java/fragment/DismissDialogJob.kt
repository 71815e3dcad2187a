/*
 * Hides the option fragment's progress dialog and does nothing else.
 */
package fragment

suspend fun dismissDialogJob(fragment: OptionFragment){
    fragment.dismissProgressDialog()
}
