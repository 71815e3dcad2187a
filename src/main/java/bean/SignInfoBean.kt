package bean

/**
 * The user's daily sign-in state; hasSign is true once signed in today.
 */
data class SignInfoBean(var hasSign: Boolean = false)
