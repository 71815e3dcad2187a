/*
 * Shows the details of one chart point in a FrameLayout that stays hidden until an update method
 * runs. updateKLineModel fills a candlestick panel and updateTimeLineModel fills a time-line
 * panel. Each method inflates its own child on first use, picking the landscape or portrait layout
 * by isLand, and adds it once. It then shows that child and hides the other. Values are compared
 * against a previous close to choose colours and to compute the change and percent change, and
 * cancel hides the whole view again.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.chart.entities.KEntity
import com.sylelix.mp.R
import utils.DateUtils
import utils.StockUtils

/**
 * isLand comes from the isLand XML attribute. It is read only in init, so it decides which layouts
 * every later inflation uses.
 */
class StockMajorIndex @JvmOverloads constructor(
    val mContext: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(mContext, attr, defStyle) {

    /**
     * Stays null until the first updateKLineModel call. The lazy lookups below cache their first
     * result, so reading them while this is null would keep null for good; the update method
     * assigns it before touching any of them.
     */
    private var kLineView: View? = null
    /**
     * Null until the first updateTimeLineModel call, with the same lazy-caching rule as kLineView.
     */
    private var timeView: View? = null
    private var isLand = false

    // KLineView 引用
    private val date by lazy { kLineView?.findViewById<DinTextView>(R.id.B3) }
    private val tvKp by lazy { kLineView?.findViewById<DinTextView>(R.id.Lk) }
    private val tvSp by lazy { kLineView?.findViewById<DinTextView>(R.id.ll) }
    private val tvZg by lazy { kLineView?.findViewById<DinTextView>(R.id.Kl) }
    private val tvZd by lazy { kLineView?.findViewById<DinTextView>(R.id.Hl) }
    private val tvZde by lazy { kLineView?.findViewById<DinTextView>(R.id.Il) }
    private val tvZdf by lazy { kLineView?.findViewById<DinTextView>(R.id.Jl) }
    private val tvCje by lazy { kLineView?.findViewById<DinTextView>(R.id.ok) }
    private val tvCjl by lazy { kLineView?.findViewById<DinTextView>(R.id.pk) }

    // TimeView 引用
    private val time by lazy { timeView?.findViewById<DinTextView>(R.id.Ei) }
    private val timeJg by lazy { timeView?.findViewById<DinTextView>(R.id.Mi) }
    private val timePjj by lazy { timeView?.findViewById<DinTextView>(R.id.Ni) }
    private val timeZde by lazy { timeView?.findViewById<DinTextView>(R.id.Oi) }
    private val timeZdf by lazy { timeView?.findViewById<DinTextView>(R.id.Pi) }
    private val timeCje by lazy { timeView?.findViewById<DinTextView>(R.id.Ki) }
    private val timeCjl by lazy { timeView?.findViewById<DinTextView>(R.id.Li) }

    init {
        // Without an AttributeSet, isLand keeps false. The typed array is recycled in finally even
        // if reading fails.
        attr?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.StockMajorIndex)
            try {
                isLand = array.getBoolean(R.styleable.StockMajorIndex_isLand, false)
            } finally {
                array.recycle()
            }
        }
        // Starts hidden; only the update methods make it visible.
        visibility = View.GONE
    }

    /**
     * 根据数值与参考值设置文字颜色（涨/跌/平）。
     */
    private fun setUpOrDownColor(value1: Double, value2: Double, textView: TextView?) {
        // For example, 10.5 against 10.0 picks colour q9, 9.5 picks R8, and equal values pick W4.
        // A null textView is skipped.
        when {
            value1 > value2 -> textView?.setTextColor(
                StockUtils.getColorCompat(mContext, R.color.q9)
            )

            value1 < value2 -> textView?.setTextColor(
                StockUtils.getColorCompat(mContext, R.color.R8)
            )

            else -> textView?.setTextColor(
                StockUtils.getColorCompat(mContext, R.color.W4)
            )
        }
    }

    fun cancel() {
        visibility = View.GONE
    }

    /**
     * 更新k线view
     */
    @SuppressLint("SetTextI18n")
    fun updateKLineModel(
        item: KEntity,
        mItemTM: KEntity?,
        type: String,
        market: String,
        digits: Int = 2,
    ) {
        // Inflated with attachToRoot false and then added by addView, so the view is added exactly
        // once across repeated calls.
        if (kLineView == null) {
            kLineView = if (isLand) {
                LayoutInflater.from(context).inflate(R.layout.o8, this, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.n8, this, false)
            }
            addView(kLineView)
        }
        timeView?.visibility = View.GONE
        kLineView?.visibility = View.VISIBLE
        visibility = View.VISIBLE

        // A type containing "min", such as "5min", shows month/day and time; any other type shows
        // the full date.
        val dateFormat = if (type.contains("min")) "MM/dd HH:mm" else "yyyy/MM/dd"
        // Only market "US" is formatted in New York time; every other market uses Shanghai time.
        // Both append the weekday name.
        if ("US" == market) {
            date?.text = "${DateUtils.formatInNewYork(item.dotTime, dateFormat)} ${
                DateUtils.getWeekdayName(
                    mContext,
                    item.dotTime
                )
            }"
        } else {
            date?.text = "${DateUtils.formatInShanghai(item.dotTime, dateFormat)} ${
                DateUtils.getWeekdayName(
                    mContext,
                    item.dotTime
                )
            }"
        }

        // A null previous item, a null close, or a close of zero or less gives 0.0. That takes the
        // else branch, which avoids dividing by zero in the percent change.
        val prevClose = mItemTM?.close ?: 0.0
        if (prevClose > 0.0) {
            setUpOrDownColor(item.open ?: 0.0, prevClose, tvKp)
            setUpOrDownColor(item.high ?: 0.0, prevClose, tvZg)
            setUpOrDownColor(item.low ?: 0.0, prevClose, tvZd)
            setUpOrDownColor(item.close ?: 0.0, prevClose, tvSp)
            setUpOrDownColor(item.close ?: 0.0, prevClose, tvZde)
            setUpOrDownColor(item.close ?: 0.0, prevClose, tvZdf)

            // For close 10.5 and prevClose 10.0, the difference 0.5 is formatted to digits places
            // and prefixed by plusSign.
            tvZde?.text = "${
                StockUtils.plusSign((item.close ?: 0.0) - prevClose)
            }${
                StockUtils.formatDecimal((item.close ?: 0.0) - prevClose, digits)
            }"
            // Percent change is (close − prevClose) / prevClose × 100, so 0.5 / 10.0 × 100 = 5,
            // followed by "%".
            tvZdf?.text = "${
                StockUtils.plusSign((item.close ?: 0.0) - prevClose)
            }${
                StockUtils.formatPrice2(((item.close ?: 0.0) - prevClose) / prevClose * 100)
            }%"
        } else {
            // Passing the same value twice always selects the neutral colour W4.
            setUpOrDownColor(item.open ?: 0.0, item.open ?: 0.0, tvKp)
            setUpOrDownColor(item.high ?: 0.0, item.high ?: 0.0, tvZg)
            setUpOrDownColor(item.low ?: 0.0, item.low ?: 0.0, tvZd)
            setUpOrDownColor(item.close ?: 0.0, item.close ?: 0.0, tvSp)
            setUpOrDownColor(item.close ?: 0.0, item.close ?: 0.0, tvZde)
            setUpOrDownColor(item.close ?: 0.0, item.close ?: 0.0, tvZdf)

            tvZde?.text = "--"
            tvZdf?.text = "--"
        }

        tvKp?.text = StockUtils.formatDecimal(item.open ?: 0.0, digits)
        tvZg?.text = StockUtils.formatDecimal(item.high ?: 0.0, digits)
        tvZd?.text = StockUtils.formatDecimal(item.low ?: 0.0, digits)
        tvSp?.text = StockUtils.formatDecimal(item.close ?: 0.0, digits)

        // An amount of exactly 0.0 shows "--". Any other amount goes to StockUtils.formatAmount.
        tvCje?.text = if (item.dotAmount == 0.0) "--" else StockUtils.formatAmount(
            mContext,
            item.dotAmount.toString().toDouble()
        )
        // Volume formatting also receives the market, unlike the amount.
        tvCjl?.text = if (item.dotVolume == 0.0) "--" else StockUtils.formatSignedAmount(
            mContext,
            item.dotVolume.toString().toDouble(),
            market
        )
    }

    /**
     * 更新time view
     */
    @SuppressLint("SetTextI18n")
    fun updateTimeLineModel(item: KEntity, closePre: Double, market: String, digits: Int = 2) {
        // Separate layouts from the candlestick panel, so both children can exist at once. Only
        // the visibility toggles below decide which one shows.
        if (timeView == null) {
            timeView = if (isLand) {
                LayoutInflater.from(context).inflate(R.layout.F8, this, false)
            } else {
                LayoutInflater.from(context).inflate(R.layout.E8, this, false)
            }
            addView(timeView)
        }
        timeView?.visibility = View.VISIBLE
        kLineView?.visibility = View.GONE
        visibility = View.VISIBLE

        // Time is always shown as month/day and time, with no weekday, in New York time for "US"
        // and Shanghai time otherwise.
        if ("US" == market) {
            time?.text = DateUtils.formatInNewYork(item.dotTime, "MM/dd HH:mm")
        } else {
            time?.text = DateUtils.formatInShanghai(item.dotTime, "MM/dd HH:mm")
        }

        // Unlike the candlestick path, the reference close comes from the caller. A value of zero
        // or less falls to the else branch.
        if (closePre > 0.0) {
            setUpOrDownColor(item.price ?: 0.0, closePre, timeJg)
            setUpOrDownColor(item.avgPrice ?: 0.0, closePre, timePjj)
            // The change fields are coloured by the sign of the difference against 0.0, which
            // matches comparing price with closePre directly.
            setUpOrDownColor((item.price ?: 0.0) - closePre, 0.0, timeZde)
            setUpOrDownColor(((item.price ?: 0.0) - closePre) / closePre, 0.0, timeZdf)

            timeZde?.text =
                "${StockUtils.plusSign((item.price ?: 0.0) - closePre)}${
                    StockUtils.formatDecimal(
                        (item.price ?: 0.0) - closePre,
                        digits
                    )
                }"
            // For price 9.8 and closePre 10.0, the ratio is −0.2 / 10.0 × 100 = −2, with the sign
            // supplied by plusSign.
            timeZdf?.text =
                "${StockUtils.plusSign((item.price ?: 0.0) - closePre)}${
                    StockUtils.formatPrice2(
                        ((item.price ?: 0.0) - closePre) / closePre * 100
                    )
                }%"
        } else {
            // Without a valid reference, every field uses the neutral colour and both change
            // fields show "--".
            setUpOrDownColor(item.price ?: 0.0, item.price ?: 0.0, timeJg)
            setUpOrDownColor(item.avgPrice ?: 0.0, item.avgPrice ?: 0.0, timePjj)
            setUpOrDownColor(0.0, 0.0, timeZde)
            setUpOrDownColor(0.0, 0.0, timeZdf)

            timeZde?.text = "--"
            timeZdf?.text = "--"
        }

        timeJg?.text = StockUtils.formatDecimal(item.price ?: 0.0, digits)
        timePjj?.text = StockUtils.formatDecimal(item.avgPrice ?: 0.0, digits)
        // A zero amount or volume shows "--", as in the candlestick panel.
        timeCje?.text = if (item.dotAmount == 0.0) "--" else StockUtils.formatAmount(
            mContext,
            item.dotAmount.toDouble()
        )
        timeCjl?.text = if (item.dotVolume == 0.0) "--" else StockUtils.formatSignedAmount(
            mContext,
            item.dotVolume.toDouble(),
            market
        )
    }

}
