/*
 * Holds the two views of option_list_layout, a SmartRefreshLayout and an OptionView. Instances are
 * produced by inflating that layout or binding a view from it. Overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and forward to the component overload. That
 * overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.option_list_layout.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.OptionView;

public abstract class OptionListLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final OptionView optionView;


    /**
     * The parameter order (optionView, refreshLayout) is the reverse of the field order. Because
     * the two types differ, a swapped call fails to compile rather than storing the wrong view.
     */
    protected OptionListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OptionView optionView, SmartRefreshLayout refreshLayout) {
        // The superclass is set up first with the root view and its local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.optionView = optionView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Reaches inflateInternal through the component overload with a null root and attachToRoot
     * false.
     */
    public static @androidx.annotation.NonNull OptionListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params, and attachToRoot decides whether the new view is also added to
     * it.
     */
    public static @androidx.annotation.NonNull OptionListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull OptionListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component
    ) {
        // The same layout id appears in every inflate and bind path of this class, so all of them
        // must change together if the resource is renamed.
        return ((OptionListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.option_list_layout, root, attachToRoot, component));
    }

    @Deprecated
    public static @androidx.annotation.NonNull OptionListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component
    ) {
        return ((OptionListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.option_list_layout, null, false, component));
    }

    /**
     * For a view already inflated from option_list_layout; the default component is filled in
     * before delegating.
     */
    public static OptionListLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptionListLayoutBinding bind(@androidx.annotation.NonNull View view,
                                               @androidx.annotation.Nullable Object component) {
        return (OptionListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.option_list_layout);
    }
}
