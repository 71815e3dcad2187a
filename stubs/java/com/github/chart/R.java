// Stand-in for the stock-chart library com.github.chart (not published anywhere): the library's
// resource names. Its resources are in stubs/res, which build/android-res.sh merges into the
// app's, so these fields alias the app's ids.
package com.github.chart;

public final class R {
    public static final class dimen {
        public static final int chart_status_bar_height = com.sylelix.mp.R.dimen.chart_status_bar_height;
        public static final int chart_recommend_spacing = com.sylelix.mp.R.dimen.chart_recommend_spacing;
        public static final int chart_recommend_edge = com.sylelix.mp.R.dimen.chart_recommend_edge;
        public static final int chart_one_day_margin_end = com.sylelix.mp.R.dimen.chart_one_day_margin_end;
        public static final int chart_margin_end = com.sylelix.mp.R.dimen.chart_margin_end;
        public static final int chart_grid_spacing = com.sylelix.mp.R.dimen.chart_grid_spacing;
        public static final int chart_popup_margin_end = com.sylelix.mp.R.dimen.chart_popup_margin_end;
        public static final int chart_price_width_large = com.sylelix.mp.R.dimen.chart_price_width_large;
        public static final int chart_price_width_medium = com.sylelix.mp.R.dimen.chart_price_width_medium;
        public static final int chart_price_width_small = com.sylelix.mp.R.dimen.chart_price_width_small;
        public static final int chart_price_width_min = com.sylelix.mp.R.dimen.chart_price_width_min;
    }

    public static final class drawable {
        public static final int chart_highlight_dot = com.sylelix.mp.R.drawable.chart_highlight_dot;
        public static final int chart_highlight_dot_hollow = com.sylelix.mp.R.drawable.chart_highlight_dot_hollow;
    }
}
