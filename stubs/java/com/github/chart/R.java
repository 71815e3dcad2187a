// Stand-in for the stock-chart library com.github.chart (not published anywhere): the library's
// resource names. The stand-in has no resources of its own (no res/), so these are plain values
// that name no resource of the app: Resources lookups of them fail until the app's resources
// provide them and these fields alias those.
package com.github.chart;

public final class R {
    public static final class dimen {
        public static final int chart_status_bar_height = 0x7e030000;
        public static final int chart_recommend_spacing = 0x7e030001;
        public static final int chart_recommend_edge = 0x7e030002;
        public static final int chart_one_day_margin_end = 0x7e030003;
        public static final int chart_margin_end = 0x7e030004;
        public static final int chart_grid_spacing = 0x7e030005;
        public static final int chart_popup_margin_end = 0x7e030006;
        public static final int chart_price_width_large = 0x7e030007;
        public static final int chart_price_width_medium = 0x7e030008;
        public static final int chart_price_width_small = 0x7e030009;
        public static final int chart_price_width_min = 0x7e03000a;
    }

    public static final class drawable {
        public static final int chart_highlight_dot = 0x7e040000;
        public static final int chart_highlight_dot_hollow = 0x7e040001;
    }
}
