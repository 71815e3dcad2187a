/*
 * Declares the fields for the layout R.layout.o and the static methods that inflate or bind it.
 * titleBar is a StatusBackBinding, not a View: the concrete subclass passes in a binding for an
 * included layout, next to the tab strip and the pager. The component-less overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylelix.mp.R;

public abstract class TabPagerBinding extends ViewDataBinding {

    /**
     * Holds a nested binding object, so callers reach the included layout's own fields through it.
     */
    @NonNull
    public final StatusBackBinding titleBar;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses pass titleBar, tabLayout and viewPager in this order. Each is stored as given,
     * without a null check.
     */
    protected TabPagerBinding(Object component_, View root_, int localFieldCount_,
                              StatusBackBinding titleBar, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(component_, root_, localFieldCount_);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.o through data binding. root and attachToRoot follow the
        // LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.o, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned view is left unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.o, null, false, component);
    }

    public static TabPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding bind(@NonNull View view,
                                       @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.o.
        return (TabPagerBinding) ViewDataBinding.bind(component, view, R.layout.o);
    }
}
