/*
 * Gives typed access to the three views of layout R.layout.v0: a BaseBar, a SlidingTabLayout and a
 * classic androidx ViewPager. Instances come from bind, which wraps an existing tree, or from
 * inflate, which builds one. Both routes reach ViewDataBinding with R.layout.v0 and cast the
 * result; the component-free overloads fill in DataBindingUtil's default component.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

import views.BaseBar;

public abstract class TabPagerBinding11 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar titleBar;

    /**
     * Built on the classic ViewPager rather than ViewPager2, so code that links the tabs to pages
     * must use this pager type.
     */
    @androidx.annotation.NonNull
    public final SlidingTabLayout tabLayout;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * Each parameter has a distinct type, so a misordered call fails to compile instead of
     * miswiring a field.
     */
    protected TabPagerBinding11(Object bindingComponent, View root, int localFieldCount,
                                BaseBar titleBar, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TabPagerBinding11 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding11 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (TabPagerBinding11) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.v0);
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding11 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TabPagerBinding11 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerBinding11 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (TabPagerBinding11) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.v0, parent, attachToParent, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabPagerBinding11 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates without a parent or attachment, so the root's layout_ attributes wait for the
        // container the caller later adds it to.
        return (TabPagerBinding11) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.v0, null, false, component);
    }

}
