/*
 * Mutable data class grouping five nullable sections; each may be null.
 */
package bean

data class SystemConfigBean(var info: Info?,
                            var market: Market?,
                            var user: User?,
                            var order: Order?,
                            var wealth: Wealth?)
