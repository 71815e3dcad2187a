/*
 * Wraps the two views of the refresh_list4 layout, a RecyclerView and a SmartRefreshLayout, in
 * typed final fields. Callers get an instance from bind, for a view already inflated from
 * refresh_list4, or from inflate, which inflates the layout itself. Overloads lacking a component
 * argument pass DataBindingUtil's default component on. The deprecated overloads delegate to
 * ViewDataBinding and cast the result.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RefreshListBinding4 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The two view parameters have different types, so passing them in the wrong order fails type
     * checking. _localFieldCount goes to ViewDataBinding as-is.
     */
    protected RefreshListBinding4(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView listView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The view must be the root of an inflated refresh_list4; the default component, possibly
     * null, is forwarded.
     */
    public static RefreshListBinding4 bind(@androidx.annotation.NonNull View view) {
        return RefreshListBinding4.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind, which throws ClassCastException if the binding
     * returned for refresh_list4 is of another class.
     */
    @Deprecated
    public static RefreshListBinding4 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (RefreshListBinding4)androidx.databinding.ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.refresh_list4);
    }

    /**
     * The root comes back detached, without a parent or layout params from one.
     */
    @androidx.annotation.NonNull
    public static RefreshListBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return RefreshListBinding4.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root provides layout params. With attachToRoot true the inflated view is also
     * added to it, per LayoutInflater.
     */
    @androidx.annotation.NonNull
    public static RefreshListBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return RefreshListBinding4.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate paths end here or in the overload below, each passing R.layout.refresh_list4 to
     * inflateInternal.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (RefreshListBinding4)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.refresh_list4, root, attachToRoot, component);
    }

    /**
     * Equivalent to the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding4 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (RefreshListBinding4)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.refresh_list4, null, false, component);
    }
}
