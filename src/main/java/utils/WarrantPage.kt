package utils

import activity.WarrantsCenterActivity

/**
 * Opens the warrants centre from the top screen, on its default underlying.
 */
fun ActivityRouter.Companion.startWarrantPage() = ActivityRouter.startActivity(WarrantsCenterActivity::class.java)
