// Stand-in for zhpan ViewPagerIndicator 1.2.x (com.github.zhpanvip:viewpagerindicator, not served by Maven Central):
// reads an indicator's layout attributes into its options.
package com.zhpan.indicator.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zhpan.indicator.R;
import com.zhpan.indicator.option.IndicatorOptions;
import com.zhpan.indicator.utils.IndicatorUtils;

public final class AttrsController {
    private AttrsController() {
    }

    public static void initAttrs(Context context, AttributeSet attrs, IndicatorOptions options) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        options.setOrientation(a.getInt(R.styleable.IndicatorView_vpi_orientation, options.getOrientation()));
        options.setSlideMode(a.getInt(R.styleable.IndicatorView_vpi_slide_mode, options.getSlideMode()));
        options.setIndicatorStyle(a.getInt(R.styleable.IndicatorView_vpi_style, options.getIndicatorStyle()));
        options.setCheckedSliderColor(a.getColor(R.styleable.IndicatorView_vpi_slider_checked_color, options.getCheckedSliderColor()));
        options.setNormalSliderColor(a.getColor(R.styleable.IndicatorView_vpi_slider_normal_color, options.getNormalSliderColor()));
        // No layout value reaches this stub, unlike the library, so the default radius always
        // applies. At density 2 that is an 8 px radius, and both slider widths become 16 px.
        float radius = a.getDimension(R.styleable.IndicatorView_vpi_slider_radius, IndicatorUtils.dp2px(8f) / 2f);
        options.setSliderWidth(radius * 2, radius * 2);
        a.recycle();
    }
}
