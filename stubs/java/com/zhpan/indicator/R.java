// Stand-in for zhpan ViewPagerIndicator 1.2.x (com.github.zhpanvip:viewpagerindicator, not served by Maven Central):
// the library's resource names. The stand-in has no resources of its own: the attribute ids below
// name no attribute (package 0x7e does not exist), so reading them always gives the caller's
// default.
package com.zhpan.indicator;

public final class R {
    public static final class styleable {
        public static final int[] IndicatorView = {0x7e020000, 0x7e020001, 0x7e020002, 0x7e020003, 0x7e020004, 0x7e020005};
        public static final int IndicatorView_vpi_orientation = 0;
        public static final int IndicatorView_vpi_slide_mode = 1;
        public static final int IndicatorView_vpi_slider_checked_color = 2;
        public static final int IndicatorView_vpi_slider_normal_color = 3;
        public static final int IndicatorView_vpi_slider_radius = 4;
        public static final int IndicatorView_vpi_style = 5;
    }
}
