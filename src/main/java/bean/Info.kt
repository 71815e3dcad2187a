package bean

/**
 * The info section of the app config: the news server nodes.
 */
data class Info(var infoNodeList: MutableList<NodeBean>?)
