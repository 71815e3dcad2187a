/*
 * Shows a centered popup over a dimmed mask that switches between three modes: a progress ring
 * with a percentage label, and two modes that hide the ring and show a tappable title instead.
 * Each public method checks the `state` field and changes texts and visibility only on an actual
 * transition, so repeated calls are cheap. Tapping the title, which only the two non-progress
 * modes show, dismisses the popup.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CircleProgressBinding
import razerdp.basepopup.BasePopupWindow
import utils.StockUtils

class UploadPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    val hostContext: Context = mContext

    /**
     * Inflated with no parent and first touched in init, where setContentView attaches its root to
     * the popup.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<CircleProgressBinding>(
            LayoutInflater.from(hostContext),
            R.layout.i7,
            null,
            false
        )
    }

    /**
     * Each mode method compares against this value before doing its texts and visibility switch,
     * so calling the same method again does nothing beyond what sits outside that check.
     */
    private var state = 0 // 0 上传进度 1 showPendingState 2 showFailedState

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        binding.titleText.setOnClickListener(this)
    }


    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        // Progress and the label are written on every call, for example 42 gives "42%".
        binding.progressView.progress = progress
        binding.valueText.text = "${progress}%"
        // Because `state` starts at 0, the first call skips this block and relies on the layout's
        // initial texts and visibility.
        if (state != 0) {
            state = 0
            binding.rightText.text = StockUtils.getStringRes(context, R.string.rn)
            binding.leftText.text = StockUtils.getStringRes(context, R.string.Fk)
            binding.progressContainer.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
        }
    }

    /**
     * Hides the progress ring and shows titleText, which then acts as the dismiss control through
     * onClick.
     */
    fun showFailedState() {
        if (state != 2) {
            state = 2
            binding.rightText.text = StockUtils.getStringRes(context, R.string.Nn)
            binding.leftText.text = StockUtils.getStringRes(context, R.string.qn)
            binding.progressContainer.visibility = View.GONE
            binding.titleText.text = StockUtils.getStringRes(context, R.string.Xt)
            binding.titleText.visibility = View.VISIBLE
        }
    }

    fun showPendingState() {
        if (state != 1) {
            state = 1
            binding.rightText.text = StockUtils.getStringRes(context, R.string.un)
            binding.leftText.text = StockUtils.getStringRes(context, R.string.lt)
            binding.progressContainer.visibility = View.GONE
            binding.titleText.text = StockUtils.getStringRes(context, R.string.b0)
            binding.titleText.visibility = View.VISIBLE
        }
    }

    /**
     * Only titleText has this listener attached, so the when has a single branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleText -> dismiss()
        }
    }
}
