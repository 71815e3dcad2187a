/*
 * Holds typed references to the nine views of one list layout, and offers static factories that
 * either inflate that layout or wrap a view that is already inflated. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.L, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The result is then cast to this type. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The constructor sets each view
 * once, and no view field is reassigned afterwards.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

public abstract class BaseImageListBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar baseBar;
    @androidx.annotation.NonNull
    public final ImageView actionImage;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;
    @androidx.annotation.NonNull
    public final LinearLayout headerLayout;
    @androidx.annotation.NonNull
    public final ImageView iconImage;
    @androidx.annotation.NonNull
    public final LinearLayout listLayout;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order:
     * footerLayout comes before actionImage here but after it among the fields. Swapping two views
     * of the same type, such as the three LinearLayouts, still compiles but wires the wrong view.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected BaseImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar baseBar, LinearLayout footerLayout, ImageView actionImage, LinearLayout headerLayout,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleText, ImageView
        iconImage, LinearLayout listLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseBar = baseBar;
        this.actionImage = actionImage;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    /**
     * Inflates with no parent and does not attach, so a container's layout parameters are not
     * applied to the root; the caller must add getRoot() to a parent itself.
     */
    @androidx.annotation.NonNull
    public static BaseImageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
     * layout parameters. A null root behaves like the one-argument form.
     */
    @androidx.annotation.NonNull
    public static BaseImageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BaseImageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast relies on the binding created for R.layout.L being a subclass of this type;
        // otherwise a ClassCastException is thrown here.
        return ((BaseImageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.L, root, attachToRoot, component));
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static BaseImageListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((BaseImageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.L, null, false, component));
    }

    /**
     * Wraps a view that was already inflated from R.layout.L instead of inflating a new one,
     * filling in the default component.
     */
    public static BaseImageListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseImageListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (BaseImageListBinding) bind(component, view, R.layout.L);
    }
}
