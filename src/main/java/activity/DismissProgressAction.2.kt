package activity

class DismissProgressAction(private val activity: AddWarnActivity) {
    /**
     * Only hides the progress dialog. The activity stays open.
     */
    operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
