package bean

/**
 * A comment of a discussion: its author, text, pictures, likes (isFabulous 1 when the user liked
 * it) and replies. createTime is in seconds.
 */
data class CommentBean(
    var id: Int = 0,
    var userInfo: UserBean?,
    var content: String?,
    var image: List<String>?,
    var createTime: Long = 0,
    var fabulousNum: Int = 0,
    var isFabulous: Int = 0,
    var reply: MutableList<ReplyBean>?
)
