// Stand-in for zhpan ViewPagerIndicator 1.2.x (com.github.zhpanvip:viewpagerindicator, not served by Maven Central):
// measures and draws the sliders of an indicator in a row: the current page's slider in the
// checked width and colour, the others in the normal ones. Every style is drawn as rounded bars.
package com.zhpan.indicator.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zhpan.indicator.option.IndicatorOptions;

public class DrawerProxy {
    private IndicatorOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static class MeasureResult {
        private final int measureWidth;
        private final int measureHeight;

        MeasureResult(int measureWidth, int measureHeight) {
            this.measureWidth = measureWidth;
            this.measureHeight = measureHeight;
        }

        public int getMeasureWidth() {
            return measureWidth;
        }

        public int getMeasureHeight() {
            return measureHeight;
        }
    }

    public DrawerProxy(IndicatorOptions options) {
        this.options = options;
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        this.options = options;
    }

    public MeasureResult onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pages = options.getPageSize();
        float width = pages <= 0 ? 0 : options.getCheckedSliderWidth() + (pages - 1) * (options.getNormalSliderWidth() + options.getSliderGap());
        return new MeasureResult((int) Math.ceil(width), (int) Math.ceil(options.getSliderHeight()));
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void onDraw(Canvas canvas) {
        float x = 0;
        float height = options.getSliderHeight();
        for (int i = 0; i < options.getPageSize(); i++) {
            boolean checked = i == options.getCurrentPosition();
            float width = checked ? options.getCheckedSliderWidth() : options.getNormalSliderWidth();
            paint.setColor(checked ? options.getCheckedSliderColor() : options.getNormalSliderColor());
            canvas.drawRoundRect(new RectF(x, 0, x + width, height), height / 2f, height / 2f, paint);
            x += width + options.getSliderGap();
        }
    }
}
