/*
 * Gives typed access to the views of refresh_list_layout, including a SmartRefreshLayout around a
 * RecyclerView and an included layout exposed as an EmptyViewBinding. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.refresh_list_layout. Overloads that lack a component argument first fetch
 * DataBindingUtil.getDefaultComponent(). The protected constructor fills the nine final fields
 * once.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView backImage;
    @androidx.annotation.NonNull
    public final LinearLayout headerLayout;
    /**
     * includedLayout is held as an EmptyViewBinding rather than a View, so the included layout's
     * own views are reached through that object's fields.
     */
    @androidx.annotation.NonNull
    public final EmptyViewBinding includedLayout;
    @androidx.annotation.NonNull
    public final RecyclerView listView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * backImage, emptyImage and closeImage share the type ImageView, and headerLayout,
     * bottomLayout and footerLayout share LinearLayout. A misordered constructor call among those
     * still compiles.
     */
    @androidx.annotation.NonNull
    public final ImageView emptyImage;
    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;
    @androidx.annotation.NonNull
    public final ImageView closeImage;
    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;


    /**
     * The parameter order matches the field declarations one for one. For example, the fifth view
     * argument is refreshLayout and the ninth is footerLayout.
     */
    protected RefreshListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage, LinearLayout headerLayout, EmptyViewBinding includedLayout
        , RecyclerView listView, SmartRefreshLayout refreshLayout, ImageView emptyImage
        , LinearLayout bottomLayout, ImageView closeImage, LinearLayout footerLayout) {
        // The superclass must be initialised with the root view and local field count before the
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.includedLayout = includedLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyImage = emptyImage;
        this.bottomLayout = bottomLayout;
        this.closeImage = closeImage;
        this.footerLayout = footerLayout;
    }

    /**
     * Reaches inflateInternal through the component overload with a null root and attachToRoot
     * false.
     */
    public static @androidx.annotation.NonNull RefreshListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params, and attachToRoot decides whether the inflated view is added to
     * it immediately.
     */
    public static @androidx.annotation.NonNull RefreshListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull RefreshListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object component
    ) {
        // Forwards root and attachToRoot unchanged along with R.layout.refresh_list_layout.
        return ((RefreshListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list_layout, root, attachToRoot, component));
    }

    @Deprecated
    public static @androidx.annotation.NonNull RefreshListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component
    ) {
        // With no parent, the inflated root gets no layout params from a container until it is
        // added later.
        return ((RefreshListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.refresh_list_layout, null, false, component));
    }

    /**
     * For a view already inflated from refresh_list_layout; the default component is supplied
     * before delegating.
     */
    public static RefreshListLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListLayoutBinding bind(@androidx.annotation.NonNull View view,
                                                @androidx.annotation.Nullable Object component) {
        // The layout id lets the library match the view to this binding, and the result is cast to
        // RefreshListLayoutBinding.
        return (RefreshListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.refresh_list_layout);
    }
}
