/*
 * Collects date picker options through chained setters, each of which returns the same builder.
 * build hands the builder to SkinTimePickerView, which reads the internal fields once while it is
 * constructed. Changing a setting after build therefore does not affect a view that has already
 * been built.
 */
package views.skinView

import android.content.Context
import android.view.View
import java.util.Calendar
import java.util.Date

/**
 * 日期选择器的参数，build 出 SkinTimePickerView。customPickerType 记录当前为哪个输入框而建（0 开始日期，1 结束日期）
 */
class SkinTimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {
    /**
     * Starts at -1 and is only stored here; neither this class nor SkinTimePickerView reads it.
     */
    var customPickerType = -1
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var cancelText: String? = null
    internal var submitText: String? = null
    internal var contentTextSize = 18
    internal var outSideCancelable = true
    /**
     * An ARGB colour of which SkinTimePickerView uses only the alpha. For the default, 0x60 = 96,
     * giving a dim amount of 96 / 255 ≈ 0.38.
     */
    internal var outSideColor = 0x60000000
    internal var cyclic = false
    internal var lineSpacingMultiplier = 1.6f
    internal var labels = arrayOf("", "", "", "", "", "")
    internal var centerLabel = false
    /**
     * All three are null by default. With no bounds, the picker keeps its own range, and with no
     * date it opens on today.
     */
    internal var startDate: Calendar? = null
    internal var endDate: Calendar? = null
    internal var date: Calendar? = null

    fun setType(type: BooleanArray): SkinTimePickerBuilder {
        this.type = type
        return this
    }

    fun setCancelText(text: String): SkinTimePickerBuilder {
        cancelText = text
        return this
    }

    fun setSubmitText(text: String): SkinTimePickerBuilder {
        submitText = text
        return this
    }

    fun setContentTextSize(size: Int): SkinTimePickerBuilder {
        contentTextSize = size
        return this
    }

    fun setOutSideCancelable(cancelable: Boolean): SkinTimePickerBuilder {
        outSideCancelable = cancelable
        return this
    }

    fun setOutSideColor(color: Int): SkinTimePickerBuilder {
        outSideColor = color
        return this
    }

    fun isCyclic(cyclic: Boolean): SkinTimePickerBuilder {
        this.cyclic = cyclic
        return this
    }

    fun setLineSpacingMultiplier(multiplier: Float): SkinTimePickerBuilder {
        lineSpacingMultiplier = multiplier
        return this
    }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String): SkinTimePickerBuilder {
        // The labels are stored in the same order as the parameters: year, month, day, hours,
        // minutes, seconds.
        labels = arrayOf(year, month, day, hours, mins, seconds)
        return this
    }

    fun isCenterLabel(centerLabel: Boolean): SkinTimePickerBuilder {
        this.centerLabel = centerLabel
        return this
    }

    /** 可选的日期范围 */
    fun setRangDate(startDate: Calendar?, endDate: Calendar?): SkinTimePickerBuilder {
        // Either bound may be null, which leaves that side of the picker's range unchanged.
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    /** 打开时选中的日期 */
    fun setDate(date: Calendar?): SkinTimePickerBuilder {
        this.date = date
        return this
    }

    /**
     * Each call builds a new view and a new dialog from the settings held at that moment.
     */
    fun build(): SkinTimePickerView = SkinTimePickerView(context, this, listener)

    fun interface OnTimeSelectListener {
        fun onTimeSelect(date: Date, v: View?)
    }
}
