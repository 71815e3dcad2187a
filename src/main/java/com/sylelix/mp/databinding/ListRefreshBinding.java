/*
 * Declares the typed view references of the list_refresh layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.list_refresh, and every bind overload ends in ViewDataBinding.bind with the same id,
 * using the default component when none is given. The library then builds the concrete subclass,
 * whose constructor fills these final fields exactly once.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;

/**
 * Abstract, so only a subclass matched to the layout is ever created; callers reach the views
 * through the public final fields.
 */
public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final BaseBar baseBar ;
    @NonNull
    public final RecyclerView recyclerView ;
    @NonNull
    public final SmartRefreshLayout refreshLayout ;
    @NonNull
    public final ImageView iconOne ;
    @NonNull
    public final LinearLayout panelOne ;
    @NonNull
    public final ImageView iconTwo ;
    @NonNull
    public final LinearLayout panelTwo ;
    @NonNull
    public final ImageView iconThree ;
    @NonNull
    public final LinearLayout panelThree ;

    /**
     * Subclasses pass each view already cast from the layout. super must receive the root and
     * field count first, then each final field is set once.
     */
    protected ListRefreshBinding(Object bindingComponent, View root, int localFieldCount
        , BaseBar baseBar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ImageView iconOne
        , LinearLayout panelOne
        , ImageView iconTwo
        , LinearLayout panelTwo
        , ImageView iconThree
        , LinearLayout panelThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this. baseBar  = baseBar;
        this. recyclerView  = recyclerView;
        this. refreshLayout  = refreshLayout;
        this. iconOne  = iconOne;
        this. panelOne  = panelOne;
        this. iconTwo  = iconTwo;
        this. panelTwo  = panelTwo;
        this. iconThree  = iconThree;
        this. panelThree  = panelThree;
    }

    @NonNull
    public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which fixes a null root and no attaching, so the
        // returned tree has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose the parent and whether to attach; the default component fills in
        // the last argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The return type drives the cast, which holds only if the binding built for
        // R.layout.list_refresh extends this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_refresh, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Fixed null root and false attach, matching the one-argument form.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_refresh, null, false, bindingComponent);
    }

    public static ListRefreshBinding bind(@NonNull  View view) {
        // Builds a binding over a view already inflated from list_refresh, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListRefreshBinding bind(@NonNull  View view, @Nullable Object bindingComponent) {
         // The explicit cast succeeds only when the library's binding for R.layout.list_refresh is
         // a ListRefreshBinding.
         return (ListRefreshBinding)bind(bindingComponent, view, R.layout.list_refresh);
    }

}
