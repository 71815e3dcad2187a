/*
 * Exposes five views of a list screen as final fields: a bar, a content container, a list, a
 * refresh wrapper and a status text. Static factories for R.layout.y go with them. The inflate
 * overloads without a component delegate through DataBindingUtil.getDefaultComponent() to forms
 * that call ViewDataBinding.inflateInternal. The bind overloads do the same through
 * ViewDataBinding.bind, casting the result to this type.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

public abstract class BaseListBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar baseBar;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final TextView statusText;

    /**
     * Parameter order matches field order here, so subclasses pass bar, container, list, refresh
     * layout and then status text; _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar baseBar, LinearLayout contentLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
        TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseBar = baseBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
    }

    @androidx.annotation.NonNull
    public static BaseListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static BaseListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BaseListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The object returned for R.layout.y is cast here, so that layout must map to a subclass
        // of this type, or a ClassCastException is thrown.
        return ((BaseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y, root, attachToRoot, component));
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BaseListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((BaseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y, null, false, component));
    }

    /**
     * Wraps an existing view from R.layout.y with the default component, without inflating
     * anything.
     */
    public static BaseListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (BaseListBinding) bind(component, view, R.layout.y);
    }
}
