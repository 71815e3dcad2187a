/*
 * Holds an optional symbol that defaults to null and can be reassigned later.
 */
package event

data class ChangeOrderEvent (var symbol: String? = null)
