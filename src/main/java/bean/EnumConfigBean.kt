/*
 * Groups market, order, system and user configuration sections, each of which may be null.
 */
package bean

data class EnumConfigBean(
    val market: MarketConfig?,
    val order: OrderConfig?,
    val system: SystemConfig?,
    val user: UserConfig?
)
