/*
 * A masked popup for choosing a language that holds one language string and hands it to the
 * listener on confirm. onViewCreated attaches the click handlers for O2 (cancel) and N2 (confirm),
 * and lets outside taps dismiss. setTextViewText and setTextViewColor return the popup so their
 * calls can be chained.
 */
package popWindow

import android.content.Context
import android.view.View
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow

class LanguagePopup(context: Context, val listener: LanguageSelectListener?) :
    BasePopupWindow(context) {


    /**
     * Stays "" until setLanguage is called, and confirm sends whatever value is current at click
     * time.
     */
    private var language: String = ""

    init {
        setContentView(com.sylelix.mp.R.layout.H6)
        setOverlayMask(true)
    }


    fun setLanguage(language: String) {
        this.language = language

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setOutSideDismiss(true)
        contentView.findViewById<View>(com.sylelix.mp.R.id.O2).setOnClickListener {
            onCancelClick(it)
        }
        contentView.findViewById<View>(com.sylelix.mp.R.id.N2).setOnClickListener {
            onConfirmClick(it)
        }
    }


    fun setTextViewText(s: String, viewId: Int): LanguagePopup {
        (findViewById(viewId) as TextView).text = s
        return this
    }

    fun setTextViewColor(color: Int, viewId: Int): LanguagePopup {
        // Same cast rule as setTextViewText: a missing id or a non-TextView view throws.
        val textView = findViewById(viewId) as TextView
        textView.setTextColor(color)
        return this
    }

    private fun onConfirmClick(view: View) {

        // Does nothing when listener is null. Unlike cancel, this does not call dismiss().
        listener?.onLanguageSelected(language)

    }

    private fun onCancelClick(view: View) {
        dismiss()

    }


    interface LanguageSelectListener {
        fun onLanguageSelected(language: String)
    }


}
