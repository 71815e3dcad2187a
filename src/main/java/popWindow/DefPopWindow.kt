package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow

/**
 * 通用的确认弹窗：标题 Vi（或内容 tv_content），取消 t1，确定 M2（或 tv_sure）；按钮的响应由调用方通过 contentView 设置，
 * 取消未设置时关闭弹窗
 */
class DefPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.O6, null, false))
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        contentView.findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
    }

    /** Texts left blank are gone; of the two confirms, the one its caller listens on shows. */
    override fun onShowing() {
        for (id in intArrayOf(R.id.Vi, R.id.R2, R.id.tv_content)) contentView.findViewById<TextView>(id).let { it.isVisible = it.text.isNotEmpty() }
        val sure = contentView.findViewById<View>(R.id.tv_sure).apply { isVisible = hasOnClickListeners() }
        contentView.findViewById<View>(R.id.M2).isVisible = !sure.isVisible
    }

    /** 把 text 写到弹窗里 id 为 viewId 的文字上 */
    fun setTitle(text: String?, viewId: Int) {
        contentView.findViewById<TextView>(viewId)?.text = text ?: ""
    }
}
