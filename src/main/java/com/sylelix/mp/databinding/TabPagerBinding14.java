/*
 * Holds final references to a BaseBar, a SlidingTabLayout and a ViewPager from one layout,
 * assigned once in the constructor. Instances come from the static factories: bind for an existing
 * view tree, and the inflate methods to build it from R.layout.j. The methods lacking a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding and cast the result.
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

import views.BaseBar;

public abstract class TabPagerBinding14 extends ViewDataBinding {

    @NonNull
    public final BaseBar barView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager pager;

    /**
     * The three view arguments have distinct types, so the compiler rejects a reordered call;
     * localFieldCount goes unchanged to ViewDataBinding.
     */
    protected TabPagerBinding14(Object object, View view, int localFieldCount, BaseBar baseBar, SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
        super(object, view, localFieldCount);
        this.barView = baseBar;
        this.tabLayout = slidingTabLayout;
        this.pager = viewPager;
    }

    /**
     * Nothing is inflated here; the default component may be null if none was set on
     * DataBindingUtil.
     */
    public static TabPagerBinding14 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding14 bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (TabPagerBinding14) ViewDataBinding.bind(obj, view, R.layout.j);
    }

    @NonNull
    public static TabPagerBinding14 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding14 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding14 inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent true adds the root to viewGroup; false keeps it detached, using viewGroup
        // only for layout params.
        return (TabPagerBinding14) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding14 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (TabPagerBinding14) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j, null, false, obj);
    }
}
