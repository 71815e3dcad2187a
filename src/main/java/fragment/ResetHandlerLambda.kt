/*
 * Cancels pending message 3 and, while the fragment is shown, reposts it after 6000 ms.
 */
package fragment

internal suspend fun ResetHandlerLambda(fragment: MarketFragment) {
    fragment.handler?.run {
        removeMessages(3)
    }
    if (fragment.isShow) {
        fragment.handler?.run {
            sendEmptyMessageDelayed(3, 6000)
        }
    }
}
