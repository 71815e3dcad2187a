/*
 * Restarts the countdown on the login activity's code popup view.
 */
package activity

suspend fun CounterResetCoroutine(activity: LoginCounterActivity) {
    activity.codePopupView.startCountdown()
}
