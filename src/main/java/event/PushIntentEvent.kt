package event

/**
 * A push message that opened the app: its title, content and link; unReadCount > 0 until shown.
 */
class PushIntentEvent {
    var unReadCount: Int = 0
    var title: String? = null
    var content: String? = null
    var extra: Extra? = null

    class Extra {
        var link: String? = null
    }
}
