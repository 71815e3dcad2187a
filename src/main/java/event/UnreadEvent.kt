/*
 * Data class holding one count, compared by value through its generated equals.
 */
package event

data class UnreadEvent(val count: Int)
