package event

/**
 * ignore == 1: the account cancellation was withdrawn.
 */
data class LogoffCancelEvent(val ignore: Int)
