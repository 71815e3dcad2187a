/*
 * Wraps layout R.layout.m2: a nested binding for an included part, a RecyclerView, and a
 * SmartRefreshLayout. All are final and assigned once by the constructor. Callers get instances
 * from bind, for an existing view tree, or from inflate, which builds the tree. The short
 * overloads supply DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with R.layout.m2.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding12 extends androidx.databinding.ViewDataBinding {

    /**
     * Unlike the other fields this is a binding object, not a view; the included part's own views
     * are reached through its fields, and its root through getRoot().
     */
    @androidx.annotation.NonNull
    public final EmptyViewBinding headerBar;

    @androidx.annotation.NonNull
    public final RecyclerView contentList;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Takes the nested binding ready-made and stores it alongside the two views; this class does
     * not create it.
     */
    protected RefreshListBinding12(Object bindingComponent, View root, int localFieldCount,
                                   EmptyViewBinding headerBar, RecyclerView contentList, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerBar = headerBar;
        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
    }

    public static RefreshListBinding12 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding12 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (RefreshListBinding12) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.m2);
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding12 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RefreshListBinding12 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding12 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (RefreshListBinding12) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.m2, parent, attachToParent, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RefreshListBinding12 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Detached inflation: no parent resolves the root's layout_ attributes, so the caller
        // supplies layout parameters on attach.
        return (RefreshListBinding12) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.m2, null, false, component);
    }

}
