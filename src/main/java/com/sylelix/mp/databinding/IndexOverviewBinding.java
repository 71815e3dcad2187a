/*
 * Wraps layout R.layout.F2 and exposes twenty of its views as final fields, among them a
 * SlidingTabLayout, a NestedScrollView and several custom views from the views package. The static
 * bind and inflate factories resolve the layout through ViewDataBinding and cast the result to
 * this abstract type. Overloads without a component take DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that accept one, so R.layout.F2 appears only in those.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.NoScrollViewPager;
import views.StockMajorIndex;
import views.ViewsFlipper;

public abstract class IndexOverviewBinding extends ViewDataBinding {

    /**
     * Each of the twenty fields has a constructor parameter with the same name and type, and each
     * is assigned exactly once there; the field order and the parameter order are the same.
     */
    @NonNull
    public final ViewsFlipper noticeFlipper;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final StockMajorIndex majorIndexView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The tab strip comes from the com.flyco.tablayout library; nothing in this class links it to
     * contentPager.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final NoScrollViewPager contentPager;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Several parameters share a type: six LinearLayout, five TextView and four ImageView. Two of
     * the same type can be swapped without a compile error but would then wire the wrong view, so
     * the argument order must match the field order. _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected IndexOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewsFlipper noticeFlipper, LinearLayout headerLayout,
            ImageView arrowIcon, ImageView closeIcon, ImageView refreshIcon, StockMajorIndex majorIndexView,
            LinearLayout contentLayout,
            NestedScrollView scrollView, SlidingTabLayout tabLayout, ImageView searchIcon,
            LinearLayout leftPanel, LinearLayout rightPanel,
            TextView titleText, TextView subtitleText, TextView priceText, TextView changeText, TextView volumeText,
            NoScrollViewPager contentPager, LinearLayout bottomLayout, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeFlipper = noticeFlipper;
        this.headerLayout = headerLayout;
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.refreshIcon = refreshIcon;
        this.majorIndexView = majorIndexView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.searchIcon = searchIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.volumeText = volumeText;
        this.contentPager = contentPager;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * This reads the default component at call time and forwards to bind(view, component).
     */
    public static IndexOverviewBinding bind(@NonNull View view) {
        return IndexOverviewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndexOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to IndexOverviewBinding holds only when view is the root of a tree inflated
        // from R.layout.F2.
        return (IndexOverviewBinding) ViewDataBinding.bind(component, view, R.layout.F2);
    }

    @NonNull
    public static IndexOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The chain ends in inflateInternal with a null parent and attachToRoot false.
        return IndexOverviewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndexOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return IndexOverviewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IndexOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Per LayoutInflater, root supplies layout parameters, and attachToRoot decides whether
        // the inflated tree is also added to root.
        return (IndexOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.F2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IndexOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view gets no parent layout parameters until the caller adds it
        // somewhere.
        return (IndexOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.F2, null, false, component);
    }
}
