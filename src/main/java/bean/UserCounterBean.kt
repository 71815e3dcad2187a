package bean

/**
 * The answer of a trading-account login or password change; isNeed2Fa asks for a second factor.
 */
data class UserCounterBean(val isNeed2Fa: Boolean = false)
