/*
 * Holds one currency string that may be null.
 */
package bean

data class WealthCy(
        val currency: String?
)
