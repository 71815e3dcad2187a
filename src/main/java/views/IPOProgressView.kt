/*
 * Renders an IPO timeline panel from an IPOBean: five date labels, a row of dot dividers, up to
 * four progress bars and three optional detail frames. setData stores the bean and fills the date
 * texts. It then branches first on isSupportGrey, which gives five stages with the fourth bar and
 * right dot shown or four stages with them hidden, and then on schedule. Stages reached so far are
 * marked with done colours and done dots, and the bar of the current stage is filled from the wall
 * clock. Afterwards it toggles the cash, finance and grey detail frames, and applySkin replays the
 * last bean after a skin change. Nothing refreshes on a timer, so the partial bar reflects the
 * clock only at the moment setData runs.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import bean.IPOBean
import com.sylelix.mp.R
import com.sylelix.mp.databinding.ProgressPanelBinding
import skin.support.widget.SkinCompatLinearLayout
import utils.DateUtils
import utils.StockUtils
import kotlin.math.abs
import kotlin.math.max

class IPOProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SkinCompatLinearLayout(context, attrs, 0) {

    /**
     * Binding for progress_panel, created once in init. Every child view that setData touches is
     * reached through it.
     */
    private val bindView: ProgressPanelBinding
    /**
     * The last argument given to setData, kept only so applySkin can redraw with it. It is null
     * before the first call and after setData(null).
     */
    private var mIpoBean: IPOBean? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated panel becomes a child of this layout right away.
        // Inflating a second time would add another copy beside it.
        val root = DataBindingUtil.inflate<ProgressPanelBinding>(layoutInflater, R.layout.progress_panel, this, true)
        bindView = root
    }

    /**
     * Calls super first so the skin library re-skins this layout's own attributes. It then replays
     * setData, because the text colours, dot drawables and status background are looked up from
     * context only when setData runs; without the replay they would keep the old skin's values. If
     * no bean was ever set, setData(null) changes nothing.
     */
    override fun applySkin() {
        super.applySkin()
        setData(mIpoBean)
    }

    /**
     * Redraws the panel for one bean. A null bean is stored but leaves every view as it was. Each
     * branch sets all ten text colours, all five dots and all four bars, so a later call
     * overwrites them. Margins, visibilities and detail frames are set only by some branches, and
     * the others leave them as they were.
     */
    @SuppressLint("SetTextI18n")
    fun setData(ipoBean: IPOBean?) {
        // Stored before the null check, so applySkin replays exactly what the caller last passed,
        // null included.
        mIpoBean = ipoBean
        // end is the later of the cash and finance deadlines. It serves both as the second date
        // label and as the boundary between stage one and stage two. For example, cashEndTime 1700
        // and financeEndTime 1800 give 1800. If only one of the two is set and the other is 0, max
        // picks the set one.
        ipoBean?.let { bean ->
            // 时间戳以秒为单位
            val end = max(bean.cashEndTime, bean.financeEndTime)
            // Each date label shows its timestamp as MM-dd, or "--" when the timestamp is exactly
            // 0; seconds are multiplied by 1000 before formatting. The labels map as follows:
            // rateText takes cashBeginTime, priceText takes end, volumeText takes publishTime,
            // changeText takes greyBeginTime and highText takes listingTime.
            bindView.rateText.text =
                if (bean.cashBeginTime == 0.toLong()) "--" else DateUtils.formatLocal(bean.cashBeginTime * 1000, "MM-dd")
            bindView.priceText.text =
                if (end == 0.toLong()) "--" else DateUtils.formatLocal(end * 1000, "MM-dd")
            bindView.volumeText.text =
                if (bean.publishTime == 0.toLong()) "--" else DateUtils.formatLocal(bean.publishTime * 1000, "MM-dd")
            bindView.changeText.text =
                if (bean.greyBeginTime == 0.toLong()) "--" else DateUtils.formatLocal(bean.greyBeginTime * 1000, "MM-dd")
            bindView.highText.text =
                if (bean.listingTime == 0.toLong()) "--" else DateUtils.formatLocal(bean.listingTime * 1000, "MM-dd")
            // Grey-supporting beans use a five-stage timeline. Here schedule 1 to 5 names the
            // current stage, and any other value falls to the all-pending reset.
            if (bean.isSupportGrey) {
                // VISIBLE is set on every call because the non-grey branch sets these same three
                // views to GONE, and a reused panel must undo that.
                bindView.contentLayout.visibility = VISIBLE
                bindView.dividerRight.visibility = VISIBLE
                bindView.progressBarFour.visibility = VISIBLE
                // For schedule n, the first n dots in the order top, bottom, left, right, center
                // get ipo_dot_done. The first n text pairs get ipo_progress_done:
                // detailText/rateText, summaryText/priceText, labelText/volumeText,
                // titleText/changeText, noteText/highText. Bars before stage n are set to 100, bar
                // n gets its elapsed fraction, and later bars get 0.
                when (bean.schedule) {
                    1 -> {
                        // Gives statusLayout 20f horizontal margins through StockUtils.mmToPx. The
                        // type check means the margins change only when the parent supplies
                        // LinearLayout.LayoutParams.
                        val layoutParams = bindView.statusLayout.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = StockUtils.mmToPx(context, 20f)
                            layoutParams.marginEnd = StockUtils.mmToPx(context, 20f)
                        }
                        // Reassigning the same params object is what makes the margin change take
                        // effect. setLayoutParams requests a new layout, while mutating the fields
                        // alone does not.
                        bindView.statusLayout.layoutParams = layoutParams
                        // The background is fetched again from context on every call, which is how
                        // a skin change reaches it through applySkin.
                        bindView.statusLayout.background = StockUtils.getDrawable2(context, R.drawable.bg_ipo_status)
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        // Stage one runs from cashBeginTime to end, and xs is its length in
                        // seconds. ys is the seconds elapsed since cashBeginTime divided by xs.
                        // For example, begin 1000, end 2000 and now 1500 give xs 1000, ys 0.5 and
                        // progress 50. A zero-length stage yields 0 instead of a division by zero.
                        // Because of abs, a time 200 s before begin reads the same as 200 s after
                        // it.
                        val xs = abs((end - bean.cashBeginTime).toFloat())
                        val ys = if (xs == 0f) {
                            0f
                        } else {
                            abs(System.currentTimeMillis() / 1000 - bean.cashBeginTime) / xs
                        }
                        // toInt truncates, so ys 0.499 shows 49. Once the current time passes the
                        // stage end, the value exceeds 100 and is passed on without clamping here.
                        bindView.progressBarOne.setProgress((ys * 100).toInt())
                        bindView.progressBarTwo.setProgress(0)
                        bindView.progressBarThree.setProgress(0)
                        bindView.progressBarFour.setProgress(0)
                        // At schedule 1 only the first pair, detailText and rateText, is marked
                        // done.
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                    }
                    // Schedule 2 fills bar one and measures stage two from end to publishTime.
                    2 -> {
                        val layoutParams = bindView.statusLayout.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = StockUtils.mmToPx(context, 20f)
                            layoutParams.marginEnd = StockUtils.mmToPx(context, 20f)
                        }
                        bindView.statusLayout.layoutParams = layoutParams
                        bindView.statusLayout.background = StockUtils.getDrawable2(context, R.drawable.bg_ipo_status)
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.progressBarOne.setProgress(100)
                        // Same fraction as stage one, but end is the start. For example, end 2000,
                        // publishTime 4000 and now 2500 give 500 / 2000 = 0.25 and progress 25.
                        val xs = abs((bean.publishTime - end).toFloat())
                        val ys = if (xs == 0f) {
                            0f
                        } else {
                            abs(System.currentTimeMillis() / 1000 - end) / xs
                        }
                        bindView.progressBarTwo.setProgress((ys * 100).toInt())
                        bindView.progressBarThree.setProgress(0)
                        bindView.progressBarFour.setProgress(0)
                        // Two pairs are done here: detailText/rateText and summaryText/priceText.
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                    }
                    // Schedule 3 fills two bars and measures stage three from publishTime to
                    // greyBeginTime.
                    3 -> {
                        val layoutParams = bindView.statusLayout.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = StockUtils.mmToPx(context, 20f)
                            layoutParams.marginEnd = StockUtils.mmToPx(context, 20f)
                        }
                        bindView.statusLayout.layoutParams = layoutParams
                        bindView.statusLayout.background = StockUtils.getDrawable2(context, R.drawable.bg_ipo_status)
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.progressBarOne.setProgress(100)
                        bindView.progressBarTwo.setProgress(100)
                        // Here abs is taken on the Long difference before converting to Float. For
                        // example, publishTime 4000, greyBeginTime 5000 and now 4800 give 800 /
                        // 1000 = 0.8 and progress 80.
                        val xs = abs(bean.greyBeginTime - bean.publishTime).toFloat()
                        val ys = if (xs == 0f) {
                            0f
                        } else {
                            abs(System.currentTimeMillis() / 1000 - bean.publishTime) / xs
                        }
                        bindView.progressBarThree.setProgress((ys * 100).toInt())
                        bindView.progressBarFour.setProgress(0)
                        // Three pairs are done, up to labelText/volumeText.
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                    }
                    // Schedule 4 sets no statusLayout margins or background. Instead it makes
                    // statusLayout and footerFrame visible, and nothing in this view hides them
                    // again. Four dots are done and only the center one stays pending.
                    4 -> {
                        bindView.statusLayout.visibility = VISIBLE
                        bindView.footerFrame.visibility = VISIBLE
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.progressBarOne.setProgress(100)
                        bindView.progressBarTwo.setProgress(100)
                        bindView.progressBarThree.setProgress(100)

                        // The last grey stage runs from greyBeginTime to listingTime. For example,
                        // 5000 to 6000 with now 5250 gives progress 25.
                        val xs = abs(bean.listingTime - bean.greyBeginTime).toFloat()
                        val ys = if (xs == 0f) {
                            0f
                        } else {
                            abs(System.currentTimeMillis() / 1000 - bean.greyBeginTime) / xs
                        }
                        bindView.progressBarFour.setProgress((ys * 100).toInt())
                        // Four pairs are done, and only noteText/highText stay pending.
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                    }
                    // Schedule 5 is the finished state: every dot, bar and text is done.
                    // statusLayout keeps whatever an earlier call set.
                    5 -> {
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.progressBarOne.setProgress(100)
                        bindView.progressBarTwo.setProgress(100)
                        bindView.progressBarThree.setProgress(100)
                        bindView.progressBarFour.setProgress(100)
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                    }
                    else -> {
                        // Any schedule outside 1 to 5, such as 0, resets the timeline. Margins and
                        // background are set as in stages 1 to 3, all bars go to 0, and all dots
                        // and texts are pending.
                        val layoutParams = bindView.statusLayout.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = StockUtils.mmToPx(context, 20f)
                            layoutParams.marginEnd = StockUtils.mmToPx(context, 20f)
                        }
                        bindView.statusLayout.layoutParams = layoutParams
                        bindView.statusLayout.background = StockUtils.getDrawable2(context, R.drawable.bg_ipo_status)
                        bindView.progressBarOne.setProgress(0)
                        bindView.progressBarTwo.setProgress(0)
                        bindView.progressBarThree.setProgress(0)
                        bindView.progressBarFour.setProgress(0)
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                    }
                }
            } else {
                // Without grey support the timeline has four stages. contentLayout, the right dot
                // and the fourth bar are set to GONE so they take no space, although the branches
                // below still assign their drawables and progress.
                bindView.contentLayout.visibility = GONE
                bindView.dividerRight.visibility = GONE
                bindView.progressBarFour.visibility = GONE
                // Here schedule 1 to 4 names the current stage, and 4 is already the finished
                // state. Stages one and two match the grey branch.
                when (bean.schedule) {
                    1 -> {
                        val layoutParams = bindView.statusLayout.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = StockUtils.mmToPx(context, 20f)
                            layoutParams.marginEnd = StockUtils.mmToPx(context, 20f)
                        }
                        bindView.statusLayout.layoutParams = layoutParams
                        bindView.statusLayout.background = StockUtils.getDrawable2(context, R.drawable.bg_ipo_status)
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        // Stage one is computed exactly as in the grey branch, from cashBeginTime
                        // to end.
                        val xs = abs((end - bean.cashBeginTime).toFloat())
                        val ys = if (xs == 0f) {
                            0f
                        } else {
                            abs(System.currentTimeMillis() / 1000 - bean.cashBeginTime) / xs
                        }
                        bindView.progressBarOne.setProgress((ys * 100).toInt())
                        bindView.progressBarTwo.setProgress(0)
                        bindView.progressBarThree.setProgress(0)
                        bindView.progressBarFour.setProgress(0)
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))

                    }
                    2 -> {
                        val layoutParams = bindView.statusLayout.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = StockUtils.mmToPx(context, 20f)
                            layoutParams.marginEnd = StockUtils.mmToPx(context, 20f)
                        }
                        bindView.statusLayout.layoutParams = layoutParams
                        bindView.statusLayout.background = StockUtils.getDrawable2(context, R.drawable.bg_ipo_status)
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.progressBarOne.setProgress(100)
                        // Stage two runs from end to publishTime, as in the grey branch.
                        val xs = abs((bean.publishTime - end).toFloat())
                        val ys = if (xs == 0f) {
                            0f
                        } else {
                            abs(System.currentTimeMillis() / 1000 - end) / xs
                        }
                        bindView.progressBarTwo.setProgress((ys * 100).toInt())
                        bindView.progressBarThree.setProgress(0)
                        bindView.progressBarFour.setProgress(0)
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                    }
                    3 -> {
                        val layoutParams = bindView.statusLayout.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = StockUtils.mmToPx(context, 20f)
                            layoutParams.marginEnd = StockUtils.mmToPx(context, 20f)
                        }
                        bindView.statusLayout.layoutParams = layoutParams
                        bindView.statusLayout.background = StockUtils.getDrawable2(context, R.drawable.bg_ipo_status)
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.progressBarOne.setProgress(100)
                        bindView.progressBarTwo.setProgress(100)
                        // With no grey stage, the third bar runs from publishTime straight to
                        // listingTime instead of to greyBeginTime. For example, publishTime 4000,
                        // listingTime 6000 and now 5000 give 0.5 and progress 50.
                        val xs: Float = abs(bean.listingTime - bean.publishTime).toFloat()
                        val ys = if (xs == 0f) {
                            0f
                        } else {
                            abs(System.currentTimeMillis() / 1000 - bean.publishTime) / xs
                        }
                        bindView.progressBarThree.setProgress((ys * 100).toInt())
                        bindView.progressBarFour.setProgress(0)
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        // titleText/changeText stays pending at this stage, and only schedule 4
                        // marks it done.
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                    }
                    // Schedule 4 is final without grey support. All five dots, all four bars and
                    // all ten texts are done, including the hidden right dot and fourth bar.
                    // statusLayout is not touched.
                    4 -> {
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_done)
                        bindView.progressBarOne.setProgress(100)
                        bindView.progressBarTwo.setProgress(100)
                        bindView.progressBarThree.setProgress(100)
                        bindView.progressBarFour.setProgress(100)
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_done))
                    }
                    else -> {
                        // Unknown schedule values reset to the all-pending state, the same as the
                        // grey branch's else case.
                        val layoutParams = bindView.statusLayout.layoutParams
                        if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.marginStart = StockUtils.mmToPx(context, 20f)
                            layoutParams.marginEnd = StockUtils.mmToPx(context, 20f)
                        }
                        bindView.statusLayout.layoutParams = layoutParams
                        bindView.statusLayout.background = StockUtils.getDrawable2(context, R.drawable.bg_ipo_status)
                        bindView.progressBarOne.setProgress(0)
                        bindView.progressBarTwo.setProgress(0)
                        bindView.progressBarThree.setProgress(0)
                        bindView.progressBarFour.setProgress(0)
                        bindView.dividerTop.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerBottom.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerLeft.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerRight.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.dividerCenter.setBackgroundResource(R.drawable.ipo_dot_pending)
                        bindView.detailText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.rateText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.summaryText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.priceText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.labelText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.volumeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.titleText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.changeText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.noteText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                        bindView.highText.setTextColor(StockUtils.getColor(context, R.color.ipo_progress_pending))
                    }
                }

            }
            // Elvis binds tighter than !=, so each test reads (greyFlag ?: 3) != 2, and a null
            // greyFlag counts as 3. The cash and finance frames are therefore updated for null and
            // for every value except 2 and 4. For 2 or 4, both frames keep whatever visibility and
            // text the layout or an earlier call left them with.
            if (ipoBean.greyFlag ?: 3 != 2 && ipoBean.greyFlag ?: 3 != 4) {
                // A cashEndTime of 0 hides the cash-deadline frame. Otherwise cashEndText shows it
                // through formatChinaTime, with second precision.
                if (ipoBean.cashEndTime == 0.toLong()) {
                    bindView.secondFrame.visibility = GONE
                } else {
                    bindView.secondFrame.visibility = VISIBLE
                    bindView.cashEndText.text =
                        DateUtils.formatChinaTime(ipoBean.cashEndTime * 1000, "yyyy-MM-dd HH:mm:ss")
                }
                // Visibility follows isSupportFinance alone, and financeEndTime is formatted into
                // valueText whenever that flag is set.
                if (!ipoBean.isSupportFinance) {
                    bindView.thirdFrame.visibility = GONE
                } else {
                    bindView.thirdFrame.visibility = VISIBLE
                    bindView.valueText.text =
                        DateUtils.formatChinaTime(ipoBean.financeEndTime * 1000, "yyyy-MM-dd HH:mm:ss")
                }
            }
            // This frame ignores greyFlag and follows isSupportGrey, the same flag that chose the
            // timeline branch above. amountText joins the start as full date and time with the end
            // as time only, giving yyyy-MM-dd HH:mm-HH:mm. Neither time is checked for 0.
            if (ipoBean.isSupportGrey) {
                bindView.amountText.text = (DateUtils.formatChinaTime(
                    ipoBean.greyBeginTime * 1000,
                    "yyyy-MM-dd HH:mm"
                ) + "-" + DateUtils.formatChinaTime(
                    ipoBean.greyEndTime * 1000,
                    "HH:mm"
                ))
                bindView.firstFrame.visibility = VISIBLE
            } else {
                // GONE, not INVISIBLE, so the grey row takes no space for beans without a grey
                // stage.
                bindView.firstFrame.visibility = GONE
            }
        }
    }
}
