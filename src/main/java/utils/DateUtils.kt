/*
 * Formats, parses and compares timestamps and date strings. Each formatting call builds a new
 * SimpleDateFormat and differs only in zone and locale: device default, Asia/Shanghai with
 * Locale.CHINA, or America/New_York with Locale.US. Parsing goes through parseDate, which turns a
 * null string or a ParseException into null, and parseToMillis maps that null to 0. Day
 * comparisons use raw 86,400,000 ms spans, shifted by a zone offset where a zone is given.
 */
package utils

import android.content.Context

import com.sylelix.mp.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import utils.StockUtils.getStringRes

object DateUtils {
    /**
     * Returns the object itself.
     */
    val instance: DateUtils get() = this
    const val FORMAT_DATETIME_SECONDS: String =
        "yyyy-MM-dd HH:mm:ss" // 日期格式YYYY-MM-DD HH:mm:ss
    const val FORMAT_MONTH_MINUTE: String = "MM-dd HH:mm"
    const val FORMAT_TIME: String = "HH:mm"
    const val FORMAT_MONTH_DAY_TIME: String = "MM-dd HH:mm:ss"
    const val FORMAT_DATETIME_SECONDS_CHINA: String = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_DATE: String = "yyyy-MM-dd"
    const val FORMAT_TIME_SECONDS: String = "HH:mm:ss"
    const val FORMAT_YEAR_MINUTE: String = "yyyy-MM-dd HH:mm" // 日期格式YYYY-MM-DD HH:mm
    const val FORMAT_MONTH_DAY: String = "MM/dd" // 日期格式MM/DD
    const val FORMAT_MONTH: String = "MM" // 日期格式MM

    /** 线程安全的默认 yyyy-MM-dd 格式化器缓存 */
    private val threadDateFormat = ThreadLocal<SimpleDateFormat?>()

    /**
     * Drops the millisecond part before setting the calendar: 1,234,567 becomes 1,234,000. Integer
     * division truncates toward zero, so -1,500 becomes -1,000.
     */
    fun getCalendar(millis: Long): Calendar {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(millis / 1000 * 1000)
        return calendar
    }


    /**
     * Counts whole 24-hour spans in date1 minus date2, truncated toward zero. A 36-hour difference
     * gives 1, minus 36 hours gives -1, and 23 hours gives 0 even across a calendar-day boundary.
     */
    fun daysBetween(date1: Long, date2: Long): Long {
        val diffMillis: Long = date1 - date2
        return diffMillis / (24 * 60 * 60 * 1000)
    }


    /**
     * Reads the day of week in the device default zone and maps each of the seven Calendar
     * constants to its own string resource through getStringRes.
     */
    fun getWeekdayName(context: Context?, timestamp: Long): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(Date(timestamp))
        val dayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)

        var weekdayName: String = ""
        when (dayOfWeek) {
            Calendar.SUNDAY -> weekdayName = getStringRes(context, R.string.Fv)
            Calendar.MONDAY -> weekdayName = getStringRes(context, R.string.Kv)
            Calendar.TUESDAY -> weekdayName = getStringRes(context, R.string.Cv)
            Calendar.WEDNESDAY -> weekdayName = getStringRes(context, R.string.Gv)
            Calendar.THURSDAY -> weekdayName = getStringRes(context, R.string.Hv)
            Calendar.FRIDAY -> weekdayName = getStringRes(context, R.string.Jv)
            Calendar.SATURDAY -> weekdayName = getStringRes(context, R.string.Ev)
            else -> {}
        }

        return weekdayName
    }

    fun isNearSameDay(timeMs1: Long, timeMs2: Long, timeZone: TimeZone): Boolean {
        val diff = timeMs1 - timeMs2

        // 相差不足24小时，且在给定时区下落在同一个自然日
        val isWithin24Hours = (diff < 86400000L) && (diff > -86400000L)
        return isWithin24Hours && getDayNumber(timeMs1, timeZone) == getDayNumber(timeMs2, timeZone)
    }

    /**
     * Shifts the instant by the offset in effect at that instant, then counts whole days since the
     * epoch. With a +8 hour offset, 57,600,000 ms becomes 86,400,000, which is day 1.
     */
    private fun getDayNumber(timeMs: Long, zone: TimeZone): Long {
        val offset: Int = zone.getOffset(timeMs)
        return (timeMs + offset) / 86400000L
    }

    private fun getDefaultDateFormat(): SimpleDateFormat {
        var format: SimpleDateFormat? = threadDateFormat.get()
        if (format == null) {
            format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            threadDateFormat.set(format)
        }
        return format
    }

    /**
     * Parses the string as yyyy-MM-dd in the default locale and zone, then compares year and day
     * of year with the current time. A null string or one that throws ParseException gives false.
     * SimpleDateFormat.parse(String) need not consume the whole text, so a trailing time part
     * still matches.
     */
    fun isToday(dateStr: String?): Boolean {
        try {
            if (null != dateStr) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.setTime(Date(System.currentTimeMillis()))

                val today: Calendar = Calendar.getInstance()
                val dateFormat: SimpleDateFormat? = getDefaultDateFormat()
                val date: Date? =
                    if (dateFormat != null) dateFormat.parse(dateStr) else null
                if (date != null) {
                    today.setTime(date)
                }

                return (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) && ((today.get(Calendar.DAY_OF_YEAR) - calendar.get(
                    Calendar.DAY_OF_YEAR
                )) == 0)
            }
        } catch (e: ParseException) {
        }
        return false
    }

    /** 按设备默认时区格式化“绝对时间戳”。 */
    fun formatInDefaultZone(millis: Long, pattern: String?): String {
        return formatDate(Date(millis), pattern)
    }

    /** 按 Asia/Shanghai 时区格式化“绝对时间戳”。 */
    fun formatInShanghai(millis: Long, pattern: String?): String {
        // A new formatter per call shares no state between callers, and the fixed zone keeps
        // output independent of the device setting.
        val shanghaiSdf: SimpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        shanghaiSdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"))
        return shanghaiSdf.format(Date(millis))
    }

    /** 按 America/New_York 时区格式化“绝对时间戳”。 */
    fun formatInNewYork(millis: Long, pattern: String?): String {
        val newYorkSdf: SimpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        newYorkSdf.setTimeZone(TimeZone.getTimeZone("America/New_York"))
        return newYorkSdf.format(Date(millis))
    }

    /** 语义同 [formatInDefaultZone]。 */
    fun formatLocal(millis: Long, pattern: String?): String {
        return formatInDefaultZone(millis, pattern)
    }

    /** 语义同 [formatInShanghai]。 */
    fun formatChinaTime(millis: Long, pattern: String?): String {
        return formatInShanghai(millis, pattern)
    }

    fun parseToMillis(dateStr: String?, pattern: String?, locale: Locale? = null): Long {
        // A null string or a failed parse returns 0, the same value the epoch instant itself would
        // give.
        val date: Date = parseDate(dateStr, pattern, locale) ?: return 0L
        return toMillis(date)
    }

    private fun formatDate(date: Date?, pattern: String?): String {
        val dateFormat: SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        dateFormat.setTimeZone(TimeZone.getDefault())
        return if (date != null) dateFormat.format(date) else ""
    }

    /**
     * Without a locale the device default is used; the locale matters for text fields such as
     * month names.
     */
    private fun parseDate(dateStr: String?, pattern: String?, locale: Locale?): Date? {
        val df: SimpleDateFormat =
            if (locale != null) SimpleDateFormat(pattern, locale) else SimpleDateFormat(
                pattern,
                Locale.getDefault()
            )
        try {
            return if (dateStr != null) df.parse(dateStr) else null
        } catch (e: ParseException) {
            return null
        }
    }

    private fun toMillis(date: Date): Long {
        return date.getTime()
    }
}
