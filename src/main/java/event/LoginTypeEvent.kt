package event

/**
 * type "0": asset account, "1": TRS account signed in.
 */
data class LoginTypeEvent(val type: String)
