package popWindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.sylelix.mp.R
import razerdp.basepopup.BasePopupWindow

/**
 * 通用的确认弹窗：标题 Vi，取消 t1，确定 M2；按钮的响应由调用方通过 contentView 设置
 */
class DefPopWindow(mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.O6, null, false))
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
    }

    /** 把 text 写到弹窗里 id 为 viewId 的文字上 */
    fun setTitle(text: String?, viewId: Int) {
        contentView.findViewById<TextView>(viewId)?.text = text ?: ""
    }
}
