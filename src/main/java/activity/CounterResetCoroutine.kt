package activity

/**
 * Takes no result; it only resets the counter on the activity's popup.
 */
suspend fun CounterResetCoroutine(activity: LoginCounterActivity) {
    getCodePopupView(activity).resetCounter()
}
