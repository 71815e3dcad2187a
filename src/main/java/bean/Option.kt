/*
 * Pairs a nullable key with a nullable Text value.
 */
package bean

data class Option(
    val key: String?,
    val text: Text?
)
