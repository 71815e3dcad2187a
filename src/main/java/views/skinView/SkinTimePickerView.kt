/*
 * Builds a dialog anchored to the bottom of the screen, holding a cancel/confirm bar above a
 * platform DatePicker. Everything is configured once, from the builder's texts, date range,
 * initial date, outside-touch setting and dim setting. Confirm copies the picker's year, month and
 * day into a cleared Calendar, dismisses the dialog and then passes the date and the tapped view
 * to the listener; cancel only dismisses. Nothing appears until show is called.
 */
package views.skinView

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

/**
 * 底部弹出的年月日选择器，日期限制在 builder 给出的范围内，点击确定后回调所选日期
 */
class SkinTimePickerView internal constructor(
    context: Context,
    builder: SkinTimePickerBuilder,
    private val listener: SkinTimePickerBuilder.OnTimeSelectListener
) {
    private val dialog = Dialog(context)
    private val datePicker = DatePicker(context)

    init {
        val density = context.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        val cancel = TextView(context).apply {
            text = builder.cancelText ?: context.getString(android.R.string.cancel)
            // The vertical padding is three quarters of the side padding: at density 2, that is 32
            // px at the sides and 24 px at the top and bottom.
            setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4)
            setOnClickListener { dialog.dismiss() }
        }
        val submit = TextView(context).apply {
            text = builder.submitText ?: context.getString(android.R.string.ok)
            setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4)
            setOnClickListener {
                val selected = Calendar.getInstance()
                // clear() zeroes every field, so the Date passed on is midnight of the chosen day
                // in the default time zone.
                selected.clear()
                selected.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
                dialog.dismiss()
                listener.onTimeSelect(selected.time, it)
            }
        }
        bar.addView(cancel)
        // This weight-1 spacer takes up the free width, which pushes confirm against the right
        // edge.
        bar.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        bar.addView(submit)
        root.addView(bar)
        // The range bounds are applied before updateDate sets the initial day.
        builder.startDate?.let { datePicker.minDate = it.timeInMillis }
        builder.endDate?.let { datePicker.maxDate = it.timeInMillis }
        // Without a date from the builder, the picker opens on the current date.
        val date = builder.date ?: Calendar.getInstance()
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        root.addView(datePicker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Only the alpha of outSideColor is used: 0x60000000 gives 96 / 255 ≈ 0.38 dim.
            setDimAmount(Color.alpha(builder.outSideColor) / 255f)
        }
    }

    fun show(withDialog: Boolean) {
        dialog.show()
        // The window layout is set after show so that the dialog fills the screen's width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
