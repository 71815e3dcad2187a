/*
 * Pairs the SlidingTabLayout and ViewPager of layout R.layout.R1 in one binding so a caller can
 * link the tab strip to the pager without looking either up. Each bind and inflate method reaches
 * ViewDataBinding with R.layout.R1 and casts the result; the forms without a component argument
 * fetch DataBindingUtil's default component first.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

public abstract class TabViewPagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The tab strip comes first and the pager second; both are kept as given.
     */
    protected TabViewPagerBinding(Object obj, View view, int i10, SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
        super(obj, view, i10);
        this.tabLayout = slidingTabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The view must be the root of an R.layout.R1 tree.
     */
    public static TabViewPagerBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabViewPagerBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (TabViewPagerBinding) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.R1);
    }

    @NonNull
    public static TabViewPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is returned detached.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabViewPagerBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // When z10 is true the root is added to viewGroup; otherwise viewGroup only provides
        // layout params.
        return inflateAttachedWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabViewPagerBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
        return (TabViewPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.R1, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static TabViewPagerBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same layout id as the other factories, so every path yields the same view structure.
        return (TabViewPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.R1, null, false, obj);
    }
}
