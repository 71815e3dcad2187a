package utils

import okhttp3.MediaType

/**
 * Text helpers of the HTTP log: which bodies are text, unicode escapes made readable, JSON
 * indented.
 */
object JsonUtils {

    /**
     * Text bodies (text any, json, xml, html, form) are logged; others (images, files, streams) are
     * not. A body without a content type is logged only on the request side.
     */
    @JvmStatic
    fun isSupportedMediaType(mediaType: MediaType?, isResponse: Boolean): Boolean {
        if (mediaType == null) return !isResponse
        if (mediaType.type == "text") return true
        val subtype = mediaType.subtype.lowercase()
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html") ||
            subtype.contains("plain") || subtype.contains("x-www-form-urlencoded")
    }

    /**
     * Turns "\u4e2d" escapes back into their characters; other text is kept.
     */
    @JvmStatic
    fun unescape(text: String?): String {
        if (text == null) return ""
        val out = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == '\\' && i + 5 < text.length && text[i + 1] == 'u') {
                val code = text.substring(i + 2, i + 6).toIntOrNull(16)
                if (code != null) {
                    out.append(code.toChar())
                    i += 6
                    continue
                }
            }
            out.append(c)
            i++
        }
        return out.toString()
    }

    /**
     * Indents JSON by nesting, two spaces a level; brackets inside strings are left alone. Text
     * that does not start as a JSON object or array comes back as it is.
     */
    @JvmStatic
    fun formatJson(json: String?): String {
        if (json == null) return ""
        val trimmed = json.trim()
        if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) return json
        val out = StringBuilder()
        var level = 0
        var inString = false
        var i = 0
        fun newLine() {
            out.append('\n')
            repeat(level) { out.append("  ") }
        }
        while (i < json.length) {
            val c = json[i]
            if (inString) {
                out.append(c)
                if (c == '\\' && i + 1 < json.length) {
                    out.append(json[i + 1])
                    i++
                } else if (c == '"') {
                    inString = false
                }
            } else when (c) {
                '"' -> { inString = true; out.append(c) }
                '{', '[' -> { out.append(c); level++; newLine() }
                '}', ']' -> { level = maxOf(0, level - 1); newLine(); out.append(c) }
                ',' -> { out.append(c); newLine() }
                ':' -> out.append(": ")
                ' ', '\n', '\r', '\t' -> {}
                else -> out.append(c)
            }
            i++
        }
        return out.toString()
    }
}
