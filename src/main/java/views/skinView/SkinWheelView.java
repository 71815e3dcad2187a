/*
 * A WheelView whose outer text, center text and divider colors come from resource ids read from
 * XML. These ids are resolved again through the skin resources each time applySkin runs, so a skin
 * change recolors the wheel. The constructor reads the three ids and applies them once. applyColor
 * then looks up each nonzero id and passes the color to the matching WheelView setter.
 */
package views.skinView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;
import com.sylelix.mp.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * 使得WheelView -》可以换肤
 */
public class SkinWheelView extends WheelView implements SkinCompatSupportable {
    /**
     * Each of these three fields, including mDividerColor, holds a color resource id rather than a
     * color. A value of 0 means the matching color is left as it is.
     */
    private int mOutSideColorResId = 0;
    private int mCenterColorResId = 0;
    private int mDividerColor = 0;

    public SkinWheelView(Context context) {
        this(context, null);
    }

    public SkinWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A view built in code with no attrs keeps all three ids at 0, so applySkin changes none
        // of its colors.
        if (attrs != null) {

            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SkinWheelView, 0, 0);
            mOutSideColorResId = array.getResourceId(R.styleable.SkinWheelView_wheelview_textColorOut, 0);
            mOutSideColorResId = SkinCompatHelper.checkResourceId(mOutSideColorResId);
            mCenterColorResId = array.getResourceId(R.styleable.SkinWheelView_wheelview_textColorCenter, 0);
            mCenterColorResId = SkinCompatHelper.checkResourceId(mCenterColorResId);
            mDividerColor = array.getResourceId(R.styleable.SkinWheelView_wheelview_dividerColor,0);
            mDividerColor = SkinCompatHelper.checkResourceId(mDividerColor);
            // The array is recycled only after all three ids have been copied into fields, and it
            // must not be read afterwards.
            array.recycle();
        }
        applySkin();
    }

    private void applyColor() {
        // Each id is passed through checkResourceId again before every lookup, and any id that
        // comes back as 0 skips its color below.
        mOutSideColorResId = SkinCompatHelper.checkResourceId(mOutSideColorResId);
        mCenterColorResId = SkinCompatHelper.checkResourceId(mCenterColorResId);
        mDividerColor = SkinCompatHelper.checkResourceId(mDividerColor);
        if (mOutSideColorResId != 0) {
            int color = SkinCompatResources.getColor(getContext(), mOutSideColorResId);
            setTextColorOut(color);
        }
        if (mCenterColorResId != 0) {
            int color = SkinCompatResources.getColor(getContext(), mCenterColorResId);
            setTextColorCenter(color);
        }
        if (mDividerColor != 0) {
            int color =  SkinCompatResources.getColor(getContext(),mDividerColor);
            setDividerColor(color);
        }
    }
    @Override
    public void applySkin() {
        applyColor();
    }

    @Override
    public void setDividerColor(int dividerColor) {
        super.setDividerColor(dividerColor);
        // postInvalidate schedules a redraw so the new divider color shows, and it may be called
        // from a thread other than the UI thread.
        postInvalidate();
    }
}
