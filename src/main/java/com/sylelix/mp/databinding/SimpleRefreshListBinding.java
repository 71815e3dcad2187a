/*
 * Gives typed access to layout R.layout.l2: a root LinearLayout, a title TextView, a RecyclerView
 * and a SmartRefreshLayout. Static factories either wrap an already inflated view or inflate the
 * layout, substituting DataBindingUtil.getDefaultComponent() when no component is given. The
 * constructor stores each view in a final field.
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
 * Abstract, so instances come only from the factories below.
 */
public abstract class SimpleRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * This class sets no adapter or layout manager on itemList and attaches no listener to
     * refreshLayout; it only exposes them.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected SimpleRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView titleText, RecyclerView itemList,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    public static SimpleRefreshListBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleRefreshListBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.l2.
        return (SimpleRefreshListBinding) ViewDataBinding.bind(component, view, R.layout.l2);
    }

    @NonNull
    public static SimpleRefreshListBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component, which may be null if none has been
        // set.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleRefreshListBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SimpleRefreshListBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true and a non-null parent, the root is added to parent; with false,
        // parent only supplies layout parameters.
        return (SimpleRefreshListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.l2, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static SimpleRefreshListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false yields a detached root that the caller must attach itself.
        return (SimpleRefreshListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.l2, null, false, component);
    }
}
