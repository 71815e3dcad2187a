package analytics.holder

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The FirebaseAnalytics instance in use; runWithAnalytics swaps it while holding lock.
 */
object AnalyticsHolder {
    val lock = Any()

    var current: FirebaseAnalytics? = null
}
