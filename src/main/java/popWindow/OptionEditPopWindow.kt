/*
 * Shows a popup on a fully transparent background with a public binding, so callers reach its
 * views directly. setOptionState picks the title and decides whether the clear button appears. A
 * touch outside dismisses the popup, and show and dismiss scale from or to its center over 300 ms.
 * Unlike the other popups here, init sets no popup gravity.
 */
package popWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OptionEditBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

class OptionEditPopWindow(private val mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    public val binding by lazy { createBinding(this) }

    init {
        contentView = binding.root
        setBackgroundColor(Color.parseColor("#00000000"))
        isOutSideDismiss = true
    }

    private fun createBinding(window: OptionEditPopWindow): OptionEditBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(window.mContext),
            R.layout.R6,
            null, false
        )
    }

    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(
            1.0f, 0.0f, 1.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    var text: String? = null

    /**
     * Any index above 0 gets one title and never shows the clear button. An index of 0 or below
     * gets the other title, and the clear button appears only when isTop is false. For example,
     * index 0 with isTop false shows the clear button, while index 2 hides it whatever isTop is.
     */
    fun setOptionState(index: Int, isTop: Boolean) {
        // The text container is made visible on every call, whichever branch follows.
        binding.textContainer.visibility = View.VISIBLE
        if (index > 0) {
            binding.titleText.text = StockUtils.getStringRes(context, R.string.Zk)
            binding.clearButton.visibility = View.GONE
            return
        }
        binding.titleText.text = StockUtils.getStringRes(context, R.string.Kz)
        if (isTop) {
            binding.clearButton.visibility = View.GONE
        } else {
            binding.clearButton.visibility = View.VISIBLE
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
}
