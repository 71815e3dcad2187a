/*
 * Offers five minute values (1, 5, 15, 30 and 60) as clickable texts and reports the chosen one
 * through TimeCallback. The texts and listeners are set once in init. updateTextColors is separate
 * and must be called to mark the value currently returned by UserPrefs.getKlineMin. A click
 * dismisses the popup before the callback runs. The popup never writes the choice back to
 * UserPrefs, so the highlight changes only if something else stores the new value.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.UserPrefs
import com.sylelix.mp.R
import com.sylelix.mp.databinding.FiveTextBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

/**
 * R.layout.Q6
 */
@SuppressLint("SetTextI18n")
class TimePickerPopupWindow(mContext: Context, val callBack: TimeCallback) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    val mContext: Context = mContext

    interface TimeCallback {  // 选择后的回调
        /**
         * min is one of 1, 5, 15, 30 or 60, depending on which handled id was clicked.
         */
        fun confirm(min: Int)
    }

    private val binding: FiveTextBinding by lazy { createBinding() }

    private fun createBinding(): FiveTextBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.Q6, null, false)

    init {
        contentView = binding.root
        // The window background is fully transparent, so only the inflated layout itself draws.
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)

        // Each label is a minute number followed by the same unit string. The number in a label
        // and the number sent for a view id in onClick are kept in step by hand.
        binding.fifthText.text = "60" + StockUtils.getStringRes(mContext, R.string.uf)
        binding.thirdText.text = "30" + StockUtils.getStringRes(mContext, R.string.uf)
        binding.secondText.text = "15" + StockUtils.getStringRes(mContext, R.string.uf)
        binding.fourthText.text = "5" + StockUtils.getStringRes(mContext, R.string.uf)
        binding.firstText.text = "1" + StockUtils.getStringRes(mContext, R.string.uf)

        binding.firstText.setOnClickListener(this)
        binding.fourthText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        binding.thirdText.setOnClickListener(this)
        binding.fifthText.setOnClickListener(this)
    }

    /**
     * For each stored value of 1, 5, 15, 30 or 60, exactly one text gets V3 and the other four get
     * V4. For any other value no colour is touched, so the texts keep their earlier colours.
     */
    fun updateTextColors() {
        when (UserPrefs.getKlineMin()) {
            1 -> {
                binding.fifthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.thirdText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.secondText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.fourthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                // For a stored 1, the highlighted text is firstText, the one labelled "1".
                binding.firstText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
            }

            5 -> {
                binding.fifthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.thirdText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.secondText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                // For a stored 5, fourthText is highlighted, the one init labels "5".
                binding.fourthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                binding.firstText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
            }

            15 -> {
                binding.fifthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.thirdText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                // For a stored 15, secondText is highlighted, the one init labels "15".
                binding.secondText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                binding.fourthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.firstText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
            }

            30 -> {
                binding.fifthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                // For a stored 30, thirdText is highlighted, the one init labels "30".
                binding.thirdText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                binding.secondText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.fourthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.firstText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
            }

            60 -> {
                // For a stored 60, fifthText is highlighted, the one init labels "60".
                binding.fifthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V3))
                binding.thirdText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.secondText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.fourthText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
                binding.firstText.setTextColor(StockUtils.getColorCompat(mContext, R.color.V4))
            }
        }
    }

    override fun onClick(v: View) {
        // Each handled id dismisses the popup first and then reports its fixed minute value. Any
        // other id is ignored.
        when (v.id) {
            R.id.eb -> {
                dismiss()
                callBack.confirm(60)
            }
            R.id.cb -> {
                dismiss()
                callBack.confirm(30)
            }
            R.id.bb -> {
                dismiss()
                callBack.confirm(15)
            }
            R.id.db -> {
                dismiss()
                callBack.confirm(5)
            }
            R.id.ab -> {
                dismiss()
                callBack.confirm(1)
            }
        }
    }
}
