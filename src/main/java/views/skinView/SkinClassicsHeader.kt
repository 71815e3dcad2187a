package views.skinView

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 下拉刷新的经典头部（文字和箭头），颜色由 RefreshLayout 的主题色给出
 */
class SkinClassicsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ClassicsHeader(context, attrs)
