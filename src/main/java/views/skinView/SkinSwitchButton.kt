/*
 * A SwitchCompat that takes part in skin changes. Its text helper reloads the label colour from
 * the current skin, and applySkin then refreshes the drawable state and redraws. backColor reads
 * and writes trackTintList directly, so it always reports the track tint currently set.
 */
package views.skinView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import skin.support.widget.SkinCompatSupportable
import skin.support.widget.SkinCompatTextHelper

/**
 * 可换肤的开关，backColor 是轨道的颜色；换肤时重新着色
 */
class SkinSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr), SkinCompatSupportable {
    // The label's colour resource, set again from the current skin.
    private val textHelper = SkinCompatTextHelper(this).apply { loadFromAttributes(attrs, defStyleAttr) }

    var backColor: ColorStateList?
        get() = trackTintList
        set(value) {
            trackTintList = value
        }

    override fun applySkin() {
        textHelper.applySkin()
        refreshDrawableState()
        invalidate()
    }
}
