// Stand-in for zhpan BannerViewPager 3.5.x (com.github.zhpanvip:bannerviewpager, not served by Maven Central):
// a ViewPager2 of banner pages with a row of sliders below; it turns to the next page every
// few seconds while its lifecycle is resumed.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.drawer.DrawerProxy;
import com.zhpan.indicator.option.IndicatorOptions;

import java.util.Collections;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean playing;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // On the last page this stub jumps back to page 0 and animates backwards across
                // the banner; the library, in its default loop mode, keeps turning forward onto a
                // copy of the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.options().setSliderGap(gap);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.options().setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.options().setSliderHeight(height);
        return this;
    }

    /** Turns pages only while the lifecycle is resumed, and stops for good when it is destroyed. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycleRegistry) {
        return registerLifecycleObserver(lifecycleRegistry);
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    public void create(List<? extends T> data) {
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.options().setCurrentPosition(position);
                indicator.invalidate();
            }
        });
        refreshData(data);
        startLoop();
    }

    public void refreshData(List<? extends T> data) {
        adapter.setData(data);
        indicator.options().setPageSize(adapter.getItemCount());
        indicator.setVisibility(adapter.getItemCount() > 1 ? VISIBLE : GONE);
        indicator.requestLayout();
        viewPager.setCurrentItem(0, false);
    }

    public List<T> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }

    public void startLoop() {
        if (!playing) {
            playing = true;
            postDelayed(turnPage, INTERVAL);
        }
    }

    public void stopLoop() {
        playing = false;
        removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** The sliders below the pages. */
    private static final class Indicator extends BaseIndicatorView {
        private final DrawerProxy drawer;

        Indicator(Context context) {
            super(context, null, 0);
            drawer = new DrawerProxy(mIndicatorOptions);
            mIndicatorOptions.setNormalSliderColor(0x80FFFFFF);
            mIndicatorOptions.setCheckedSliderColor(0xFFFFFFFF);
        }

        IndicatorOptions options() {
            return mIndicatorOptions;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            DrawerProxy.MeasureResult size = drawer.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(size.getMeasureWidth(), size.getMeasureHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            drawer.onDraw(canvas);
        }
    }
}
