/*
 * Declares the fields of a layout that holds a BaseBar toolbar, a RecyclerView, a
 * SmartRefreshLayout and a nested EmptyViewBinding, each set once by a concrete subclass's
 * constructor. The static bind and inflate overloads resolve R.layout.I through ViewDataBinding
 * and fill in DataBindingUtil's default component when it is absent. They then downcast to this
 * class, so callers work only with the abstract type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

/**
 * Holds the views of the R.layout.I layout. emptyView is itself a binding of another layout
 * rather than a single view.
 */
public abstract class BaseBarRefreshBinding extends ViewDataBinding {

    @NonNull
    public final BaseBar toolbar;
    @NonNull
    public final EmptyViewBinding emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Subclasses must pass the nested EmptyViewBinding as emptyView, not its root view.
     */
    protected BaseBarRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar toolbar, EmptyViewBinding emptyView, RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Holding the nested binding keeps the included layout's own fields reachable as emptyView
        // fields; its top view is emptyView.getRoot().
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public static BaseBarRefreshBinding bind(@NonNull View view) {
        // Forwards the default component; use this instead of the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseBarRefreshBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast succeeds only when the binding generated for the view subclasses this one;
        // otherwise ClassCastException is thrown.
        return (BaseBarRefreshBinding)bind(component, view, R.layout.I);
    }
    @NonNull
    public static BaseBarRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseBarRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
         , boolean attachToRoot) {
        // Lets the caller choose a parent and whether to attach, and forwards the default
        // component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BaseBarRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
         , boolean attachToRoot, @Nullable Object component) {
        return (BaseBarRefreshBinding)inflateInternal(inflater, R.layout.I
         , root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BaseBarRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false leaves the inflated tree detached and without parent
        // layout parameters.
        return (BaseBarRefreshBinding)inflateInternal(inflater, R.layout.I
         , null, false, component);
    }
}
