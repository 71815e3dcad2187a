/*
 * Carries a non-null currency and an integer trade type, both reassignable after construction.
 */
package event

data class TradeSuccessEvent(var currency: String, var tradeType: Int)
