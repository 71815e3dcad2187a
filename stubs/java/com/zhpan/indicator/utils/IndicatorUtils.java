// Stand-in for zhpan ViewPagerIndicator 1.2.x (com.github.zhpanvip:viewpagerindicator, not served by Maven Central):
// unit conversion.
package com.zhpan.indicator.utils;

import android.content.res.Resources;

public final class IndicatorUtils {
    private IndicatorUtils() {
    }

    public static float dp2px(float dpValue) {
        return dpValue * Resources.getSystem().getDisplayMetrics().density;
    }
}
