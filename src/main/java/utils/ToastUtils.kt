/*
 * Shows a centered short toast built from a custom layout with a message and an optional icon. The
 * layout and its two child views are inflated once and reused. A single Toast is created on the
 * first show and kept until cancel clears it.
 */
package utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import app.MyApplication
import com.sylelix.mp.R

object ToastUtils {

    private var toast: Toast? = null

    private val messageViewLazy = lazy {
        createMessageView()
    }

    private val layoutViewLazy = lazy {
        createLayoutView()
    }

    private val imageViewLazy = lazy { createImageView() }
    private val imageView: ImageView
        get() = imageViewLazy.value

    private val layoutView: View
        get() = layoutViewLazy.value

    private val messageView: TextView
        get() = messageViewLazy.value


    private fun createImageView(): ImageView {
        // Looked up inside the shared layout, so the first access to imageView inflates
        // layoutView.
        return layoutView.findViewById<ImageView>(R.id.J7)
    }

    @JvmStatic
    fun show(msg: String?) {
        showToast(msg, false)
    }

    @JvmStatic
    fun showToast(msg: String?, empty: Boolean) {
        // When empty is true, the icon shows and the message width is capped at dpToPx(125f).
        // Otherwise the icon is hidden and the width is the screen width minus 125.
        if (empty) {
            messageView.maxWidth = StockUtils.dpToPx(125f)
            imageView.setImageResource(R.drawable.eb)
            imageView.visibility = View.VISIBLE
        } else {
            messageView.maxWidth = StockUtils.getScreenWidth() - 125
            imageView.visibility = View.GONE
        }
        messageView.text = msg

        if (toast == null) {
            // Built only on the first show after startup or after cancel, using the application
            // context. Later calls reuse it and change only the shared views.
            toast = Toast(MyApplication.getContext())
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.duration = Toast.LENGTH_SHORT
            toast?.view = layoutView
        }
        toast?.show()
    }

    @JvmStatic
    fun showToastWithIcon(msg: String?, empty: Boolean, @DrawableRes resId: Int) {
        if (empty) {
            messageView.maxWidth = StockUtils.dpToPx(125f)
            imageView.setImageResource(resId)
            imageView.visibility = View.VISIBLE
        } else {
            messageView.maxWidth = StockUtils.getScreenWidth() - 125
            imageView.visibility = View.GONE
        }
        messageView.text = msg

        if (toast == null) {
            toast = Toast(MyApplication.getContext())
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.duration = Toast.LENGTH_SHORT
            toast?.view = layoutView
        }
        toast?.show()
    }

    private fun createLayoutView(): View {
        return LayoutInflater.from(MyApplication.getContext())
            .inflate(R.layout.F7, null, false)
    }

    private fun createMessageView(): TextView {
        return layoutView.findViewById<TextView>(R.id.Rj)
    }

    fun cancel() {
        // Clearing the reference makes the next show build a fresh Toast, while the inflated views
        // stay cached.
        toast?.cancel()
        toast = null
    }
}
