package views.skinView

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

/**
 * 底部弹出的单列滚轮选择器，点击确定后回调选中的位置
 */
class SkinOptionsPickerView<T> internal constructor(
    context: Context,
    private val builder: SkinOptionsPickerBuilder,
    private val listener: SkinOptionsPickerBuilder.OnOptionsSelectListener
) {
    private val dialog = Dialog(context)
    private val picker = NumberPicker(context)
    private var items: List<T> = emptyList()
    private var selectOption = 0

    init {
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        val cancel = TextView(context).apply {
            text = context.getString(android.R.string.cancel)
            setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
            setOnClickListener { dialog.dismiss() }
        }
        val submit = TextView(context).apply {
            text = context.getString(android.R.string.ok)
            setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
            setOnClickListener {
                selectOption = picker.value
                dialog.dismiss()
                listener.onOptionsSelect(selectOption, 0, 0, it)
            }
        }
        bar.addView(cancel)
        bar.addView(android.view.View(context), LinearLayout.LayoutParams(0, 1, 1f))
        bar.addView(submit)
        root.addView(bar)
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        picker.wrapSelectorWheel = builder.cyclic
        root.addView(picker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(Color.alpha(builder.outSideColor) / 255f)
        }
    }

    fun setPicker(items: List<T>) {
        this.items = items
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = Math.max(items.size - 1, 0)
        if (items.isNotEmpty()) {
            picker.displayedValues = items.map { it.toString() }.toTypedArray()
        }
        picker.wrapSelectorWheel = builder.cyclic
        setSelectOptions(selectOption)
    }

    fun setSelectOptions(option: Int) {
        selectOption = option
        if (option in 0..picker.maxValue) picker.value = option
    }

    fun show() {
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
