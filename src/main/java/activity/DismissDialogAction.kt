package activity

internal fun DismissDialogAction(activity: LoginCounterActivity) {
    activity.dismissProgressDialog()
}
