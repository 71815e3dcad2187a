/*
 * Wraps an inflated calendar layout as a range picker that reports the chosen start and end as
 * epoch milliseconds to an OnCallback. On construction it parses today at midnight from F3's
 * current day, writes the month header, limits selectable days to the last maxRangeDays days and
 * registers itself as listener. Range events store mStartTime on the first pick and mEndTime on
 * the second, and pass both to the callback only when the end arrives. The preset handlers in
 * onClick go through initRangeByDay instead, which sets both fields and asks F3 to show that
 * range.
 */
package views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import app.LanguageConfig

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarUtil
import com.sylelix.mp.R
import com.sylelix.mp.databinding.CalendarSelectBinding

import utils.DateUtils
import utils.JsonUtils2
import utils.LogUtils
import utils.StockUtils

class CalendarSelectView @SuppressLint("SetTextI18n") constructor(private var mContext: Context?, attributeSet: AttributeSet?, i: Int) :
    LinearLayout(mContext, attributeSet, i), CalendarView.OnCalendarRangeSelectListener,
    CalendarView.OnYearChangeListener,
    CalendarView.OnMonthChangeListener, View.OnClickListener {
    private var bindingView: CalendarSelectBinding
    /**
     * Epoch milliseconds of the range start; it stays 0 until a start is picked or a preset is
     * applied, because init sets only mEndTime.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0
    /**
     * Declared above the init block, so it already holds 90 when init passes it to
     * setMaxRangeDays.
     */
    private val maxRangeDays = 90
    private var onCallback: OnCallback? = null

    // Selects the range from dayRange days before today up to today
    fun initRangeByDay(dayRange: Int) {
        val nowYear = bindingView.F3.curYear
        val nowMonth = bindingView.F3.curMonth
        val nowDay = bindingView.F3.curDay
        mEndTime = DateUtils.parseToMillis("${nowYear}." + "${CalendarUtil.zeroPad(nowMonth)}.${CalendarUtil.zeroPad(nowDay)}", "yyyy.MM.dd")
        // Steps back whole 24-hour days from midnight: dayRange 6 gives today minus 518,400,000
        // ms, so seven days counting today.
        mStartTime = mEndTime - dayRange * (24 * 60 * 60 * 1000L)
        // The start is split back into year, month and day by formatting the millis, because
        // setSelectCalendarRange takes calendar fields rather than a timestamp.
        val startYear = DateUtils.formatLocal(mStartTime, "yyyy").toInt()
        val startMonth = DateUtils.formatLocal(mStartTime, "MM").toInt()
        val startDay = DateUtils.formatLocal(mStartTime, "dd").toInt()
        bindingView.F3.setSelectCalendarRange(startYear, startMonth, startDay, nowYear, nowMonth, nowDay)
    }

    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        LogUtils.log("------onCalendarRangeSelect:" + JsonUtils2.gson.toJson(calendar) + "   isEnd:$isEnd")
        // The first pick arrives with isEnd false and only records the start; the callback fires
        // on the second pick, with the start stored by the earlier call.
        if (isEnd) {
            // A null calendar is stored as 0 rather than being skipped.
            this.mEndTime = calendar?.timeInMillis ?: 0
            onCallback?.selectRangeTime(mStartTime, mEndTime)
        } else this.mStartTime = calendar?.timeInMillis ?: 0
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
        LogUtils.log("------onCalendarSelectOutOfRange:" + JsonUtils2.gson.toJson(calendar))
    }

    override fun onClick(v: View?) {
        // Ids Zd and ac page the calendar back and forward with animation; the other listed ids
        // apply presets of 2, 6, 29 and 89 days back, which cover 3, 7, 30 and 90 days with today
        // included.
        when (v?.id) {
            R.id.Zd -> {
                bindingView.F3.scrollToPre(true)
            }
            R.id.ac -> {
                bindingView.F3.scrollToNext(true)
            }

            R.id.E3 -> {
                initRangeByDay(2)
            }
            R.id.G3 -> {
                initRangeByDay(6)
            }
            R.id.F3 -> {
                initRangeByDay(29)
            }
            R.id.H3 -> {
                initRangeByDay(89)
            }
        }
    }

    /**
     * Out-of-range months fall back to "Jan" in English. In other languages the !! throws if CalendarUtil.zeroPad
     * returns null.
     */
    private fun monthStr(i: Int): String {
        return if (LanguageConfig.getLanguage() == "en") {
            when (i) {
                1 -> "Jan"
                2 -> "Feb"
                3 -> "Mar"
                4 -> "Apr"
                5 -> "May"
                6 -> "Jun"
                7 -> "Jul"
                8 -> "Aug"
                9 -> "Sep"
                10 -> "Oct"
                11 -> "Nov"
                12 -> "Dec"
                else -> "Jan"
            }
        } else {
            CalendarUtil.zeroPad(i)!!
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onMonthChange(year: Int, month: Int) {
        // English shows an abbreviated month, a space and the year, so month 3 gives "Mar"
        // followed by the year; other languages join year, string Cg, month and string Cy with no
        // spaces.
        if (LanguageConfig.getLanguage() == "en") {
            bindingView.G3.setText(monthStr(month) + " " + CalendarUtil.zeroPad(year))
        } else bindingView.G3.text =
            "${CalendarUtil.zeroPad(year)}${StockUtils.getStringRes(mContext, R.string.Cg)}${CalendarUtil.zeroPad(month)}${
                StockUtils.getStringRes(mContext, R.string.Cy)
            }"
    }


    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
        LogUtils.log("------onSelectOutOfRange:" + JsonUtils2.gson.toJson(calendar) + "   isOutOfMinRange:" + isOutOfMinRange)
    }

    override fun onYearChange(year: Int) {

    }

    /**
     * Computes the date maxRangeDays before today, e.g. 90 days back for 90, and limits the days F3
     * lets the user pick to that date through today.
     */
    fun setMaxRangeDays(maxRangeDays: Int) {
        val nowYear = bindingView.F3.curYear
        val nowMonth = bindingView.F3.curMonth
        val nowDay = bindingView.F3.curDay
        // Uses the same midnight-minus-days arithmetic as initRangeByDay: with 90 the lower bound
        // lands 7,776,000,000 ms before today.
        val startTime =
            DateUtils.parseToMillis("${nowYear}." + "${CalendarUtil.zeroPad(nowMonth)}.${CalendarUtil.zeroPad(nowDay)}", "yyyy.MM.dd") - maxRangeDays * (24 * 60 * 60 * 1000L)
        val startYear = DateUtils.formatLocal(startTime, "yyyy").toInt()
        val startMonth = DateUtils.formatLocal(startTime, "MM").toInt()
        val startDay = DateUtils.formatLocal(startTime, "dd").toInt()
        bindingView.F3.setRange(startYear, startMonth, startDay, nowYear, nowMonth, nowDay)
    }

    fun setOnCallback(onCallback: OnCallback) {
        this.onCallback = onCallback
    }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Inflation must come first, since every later step reads from bindingView; the header for
     * today's month is then written with the same rules as onMonthChange.
     */
    init {
        bindingView =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.S7, this, true)
        val nowYear = bindingView.F3.curYear
        val nowMonth = bindingView.F3.curMonth
        val nowDay = bindingView.F3.curDay
        mEndTime = DateUtils.parseToMillis("${nowYear}." + "${CalendarUtil.zeroPad(nowMonth)}.${CalendarUtil.zeroPad(nowDay)}", "yyyy.MM.dd")
        if (LanguageConfig.getLanguage() == "en") {
            bindingView.G3.setText(monthStr(nowMonth) + " " + CalendarUtil.zeroPad(nowYear))
        } else bindingView.G3.text =
            "${CalendarUtil.zeroPad(nowYear)}${StockUtils.getStringRes(mContext, R.string.Cg)}${CalendarUtil.zeroPad(nowMonth)}${
                StockUtils.getStringRes(mContext, R.string.Cy)
            }"
        setMaxRangeDays(maxRangeDays)
        bindingView.F3.setOnCalendarRangeSelectListener(this)
        bindingView.F3.setOnYearChangeListener(this)
        bindingView.F3.setOnMonthChangeListener(this)
        bindingView.H3.setOnClickListener(this)
        bindingView.J3.setOnClickListener(this)
        bindingView.I3.setOnClickListener(this)
        bindingView.K3.setOnClickListener(this)
        bindingView.M3.setOnClickListener(this)
        bindingView.L3.setOnClickListener(this)
    }


    /**
     * Receives start and end in epoch milliseconds, called only from the end pick in
     * onCalendarRangeSelect.
     */
    interface OnCallback {
        fun selectRangeTime(startTime: Long, endTime: Long)
    }
}
