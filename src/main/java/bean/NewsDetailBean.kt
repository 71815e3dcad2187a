package bean

/**
 * A news article: title, HTML content, source and createTime in seconds.
 */
data class NewsDetailBean(var title: String?, var content: String?, var source: String?, var createTime: Long = 0)
