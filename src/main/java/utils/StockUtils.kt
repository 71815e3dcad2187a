/*
 * Collects helpers for a securities trading UI in one object: resource lookup with skin support,
 * number formatting and BigDecimal arithmetic, scaling of large amounts with localized units,
 * quote field-name arrays, tick tables with price snapping, code-to-label mappings, Glide image
 * loading, status-bar measurement and a launcher for the MQ SDK conversation screen. Every
 * DecimalFormat here is built with English symbols, so output uses '.' and ',' whatever the device
 * locale. Label helpers read the language from LanguageConfig and text from resources or AppConfig
 * basic data, so results follow changes there. The tick helpers chain: calcTickSize picks a table
 * by market and code, then snaps the price to the grid, and isPriceOutOfRange walks that grid step
 * by step. The object's own state is limited to its lazily built field arrays, while openMQChat
 * writes MQConfig globals.
 */
package utils

import activity.CustomizedMQConversationActivity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.AppConfig
import app.LanguageConfig
import app.MyApplication
import app.UserPrefs
import bean.AccountSelectBean
import bean.ConfigItemBean
import bean.ExpireTypeBean
import bean.HttpResult
import bean.Text
import bean.Trans
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.sylelix.mp.R
import http.HttpErrorHandler
import com.meiqia.meiqiasdk.imageloader.MQImage
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import me.jessyan.autosize.utils.ScreenUtils
import skin.support.content.res.SkinCompatResources

object StockUtils {

    /**
     * A null context yields "" rather than an exception, and the aliases below inherit this rule.
     */
    @JvmStatic
    fun getStringRes(context: Context?, @StringRes strRes: Int): String {
        return context?.resources?.getString(strRes).orEmpty()
    }

    @JvmName("getStringResOf")
    fun Context.getStringRes(@StringRes strRes: Int): String = getStringRes(this, strRes)

    /**
     * getResString and getString are plain aliases of getStringRes with the same null handling.
     */
    fun getResString(context: Context?, @StringRes strRes: Int): String = getStringRes(context, strRes)

    fun getString(context: Context?, @StringRes strRes: Int): String = getStringRes(context, strRes)

    /**
     * Placeholders are filled by Resources.getString(id, args), which uses Java format syntax. A
     * null context returns "" without formatting anything.
     */
    fun getStringFormat(context: Context?, @StringRes strRes: Int, vararg args: Any): String {
        return context?.resources?.getString(strRes, *args).orEmpty()
    }

    /**
     * The spread *args forwards the vararg as separate arguments; without it the whole array would
     * become a single format argument.
     */
    @JvmName("getStringFormatOf")
    fun Context.getStringFormat(@StringRes strRes: Int, vararg args: Any): String = getStringFormat(this, strRes, *args)

    /**
     * The lookup goes through SkinCompatResources, so the color follows the skin library's current
     * resources. getColor below reads the plain app resources instead.
     */
    @JvmStatic
    fun getColorCompat(context: Context?, @ColorRes colorRes: Int): Int {
        return SkinCompatResources.getColor(context, colorRes)
    }

    @JvmName("getColorCompatOf")
    fun Context.getColorCompat(@ColorRes colorRes: Int): Int = getColorCompat(this, colorRes)

    /**
     * 获取带皮肤适配的Drawable
     */
    @JvmStatic
    fun getDrawable2(context: Context?, @DrawableRes colorRes: Int): Drawable {
        return SkinCompatResources.getDrawable(context, colorRes)
    }

    @JvmName("getDrawable2Of")
    fun Context.getDrawable2(@DrawableRes colorRes: Int): Drawable = getDrawable2(this, colorRes)

    /**
     * Unlike getColorCompat, this function and the two aliases below go through getColor, which
     * calls Context.getColor directly and ignores the skin.
     */
    @JvmName("getColorValueOf")
    fun Context.getColorValue(@ColorRes color: Int): Int = getColor(this, color)

    @JvmStatic
    fun getColorRes(context: Context?, @ColorRes color: Int): Int = getColor(context, color)

    fun resolveColor(context: Context?, @ColorRes color: Int): Int = getColor(context, color)

    fun getDrawableCompat(context: Context?, @DrawableRes res: Int): Drawable = getDrawable2(context, res)

    /**
     * A null context yields 0, a fully transparent color value, instead of throwing.
     */
    fun getColor(context: Context?, @ColorRes color: Int): Int {
        return context?.getColor(color) ?: 0
    }

    /**
     * getMarketCode returns this value for a title equal to the R.string.Di text.
     */
    const val TANK_CODE = "OPTION"
    /**
     * getOrderTypeName matches these codes as decimal strings, so callers pass "1", "2", "5", "9"
     * or "10".
     */
    const val ORDER_TYPE_ORDINARY = 1
    const val ORDER_TYPE_ARS = 2
    const val ORDER_TYPE_CONDITION = 5
    const val ORDER_TYPE_PRICE = 9
    const val ORDER_TYPE_RADIO = 10

    /**
     * Zero prints as "--". Any other value gets exactly scale decimals, HALF_UP rounding, no
     * grouping and at least one integer digit, and scales outside 1..6 fall back to 2. Example:
     * 3.14159 with scale 3 gives "3.142", and 0.5 with scale 4 gives "0.5000".
     */
    fun formatOrDash(value: Double, scale: Int): String {
        return when {
            value == 0.0 -> "--"
            else -> {
                val pattern = when (scale) {
                    1 -> "#####0.0"
                    2 -> "#####0.00"
                    3 -> "#####0.000"
                    4 -> "#####0.0000"
                    5 -> "#####0.00000"
                    6 -> "#####0.000000"
                    else -> "#####0.00"
                }
                // English symbols keep the decimal point a '.' even where the locale uses a comma.
                // DecimalFormat rounds HALF_EVEN by default, which is why HALF_UP is set
                // explicitly.
                val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
                df.roundingMode = RoundingMode.HALF_UP
                df.format(value)
            }
        }
    }

    /**
     * Whole values go to formatInteger and get thousands separators ("1,234"). Fractional values
     * get two grouped decimals, so 1234.567 gives "1,234.57". Zero returns "0" directly.
     */
    fun formatNumber(value: Double): String {
        return when {
            value == 0.0 -> "0"
            value % 1 == 0.0 -> formatInteger(value)
            else -> formatTwoDecimals(value)
        }
    }

    fun formatInteger(amount: Any?): String {
        val text = amount?.toString() ?: ""
        if (text.isBlank()) return "0"

        // "#,##0" groups by three and drops all decimals with HALF_UP rounding, so 1234.5 becomes
        // "1,235".
        val df = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(text.toDouble())
    }

    /**
     * Parsing follows formatInteger, and null or blank input gives "0.00". Example: "1234.5"
     * becomes "1,234.50".
     */
    fun formatTwoDecimals(value: Any?): String {
        val text = value?.toString() ?: ""
        if (text.isBlank()) return "0.00"

        val df = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(text.toDouble())
    }

    fun toTwoDecimal(value: Any?): String = formatTwoDecimals(value)

    fun format3Decimals(value: Double): String = formatDecimal(value, 3)

    /**
     * Uses the same pattern table as formatOrDash, but zero prints normally: 0.0 with scale 2
     * gives "0.00".
     */
    fun formatDecimal(value: Double, scale: Int): String {
        val pattern = when (scale) {
            1 -> "#####0.0"
            2 -> "#####0.00"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.00"
        }
        val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

    @JvmName("formatDecimalOf")
    fun Double.formatDecimal(scale: Int): String = formatDecimal(this, scale)

    /**
     * Truncates toward zero (RoundingMode.DOWN) instead of rounding, and uses three decimals for
     * scales outside 1..6. The Float is widened to double first, so its binary value is what gets
     * truncated. Example: 1.2399f with scale 2 gives "1.23", and -1.239f gives "-1.23".
     */
    fun formatFloat(value: Float, scale: Int): String {
        val pattern = when (scale) {
            1 -> "#####0.0"
            2 -> "#####0.00"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.000"
        }
        val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.DOWN
        return df.format(value)
    }

    /**
     * Parses the string and rounds HALF_UP to scale decimals, defaulting to 2. Any exception,
     * including an empty or non-numeric string, yields the fixed text "0.0" whatever scale was
     * requested.
     */
    fun formatString(value: String, scale: Int): String {

        val pattern = when (scale) {
            1 -> "#####0.0"
            2 -> "#####0.00"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.00"
        }
        try {
            val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
            df.roundingMode = RoundingMode.HALF_UP
            return df.format(value.toDouble())
        } catch (e: Exception) {
            return "0.0"
        }


    }

    /**
     * Truncating variant for strings. Scale 1 is not in the table, so it and every other unlisted
     * scale get three decimals. There is no catch, so a non-numeric value throws. Example:
     * "9.8765" with scale 2 gives "9.87".
     */
    fun formatDown(value: String, scale: Int): String {
        val pattern = when (scale) {
            2 -> "#####0.00"
            3 -> "#####0.000"
            4 -> "#####0.0000"
            5 -> "#####0.00000"
            6 -> "#####0.000000"
            else -> "#####0.000"
        }
        val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.DOWN
        return df.format(value.toDouble())
    }

    /**
     * 千分位，小数点后2位
     */
    @JvmStatic
    fun formatGrouped(value: Double): String {
        // No rounding mode is set, so DecimalFormat's default HALF_EVEN applies. 0.125 therefore
        // prints "0.12", where the HALF_UP helpers would print "0.13".
        return formatPattern(value, ",", 3, 2)
    }

    /**
     * 按分组大小和小数位数拼出格式，如 "###,##0.00"
     */
    private fun formatPattern(value: Double, separator: String, groupSize: Int, scale: Int): String {
        val hashes = StringBuilder()
        for (i in 0 until groupSize) {
            hashes.append("#")
        }
        // With groupSize 3, hashes is "###" and prefix is "##", so the pattern is "###,##0." plus
        // scale zeros, for example "###,##0.00". DecimalFormat takes the grouping size from the
        // digits after the last comma, which gives three here. A groupSize of 0 makes substring
        // throw.
        val prefix = hashes.substring(0, groupSize - 1)
        val pattern = StringBuilder(hashes.toString() + separator + prefix + "0.")
        for (i in 0 until scale) {
            pattern.append("0")
        }
        return DecimalFormat(pattern.toString(), DecimalFormatSymbols(Locale.ENGLISH)).format(value)
    }

    /**
     * Null gives "0". Other values are parsed via toString and rounded HALF_UP to a whole number
     * with no grouping: 2.5 gives "3" and -2.5 gives "-3". A blank string throws.
     */
    fun formatWholeNumber(value: Any?): String {
        if (value == null) return "0"
        val df = DecimalFormat("#####0", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value.toString().toDouble())
    }

    /**
     * Truncating twin of formatWholeNumber. DOWN rounds toward zero, so 2.9 gives "2" and -2.9
     * gives "-2".
     */
    fun formatWholeDown(value: Any?): String {
        if (value == null) return "0"
        val df = DecimalFormat("#####0", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.DOWN
        return df.format(value.toString().toDouble())
    }

    @JvmStatic
    fun formatPrice2(value: Any?): String {
        if (value == null || "" == value) return "0.00"
        val df = DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH)).apply {
            roundingMode = RoundingMode.HALF_UP
        }
        return df.format(value.toString().toDouble())
    }

    @JvmName("formatPrice2Of")
    fun Double.formatPrice2(): String = formatPrice2(this)

    /**
     * Truncating version of formatPrice2 with the same null and empty handling, so 1.999 gives
     * "1.99".
     */
    fun formatPrice2Down(value: Any?): String {
        if (value == null || "" == value) return "0.00"
        val df = DecimalFormat("#####0.00", DecimalFormatSymbols(Locale.ENGLISH)).apply {
            roundingMode = RoundingMode.DOWN
        }
        return df.format(value.toString().toDouble())
    }

    /**
     * Only null is special-cased; an empty string throws. Rounds HALF_UP to three decimals, so 2.0
     * gives "2.000".
     */
    fun formatPrice3(value: Any?): String {
        if (value == null) return "0.000"
        val df = DecimalFormat("#####0.000", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value.toString().toDouble())
    }

    /**
     * Whole values print without decimals and others with two: 5.0 gives "5" and 5.25 gives
     * "5.25". 4.999 is fractional, so it goes to formatPrice2 and prints "5.00".
     */
    fun formatWholeOrDecimal(value: Double): String {
        return if (value % 1 == 0.0) formatWholeNumber(value) else formatPrice2(value)
    }

    /**
     * value2 goes through toString, so 0.1 enters as exactly 0.1 rather than its binary expansion.
     * value1 must be a numeric string, and null or non-numeric text throws. The result is
     * BigDecimal.toString of the sum: "1.2" plus 0.1 gives "1.3".
     */
    fun addDecimal(value1: String?, value2: Double): String {
        val result = BigDecimal(value1).add(BigDecimal(value2.toString()))
        return result.toString();
    }

    /**
     * Same rules as addDecimal: "1.3" minus 0.1 gives "1.2".
     */
    fun subtractDecimal(value1: String?, value2: Double): String {
        val result = BigDecimal(value1).subtract(BigDecimal(value2.toString()))
        return result.toString();
    }

    /**
     * A zero divisor returns 0.0 instead of throwing. The dividend enters through the
     * BigDecimal(double) constructor at its exact binary value, while the divisor enters through
     * its decimal string. The quotient is rounded HALF_UP to 4 places, so 1.0 / 3.0 gives 0.3333.
     */
    fun divideDecimal(value1: Double, value2: Double): Double {
        if (value2 == 0.0) {
            return 0.0
        }
        val result = BigDecimal(value1).divide(BigDecimal(value2.toString()), 4, RoundingMode.HALF_UP)
        return result.toDouble();
    }

    fun divideStrings(value1: String?, value2: String): Double {
        if (TextUtils.isEmpty(value2) || value2.toDouble() == 0.0) return 0.0;
        return BigDecimal(value1).divide(BigDecimal(value2), 6, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Multiplies two decimal strings exactly, then applies round4. "1.23456" times "2" is 2.46912,
     * returned as 2.4691. Null or non-numeric input throws.
     */
    fun multiplyStrings(value1: String?, value2: String?): Double {
        return round4(BigDecimal(value1).multiply(BigDecimal(value2)).toDouble())
    }

    /**
     * value1 enters at its exact binary value and value2 through toString; round4 then trims the
     * product to four decimals.
     */
    fun multiplyRounded(value1: Double, value2: Double): Double {
        return round4(BigDecimal(value1).multiply(BigDecimal(value2.toString())).toDouble())
    }

    /**
     * Rounding starts from the double's toString form, so 1.23455 becomes 1.2346 from the decimal
     * digits rather than from the binary expansion.
     */
    fun round4(value: Double): Double {
        return BigDecimal(value.toString()).setScale(4, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * A zero divisor returns 0.0. Both operands enter at their exact binary values, and the
     * quotient is truncated (DOWN) to scale places, so 2.0 / 3.0 with scale 2 gives 0.66.
     */
    fun divideScaled(value1: Double, value2: Double, scale: Int): Double {
        if (value2 == 0.0) {
            return 0.0;
        }
        val result = BigDecimal(value1).divide(BigDecimal(value2), scale, RoundingMode.DOWN)
        return result.toDouble();
    }

    fun remainderDecimal(value1: String?, value2: String?): Double {
        // Element [1] of divideAndRemainder is the remainder, and its sign follows the dividend:
        // "10.03" and "0.02" give 0.01. A zero divisor throws ArithmeticException.
        val result = BigDecimal(value1)
            .divideAndRemainder(BigDecimal(value2))[1]
        return result.toDouble()
    }

    /**
     * Scales an amount into short text with a magnitude suffix and a trailing unit. SSE and SZSE
     * amounts are divided by 100 and get the R.string.PD unit; every other code, null included,
     * keeps the amount and gets R.string.n. English uses B, M and K at 1e9, 1e6 and 1e3; other
     * languages use Pt, yw and zs at 1e12, 1e8 and 1e4. The sign comes from the original amount
     * and is prefixed last.
     */
    fun formatSignedAmount(context: Context?, amount: Double, exchangeCode: String?): String {
        val negative = amount < 0.0
        val absValue: Double
        val unitWord: String
        when (exchangeCode) {
            "SSE", "SZSE" -> {
                // Example: SSE with 150000 gives absValue 1500. In English that prints "1.50K". In
                // other languages 1500 is below 1e4 and prints "1500". Both are followed by the PD
                // text.
                absValue = abs(amount) / 100.0
                unitWord = getStringRes(context, R.string.PD)
            }
            else -> {
                absValue = abs(amount)
                unitWord = getStringRes(context, R.string.n)
            }
        }
        val valueText: String
        if ("en" == LanguageConfig.getLanguage()) {
            when {
                absValue >= 1e9 -> {
                    val v = absValue / 1e9
                    // A whole scaled value prints without decimals ("2B"); otherwise it prints two
                    // HALF_UP decimals ("2.50B"). Rounding happens after the threshold test, so
                    // 999999.999 takes the K branch and prints "1000.00K".
                    val n = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    valueText = n + "B"
                }
                absValue >= 1e6 -> {
                    val v = absValue / 1e6
                    val n = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    valueText = n + "M"
                }
                absValue >= 1e3 -> {
                    val v = absValue / 1e3
                    val n = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    valueText = n + "K"
                }
                else -> valueText = formatWholeNumber(absValue)
            }
        } else {
            when {
                absValue >= 1e12 -> {
                    val v = absValue / 1e12
                    val n = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    valueText = n + getStringRes(context, R.string.Pt)
                }
                absValue >= 1e8 -> {
                    val v = absValue / 1e8
                    val n = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    valueText = n + getStringRes(context, R.string.yw)
                }
                absValue >= 1e4 -> {
                    val v = absValue / 1e4
                    val n = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    valueText = n + getStringRes(context, R.string.zs)
                }
                else -> valueText = formatWholeNumber(absValue)
            }
        }
        // Example: exchange "US", amount -2500000, English. Dividing by 1e6 gives 2.5, so the
        // result is "-2.50M" followed by the R.string.n text.
        return (if (negative) "-" else "") + valueText + unitWord
    }

    /**
     * 返回 [带符号的数值, 数量单位 + 计量单位]
     */
    fun formatSignedAmountParts(context: Context?, amount: Double, exchangeCode: String?): Array<String> {
        // Uses the same scaling as formatSignedAmount but returns the number and the unit text as
        // separate elements, with the sign kept on the number. Example: SZSE, 5000000, non-English
        // gives 50000 after the /100, which yields ["5", zs text + PD text].
        val negative = amount < 0.0
        val absValue: Double
        val unitWord: String
        when (exchangeCode) {
            "SSE", "SZSE" -> {
                absValue = abs(amount) / 100.0
                unitWord = getStringRes(context, R.string.PD)
            }
            else -> {
                absValue = abs(amount)
                unitWord = getStringRes(context, R.string.n)
            }
        }
        val valueText: String
        val unitText: String
        // The language test is negated here, so the first branch holds the non-English table; its
        // thresholds match formatSignedAmount.
        if ("en" != LanguageConfig.getLanguage()) {
            when {
                absValue >= 1e12 -> {
                    val v = absValue / 1e12
                    valueText = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    unitText = getStringRes(context, R.string.Pt)
                }
                absValue >= 1e8 -> {
                    val v = absValue / 1e8
                    valueText = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    unitText = getStringRes(context, R.string.yw)
                }
                absValue >= 1e4 -> {
                    val v = absValue / 1e4
                    valueText = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    unitText = getStringRes(context, R.string.zs)
                }
                else -> {
                    valueText = formatWholeNumber(absValue)
                    unitText = ""
                }
            }
        } else {
            when {
                absValue >= 1e9 -> {
                    val v = absValue / 1e9
                    valueText = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    unitText = "B"
                }
                absValue >= 1e6 -> {
                    val v = absValue / 1e6
                    valueText = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    unitText = "M"
                }
                absValue >= 1e3 -> {
                    val v = absValue / 1e3
                    valueText = if (v % 1.0 == 0.0) formatWholeNumber(v) else formatPrice2(v)
                    unitText = "K"
                }
                else -> {
                    valueText = formatWholeNumber(absValue)
                    unitText = ""
                }
            }
        }
        // Below the lowest threshold unitText is empty, so the second element is just the exchange
        // unit.
        return arrayOf((if (negative) "-" else "") + valueText, unitText + unitWord)
    }

    @JvmName("formatAmountOf")
    fun Context.formatAmount(amount: Double): String = formatAmount(this, amount)

    /**
     * Works like formatSignedAmount but adds no exchange unit and skips the /100 for SSE and SZSE.
     * Each scaled branch returns at once. Smaller values fall through to the end and keep two
     * decimals unless whole: 123.456 gives "123.46" and -500.0 gives "-500".
     */
    fun formatAmount(context: Context?, amount: Double): String {
        var isNegative = false;
        var valueToBeFormatted = amount;
        if (amount < 0) {
            isNegative = true;
            valueToBeFormatted = abs(valueToBeFormatted);
        }
        val sign = if (isNegative) "-" else "";

        // English example: 1234 is at least 1000 and 1.234 is fractional, so the result is
        // "1.23K".
        if ("en" == LanguageConfig.getLanguage()) {
            when {
                valueToBeFormatted >= 1000000000 -> {
                    val res = valueToBeFormatted / 1000000000;
                    return if (res % 1.0 == 0.0)
                        sign + formatWholeNumber(res) + "B"
                    else
                        sign + formatPrice2(res) + "B";
                }
                valueToBeFormatted >= 1000000 -> {
                    val res = valueToBeFormatted / 1000000;
                    return if (res % 1.0 == 0.0)
                        sign + formatWholeNumber(res) + "M"
                    else
                        sign + formatPrice2(res) + "M";
                }
                valueToBeFormatted >= 1000 -> {
                    val res = valueToBeFormatted / 1000;
                    return if (res % 1.0 == 0.0)
                        sign + formatWholeNumber(res) + "K"
                    else
                        sign + formatPrice2(res) + "K";
                }
            }
        } else {
            // yi, wan and tenThousand hold 1e12, 1e8 and 1e4, the non-English thresholds of
            // formatSignedAmount. Example: 123456789 is at least 1e8 and becomes 1.23456789,
            // printed "1.23" plus the yw text.
            val yi = Math.pow(10.0, 12.0);
            val wan = Math.pow(10.0, 8.0);
            val tenThousand = Math.pow(10.0, 4.0);

            when {
                valueToBeFormatted >= yi ->
                    return if (valueToBeFormatted / yi % 1.0 == 0.0)
                        sign + formatWholeNumber(valueToBeFormatted / yi) + getStringRes(context, R.string.Pt)
                    else
                        sign + formatPrice2(valueToBeFormatted / yi) + getStringRes(context, R.string.Pt);

                valueToBeFormatted >= wan -> {
                    val res = valueToBeFormatted / wan;
                    return if (res % 1.0 == 0.0)
                        sign + formatWholeNumber(res) + getStringRes(context, R.string.yw)
                    else
                        sign + formatPrice2(res) + getStringRes(context, R.string.yw);
                }
                valueToBeFormatted >= tenThousand -> {
                    val res = valueToBeFormatted / tenThousand;
                    return if (res % 1.0 == 0.0)
                        sign + formatWholeNumber(res) + getStringRes(context, R.string.zs)
                    else
                        sign + formatPrice2(res) + getStringRes(context, R.string.zs);
                }
            }
        }

        return if (valueToBeFormatted % 1.0 == 0.0)
            sign + formatWholeNumber(valueToBeFormatted)
        else
            sign + formatPrice2(valueToBeFormatted);
    }

    @JvmName("formatAmountPartsOf")
    fun Context.formatAmountParts(amount: Double): Array<String> = formatAmountParts(this, amount)

    /**
     * Pair form of formatAmount: [signed number, unit text]. In English only amounts of at least
     * 1e6 are scaled. Smaller ones come back unscaled with an empty unit, so 25000 gives ["25000",
     * ""].
     */
    fun formatAmountParts(context: Context?, amount: Double): Array<String> {
        var isNegative = false;
        var valueToBeFormatted = amount;
        if (amount < 0) {
            isNegative = true;
            valueToBeFormatted = abs(valueToBeFormatted);
        }
        val sign = if (isNegative) "-" else "";

        if ("en" == LanguageConfig.getLanguage()) {
            when {
                valueToBeFormatted >= 1000000000 -> {
                    val res = valueToBeFormatted / 1000000000;
                    return if (res % 1.0 == 0.0)
                        arrayOf(sign + formatWholeNumber(res), getStringRes(context, R.string.yw))
                    else
                        arrayOf(sign + formatPrice2(res), getStringRes(context, R.string.yw));
                }
                valueToBeFormatted >= 1000000 -> {
                    val res = valueToBeFormatted / 1000000;
                    return if (res % 1.0 == 0.0)
                        arrayOf(sign + formatWholeNumber(res), getStringRes(context, R.string.zs))
                    else
                        arrayOf(sign + formatPrice2(res), getStringRes(context, R.string.zs));
                }
            }
        } else {
            // The non-English thresholds match formatAmount, so -3e8 gives ["-3", yw text].
            val yi = Math.pow(10.0, 12.0);
            val wan = Math.pow(10.0, 8.0);
            val tenThousand = Math.pow(10.0, 4.0);
            when {
                valueToBeFormatted >= yi ->
                    return if (valueToBeFormatted / yi % 1.0 == 0.0)
                        arrayOf(sign + formatWholeNumber(valueToBeFormatted / yi), getStringRes(context, R.string.Pt))
                    else
                        arrayOf(sign + formatPrice2(valueToBeFormatted / yi), getStringRes(context, R.string.Pt));

                valueToBeFormatted >= wan -> {
                    val res = valueToBeFormatted / wan;
                    return if (res % 1.0 == 0.0)
                        arrayOf(sign + formatWholeNumber(res), getStringRes(context, R.string.yw))
                    else
                        arrayOf(sign + formatPrice2(res), getStringRes(context, R.string.yw));
                }
                valueToBeFormatted >= tenThousand -> {
                    val res = valueToBeFormatted / tenThousand;
                    return if (res % 1.0 == 0.0)
                        arrayOf(sign + formatWholeNumber(res), getStringRes(context, R.string.zs))
                    else
                        arrayOf(sign + formatPrice2(res), getStringRes(context, R.string.zs));
                }
            }
        }

        // Every path returns exactly two elements; here the unit element is empty.
        return if (valueToBeFormatted % 1.0 == 0.0)
            arrayOf(sign + formatWholeNumber(valueToBeFormatted), "")
        else
            arrayOf(sign + formatPrice2(valueToBeFormatted), "");
    }

    /**
     * 格式化为“美股/港股/沪深”，否则返回 unknown
     */
    fun getMarketName(context: Context?, market: String): String {
        // Empty input gives "unknown". The CN test uses String.contains on "SZSE,SSE,CN", so
        // "SZSE", "SSE" and "CN" all map to R.string.la, and so does any other substring of that
        // text. Only the exact codes "US" and "HK" map to the other two labels.
        return when {
            TextUtils.isEmpty(market) -> "unknown"
            "SZSE,SSE,CN".contains(market) || "CN" == market -> getStringRes(context, R.string.la)
            "US" == market -> getStringRes(context, R.string.ts)
            "HK" == market -> getStringRes(context, R.string.y9)
            else -> "unknown"

        }
    }

    /**
     * 币种名称
     */
    fun getCurrencyName(context: Context?, currency: String): String {
        // Known codes map to localized names and empty input gives "". Any other code is returned
        // unchanged, so "EUR" stays "EUR".
        return when {
            TextUtils.isEmpty(currency) -> ""
            "USD" == currency -> getStringRes(context, R.string.ws)
            "HKD" == currency -> getStringRes(context, R.string.G9)
            "CNY" == currency -> getStringRes(context, R.string.vm)
            else -> currency
        }
    }


    /**
     * 格式化为SH/SZ/HK/US
     */
    fun formatAutoExchange(exchange: String?): String {
        // Null gives "", and unknown codes pass through unchanged: "XYZ" stays "XYZ".
        return when (exchange) {
            "SSE" -> "SH"
            "SZSE" -> "SZ"
            "HKEX" -> "HK"
            "US" -> "US"
            else -> exchange ?: ""
        }
    }

    /**
     * lazy builds each field-name array once, on first access. Each getter then returns the same
     * array instance, so a caller that writes into it changes what every later caller receives.
     */
    private val fieldsLatestBasic = lazy {
        arrayOf(
            "market", "securityType", "latestTime", "symbol", "latestPrice", "high", "open", "low",
            "close", "volume", "amount"
        )
    }

    fun getFieldsLatestBasic(): Array<String> {
        return fieldsLatestBasic.value
    }

    /**
     * Holds the eleven basic names with "VWAP" appended.
     */
    private val fieldsLatestFull = lazy {
        arrayOf(
            "market", "securityType", "latestTime", "symbol", "latestPrice", "high", "open", "low",
            "close", "volume", "amount", "VWAP"
        )
    }

    fun getFieldsLatestFull(): Array<String> {
        return fieldsLatestFull.value
    }

    private val fieldsTrade = lazy {
        arrayOf("market", "securityType", "tradeTime", "symbol", "tradePrice", "tradeVolume", "direction")
    }

    fun getFieldsTrade(): Array<String> {
        return fieldsTrade.value
    }

    private val fieldsBiddingNames = lazy {
        arrayOf(
            "market", "securityType", "biddingTime", "symbol", "biddingPrice", "biddingGain",
            "biddingChg", "biddingHigh", "biddingLow", "biddingVolume", "biddingAmount"
        )
    }

    fun getFieldsBiddingNames(): Array<String> {
        return fieldsBiddingNames.value
    }

    /*
        五档买卖盘
     */
    private val fieldsOrder5 = lazy {
        // Four header names come first, then price, No and Vol for each of five ask levels, then
        // the same for five bid levels: 34 names in all.
        arrayOf(
            "market", "securityType", "orderTime", "symbol",
            "askPrice1", "askNo1", "askVol1",
            "askPrice2", "askNo2", "askVol2",
            "askPrice3", "askNo3", "askVol3",
            "askPrice4", "askNo4", "askVol4",
            "askPrice5", "askNo5", "askVol5",
            "bidPrice1", "bidNo1", "bidVol1",
            "bidPrice2", "bidNo2", "bidVol2",
            "bidPrice3", "bidNo3", "bidVol3",
            "bidPrice4", "bidNo4", "bidVol4",
            "bidPrice5", "bidNo5", "bidVol5",
        )
    }

    fun getFieldsOrder5(): Array<String> {
        return fieldsOrder5.value
    }

    /*
        十档买卖盘
     */
    private val fieldsOrder10 = lazy {
        // Same layout as the five-level list, extended to ten ask and ten bid levels: 4 + 30 + 30
        // = 64 names.
        arrayOf(
            "market", "securityType", "orderTime", "symbol",
            "askPrice1", "askNo1", "askVol1",
            "askPrice2", "askNo2", "askVol2",
            "askPrice3", "askNo3", "askVol3",
            "askPrice4", "askNo4", "askVol4",
            "askPrice5", "askNo5", "askVol5",
            "askPrice6", "askNo6", "askVol6",
            "askPrice7", "askNo7", "askVol7",
            "askPrice8", "askNo8", "askVol8",
            "askPrice9", "askNo9", "askVol9",
            "askPrice10", "askNo10", "askVol10",
            "bidPrice1", "bidNo1", "bidVol1",
            "bidPrice2", "bidNo2", "bidVol2",
            "bidPrice3", "bidNo3", "bidVol3",
            "bidPrice4", "bidNo4", "bidVol4",
            "bidPrice5", "bidNo5", "bidVol5",
            "bidPrice6", "bidNo6", "bidVol6",
            "bidPrice7", "bidNo7", "bidVol7",
            "bidPrice8", "bidNo8", "bidVol8",
            "bidPrice9", "bidNo9", "bidVol9",
            "bidPrice10", "bidNo10", "bidVol10",
        )
    }

    fun getFieldsOrder10(): Array<String> {
        return fieldsOrder10.value
    }

    /*
        买一卖一
     */
    private val fieldsOrder1 = lazy {
        // Covers the top level only, with no No fields: eight names.
        arrayOf(
            "market", "securityType", "orderTime", "symbol",
            "askPrice1", "askVol1",
            "bidPrice1", "bidVol1",
        )
    }

    fun getFieldsOrder1(): Array<String> {
        return fieldsOrder1.value
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(): Int {
        // Reads the display metrics of MyApplication's context, not of a caller-supplied one.
        return MyApplication.getContext().resources.displayMetrics.widthPixels
    }

    /**
     * dp转px
     */
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        // Uses the system display metrics rather than an app context's, so a density applied to
        // the app's own Resources is not reflected. Adding 0.5 before truncating rounds positive
        // values half up: 10dp at density 2.75 is 27.5, which becomes 28.
        val displayMetrics = Resources.getSystem().displayMetrics
        val dp = dpValue * (displayMetrics.density) + 0.5f
        return dp.toInt()
    }

    /**
     * Start margin of the quote columns in the option list, header and rows alike: the name
     * column before them takes a third of the screen width.
     */
    fun measureMarginStart(context: Context): Int = context.resources.displayMetrics.widthPixels / 3

    /**
     * mm转px
     */
    fun mmToPx(context: Context, mmValue: Float): Int {
        // applyDimension converts millimetres to pixels with the context's display metrics. toInt
        // then truncates, so 1.9 px becomes 1.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM, mmValue, context.resources
                .displayMetrics
        ).toInt()
    }

    /**
     * px转dp
     */
    @JvmStatic
    fun pxToDp(pxValue: Float): Float {
        // Inverse of dpToPx, using the same system metrics but without rounding: 28 px at density
        // 2.75 is about 10.18 dp.
        val displayMetrics = Resources.getSystem().displayMetrics
        return pxValue / displayMetrics.density
    }

    @JvmStatic
    fun logMessage(s: String?) {
        ToastUtils.show(s)
    }

    // The names other callers show a message toast under.
    fun showToast(s: String?) = logMessage(s)
    fun showMessage(s: String?) = logMessage(s)
    fun messageDebug(s: String?) = logMessage(s)
    fun toast(s: String?) = logMessage(s)
    fun showMsg(s: String?) = logMessage(s)
    fun message(s: String?) = logMessage(s)
    fun showCustomToast(s: String?) = logMessage(s)

    /**
     * Hands the flag straight to ToastUtils.showToast; showPictureToast passes true with its
     * failure message.
     */
    fun logWithFlag(text: String?, br: Boolean) {
        ToastUtils.showToast(text, br)
    }

    /**
     * "123456" gives "3456". Input shorter than four characters is returned whole, and empty input
     * gives "".
     */
    fun getLastFour(openNum: String): String {
        if (TextUtils.isEmpty(openNum)) {
            return ""
        } else if (openNum.length < 4) {
            return openNum
        } else {
            return openNum.substring(openNum.length - 4);
        }
    }

    /**
     * "[0-9]*" also matches the empty string, so "" gives true, while null gives false. Only ASCII
     * digits pass; a sign or decimal point fails.
     */
    fun isDigits(value: String?): Boolean {
        val pattern = Pattern.compile("[0-9]*")
        val matcher: Matcher? = value?.let { pattern.matcher(it) }
        return matcher?.matches() ?: false
    }

    /**
     * 是否含非法字符：字母、数字以外的字符（符号、表情、空格）
     */
    fun hasIllegalChars(value: String): Boolean = value.any { !Character.isLetterOrDigit(it) }

    /**
     * 是否为数字
     */
    fun isNumeric(str: String?): Boolean {
        // Accepts an optional leading sign followed by any run of digits and dots. "12.5" and "-3"
        // match, and so do "", "-" and "1.2.3", because no digit is required and dots are not
        // counted. Letters, spaces and exponents fail.
        val pattern = Pattern.compile("^[-+]?[.\\d]*$")
        return if (str != null) {
            pattern.matcher(str).matches()
        } else {
            false
        }
    }

    /**
     * 版本号比较
     * @return v1 大于 v2 时返回 true，否则返回 false
     */
    fun compareVersions(v1: String?, v2: String?): Boolean {
        // Either argument null gives false. A segment that cannot be parsed as Int throws, and the
        // catch turns that into false.
        if (null == v1 || null == v2) {
            return false
        }
        try {
            // Splits on '.' and drops trailing empty parts, so "1.2." becomes ["1", "2"].
            val vals1 = v1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val vals2 = v2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val list1 = ArrayList(listOf(*vals1))
            val list2 = ArrayList(listOf(*vals2))
            val versionGap = list1.size - list2.size
            // 为了保证版本位数相同，位数少的补零
            if (versionGap > 0) {
                for (i in 0 until versionGap) {
                    list2.add("0")
                }
            } else if (versionGap < 0) {
                for (i in 0 until Math.abs(versionGap)) {
                    list1.add("0")
                }
            }
            // Segments are compared numerically and the first unequal pair decides, so "1.10"
            // beats "1.9". Only list1 segments pass through isValidVersion, and one that fails,
            // such as the empty segment in "1..2", is skipped. Equal versions give false, and so
            // does "1.2" against "1.2.1" after padding to "1.2.0".
            val listSize = list1.size
            for (i in 0 until listSize) {
                if (isValidVersion(list1[i])) {
                    if (list1[i].toInt() > list2[i].toInt()) {
                        return true
                    }
                    if (list1[i].toInt() < list2[i].toInt()) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * compareVersions passes it single segments, which never contain a dot. For those, only empty
     * text, a lone "-" or text containing "--" fail; "10" and "-1" pass.
     */
    fun isValidVersion(version: String): Boolean {
        if (!TextUtils.isEmpty(version)) {
            val parts = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size < 3 && !version.endsWith(".") && !version.contains("..")
                && !version.startsWith(".") && !(version.length == 1 && version.startsWith("-"))
                && !version.contains("--")
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Member extension, so "USD".getCurrencyLabel(ctx) works only while StockUtils is in scope. It
     * uses the same mapping as getCurrencyName and returns unknown codes unchanged.
     */
    fun String.getCurrencyLabel(context: Context): String {
        return when (this) {
            "USD" -> getStringRes(context, R.string.ws)
            "HKD" -> getStringRes(context, R.string.G9)
            "CNY" -> getStringRes(context, R.string.vm)
            else -> this
        }
    }

    /**
     * Types 1, 2, 4 and 5 each map to one string. Type 3 joins the Wz and Xc strings and appends
     * ":" followed by expireDate as given. Any other type gives "".
     */
    fun getExpireLabel(context: Context?, type: Int, expireDate: String): String {
        return when (type) {
            1 -> getStringRes(context, R.string.k5)
            2 -> getStringRes(context, R.string.Uk)
            3 -> getStringRes(context, R.string.Wz) + getStringRes(context, R.string.Xc) + ":$expireDate"
            4 -> getStringRes(context, R.string.Jh)
            5 -> getStringRes(context, R.string.oe)
            else -> ""
        }
    }

    /**
     * Statuses 1 to 4 map to the Kq, PA, Q8 and Cg strings and anything else gives "".
     * getStatusText has the same mapping with its parameters in the other order.
     */
    fun getOrderStatusText(context: Context, status: Int): String {
        return when (status) {
            1 -> getStringRes(context, R.string.Kq)
            2 -> getStringRes(context, R.string.PA)
            3 -> getStringRes(context, R.string.Q8)
            4 -> getStringRes(context, R.string.Cg)
            else -> ""
        }
    }

    /**
     * 正数带加号
     */
    fun plusSignFloat(value: Float): String {
        // Only positive values get "+". Zero, negatives and NaN get "", and negatives carry their
        // own "-" once formatted.
        return if (value > 0) "+" else ""
    }

    @Deprecated("改为使用市场配置接口的认购状态枚举")
    fun getBuyStatus(context: Context?, buyStatusType: Int): String {
        return when (buyStatusType) {
            8, 9 -> getStringRes(context, R.string.az)
            10 -> getStringRes(context, R.string.au)
            6 -> getStringRes(context, R.string.Iw)
            2 -> getStringRes(context, R.string.Yl)
            else -> getStringRes(context, R.string.Pl)
        }
    }

    /**
     * 正数带加号
     */
    fun plusSign(num: Double): String {
        // Double counterpart of plusSignFloat, with the same handling of zero and NaN.
        return if (num > 0) "+" else ""
    }

    @JvmName("plusSignOf")
    fun Double.plusSign(): String = plusSign(this)

    /**
     * True only when the user's level for the exchange's region is above zero; null or unmatched
     * codes give false. The HKEX and CN tests use String.contains, so a substring of "HKEX" such
     * as "HK" also counts as Hong Kong, and so does an empty code.
     */
    fun hasQuota(exchangeCode: String?): Boolean {
        return when {
            exchangeCode == null -> false
            "HKEX".contains(exchangeCode) -> UserPrefs.getHkLevel() > 0
            "US" == exchangeCode -> UserPrefs.getUsLevel() > 0

            "SZSE,SSE,CN".contains(exchangeCode) || "CN" == exchangeCode ->
                (UserPrefs.getCnLevel() > 0)

            else -> false
        }
    }

    fun getHkexHint(context: Context?, url: String?): String {
        // A null url becomes "-", which is not a substring of "HKEX", so it gets R.string.b8. For
        // HKEX, a Hong Kong level of -1 selects a8 and any other level selects c8.
        return if ("HKEX".contains(url ?: "-")) {
            val type = UserPrefs.getHkLevel()
            if (type == -1) getStringRes(context, R.string.a8) else getStringRes(context, R.string.c8)
        } else getStringRes(context, R.string.b8)
    }

    /**
     * Picks a skin-aware color by sign: positive gives q9, negative R8 and zero y9. NaN fails both
     * comparisons and also gets y9.
     */
    fun getChangeColor(context: Context, data: Double): Int {
        return when {
            data > 0 -> getColorCompat(context, R.color.q9)
            data < 0 -> getColorCompat(context, R.color.R8)
            else -> getColorCompat(context, R.color.y9)
        }
    }

    /**
     * Null and every code other than "HKEX" and "US" map to "CN", so "SSE" and "SZSE" both give
     * "CN".
     */
    fun toRegionCode(marketType: String?): String {
        return when (marketType) {
            "HKEX" -> "HK";
            "US" -> "US";
            else -> "CN";
        }
    }

    /**
     * Reverses toRegionCode for "HK". Every other input except "US" gives "CN" again.
     */
    fun toExchangeCode(marketType: String): String {
        return when (marketType) {
            "HK" -> "HKEX";
            "US" -> "US";
            else -> "CN";
        }
    }

    /**
     * type is matched as text against the order-type constants, so "5" selects R.string.hh. Null
     * or other text gives "".
     */
    fun getOrderTypeName(context: Context?, type: String?): String {
        return when (type) {
            ORDER_TYPE_ORDINARY.toString() -> getStringRes(context, R.string.Kw)
            ORDER_TYPE_ARS.toString() -> getStringRes(context, R.string.u7)
            ORDER_TYPE_CONDITION.toString() -> getStringRes(context, R.string.hh)
            ORDER_TYPE_PRICE.toString() -> getStringRes(context, R.string.Ey)
            ORDER_TYPE_RADIO.toString() -> getStringRes(context, R.string.vb)
            else -> ""
        }
    }

    /**
     * Codes 1 to 6 each map to one string; anything else gives "".
     */
    fun getTradeTypeName(context: Context?, type: Int): String {
        return when (type) {
            1 -> getStringRes(context, R.string.bv)
            2 -> getStringRes(context, R.string.zo)
            3 -> getStringRes(context, R.string.TB)
            4 -> getStringRes(context, R.string.Pq)
            5 -> getStringRes(context, R.string.wb)
            6 -> getStringRes(context, R.string.xb)
            else -> ""
        }
    }

    /**
     * A non-blank expireDate wins and gives the date, a space and the rl text. Only a blank date
     * triggers a lookup of expireType among the configured expire types. That returns the entry's
     * translation for "tc" or "en", and zh_CN for any other language. A missing config, no match
     * or a null translation gives "".
     */
    fun getExpireDescription(context: Context?, expireType: Int, expireDate: String): String {
        var expirePrompt = ""
        expirePrompt = if (expireDate.isNotBlank()) {
            expireDate + " " + getStringRes(context, R.string.rl)
        } else {
            ""
        }
        if (expirePrompt.isBlank()) {
            // The first configured entry whose value equals expireType is returned, and later
            // duplicates are never reached.
            AppConfig.getBasicData()?.order?.trade?.expireType?.let {
                for (i in it.indices) {
                    if (it[i].value == expireType) {
                        return when (LanguageConfig.getLanguage()) {
                            "tc" -> it[i].trans?.tc ?: ""
                            "en" -> it[i].trans?.en ?: ""
                            else -> it[i].trans?.zh_CN ?: ""
                        }
                    }
                }
            }
        }
        return expirePrompt
    }

    fun getMessageTypeName(type: String?): String {
        // Same lookup as getExpireDescription, keyed on the string value of each configured
        // message type. A null type matches an entry whose value is null.
        AppConfig.getBasicData()?.user?.message?.type?.let {
            for (i in it.indices) {
                if (type == it[i].value) {
                    return when (LanguageConfig.getLanguage()) {
                        "tc" -> it[i].trans?.tc ?: ""
                        "en" -> it[i].trans?.en ?: ""
                        else -> it[i].trans?.zh_CN ?: ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Codes 0 to 10 each map to one string; others give "".
     */
    fun getExpireName(context: Context?, orderTimeType: Int): String {
        return when (orderTimeType) {
            0 -> {
                getStringRes(context, R.string.Dt)
            }

            1 -> {
                getStringRes(context, R.string.rt)
            }

            2 -> {
                getStringRes(context, R.string.H3)
            }

            3 -> {
                getStringRes(context, R.string.F1)
            }

            4 -> {
                getStringRes(context, R.string.B1)
            }

            5 -> {
                getStringRes(context, R.string.o0)
            }

            6 -> {
                getStringRes(context, R.string.Rc)
            }

            7 -> {
                getStringRes(context, R.string.Qc)
            }

            8 -> {
                getStringRes(context, R.string.D3)
            }

            9 -> {
                getStringRes(context, R.string.Pv)
            }

            10 -> {
                getStringRes(context, R.string.e0)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Builds the expire-type options for an order. Only orderType 3 reads configuration. With a
     * non-empty orderExpireType it returns one entry per requested type, in the same order,
     * substituting a fallback for types not configured. With an empty one it copies every
     * configured entry. Any other orderType gets just the fallback.
     */
    fun getExpireTypeList(
        context: Context?,
        orderType: Int, orderExpireType: List<ExpireTypeBean>,
    ): List<ConfigItemBean<Int>> {

        val expireTypeList: MutableList<ConfigItemBean<Int>> = mutableListOf()

        if (orderType == 3) {
            if (orderExpireType.isNotEmpty()) {
                // Keys are the configured values, with a null value stored under 0. When two
                // entries share a value, the later one wins.
                val expireTypeMap: MutableMap<Int, ConfigItemBean<Int>> = HashMap<Int, ConfigItemBean<Int>>()
                AppConfig.getBasicData()?.order?.trade?.expireType?.let {
                    for (i in it.indices) {
                        expireTypeMap[it[i].value ?: 0] = it[i]
                    }
                }
                for (i in orderExpireType.indices) {
                    val key = orderExpireType[i].expireType
                    val configItemBean = expireTypeMap[key]
                    if (null != configItemBean) {
                        expireTypeList.add(configItemBean)
                    } else {
                        // The fallback entry has value 1 and the k5 text in all three
                        // translations. It is added once per unmatched type, so it can appear
                        // several times.
                        expireTypeList.add(
                            ConfigItemBean(
                                Trans(
                                    getStringRes(context, R.string.k5),
                                    getStringRes(context, R.string.k5),
                                    getStringRes(context, R.string.k5)
                                ),
                                1
                            )
                        )
                    }
                }
            } else {
                // With no config loaded, the list stays empty for orderType 3.
                AppConfig.getBasicData()?.order?.trade?.expireType?.let {
                    for (i in it.indices) {
                        expireTypeList.add(it[i])
                    }
                }
            }

        } else {
            expireTypeList.add(
                ConfigItemBean(
                    Trans(
                        getStringRes(context, R.string.k5),
                        getStringRes(context, R.string.k5),
                        getStringRes(context, R.string.k5)
                    ),
                    1
                )
            )
        }

        return expireTypeList
    }

    fun getStatusText(status: Int, context: Context): String {
        return when (status) {
            1 -> getStringRes(context, R.string.Kq)
            2 -> getStringRes(context, R.string.PA)
            3 -> getStringRes(context, R.string.Q8)
            4 -> getStringRes(context, R.string.Cg)
            else -> ""
        }
    }

    /**
     * Null, empty or whitespace-only text is replaced by R.string.Zt.
     */
    fun getTextOrDefault(context: Context?, text: String?): String {
        return if (text != null && text.isNotBlank()) text else getStringRes(context, R.string.Zt)
    }

    fun getOrDefaultText(context: Context?, text: String?): String = getTextOrDefault(context, text)

    @JvmName("getOrDefaultTextOf")
    fun Context.getOrDefaultText(text: String?): String = getTextOrDefault(this, text)

    /**
     * Picks a translation for the given language code and falls back when the preferred one is
     * blank. Chinese tries zh_CN, then tc, then en. TC tries tc, then zh_CN, then en. Any other
     * code tries en, then zh_CN, then tc. The last choice is taken even if blank, and only a null
     * there gives "". Example: Chinese with zh_CN "" and tc "A" returns "A".
     */
    fun getTransLocalized(trans: Trans?, langString: String): String {
        return when {
            trans == null -> ""
            langString == AppLanguage.CHINESE.resolveCode() -> {
                val zh = trans.zh_CN?.takeIf { it.isNotBlank() }
                    ?: trans.tc?.takeIf { it.isNotBlank() }
                    ?: trans.en
                    ?: ""
                zh
            }

            langString == AppLanguage.TC.resolveCode() -> {
                val tc = trans.tc?.takeIf { it.isNotBlank() }
                    ?: trans.zh_CN?.takeIf { it.isNotBlank() }
                    ?: trans.en
                    ?: ""
                tc
            }

            else -> {
                trans.en?.takeIf { it.isNotBlank() }
                    ?: trans.zh_CN?.takeIf { it.isNotBlank() }
                    ?: trans.tc
                    ?: ""
            }
        }
    }

    /**
     * Unlike getTransLocalized, there is no fallback here. Only the exact codes "en", "tc" and
     * "zh-CN" pick a field, a null field gives "", and any other language gives "".
     */
    val Text.localizedText: String
        get() {
            return when (LanguageConfig.getLanguage()) {
                "en" -> en ?: ""
                "tc" -> tc ?: ""
                "zh-CN" -> zh_CN ?: ""
                else -> ""
            }
        }

    /**
     * Builds a new mutable list on every call: type 0 with Ab and type 1 with uB.
     */
    fun getAccountSelectList(context: Context): MutableList<AccountSelectBean> {
        val tradeTypeList: MutableList<AccountSelectBean> = mutableListOf()
        tradeTypeList.add(AccountSelectBean().apply {
            account = getStringRes(context, R.string.Ab)
            type = 0
        })
        tradeTypeList.add(AccountSelectBean().apply {
            account = getStringRes(context, R.string.uB)
            type = 1
        })
        return tradeTypeList
    }

    /**
     * Kotlin's split(String) treats "|" literally, not as a regex. Trailing empty parts are
     * dropped but inner ones are kept: "a||b|" gives ["a", "", "b"], and "" gives an empty array.
     */
    fun splitPipe(str: String): Array<String> =
        str.split("|")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()

    /**
     * Null gives "". Elements are joined with "," and no escaping, so ["a", "b,c"] gives "a,b,c".
     */
    fun joinList(list: List<String>?): String {
        if (list == null) return ""
        val strBuilder = StringBuilder();
        list.forEachIndexed { index, value ->
            if (index != 0) {
                strBuilder.append(",");
            }
            strBuilder.append(value);
        }
        return strBuilder.toString();
    }

    /**
     * 港股价位表（向下取价，区间上限归入本档）
     */
    fun getTickSizeDown(price: Double): Double {
        // Upper bounds belong to their band, which gives the tick for stepping down from that
        // price. Exactly 10.0 gets 0.01, so the next lower price is 9.99. Prices above 5000 get
        // 5.0, and zero or negative prices get 0.001.
        if (price <= 0.25) return 0.001
        if (price > 0.25 && price <= 0.5) return 0.005
        if (price > 0.5 && price <= 10.0) return 0.01
        if (price > 10.0 && price <= 20.0) return 0.02
        if (price > 20.0 && price <= 100.0) return 0.05
        if (price > 100.0 && price <= 200.0) return 0.1
        if (price > 200.0 && price <= 500.0) return 0.2
        if (price > 500.0 && price <= 1000.0) return 0.5
        if (price > 1000.0 && price <= 2000.0) return 1.0
        if (price > 2000.0 && price <= 5000.0) return 2.0
        return 5.0
    }

    /**
     * 港股价位表（向上取价，区间下限归入本档）
     */
    fun getTickSizeUp(price: Double): Double {
        // Lower bounds belong to their band, which gives the tick for stepping up. Exactly 10.0
        // gets 0.02, so the next higher price is 10.02. Prices of 5000 and above get 5.0.
        if (price < 0.25) return 0.001
        if (price >= 0.25 && price < 0.5) return 0.005
        if (price >= 0.5 && price < 10.0) return 0.01
        if (price >= 10.0 && price < 20.0) return 0.02
        if (price >= 20.0 && price < 100.0) return 0.05
        if (price >= 100.0 && price < 200.0) return 0.1
        if (price >= 200.0 && price < 500.0) return 0.2
        if (price >= 500.0 && price < 1000.0) return 0.5
        if (price >= 1000.0 && price < 2000.0) return 1.0
        if (price >= 2000.0 && price < 5000.0) return 2.0
        return 5.0
    }

    /**
     * 特殊价位表（向下取价）
     */
    fun getSpecialTickSizeDown(price: Double): Double {
        // Down variant of the special table, with upper bounds inside their band. Prices up to 1.0
        // get 0.001, and prices above 2000 get 1.0.
        if (price <= 1.0) return 0.001
        if (price > 1.0 && price <= 5.0) return 0.002
        if (price > 5.0 && price <= 10.0) return 0.005
        if (price > 10.0 && price <= 20.0) return 0.01
        if (price > 20.0 && price <= 100.0) return 0.02
        if (price > 100.0 && price <= 200.0) return 0.05
        if (price > 200.0 && price <= 500.0) return 0.1
        if (price > 500.0 && price <= 1000.0) return 0.2
        if (price > 1000.0 && price <= 2000.0) return 0.5
        return 1.0
    }

    /**
     * 特殊价位表（向上取价）
     */
    fun getSpecialTickSizeUp(price: Double): Double {
        // Up variant of the special table, with lower bounds inside their band, covering 0.01 to
        // just below 9999. Prices under 0.01 are checked after the bands and also get 0.001;
        // prices of 9999 and above get 100.0.
        if (price >= 0.01 && price < 1.0) return 0.001
        if (price >= 1.0 && price < 5.0) return 0.002
        if (price >= 5.0 && price < 10.0) return 0.005
        if (price >= 10.0 && price < 20.0) return 0.01
        if (price >= 20.0 && price < 100.0) return 0.02
        if (price >= 100.0 && price < 200.0) return 0.05
        if (price >= 200.0 && price < 500.0) return 0.1
        if (price >= 500.0 && price < 1000.0) return 0.2
        if (price >= 1000.0 && price < 2000.0) return 0.5
        if (price >= 2000.0 && price < 9999.0) return 1.0
        if (price < 0.01) return 0.001
        return 100.0
    }

    /**
     * 特殊价位表所在区间：[下限, 上限, 价位]
     */
    fun getSpecialTickBand(price: Double): List<Double> {
        // Returns [lower, upper, tick] for the band containing price, with lower inclusive and
        // upper exclusive; the ticks match getSpecialTickSizeUp. Outside [0.01, 9999) the list is
        // empty, so check its size before indexing. Example: 3.5 gives [1.0, 5.0, 0.002].
        val list = ArrayList<Double>()
        if (price >= 0.01 && price < 1.0) {
            list.add(0.01); list.add(1.0); list.add(0.001)
            return list
        }
        if (price >= 1.0 && price < 5.0) {
            list.add(1.0); list.add(5.0); list.add(0.002)
            return list
        }
        if (price >= 5.0 && price < 10.0) {
            list.add(5.0); list.add(10.0); list.add(0.005)
            return list
        }
        if (price >= 10.0 && price < 20.0) {
            list.add(10.0); list.add(20.0); list.add(0.01)
            return list
        }
        if (price >= 20.0 && price < 100.0) {
            list.add(20.0); list.add(100.0); list.add(0.02)
            return list
        }
        if (price >= 100.0 && price < 200.0) {
            list.add(100.0); list.add(200.0); list.add(0.05)
            return list
        }
        if (price >= 200.0 && price < 500.0) {
            list.add(200.0); list.add(500.0); list.add(0.1)
            return list
        }
        if (price >= 500.0 && price < 1000.0) {
            list.add(500.0); list.add(1000.0); list.add(0.2)
            return list
        }
        if (price >= 1000.0 && price < 2000.0) {
            list.add(1000.0); list.add(2000.0); list.add(0.5)
            return list
        }
        if (price >= 2000.0 && price < 9999.0) {
            list.add(2000.0); list.add(9999.0); list.add(1.0)
        }
        return list
    }

    /**
     * 港股价位表所在区间：[下限, 上限, 价位]
     */
    fun getTickBand(price: Double): List<Double> {
        // Same shape for the regular table, with ticks matching getTickSizeUp. It covers [0.01,
        // 9995) and returns an empty list outside that range. Example: 15.0 gives [10.0, 20.0,
        // 0.02].
        val list = ArrayList<Double>()
        if (price >= 0.01 && price < 0.25) {
            list.add(0.01); list.add(0.25); list.add(0.001)
            return list
        }
        if (price >= 0.25 && price < 0.5) {
            list.add(0.25); list.add(0.5); list.add(0.005)
            return list
        }
        if (price >= 0.5 && price < 10.0) {
            list.add(0.5); list.add(10.0); list.add(0.01)
            return list
        }
        if (price >= 10.0 && price < 20.0) {
            list.add(10.0); list.add(20.0); list.add(0.02)
            return list
        }
        if (price >= 20.0 && price < 100.0) {
            list.add(20.0); list.add(100.0); list.add(0.05)
            return list
        }
        if (price >= 100.0 && price < 200.0) {
            list.add(100.0); list.add(200.0); list.add(0.1)
            return list
        }
        if (price >= 200.0 && price < 500.0) {
            list.add(200.0); list.add(500.0); list.add(0.2)
            return list
        }
        if (price >= 500.0 && price < 1000.0) {
            list.add(500.0); list.add(1000.0); list.add(0.5)
            return list
        }
        if (price >= 1000.0 && price < 2000.0) {
            list.add(1000.0); list.add(2000.0); list.add(1.0)
            return list
        }
        if (price >= 2000.0 && price < 5000.0) {
            list.add(2000.0); list.add(5000.0); list.add(2.0)
            return list
        }
        if (price >= 5000.0 && price < 9995.0) {
            list.add(5000.0); list.add(9995.0); list.add(5.0)
        }
        return list
    }

    /**
     * 计算合理的tick size
     */
    fun calcTickSize(market: String?, stockCode: String?, price: Double, flag: Int): Double {
        // Picks the tick for one step from price, upward when flag is 1 and downward otherwise. A
        // null or blank market returns 0.01 at once. HKEX uses the special table for codes "14"
        // and "41" and the regular table for other codes, each only inside its price range. US
        // uses 0.01 above 1 and 0.001 at or below 1. Other markets and out-of-range prices keep
        // 0.01, and every result is then snapped to the grid.
        var tickResult = 0.01;
        if (market != null && market.isNotBlank()) {
            if ("HKEX" == market) {
                if (stockCode == "14" || stockCode == "41") {
                    if (0.01 <= price && price <= 9999) {
                        tickResult = if (flag == 1) getSpecialTickSizeUp(price) else getSpecialTickSizeDown(price);
                    }
                } else {
                    if (0.01 <= price && price <= 9995) {
                        tickResult = if (flag == 1) getTickSizeUp(price) else getTickSizeDown(price);
                    }
                }
            } else if ("US" == market) {
                if (price > 1) {
                    tickResult = 0.01;
                } else {
                    tickResult = 0.001;
                }
            }
            // The remainder is taken on decimal strings, so an on-grid price such as 10.04 with
            // tick 0.02 gives exactly 0. Off-grid example with tick 0.02 and price 10.035: the
            // remainder is 0.015, so flag 1 returns about 0.005 (reaching 10.04) and any other
            // flag returns 0.015 (reaching 10.02).
            val reminder = remainderDecimal(price.toString(), tickResult.toString())
            return if (reminder == 0.0) {
                //合理
                tickResult
            } else {
                if (tickResult > reminder) {
                    if (flag == 1) {
                        tickResult - reminder
                    } else {
                        reminder
                    }
                } else {
                    //tickResult <= reminder, flag 区分涨跌方向
                    if (flag == 1) {
                        tickResult - (reminder - tickResult)
                    } else {
                        reminder - tickResult
                    }
                }
            }
        }
        return 0.01
    }

    /**
     * 市价 阶梯判断
     */
    fun isPriceOutOfRange(
        market: String?,
        stockCode: String?,
        steps: Int = 24,
        latestPrice: String,
        orderPrice: String,
    ): Boolean {
        // Only HKEX is checked; every other market returns false. Starting from latestPrice, the
        // price walks steps ticks down and then steps ticks up, recomputing the tick after each
        // step so band changes are followed. An orderPrice below the low end or above the high end
        // is out of range. Because steps has a default and comes before them, latestPrice and
        // orderPrice must be passed by name when steps is omitted.
        if ("HKEX" == market) {
            var resPrice = latestPrice.toDouble();
            // Example, a regular stock at 10.00: the down tick is 0.01, so 24 steps reach 9.76,
            // and the up tick is 0.02, so 24 steps reach 10.48. Orders at 9.70 or 10.50 are out of
            // range, while 9.76 and 10.48 are not.
            var tick = calcTickSize(market, stockCode, resPrice, 2);
            for (i in 0 until steps) {
                // Doing each step in BigDecimal on the string forms keeps the step exact, so
                // binary error does not pile up over the loop.
                resPrice = BigDecimal(resPrice.toString()).subtract(BigDecimal(tick.toString())).toDouble();
                tick = calcTickSize(market, stockCode, resPrice, 2);
            }
            if (resPrice > orderPrice.toDouble()) {
                return true
            }
            resPrice = latestPrice.toDouble()
            tick = calcTickSize(market, stockCode, resPrice, 1)
            for (i in 0 until steps) {
                resPrice = BigDecimal(resPrice.toString()).add(BigDecimal(tick.toString())).toDouble();
                tick = calcTickSize(market, stockCode, resPrice, 1);
            }
            if (resPrice < orderPrice.toDouble()) {
                return true
            }
        }
        return false;
    }

    /**
     * 设置市场标识
     */
    fun setMarketBadge(tv: TextView?, market: String?) {
        // SZSE and SSE share the Fi background and differ only in text. Unknown markets get Ei
        // with the raw market text, or "" for null.
        tv ?: return;
        val backgroundResId: Int;
        val text: String;
        when (market) {
            "SZSE" -> {
                backgroundResId = R.drawable.Fi;
                text = "SZ";
            }

            "HKEX" -> {
                backgroundResId = R.drawable.x7;
                text = "HK";
            }

            "SSE" -> {
                backgroundResId = R.drawable.Fi;
                text = "SH";
            }

            "US" -> {
                backgroundResId = R.drawable.Di;
                text = "US";
            }

            else -> {
                backgroundResId = R.drawable.Ei;
                text = market ?: ""
            }
        }
        tv.setBackgroundResource(backgroundResId);
        tv.text = text;
    }

    /**
     * Reverses getMarketName by comparing title with localized strings in order: y9 gives "HK", ts
     * "US", la or G "CN", and Di gives TANK_CODE. The first equal string wins, and an unmatched
     * title gives "".
     */
    fun getMarketCode(context: Context?, title: String): String {
        return when (title) {

            getStringRes(context, R.string.y9) -> {
                "HK";
            }

            getStringRes(context, R.string.ts) -> {
                "US";
            }

            getStringRes(context, R.string.la), getStringRes(context, R.string.G) -> {
                "CN";
            }

            getStringRes(context, R.string.Di) -> {
                TANK_CODE;
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Opens the MQ SDK conversation in CustomizedMQConversationActivity, and does nothing for a
     * null context. MQConfig is global, so the back-arrow icon, language and image loader set here
     * stay in effect for later uses of the SDK.
     */
    fun openMQChat(context: Context?) {
        if (context == null) return;
        val clientInfo = UserPrefs.getUserFields();
        MQConfig.ui.backArrowIconResId = R.mipmap.n2;
        // The SDK language is replaced by the app language only when the two differ and are not
        // one of the pairs treated as equal: "zh-CN" with "zh-Hans", and "tc" with "zh-Hant".
        val lanDiff = LanguageConfig.getLanguage() != MQConfig.language;
        val isSameLan = (LanguageConfig.getLanguage() == "zh-CN" && MQConfig.language == "zh-Hans")
                || (LanguageConfig.getLanguage() == "tc" && MQConfig.language == "zh-Hant");
        if (!isSameLan && lanDiff) {
            MQConfig.setLanguage(LanguageConfig.getLanguage())
        }
        val info = UserPrefs.getUserInfo()
        // Client info, plus a customized id taken from the user info id, is attached only when
        // both the user fields and the user info are present. Otherwise a bare intent is built.
        val intent = (if (clientInfo != null && info != null) {
            MQIntentBuilder(context, CustomizedMQConversationActivity::class.java).setClientInfo(clientInfo)
                .updateClientInfo(clientInfo).setCustomizedId("" + info.id).build()
        } else {
            MQIntentBuilder(context, CustomizedMQConversationActivity::class.java).build()
        })!!
        // The image loader is installed before startActivity, so it is in place when the
        // conversation screen starts.
        MQImage.setImageLoader(MQGlideImageLoader());
        context.startActivity(intent);
    }

    /**
     * statusBarHeight and getStatusBarHeight are aliases that use the orientation default.
     */
    fun statusBarHeight(context: Context): Int = getStatusBarInset(context)

    fun getStatusBarHeight(context: Context): Int = getStatusBarInset(context)

    /**
     * On API 30 and above this reads the status bar and display cutout insets, ignoring
     * visibility. It takes the top edge in portrait and the left edge in landscape; older versions
     * use ScreenUtils. isVertical defaults to the current orientation.
     */
    fun getStatusBarInset(context: Context, isVertical: Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT): Int {
        val statusBarHeight: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The context must supply a WindowManager through getSystemService, and
            // currentWindowMetrics describes that context's window.
            val windowMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
            val insets = windowMetrics.windowInsets
            val bars = insets.getInsetsIgnoringVisibility(
                WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout()
            )
            statusBarHeight = if (isVertical) {
                bars.top
            } else {
                bars.left
            }
        } else {
            // Below API 30 isVertical has no effect; ScreenUtils supplies the height.
            statusBarHeight = ScreenUtils.getStatusBarHeight()
        }
        // A zero inset falls back to the chart status bar height dimension, so callers never receive 0.
        return if (statusBarHeight == 0) {
            context.resources.getDimension(com.github.chart.R.dimen.chart_status_bar_height).toInt()
        } else {
            statusBarHeight
        }
    }

    /**
     * 拒绝空格
     */
    fun setNoSpaceFilter(et: EditText) {
        // Assigning filters replaces any filters already on the EditText, such as a maximum length
        // set in XML, so other filters have to be added after this call or together with it.
        et.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                rejectSpace(source, start, end, dest, dstart, dend)
            })
    }

    /**
     * 拒绝空格
     */
    private fun rejectSpace(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // contentEquals compares the whole inserted text, so only a single typed space is dropped.
        // A paste such as "a b" or "  " passes unchanged, and returning null keeps the input as it
        // is.
        return if (" ".contentEquals(source)) {
            // 输入的是空格，返回一个空字符串，相当于删除了这个字符
            ""
        } else null
    }

    fun isSupported(context: Context?, code: String?): Boolean {
        return false
    }

    fun isBlankView(view: TextView): Boolean {
        // trim with it <= ' ' also strips control characters, so text made only of spaces, tabs or
        // newlines counts as blank.
        return TextUtils.isEmpty(view.text.toString().trim { it <= ' ' })
    }

    fun setupRecycler(rv: RecyclerView) = initRecyclerView(rv)

    fun initRecyclerView(rv: RecyclerView) {
        // setHasFixedSize(true) lets RecyclerView skip relayout of itself when adapter contents
        // change, which holds only if those changes never alter the list's own size. Nested
        // scrolling and focusability are also turned off.
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = false
        rv.isFocusable = false
    }

    fun loadCircleRes(view: ImageView?, @DrawableRes resId: Int) {
        // view must be non-null, since view!! throws otherwise. The image is circle-cropped with
        // R.mipmap.D as placeholder and error, and the disk cache keeps only the transformed
        // result (RESOURCE).
        Glide.with(view!!).load(resId).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.mipmap.D).placeholder(R.mipmap.D).transform(CircleCrop()).into(view)
    }

    fun loadCircleUrl(view: ImageView?, url: String?) {
        // Same as loadCircleRes for a URL, and also throws on a null view.
        Glide.with(view!!).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.mipmap.D).placeholder(R.mipmap.D).transform(CircleCrop()).into(view)
    }

    fun loadDefaultImage(view: ImageView?) {
        if (view != null) {
            // Loads R.drawable.dh itself, with dh also as placeholder and error; a null view is
            // ignored.
            Glide.with(view).load(R.drawable.dh).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.dh).placeholder(R.drawable.dh).into(view)
        }
    }

    fun loadRoundRes(view: ImageView?, @DrawableRes resId: Int, radius: Int) {
        if (view != null) {
            // The disk cache is off and the memory cache on, and GlideRoundTransform with the
            // given radius does the rounding. A null view is ignored.
            val options = RequestOptions.bitmapTransform(GlideRoundTransform(radius))
            Glide.with(view).load(resId).skipMemoryCache(false).apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
        }
    }

    fun loadBitmap(view: ImageView?, bitmap: Bitmap?, radius: Int) {
        loadBitmapWithPlaceholder(view, bitmap, radius, R.drawable.dh)
    }

    fun loadBitmapWithPlaceholder(view: ImageView?, bitmap: Bitmap?, radius: Int, placeholderRes: Int) {
        if (view != null) {
            // Rounding is applied only when radius is positive; 0 or a negative radius loads the
            // bitmap unchanged. Neither path caches to disk.
            if (radius > 0) {
                val options = RequestOptions.bitmapTransform(GlideRoundTransform(radius))
                Glide.with(view).load(bitmap).apply(options).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).error(placeholderRes).placeholder(placeholderRes)
                    .into(view)
                return
            }
            Glide.with(view).load(bitmap).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(placeholderRes).placeholder(placeholderRes).into(view)
        }
    }

    fun loadDrawable(view: ImageView?, drawable: Drawable?) {
        if (view != null) {
            // dontAnimate turns off Glide's transition, so the drawable appears without a fade.
            Glide.with(view).load(drawable).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(view)
        }
    }

    fun loadUri(view: ImageView?, uri: Uri?) {
        if (view == null) return
        // A null uri sets R.drawable.dh directly, without Glide. A URI that fails to load shows dh
        // through error().
        if (uri != null) {
            Glide.with(view).load(uri).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.dh)
                .skipMemoryCache(false).dontAnimate().into(view)
            return
        }
        view.setImageResource(R.drawable.dh)
    }

    fun loadRoundUri(view: ImageView?, uri: Uri?, radius: Int) {
        val options = RequestOptions.bitmapTransform(GlideRoundTransform(radius))
        // view must be non-null. R.drawable.yi serves as both placeholder and error image.
        Glide.with(view!!).load(uri).error(R.drawable.yi).placeholder(R.drawable.yi).apply(options).into(view)
    }

    fun loadFile(view: ImageView?, file: File?, width: Int, height: Int) {
        // Delegates with R.drawable.dh as placeholder and error image.
        loadFileWithPlaceholder(view, file, R.drawable.dh, width, height)
    }

    fun loadFileWithPlaceholder(view: ImageView?, file: File?, @DrawableRes placeholderRes: Int, width: Int, height: Int) {
        if (view != null) {
            // The file is loaded at width by height and center-cropped, without disk caching.
            Glide.with(view).load(file).override(width, height).centerCrop().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE).error(placeholderRes).placeholder(placeholderRes)
                .into(view)
        }
    }

    fun loadUrl(view: ImageView?, url: String?) {
        // An empty or null url sets dh immediately, and a null view is ignored either way.
        if (!TextUtils.isEmpty(url)) {
            if (view != null) {
                Glide.with(view).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.dh)
                    .skipMemoryCache(false).dontAnimate().into(view)
                return
            }
        } else if (view != null) {
            view.setImageResource(R.drawable.dh)
        }
    }

    /**
     * loadUrlRounded and loadUriRounded forward to loadRoundUrl and loadRoundUri, so they also
     * need a non-null view.
     */
    fun loadUrlRounded(view: ImageView?, url: String?, radius: Int) = loadRoundUrl(view, url, radius)

    fun loadUriRounded(view: ImageView?, uri: Uri?, radius: Int) = loadRoundUri(view, uri, radius)

    /**
     * Forwards to loadRoundRes with the same arguments.
     */
    fun loadBlurred(view: ImageView?, @DrawableRes resId: Int, radius: Int) = loadRoundRes(view, resId, radius)

    fun loadRoundUrl(view: ImageView?, url: String?, radius: Int) {
        val options = RequestOptions.bitmapTransform(GlideRoundTransform(radius))
        // view must be non-null. yi serves as placeholder and error image, as in loadRoundUri.
        Glide.with(view!!).load(url).error(R.drawable.yi).placeholder(R.drawable.yi).apply(options).into(view)
    }

    fun loadUrlWithSize(view: ImageView?, url: String?, @DrawableRes placeholderRes: Int, width: Int, height: Int) {
        if (view != null) {
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized, cropped
            // result on disk.
            Glide.with(view).load(url).override(width, height).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).error(placeholderRes).placeholder(placeholderRes)
                .into(view)
        }
    }

    fun loadUrlWithCrop(view: ImageView?, url: String?, crop: CircleCrop?) {
        if (view != null) {
            // crop must be non-null, since crop!! throws otherwise; a null view is ignored.
            Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(crop!!)).into(view)
        }
    }

    /**
     * size[0] 为宽，size[1] 为高
     */
    fun loadUrlSized(view: ImageView?, url: String?, size: IntArray) {
        // size must hold at least two entries. They are forwarded with R.drawable.dh as
        // placeholder and error image.
        loadUrlWithSize(view, url, R.drawable.dh, size[0], size[1])
    }

    /**
     * Saves the page's Base64 picture to the gallery; a failure becomes an error result.
     */
    fun saveBitmap(context: Context?, body: Any): HttpResult<Any> {
        return try {
            // The file name is the current time in milliseconds plus ".png". body is turned into
            // text and decoded by ToastUtils2.stringToBitmap before ImageUploader.saveImage
            // receives the bitmap.
            ImageUploader.saveImage(ToastUtils2.stringToBitmap(body.toString()), context, "${System.currentTimeMillis()}.png", null, 90)
        } catch (e: Throwable) {
            // Catching Throwable also covers errors such as OutOfMemoryError. The failure is
            // logged, and HttpErrorHandler.convert turns it into the returned result.
            LogUtils.logError("saveBitmap", e.message)
            HttpErrorHandler.convert(context, e)
        }
    }

    /**
     * f0 once the picture is saved, h0 otherwise.
     */
    fun showPictureToast(context: Context?, result: HttpResult<Any>) {
        // Only code 1 counts as saved. Every other code, including results produced by
        // HttpErrorHandler.convert, takes the failure path with the flag set to true.
        if (result.code == 1) logMessage(getStringRes(context, R.string.f0)) else logWithFlag(getStringRes(context, R.string.h0), true)
    }
}

/**
 * Top-level counterparts of the member extensions, usable without StockUtils in scope. From Java
 * they are static methods of the StockUtilsKt file class.
 */
fun Context.getStringRes(@StringRes strRes: Int): String = StockUtils.getStringRes(this, strRes)

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = StockUtils.getColorCompat(this, colorRes)

fun showToast(s: String?) = StockUtils.logMessage(s)

@JvmName("showToastOf")
fun String?.showToast() = StockUtils.logMessage(this)

fun logMessage(s: String?) = StockUtils.logMessage(s)

/**
 * The same clash with logMessage(String?) above is resolved the same way.
 */
@JvmName("logMessageOf")
fun String?.logMessage() = StockUtils.logMessage(this)
