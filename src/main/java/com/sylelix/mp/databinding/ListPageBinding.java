/*
 * Keeps typed handles to the title bar, content layout, hint text, list and refresh layout of the
 * list_page layout. The static bind and inflate methods fill in the default binding component when
 * none is given. They then delegate to ViewDataBinding with the fixed list_page id and cast the
 * result to this class.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ListPageBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView hintText;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final views.BaseBar titleBar;

    /**
     * The five view parameters all have different types, so putting two of them in the wrong order
     * fails type checking as long as the arguments carry their declared types. _localFieldCount is
     * passed to ViewDataBinding unchanged.
     */
    protected ListPageBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            views.BaseBar titleBar,
            android.widget.LinearLayout contentLayout,
            android.widget.TextView hintText,
            androidx.recyclerview.widget.RecyclerView listView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The view must be the root of an inflated list_page. The default component, which may be
     * null, is forwarded.
     */
    public static ListPageBinding bind(@androidx.annotation.NonNull View view) {
        return ListPageBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever ViewDataBinding.bind returns for list_page; a binding of another class makes
     * the cast throw ClassCastException.
     */
    @Deprecated
    public static ListPageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ListPageBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.list_page);
    }

    /**
     * Returns a detached root with no parent and no layout params taken from one.
     */
    @androidx.annotation.NonNull
    public static ListPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return ListPageBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root sets the layout params. attachToRoot true also adds the inflated view to
     * root, following LayoutInflater.
     */
    @androidx.annotation.NonNull
    public static ListPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return ListPageBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The shared end point of the inflate overloads, calling inflateInternal with
     * R.layout.list_page.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ListPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ListPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.list_page, root, attachToRoot, component);
    }

    /**
     * Equivalent to the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ListPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ListPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.list_page, null, false, component);
    }
}
