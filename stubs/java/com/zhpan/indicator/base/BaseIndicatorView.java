// Stand-in for zhpan ViewPagerIndicator 1.2.x (com.github.zhpanvip:viewpagerindicator, not served by Maven Central):
// an indicator view that follows a ViewPager2's page count and current page.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.option.IndicatorOptions;

public class BaseIndicatorView extends View {
    protected IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private ViewPager2 viewPager;

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        mIndicatorOptions = options;
    }

    public void setIndicatorGap(float gap) {
        mIndicatorOptions.setSliderGap(gap);
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorOptions.setCurrentPosition(position);
                invalidate();
            }
        });
        notifyDataChanged();
    }

    /** Reads the page count and current page again from the pager. */
    public void notifyDataChanged() {
        if (viewPager != null) {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            mIndicatorOptions.setPageSize(adapter == null ? 0 : adapter.getItemCount());
            mIndicatorOptions.setCurrentPosition(viewPager.getCurrentItem());
        }
        requestLayout();
        invalidate();
    }
}
