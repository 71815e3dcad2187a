package views.skinView

import android.content.Context
import android.view.View

/**
 * 单列选项选择器的参数，build 出 SkinOptionsPickerView
 */
class SkinOptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {
    internal var lineSpacingMultiplier = 1.6f
    internal var outSideColor = 0x60000000
    internal var contentTextSize = 18
    internal var cyclic = false

    fun setLineSpacingMultiplier(multiplier: Float): SkinOptionsPickerBuilder {
        lineSpacingMultiplier = multiplier
        return this
    }

    fun setOutSideColor(color: Int): SkinOptionsPickerBuilder {
        outSideColor = color
        return this
    }

    fun setContentTextSize(size: Int): SkinOptionsPickerBuilder {
        contentTextSize = size
        return this
    }

    fun setCyclic(cyclic1: Boolean, cyclic2: Boolean, cyclic3: Boolean): SkinOptionsPickerBuilder {
        cyclic = cyclic1
        return this
    }

    fun <T> build(): SkinOptionsPickerView<T> = SkinOptionsPickerView(context, this, listener)

    /** 确定时回调选中的各列位置；这里只有第一列 */
    fun interface OnOptionsSelectListener {
        fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
    }
}
