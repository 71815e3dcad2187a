package bean

/**
 * A company notice: title and time in seconds.
 */
data class NoticeBean(var noticeTitle: String?, var noticeTime: Long = 0)
