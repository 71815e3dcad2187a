package bean

/**
 * The user section of the app config. privacyPolicyUpdateTime is in seconds.
 */
data class User(var privacyPolicyUpdateTime: Long?)
