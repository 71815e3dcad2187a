/*
 * Pairs a nullable WebSocketBean with a nullable fastjson JSONObject, both read-only.
 */
package event

import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject

data class OEvent(val webSocketBean: WebSocketBean?, val jSONObject: JSONObject?)
