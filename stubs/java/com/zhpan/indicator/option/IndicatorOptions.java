// Stand-in for zhpan ViewPagerIndicator 1.2.x (com.github.zhpanvip:viewpagerindicator, not served by Maven Central):
// what an indicator draws: page count, current page, slider sizes, gap and colours.
package com.zhpan.indicator.option;

import com.zhpan.indicator.utils.IndicatorUtils;

/**
 * Holds an indicator's settings with fixed defaults; DrawerProxy never reads orientation, style or
 * slide mode, so they change nothing here, unlike the library, where they choose how sliders are
 * laid out and animated.
 */
public class IndicatorOptions {
    private int orientation;
    private int indicatorStyle;
    private int slideMode;
    private int normalSliderColor = 0xFFCCCCCC;
    private int checkedSliderColor = 0xFF666666;
    private float normalSliderWidth = IndicatorUtils.dp2px(8f);
    private float checkedSliderWidth = IndicatorUtils.dp2px(8f);
    private float sliderHeight;
    private float sliderGap = IndicatorUtils.dp2px(8f);
    private int pageSize;
    private int currentPosition;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public int getSlideMode() {
        return slideMode;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public void setNormalSliderColor(int normalSliderColor) {
        this.normalSliderColor = normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }

    public void setCheckedSliderColor(int checkedSliderColor) {
        this.checkedSliderColor = checkedSliderColor;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setSliderWidth(float normalSliderWidth, float checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
    }

    /** The slider height; 0 means half the normal slider width. */
    public float getSliderHeight() {
        return sliderHeight > 0 ? sliderHeight : normalSliderWidth / 2f;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
