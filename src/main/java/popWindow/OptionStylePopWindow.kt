/*
 * Shows a full-width popup listing four display styles and marks the one stored in
 * UserPrefs.optionShowStyle. init does not set the marks; updateStyleImages must be called for
 * them to match the stored value. A tap dismisses the popup first. It then saves the chosen style
 * and notifies the StyleSwitchListener only if that style differs from the stored one, so picking
 * the current style just closes the popup.
 */
package popWindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.UserPrefs
import com.sylelix.mp.R
import com.sylelix.mp.databinding.OptionStyleBinding
import razerdp.basepopup.BasePopupWindow

/**
 * The popup itself is the click listener for all four option layouts and tells them apart by view
 * id in onClick.
 */
class OptionStylePopWindow(val mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    private val binding by lazy { createBinding(this) }

    private var listener: StyleSwitchListener? = null

    init {
        contentView = binding.root
        setOutSideDismiss(true)

        // 设置点击事件
        binding.apply {
            option0Layout.setOnClickListener(this@OptionStylePopWindow)
            option1Layout.setOnClickListener(this@OptionStylePopWindow)
            option2Layout.setOnClickListener(this@OptionStylePopWindow)
            option3Layout.setOnClickListener(this@OptionStylePopWindow)
        }
    }

    private fun createBinding(window: OptionStylePopWindow): OptionStyleBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(window.mContext),
            R.layout.S6,
            null, false
        )
    }

    /**
     * Exactly one image gets xe and the other three get ye. A stored style of 1, 2 or 3 marks
     * image1, image2 or image3, and any other value, 0 included, marks image0.
     */
    fun updateStyleImages() {
        val showStyle = UserPrefs.optionShowStyle
        when (showStyle) {
            1 -> {
                binding.image0.setImageResource(R.drawable.ye)
                binding.image1.setImageResource(R.drawable.xe)
                binding.image2.setImageResource(R.drawable.ye)
                binding.image3.setImageResource(R.drawable.ye)
            }

            2 -> {
                binding.image0.setImageResource(R.drawable.ye)
                binding.image1.setImageResource(R.drawable.ye)
                binding.image2.setImageResource(R.drawable.xe)
                binding.image3.setImageResource(R.drawable.ye)
            }

            3 -> {
                binding.image0.setImageResource(R.drawable.ye)
                binding.image1.setImageResource(R.drawable.ye)
                binding.image2.setImageResource(R.drawable.ye)
                binding.image3.setImageResource(R.drawable.xe)
            }

            else -> {
                binding.image0.setImageResource(R.drawable.xe)
                binding.image1.setImageResource(R.drawable.ye)
                binding.image2.setImageResource(R.drawable.ye)
                binding.image3.setImageResource(R.drawable.ye)
            }
        }
    }

    fun setStyleSwitchListener(onCallback: StyleSwitchListener?) {
        listener = onCallback
    }

    /**
     * dismiss runs before the id check, so a click from a view with none of the four ids still
     * closes the popup. Each branch saves the new style before calling the listener. A null
     * listener just skips the callback.
     */
    override fun onClick(v: View) {
        dismiss()
        when (v.id) {
            R.id.R3 -> {
                if (UserPrefs.optionShowStyle != 0) {
                    UserPrefs.saveOptionShowStyle(0)
                    listener?.switchStyle(0)
                }
            }
            R.id.U1 -> {
                if (UserPrefs.optionShowStyle != 1) {
                    UserPrefs.saveOptionShowStyle(1)
                    listener?.switchStyle(1)
                }
            }
            R.id.a2 -> {
                if (UserPrefs.optionShowStyle != 2) {
                    UserPrefs.saveOptionShowStyle(2)
                    listener?.switchStyle(2)
                }
            }
            R.id.Jb -> {
                if (UserPrefs.optionShowStyle != 3) {
                    UserPrefs.saveOptionShowStyle(3)
                    listener?.switchStyle(3)
                }
            }
        }
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed to setStyleSwitchListener. It
     * receives the newly saved style, 0 to 3.
     */
    fun interface StyleSwitchListener {
        fun switchStyle(showStyle: Int)
    }

}
