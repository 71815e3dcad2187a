package bean

/**
 * A quote or news server node from the config: its name in each language, its HTTP host and push
 * host. delayTime is the measured ping time.
 */
data class NodeBean(var name: Trans?, var httpHost: String, var pushHost: String?) {
    var newsChannel: String? = null
    var delayTime: Long = 0
    var isSelect: Boolean = false
}
