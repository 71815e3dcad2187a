package activity

fun LoginCounterActivity.dismissProgress() {
    dismissProgressDialog()
}
