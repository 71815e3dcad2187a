/*
 * Builds a dialog from a layout and a list of view ids whose clicks go to one listener. Settings
 * are collected on the Builder; build inflates the layout, creates the dialog and wires the ids,
 * and only then do show, dismiss, isShowing and getView act on it. Before build these do nothing,
 * report false or return null. The private constructor leaves newInstance as the way in.
 */
package views

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 通用对话框：给一个布局和需要响应点击的 id，点击时回调 ViewClickListener
 */
class AllDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    fun interface ViewClickListener {
        fun onClick(view: View)
    }

    class Builder internal constructor(private val context: Context, private val themeResId: Int) {
        private var layoutRes = 0
        /**
         * Empty by default, so no clicks are wired unless ids are given.
         */
        private var clickIds = IntArray(0)
        /**
         * 0 keeps the window's own gravity.
         */
        private var gravity = 0
        private var canceledOnTouchOutside = true
        private var listener: ViewClickListener? = null
        private var dialog: AllDialog? = null
        private var contentView: View? = null

        fun setContentView(layoutRes: Int): Builder {
            this.layoutRes = layoutRes
            return this
        }

        fun addMoreViewClickListener(ids: IntArray): Builder {
            clickIds = ids
            return this
        }

        /**
         * The vararg form and the IntArray form both compile to an int[] parameter, so this one
         * needs its own JVM name.
         */
        @JvmName("addMoreViewClickListenerVararg")
        fun addMoreViewClickListener(vararg ids: Int): Builder = addMoreViewClickListener(ids)

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
            canceledOnTouchOutside = cancel
            return this
        }

        fun setOnViewClickListener(listener: ViewClickListener): Builder {
            this.listener = listener
            return this
        }

        fun build(): Builder {
            // Inflated with no parent, so root layout params are not applied.
            val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
            contentView = view
            dialog = AllDialog(context, themeResId).apply {
                setContentView(view)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                window?.let { w ->
                    if (gravity != 0) w.setGravity(gravity)
                    w.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            for (id in clickIds) {
                // Ids not found in the layout are skipped. The listener field is read at click
                // time, so a listener set after build still gets clicks.
                view.findViewById<View>(id)?.setOnClickListener { v -> listener?.onClick(v) }
            }
            // Calling build again makes a new dialog and view and drops the references to the old
            // ones.
            return this
        }

        fun getView(id: Int): View? = contentView?.findViewById(id)

        val isShowing: Boolean
            get() = dialog?.isShowing == true

        fun show() {
            dialog?.show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, themeResId: Int): Builder = Builder(context, themeResId)
    }
}
