/*
 * Immutable data class wrapping a single Businesses value named business.
 */
package bean

data class SystemConfig(val business: Businesses)
