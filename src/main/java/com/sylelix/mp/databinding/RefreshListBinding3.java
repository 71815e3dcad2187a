/*
 * Holds a toolbar, a LinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView from the
 * layout R.layout.c0, with static factories that inflate or bind it. Public overloads add
 * DataBindingUtil's default component and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this abstract
 * type. All five fields are final and set once in the constructor, so callers read them directly
 * after creation.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

public abstract class RefreshListBinding3 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;

    @androidx.annotation.NonNull
    public final TextView emptyText;

    /**
     * The list widget itself; this binding holds no adapter or layout manager for it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView listView;

    /**
     * Refresh container from the scwang smart refresh library; this binding only stores the
     * reference and sets no listeners on it.
     */
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;


    /**
     * Views arrive as toolbar, contentLayout, listView, refreshLayout, emptyText. That differs
     * from the field declaration order, and subclasses must follow the parameters.
     */
    protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount, BaseBar toolbar, LinearLayout contentLayout, RecyclerView listView, SmartRefreshLayout refreshLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Default-component path with no parent, so the new root starts detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false it only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast requires inflateInternal to return a binding made for R.layout.c0.
        return (RefreshListBinding3)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.c0, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return (RefreshListBinding3)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.c0, null, false, component);
    }

    public static RefreshListBinding3 bind(@androidx.annotation.NonNull View view) {
        // Wraps an existing view tree from R.layout.c0 instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding3 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (RefreshListBinding3)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.c0);
    }
}
