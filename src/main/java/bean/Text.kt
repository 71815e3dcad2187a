package bean

data class Text(
        val en: String?,
        val tc: String?,
        val zh_CN: String?
) {
    // The simplified Chinese entry is reported under its locale tag
    override fun toString(): String {
        // A null entry prints as the word null.
        return "Text(en=$en, tc=$tc, zh-CN=$zh_CN)"
    }
}
