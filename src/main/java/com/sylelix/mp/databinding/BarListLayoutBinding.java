/*
 * Gives typed access to the four views of bar_list_layout: a BaseBar, a LinearLayout, a
 * RecyclerView and a TextView. It builds instances either by inflating that layout or by binding
 * an existing view. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.bar_list_layout.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import views.BaseBar;

public abstract class BarListLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BaseBar titleBar;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final RecyclerView listView;
    @androidx.annotation.NonNull
    public final TextView emptyText;


    /**
     * Arguments are assigned by name in the order titleBar, contentLayout, listView, emptyText,
     * which matches the field declarations. No two of the four share a type, so a misordered call
     * fails to compile.
     */
    protected BarListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar titleBar, LinearLayout contentLayout, RecyclerView listView, TextView emptyText) {
        // The superclass is built first from the root view and its local field count, before any
        // view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.emptyText = emptyText;
    }

    /**
     * This is equivalent to inflate(inflater, DataBindingUtil.getDefaultComponent()), which ends
     * with a null root and attachToRoot false.
     */
    public static @androidx.annotation.NonNull BarListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated root is added to root; when it is false, root only
     * provides layout params.
     */
    public static @androidx.annotation.NonNull BarListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull BarListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component
    ) {
        // Passes the caller's root and attachToRoot straight through to inflateInternal along with
        // the layout id.
        return ((BarListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bar_list_layout, root, attachToRoot, component));
    }

    @Deprecated
    public static @androidx.annotation.NonNull BarListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component
    ) {
        return ((BarListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bar_list_layout, null, false, component));
    }

    /**
     * For a view inflated from bar_list_layout elsewhere; the default component is supplied before
     * delegating.
     */
    public static BarListLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BarListLayoutBinding bind(@androidx.annotation.NonNull View view,
                                            @androidx.annotation.Nullable Object component) {
        return (BarListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.bar_list_layout);
    }
}
