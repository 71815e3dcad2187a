/*
 * A single broker id, which may be null.
 */
package bean

data class BrokerIdBean(var brokerId: String?)
