// Stand-in for skin-support 4.x (not served by Maven Central): remembers a TextView's text colour
// resources and sets them again from the current skin; a text colour the code sets replaces the remembered one.
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatTextHelper {
    private final TextView view;
    private int textColorResId = SkinCompatHelper.INVALID_ID;
    private int textColorHintResId = SkinCompatHelper.INVALID_ID;
    private boolean applying;

    public SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Only the two text colours are read here, while skin-support's text helper also skins
        // compound drawables such as drawableLeft.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textColor, android.R.attr.textColorHint}, defStyleAttr, 0);
        try {
            textColorResId = SkinCompatHelper.checkResourceId(a.getResourceId(0, SkinCompatHelper.INVALID_ID));
            textColorHintResId = SkinCompatHelper.checkResourceId(a.getResourceId(1, SkinCompatHelper.INVALID_ID));
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetTextColor() {
        if (!applying) {
            textColorResId = SkinCompatHelper.INVALID_ID;
        }
    }

    public void applySkin() {
        applying = true;
        if (textColorResId != SkinCompatHelper.INVALID_ID && isColor(textColorResId)) {
            view.setTextColor(SkinCompatResources.getColorStateList(view.getContext(), textColorResId));
        }
        if (textColorHintResId != SkinCompatHelper.INVALID_ID && isColor(textColorHintResId)) {
            view.setHintTextColor(SkinCompatResources.getColorStateList(view.getContext(), textColorHintResId));
        }
        applying = false;
    }

    private boolean isColor(int resId) {
        return "color".equals(view.getResources().getResourceTypeName(resId));
    }
}
