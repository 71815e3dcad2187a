/*
 * Gives typed access to the thirty views of the home_layout_2 resource, from tab strips, a view
 * pager and a refresh layout to several price and balance texts. The protected constructor assigns
 * each view once to a final field. Callers obtain instances through the static inflate and bind
 * overloads. Those overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.home_layout_2. The ones without a component argument first obtain
 * DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BackView;
import views.DinTextView;
import views.MotionEventViewPager;
import views.PingTextView;
import views.StatusView;
import views.ViewsFlipper;

public abstract class HomeLayoutBinding2 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BackView backButton;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ImageView logoImage;
    @androidx.annotation.NonNull
    public final ImageView closeImage;
    @androidx.annotation.NonNull
    public final StatusView statusView;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final FrameLayout containerLayout;
    @androidx.annotation.NonNull
    public final MotionEventViewPager viewPager;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * tabLayout and secondTabLayout share the type SlidingTabLayout, so swapping their constructor
     * arguments still compiles. The same holds for pingText and pingValueText, and for the four
     * DinTextView fields.
     */
    @androidx.annotation.NonNull
    public final SlidingTabLayout tabLayout;
    @androidx.annotation.NonNull
    public final SlidingTabLayout secondTabLayout;
    @androidx.annotation.NonNull
    public final ImageView arrowImage;
    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final PingTextView pingValueText;
    @androidx.annotation.NonNull
    public final PingTextView pingText;
    @androidx.annotation.NonNull
    public final GridLayout gridLayout;
    @androidx.annotation.NonNull
    public final DinTextView balanceText;
    /**
     * rootView is a plain View field filled from its own constructor argument. It is separate from
     * the _root handed to the superclass, and nothing here ties the two together.
     */
    @androidx.annotation.NonNull
    public final View rootView;
    @androidx.annotation.NonNull
    public final DinTextView amountText;
    @androidx.annotation.NonNull
    public final ViewsFlipper flipper;
    @androidx.annotation.NonNull
    public final DinTextView priceText;
    @androidx.annotation.NonNull
    public final DinTextView totalText;
    @androidx.annotation.NonNull
    public final LinearLayout headerLayout;
    @androidx.annotation.NonNull
    public final TextView tvLatestPrice;
    @androidx.annotation.NonNull
    public final TextView tvChgGain;
    /**
     * switchAnchor, ipoView, skeletonLayer and preClosePanel are typed only as View. Callers can
     * change visibility or layout through them but need a cast for anything more specific.
     */
    @androidx.annotation.NonNull
    public final View switchAnchor;
    @androidx.annotation.NonNull
    public final TextView tvMarketStatus;
    @androidx.annotation.NonNull
    public final View ipoView;
    @androidx.annotation.NonNull
    public final View skeletonLayer;
    @androidx.annotation.NonNull
    public final View preClosePanel;


    /**
     * Thirty view arguments arrive in an order unlike the field declarations, and each is assigned
     * by name. For example, balanceText is fifth here but seventeenth among the fields, and
     * viewPager is twenty-second here but eighth among the fields. Only the caller's argument
     * order decides which view each field ends up holding.
     */
    protected HomeLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView, BackView backButton, ImageView logoImage, GridLayout gridLayout
        , DinTextView balanceText, PingTextView pingText, ImageView arrowImage
        , FrameLayout containerLayout, ImageView closeImage, StatusView statusView
        , SmartRefreshLayout refreshLayout, SlidingTabLayout tabLayout
        , SlidingTabLayout secondTabLayout, FrameLayout frameLayout, PingTextView pingValueText, TextView titleText
        , LinearLayout footerLayout, DinTextView amountText, ViewsFlipper flipper
        , DinTextView priceText, DinTextView totalText,
        MotionEventViewPager viewPager, LinearLayout headerLayout, TextView tvLatestPrice, TextView tvChgGain,
        View switchAnchor, TextView tvMarketStatus, View ipoView, View skeletonLayer, View preClosePanel) {
        // The superclass must be initialised before the fields, with the root view and the number
        // of local observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.gridLayout = gridLayout;
        this.balanceText = balanceText;
        this.pingText = pingText;
        this.arrowImage = arrowImage;
        this.containerLayout = containerLayout;
        this.closeImage = closeImage;
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.secondTabLayout = secondTabLayout;
        this.frameLayout = frameLayout;
        this.pingValueText = pingValueText;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.flipper = flipper;
        this.priceText = priceText;
        this.totalText = totalText;
        this.viewPager = viewPager;
        this.headerLayout = headerLayout;
        this.tvLatestPrice = tvLatestPrice;
        this.tvChgGain = tvChgGain;
        this.switchAnchor = switchAnchor;
        this.tvMarketStatus = tvMarketStatus;
        this.ipoView = ipoView;
        this.skeletonLayer = skeletonLayer;
        this.preClosePanel = preClosePanel;
    }

    /**
     * Delegates to the component overload with the default component. That overload inflates with
     * a null root and attachToRoot false, so the result is detached.
     */
    public static @androidx.annotation.NonNull HomeLayoutBinding2 inflate(
        @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only lends its
     * layout params.
     */
    public static @androidx.annotation.NonNull HomeLayoutBinding2 inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull HomeLayoutBinding2 inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component
    ) {
        // Forwards the caller's root and attachToRoot unchanged to inflateInternal together with
        // R.layout.home_layout_2.
        return ((HomeLayoutBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.home_layout_2, root, attachToRoot, component));
    }

    @Deprecated
    public static @androidx.annotation.NonNull HomeLayoutBinding2 inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component
    ) {
        // A null root means no layout params are applied to the inflated root until it is added to
        // a parent.
        return ((HomeLayoutBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.home_layout_2, null, false, component));
    }

    /**
     * Binds a view that was already inflated from home_layout_2 instead of inflating again.
     */
    public static HomeLayoutBinding2 bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeLayoutBinding2 bind(@androidx.annotation.NonNull View view,
                                          @androidx.annotation.Nullable Object component) {
        // The layout id lets the library match the view to this binding, and the result is cast to
        // HomeLayoutBinding2.
        return (HomeLayoutBinding2)ViewDataBinding.bind(component, view, R.layout.home_layout_2);
    }
}
