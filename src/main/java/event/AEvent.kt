/*
 * Immutable holder carrying a nullable BiddingBean in its webSocketBean property.
 */
package event

import bean.BiddingBean

data class AEvent(val webSocketBean: BiddingBean?)
