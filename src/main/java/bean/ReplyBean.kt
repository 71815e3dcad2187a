package bean

/**
 * A reply to a comment: who wrote it (fromUser) to whom (replyUser, uid toUid), and the ids that
 * answer it.
 */
data class ReplyBean(
    var replyId: Int = 0,
    var userId: Int = 0,
    var commentId: Int = 0,
    var fromUser: UserBean?,
    var replyUser: UserBean?,
    var toUid: Int = 0,
    var content: String?
)
