/*
 * Mutable holder of an integer direction and a showOnly flag; both fields can change in place.
 */
package bean

data class DirectionBean(var direction: Int, var showOnly: Boolean) {
}
