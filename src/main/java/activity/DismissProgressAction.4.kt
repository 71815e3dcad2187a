package activity

/**
 * Only dismisses the activity's progress dialog and keeps no other state.
 */
internal class DismissProgressAction(private val activity: LoginCounterActivity) {
    fun handle() {
        activity.dismissProgressDialog()
    }
}
