/*
 * AccountPositionFragment posts it with the asset summary's clientId, or an empty string.
 */
package event

data class CounterAccountNoEvent(val accountNo: String)
