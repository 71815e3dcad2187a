package views

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * 邮箱输入监听：有内容时显示清除按钮；isSpecial 时去掉输入中的空格
 */
class EmailTextWatcher(private val isSpecial: Boolean, private val emailView: EmailView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        if (isSpecial) {
            var i = s.length - 1
            while (i >= 0) {
                if (i < s.length && Character.isWhitespace(s[i])) s.delete(i, i + 1)
                i--
            }
        }
        emailView.btnClean.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
    }
}
