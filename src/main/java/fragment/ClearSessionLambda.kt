/*
 * Starts the countdown on the fragment's info pop window; nothing else.
 */
package fragment

fun ClearSessionLambda(fragment: TrsHomeFragment){
    fragment.mInfoPopWindow.startCountdown()
}
