package bean

/**
 * A company notice: title and time in seconds; its document at ossFile, else at sourceFile.
 */
data class NoticeBean(var noticeTitle: String?, var noticeTime: Long = 0, var ossFile: String? = null, var sourceFile: String? = null)
