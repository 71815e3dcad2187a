/*
 * Gives typed access to layout R.layout.Y1, which holds a root LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a TextView named emptyText. Factories either bind an existing view or
 * inflate the layout, and the ones without a component argument pass
 * DataBindingUtil.getDefaultComponent() on. The constructor just stores the four views.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so instances come only from the static factories.
 */
public abstract class RefreshListBinding10 extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * No adapter or layout manager is set on itemList here, and a RecyclerView without them shows
     * no rows.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Nothing here switches between emptyText and itemList; this class only holds both references.
     */
    @NonNull
    public final TextView emptyText;

    protected RefreshListBinding10(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, RecyclerView itemList, SmartRefreshLayout refreshLayout,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public static RefreshListBinding10 bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding10 bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast depends on R.layout.Y1 being the layout tied to this class.
        return (RefreshListBinding10) ViewDataBinding.bind(component, view, R.layout.Y1);
    }

    @NonNull
    public static RefreshListBinding10 inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding10 inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding10 inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the root is added to a non-null parent; with false, parent
        // only supplies layout parameters.
        return (RefreshListBinding10) ViewDataBinding.inflateInternal(inflater, R.layout.Y1, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding10 inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached root with no parent layout parameters, so the caller must add it to a
        // hierarchy.
        return (RefreshListBinding10) ViewDataBinding.inflateInternal(inflater, R.layout.Y1, null, false, component);
    }
}
