// Stand-in for skin-support 4.x (not served by Maven Central): remembers a view's background
// resource and sets it again from the current skin.
package skin.support.widget;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper {
    private final View view;
    private int backgroundResId = SkinCompatHelper.INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            backgroundResId = SkinCompatHelper.checkResourceId(a.getResourceId(0, SkinCompatHelper.INVALID_ID));
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = SkinCompatHelper.checkResourceId(resId);
        applySkin();
    }

    public void applySkin() {
        if (backgroundResId == SkinCompatHelper.INVALID_ID) {
            return;
        }
        // Unlike skin-support, this stub does not save the view's padding before setting the
        // background or restore it afterwards. A drawable with padding of its own therefore
        // replaces the view's padding here.
        String type = view.getResources().getResourceTypeName(backgroundResId);
        if ("color".equals(type)) {
            view.setBackground(new ColorDrawable(SkinCompatResources.getColor(view.getContext(), backgroundResId)));
        } else {
            view.setBackground(SkinCompatResources.getDrawable(view.getContext(), backgroundResId));
        }
    }
}
