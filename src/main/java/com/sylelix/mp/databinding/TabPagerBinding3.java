/*
 * Wraps layout R.layout.N7 and exposes its SlidingTabLayout2 tab strip and its ViewPager2 as final
 * fields, set once by the constructor. The static bind and inflate factories reach ViewDataBinding
 * through a component-taking overload and cast the result to this abstract type. Nothing in this
 * class connects the tab strip to the pager.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.sylelix.mp.R;

public abstract class TabPagerBinding3 extends ViewDataBinding {

    @NonNull
    public final SlidingTabLayout2 tabLayout;

    @NonNull
    public final ViewPager2 contentPager;

    /**
     * The two view arguments have distinct types, so a swapped call fails to compile;
     * _localFieldCount passes straight to ViewDataBinding.
     */
    protected TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            SlidingTabLayout2 tabLayout, ViewPager2 contentPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.contentPager = contentPager;
    }

    public static TabPagerBinding3 bind(@NonNull View view) {
        // The default component is read at call time and may be null.
        return TabPagerBinding3.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabPagerBinding3 bind(@NonNull View view, @Nullable Object component) {
        // view must come from R.layout.N7 for the cast to TabPagerBinding3 to hold.
        return (TabPagerBinding3) ViewDataBinding.bind(component, view, R.layout.N7);
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return TabPagerBinding3.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // This forwards to the deprecated overload with the default component, keeping root and
        // attachToRoot as given.
        return TabPagerBinding3.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return (TabPagerBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.N7, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The resulting tree has no parent until the caller adds getRoot() somewhere.
        return (TabPagerBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.N7, null, false, component);
    }
}
