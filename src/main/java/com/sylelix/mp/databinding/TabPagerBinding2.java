/*
 * Ties a BaseBar, a SlidingTabLayout, a FrameLayout and a ViewPager from layout R.layout.b0 into
 * one object so they can be wired to each other without id lookups. All factory paths finish in a
 * ViewDataBinding call with R.layout.b0 and a cast, and the ones without a component argument use
 * DataBindingUtil's default component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.BaseBar;

public abstract class TabPagerBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BaseBar baseBar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are stored by position; tabLayout precedes frameLayout here although the fields
     * are declared the other way round.
     */
    protected TabPagerBinding2(Object obj, View view, int i10, BaseBar baseBar, SlidingTabLayout slidingTabLayout, FrameLayout frameLayout, ViewPager viewPager) {
        super(obj, view, i10);
        this.baseBar = baseBar;
        this.tabLayout = slidingTabLayout;
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
    }

    /**
     * Requires a view inflated from R.layout.b0.
     */
    public static TabPagerBinding2 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding2 bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (TabPagerBinding2) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.b0);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent, leaving the root detached.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding2 inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // z10 true attaches the root to viewGroup; false keeps it detached but gives it
        // viewGroup's layout params.
        return inflateAttachedWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding2 inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
        return (TabPagerBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.b0, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding2 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes null and false, so a root from this path must be added to a parent by the caller.
        return (TabPagerBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.b0, null, false, obj);
    }
}
