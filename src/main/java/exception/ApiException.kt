package exception

/**
 * A failure of an API call, carrying its message.
 */
class ApiException(message: String?) : RuntimeException(message)
