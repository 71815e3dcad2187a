package app

/**
 * The error-code whitelist under the name its callers reach through here.
 */
object ErrorHandlers {
    val ErrorCodeWhitelist: AppConstants.ErrorCodeWhitelist get() = AppConstants.ErrorCodeWhitelist
}
