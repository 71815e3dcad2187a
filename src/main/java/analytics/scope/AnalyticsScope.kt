package analytics.scope

import analytics.holder.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Runs a block of code with the given FirebaseAnalytics set as the current instance,
 * restoring the previous instance afterwards.
 *
 * @param analytics The analytics instance to use while the block runs.
 * @param block The block of code to execute within the analytics scope.
 */
fun runWithAnalytics(
    analytics: FirebaseAnalytics,
    block: () -> Unit
) = synchronized(AnalyticsHolder.lock) {

    val prev = AnalyticsHolder.current

    AnalyticsHolder.current = analytics
    // The finally restores the saved instance even if the block throws; other callers of this
    // function wait on the lock until then.
    try { block() } finally {
        AnalyticsHolder.current = prev
    }
}
