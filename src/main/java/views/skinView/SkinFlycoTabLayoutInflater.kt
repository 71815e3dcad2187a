package views.skinView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.SlidingTabLayout
import skin.support.app.SkinLayoutInflater

/**
 * 换肤时由这里创建 FlycoTabLayout 的各种 TabLayout
 */
class SkinFlycoTabLayoutInflater : SkinLayoutInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet?): View? {
        return when (name) {
            "com.flyco.tablayout.SlidingTabLayout" -> SlidingTabLayout(context, attrs)
            "com.flyco.tablayout.CommonTabLayout" -> CommonTabLayout(context, attrs)
            "com.flyco.tablayout.SegmentTabLayout" -> SegmentTabLayout(context, attrs)
            else -> null
        }
    }
}
