/*
 * Wraps layout R.layout.s2 and exposes twenty-two views as final fields, including a
 * SmartRefreshLayout, a SlidingTabLayout2, two ViewPager2 and two RecyclerView. The bind factories
 * attach to an existing tree and the inflate factories create one. Each runs through a
 * component-taking overload that hands R.layout.s2 to ViewDataBinding and casts the result to this
 * abstract type. Convenience overloads supply DataBindingUtil.getDefaultComponent(), read fresh on
 * each call.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.DinTextView;
import views.FakeBoldTextView;
import views.NestedScrollableHost;
import views.chart.UpDownDistributionView;
import views.skinView.SkinIndicatorView;

public abstract class MarketDetailBinding extends ViewDataBinding {

    /**
     * This field is typed only as View, so code that needs more than View methods has to cast it.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final DinTextView priceText;

    @NonNull
    public final UpDownDistributionView distributionView;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout centerContainer;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final FrameLayout chartContainer;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FakeBoldTextView titleText;

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final SkinIndicatorView indicatorView;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final FrameLayout pagerContainer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final DinTextView changeText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SlidingTabLayout2 tabLayout;

    /**
     * viewPager and secondPager are two separate ViewPager2 instances; nothing in this class ties
     * either of them to tabLayout.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 secondPager;

    @NonNull
    public final DinTextView valueText;

    @NonNull
    public final RecyclerView detailList;

    /**
     * Many parameters share a type: six FrameLayout, three DinTextView, two LinearLayout, two
     * RecyclerView and two ViewPager2. A swap within one of these groups compiles but wires the
     * wrong view, so positional order must follow the field declarations exactly.
     * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding.
     */
    protected MarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView,
            LinearLayout summaryLayout, DinTextView priceText,
            UpDownDistributionView distributionView, FrameLayout leftContainer, FrameLayout centerContainer,
            LinearLayout infoLayout,
            FrameLayout chartContainer, RecyclerView listView, FakeBoldTextView titleText, FrameLayout tabContainer,
            SkinIndicatorView indicatorView, NestedScrollableHost scrollHost, FrameLayout pagerContainer,
            FrameLayout bottomContainer,
            DinTextView changeText, SmartRefreshLayout refreshLayout, SlidingTabLayout2 tabLayout, ViewPager2 viewPager,
            ViewPager2 secondPager, DinTextView valueText, RecyclerView detailList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.summaryLayout = summaryLayout;
        this.priceText = priceText;
        this.distributionView = distributionView;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.infoLayout = infoLayout;
        this.chartContainer = chartContainer;
        this.listView = listView;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.indicatorView = indicatorView;
        this.scrollHost = scrollHost;
        this.pagerContainer = pagerContainer;
        this.bottomContainer = bottomContainer;
        this.changeText = changeText;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.secondPager = secondPager;
        this.valueText = valueText;
        this.detailList = detailList;
    }

    public static MarketDetailBinding bind(@NonNull View view) {
        // This forwards to bind(view, component) with the default component, which is null unless
        // one was installed.
        return MarketDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of a tree inflated from R.layout.s2.
        return (MarketDetailBinding) ViewDataBinding.bind(component, view, R.layout.s2);
    }

    @NonNull
    public static MarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The chain ends in inflateInternal with a null parent and attachToRoot false.
        return MarketDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root and attachToRoot pass through unchanged, and only the component is filled in.
        return MarketDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MarketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Per LayoutInflater, root supplies layout parameters for the new tree, and attachToRoot
        // true also adds the tree to root.
        return (MarketDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.s2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MarketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned tree is detached and carries no parent layout parameters.
        return (MarketDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.s2, null, false, component);
    }
}
