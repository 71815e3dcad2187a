package bean

/**
 * The latest article about a plate: title, HTML content, source and createTime in seconds (0 when there is none).
 */
data class PlateInfoBean(var title: String?, var content: String?, var source: String?, var createTime: Long = 0)
