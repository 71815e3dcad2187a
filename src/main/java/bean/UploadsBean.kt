package bean

/**
 * The addresses of uploaded files, in the order sent.
 */
data class UploadsBean(var url: List<String>)
