/*
 * Immutable holder for a single nullable WebSocketBean.
 */
package event

import bean.WebSocketBean

data class QEvent(val webSocketBean: WebSocketBean?)
