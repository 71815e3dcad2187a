/*
 * Exposes the views of the market_home layout as final fields, plus headerBinding, a nested
 * binding object rather than a view. Static bind methods wrap an existing market_home root; static
 * inflate methods build one first. In both cases the work is delegated to ViewDataBinding with the
 * market_home id and a binding component. The overloads without a component pass DataBindingUtil's
 * default component. The constructor calls super and then stores each reference once.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract; callers obtain instances only through the static bind and inflate methods, which cast
 * what ViewDataBinding returns.
 */
public abstract class MarketHomeBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * Typed as EmptyViewBinding, not View. Its views are reached through this object, not
     * directly from this class.
     */
    @androidx.annotation.NonNull
    public final EmptyViewBinding headerBinding;

    @androidx.annotation.NonNull
    public final views.ViewsFlipper noticeFlipper;

    @androidx.annotation.NonNull
    public final android.widget.ImageView leftIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView rightIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView refreshIcon;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout summaryLayout;

    @androidx.annotation.NonNull
    public final views.StockMajorIndex majorIndexView;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout overlayFrame;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @androidx.annotation.NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView searchIcon;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bannerLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;

    @androidx.annotation.NonNull
    public final android.widget.TextView valueText;

    @androidx.annotation.NonNull
    public final views.MoreIndexView moreIndexView;

    @androidx.annotation.NonNull
    public final views.NoScrollViewPager pagerView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout footerLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView closeIcon;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * Twenty-one references follow _localFieldCount. Five are ImageViews, four are LinearLayouts
     * and three are TextViews, so a positional swap inside any of those groups compiles without
     * complaint and silently wires the wrong view to a field. headerBinding is the only parameter
     * typed as a binding rather than a view.
     */
    protected MarketHomeBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            EmptyViewBinding headerBinding,
            views.ViewsFlipper noticeFlipper,
            android.widget.ImageView leftIcon,
            android.widget.ImageView rightIcon,
            android.widget.ImageView refreshIcon,
            android.widget.LinearLayout summaryLayout,
            views.StockMajorIndex majorIndexView,
            android.widget.FrameLayout overlayFrame,
            androidx.recyclerview.widget.RecyclerView listView,
            com.flyco.tablayout.SlidingTabLayout tabLayout,
            android.widget.ImageView searchIcon,
            android.widget.LinearLayout bannerLayout,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.TextView valueText,
            views.MoreIndexView moreIndexView,
            views.NoScrollViewPager pagerView,
            android.widget.LinearLayout footerLayout,
            android.widget.ImageView closeIcon,
            android.widget.LinearLayout contentLayout
    ) {
        // Must precede the assignments, as Java requires. _localFieldCount reaches ViewDataBinding
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // Stored as received like the views; because the field is declared @NonNull, callers
        // dereference it without a null check.
        this.headerBinding = headerBinding;
        this.noticeFlipper = noticeFlipper;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.refreshIcon = refreshIcon;
        this.summaryLayout = summaryLayout;
        this.majorIndexView = majorIndexView;
        this.overlayFrame = overlayFrame;
        this.listView = listView;
        this.tabLayout = tabLayout;
        this.searchIcon = searchIcon;
        this.bannerLayout = bannerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.moreIndexView = moreIndexView;
        this.pagerView = pagerView;
        this.footerLayout = footerLayout;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
    }

    /**
     * The view must be the root of an inflated market_home. The default component, possibly null,
     * goes to the overload below.
     */
    public static MarketHomeBinding bind(@androidx.annotation.NonNull View view) {
        return MarketHomeBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is forwarded untouched. The cast assumes the binding produced for market_home
     * is of this class, otherwise ClassCastException.
     */
    @Deprecated
    public static MarketHomeBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (MarketHomeBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.market_home);
    }

    /**
     * Inflates with no parent, so the root view is detached and has no layout params from a
     * container.
     */
    @androidx.annotation.NonNull
    public static MarketHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return MarketHomeBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Following LayoutInflater, a non-null root supplies layout params. attachToRoot true
     * additionally adds the new view to root.
     */
    @androidx.annotation.NonNull
    public static MarketHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return MarketHomeBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The common end point for the inflate overloads, calling inflateInternal with
     * R.layout.market_home and the caller's arguments.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MarketHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (MarketHomeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.market_home, root, attachToRoot, component);
    }

    /**
     * Behaves like the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MarketHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (MarketHomeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.market_home, null, false, component);
    }
}
