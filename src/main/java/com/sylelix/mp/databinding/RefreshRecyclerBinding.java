/*
 * Gives typed access to the four views of the refresh_recycler layout: a root LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView. Instances come from the static bind method,
 * for an already-inflated refresh_recycler root, or from inflate, which creates one. Each overload
 * without a component argument supplies DataBindingUtil's default component. The deprecated forms
 * hand everything to ViewDataBinding and cast the result to this class.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RefreshRecyclerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView emptyText;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The parameter order (rootLayout, listView, refreshLayout, emptyText) differs from the field
     * declaration order, so match parameters by name, not by position, when editing. The four view
     * types are all different, so a swap between them fails type checking. _localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    protected RefreshRecyclerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            android.widget.LinearLayout rootLayout,
            androidx.recyclerview.widget.RecyclerView listView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * The view must be the root of an inflated refresh_recycler. The default component, which may
     * be null, is forwarded.
     */
    public static RefreshRecyclerBinding bind(@androidx.annotation.NonNull View view) {
        return RefreshRecyclerBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through untouched. A binding of another class for refresh_recycler
     * would make the cast throw ClassCastException.
     */
    @Deprecated
    public static RefreshRecyclerBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (RefreshRecyclerBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.refresh_recycler);
    }

    /**
     * The returned root is detached: no parent and no layout params from one.
     */
    @androidx.annotation.NonNull
    public static RefreshRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return RefreshRecyclerBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Per LayoutInflater, a non-null root supplies layout params. attachToRoot true also adds the
     * new view to root.
     */
    @androidx.annotation.NonNull
    public static RefreshRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return RefreshRecyclerBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The common end point of the inflate overloads, calling inflateInternal with
     * R.layout.refresh_recycler.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (RefreshRecyclerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.refresh_recycler, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshRecyclerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (RefreshRecyclerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.refresh_recycler, null, false, component);
    }
}
