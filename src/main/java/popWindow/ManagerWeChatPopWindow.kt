/*
 * Shows a centered popup holding one piece of text, set through setContent, with one view that
 * copies that text to the system clipboard and another that dismisses the popup. A touch outside
 * also dismisses it. Copying reads the text back from the bound view, writes it as a plain-text
 * clip and logs a message, but it does not close the popup. Show and dismiss both scale from or to
 * the popup's center over 300 ms.
 */
package popWindow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.DinTextPairBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

class ManagerWeChatPopWindow(private val mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding by lazy { createBinding(this) }

    init {
        contentView = binding.root
        isOutSideDismiss = true
        popupGravity = Gravity.CENTER

        // 设置点击事件
        binding.run {
            // textTwo copies and textOne cancels, so swapping these two listeners swaps the
            // actions.
            textTwo.setOnClickListener { view -> onCopyClick(view) }
            textOne.setOnClickListener { view -> onCancelClick(view) }
        }
    }

    private fun onCopyClick(view: View) {
        copyToClipboard()
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    private fun createBinding(window: ManagerWeChatPopWindow): DinTextPairBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(window.mContext),
            R.layout.G6,
            null, false
        )
    }

    private fun copyToClipboard() {
        // 从 binding 中获取内容
        val resultWeChat = binding.dinText.text.toString()

        // Blank or whitespace-only text leaves the clipboard untouched and logs nothing. The clip
        // gets a null label, so only its text is set.
        if (resultWeChat.isNotBlank()) {
            val clipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, resultWeChat)
            clipboardManager.setPrimaryClip(clipData)
            StockUtils.logMessage(StockUtils.getStringRes(mContext, R.string.Tw))
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(
            1.0f, 0.0f, 1.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(
            0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    /**
     * Sets the text that copyToClipboard later copies.
     */
    fun setContent(content: String) {
        binding.dinText.text = content
    }
}
