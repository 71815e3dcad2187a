/*
 * Maps the fully qualified XML tag names of the custom skinnable views to their constructors, so
 * the skin library's inflater creates them directly. Any other name returns null, meaning this
 * inflater does not create that view.
 */
package views.skinView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import skin.support.app.SkinLayoutInflater

/**
 * 自定义的可换肤控件由这里直接创建，换肤时随之刷新
 */
class SkinViewInflater : SkinLayoutInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet?): View? {
        return when (name) {
            "views.skinView.SkinTextView" -> SkinTextView(context, attrs)
            "views.skinView.SkinSwitchButton" -> SkinSwitchButton(context, attrs)
            "views.skinView.SkinOtpView" -> SkinOtpView(context, attrs)
            "views.skinView.SkinWheelView" -> SkinWheelView(context, attrs)
            else -> null
        }
    }
}
