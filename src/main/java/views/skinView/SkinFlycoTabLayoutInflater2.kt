package views.skinView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.flyco.tablayout.SlidingTabLayout2
import skin.support.app.SkinLayoutInflater

/**
 * 换肤时由这里创建配合 ViewPager2 的 SlidingTabLayout2
 */
class SkinFlycoTabLayoutInflater2 : SkinLayoutInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet?): View? {
        return when (name) {
            "com.flyco.tablayout.SlidingTabLayout2" -> SlidingTabLayout2(context, attrs)
            else -> null
        }
    }
}
