/*
 * Gives typed access to the views of the app_bar_list_layout resource and builds instances by
 * inflating that layout or by binding a view already inflated from it. All four inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.app_bar_list_layout. Both bind overloads
 * end in ViewDataBinding.bind with the same id. Any overload without a component argument first
 * fetches DataBindingUtil.getDefaultComponent() and passes it on. Either route yields an instance
 * whose thirteen view fields are set once in the protected constructor and never reassigned, since
 * they are final.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AppBarListLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final AppBarLayout appBar;
    @androidx.annotation.NonNull
    public final TextView firstText;
    @androidx.annotation.NonNull
    public final TextView secondText;
    @androidx.annotation.NonNull
    public final TextView thirdText;
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final FrameLayout fragmentContainer;
    @androidx.annotation.NonNull
    public final RecyclerView topListView;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView tabText;
    @androidx.annotation.NonNull
    public final TextView footerText;
    @androidx.annotation.NonNull
    public final RecyclerView bottomListView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;


    /**
     * The parameter order differs from the field declaration order, and each argument is stored by
     * name. A caller must follow this parameter order: the eighth view argument becomes
     * refreshLayout, and the fourth becomes subtitleText.
     */
    protected AppBarListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, TextView titleText, ConstraintLayout contentLayout
        , TextView subtitleText, RecyclerView topListView, TextView tabText
        , FrameLayout fragmentContainer, SmartRefreshLayout refreshLayout, TextView firstText
        , TextView secondText, TextView thirdText, RecyclerView bottomListView
        , TextView footerText) {
        // The superclass must be constructed first. It receives the root view and the count of
        // local observable fields it tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.topListView = topListView;
        this.tabText = tabText;
        this.fragmentContainer = fragmentContainer;
        this.refreshLayout = refreshLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.bottomListView = bottomListView;
        this.footerText = footerText;
    }

    /**
     * This is the shortest route. It delegates to the two-argument component overload, which
     * inflates with a null root and attachToRoot false, so the returned root view has no parent
     * yet.
     */
    public static @androidx.annotation.NonNull AppBarListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this when the future parent is known. root supplies the layout params for the inflated
     * root, and with attachToRoot true the view is also added to root.
     */
    public static @androidx.annotation.NonNull AppBarListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull AppBarListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object component
    ) {
        // R.layout.app_bar_list_layout fixes which resource is inflated, so this binding type and
        // that layout id must stay paired.
        return ((AppBarListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_list_layout, root, attachToRoot, component));
    }

    @Deprecated
    public static @androidx.annotation.NonNull AppBarListLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component
    ) {
        // With root null and attachToRoot false, the inflater has no parent to take layout params
        // from, so any params the caller wants must be set when the view is added later.
        return ((AppBarListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_list_layout, null, false, component));
    }

    /**
     * Takes a view already inflated from app_bar_list_layout rather than inflating a new one, and
     * delegates with the default component.
     */
    public static AppBarListLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarListLayoutBinding bind(@androidx.annotation.NonNull View view,
                                               @androidx.annotation.Nullable Object component) {
        // The layout id tells the library which layout the view came from, and the result is cast
        // to this class.
        return (AppBarListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.app_bar_list_layout);
    }
}
