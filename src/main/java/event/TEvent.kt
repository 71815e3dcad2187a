/*
 * Immutable holder whose webSocketBean property holds a nullable MXBean, not a WebSocketBean.
 */
package event

import bean.MXBean

data class TEvent(val webSocketBean: MXBean?)
