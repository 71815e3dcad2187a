/*
 * A compound email input that inflates an edit field and a clear button into itself and configures
 * the field from XML attributes. The trimmed text is exposed through the email property. Typing is
 * watched by an EmailTextWatcher built from the isSpecial flag and this view, and the clear button
 * empties the field.
 */
package views

import android.content.Context
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import com.sylelix.mp.R
import skin.support.widget.SkinCompatLinearLayout
import utils.StockUtils

class EmailView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatLinearLayout(mContext, attrs, defStyleAttr) {
    lateinit var btnClean: ImageButton
    private lateinit var etEmail: EditText
    /**
     * Reads return the text with surrounding whitespace trimmed, and writes put the cursor after
     * the last character.
     */
    var email: String
        get() = etEmail.text.toString().trim()
        set(value) {
            etEmail.setText(value)
            etEmail.setSelection(value.length)
        }

    init {
        var isSpecial = false
        var maxStr = ""
        var sHintRes = 0
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.EmailView)
            try {
                sHintRes = typedArray.getResourceId(R.styleable.EmailView_hint, 0)
                maxStr = typedArray.getString(R.styleable.EmailView_digits) ?: ""
                // This defaults to true when the attribute is absent, but stays false when the
                // view is built without any attributes.
                isSpecial = typedArray.getBoolean(R.styleable.EmailView_isSpecial, true)
            } finally {
                typedArray.recycle()
            }
        }
        orientation = HORIZONTAL
        val view = LayoutInflater.from(mContext).inflate(R.layout.view_email, this, true)
        btnClean = view.findViewById(R.id.btn_clean)
        etEmail = view.findViewById(R.id.et_email)
        // A non-blank digits string limits the characters that can be typed to those it contains.
        if (!maxStr.isBlank()) etEmail.keyListener = DigitsKeyListener.getInstance(maxStr)
        if (sHintRes > 0) etEmail.hint = StockUtils.getStringRes(mContext, sHintRes)

        etEmail.addTextChangedListener(EmailTextWatcher(isSpecial, this))
        btnClean.setOnClickListener {
            etEmail.setText("")
        }
    }
}
