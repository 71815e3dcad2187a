/*
 * Exposes three views of one layout, a RecyclerView, a TextView and a SmartRefreshLayout, each as
 * a final field set once in the constructor. The static factories either bind an existing view or
 * inflate R.layout.I7. The variants without a component argument pass DataBindingUtil's default
 * component on to the deprecated variants, which call ViewDataBinding and cast the result to this
 * type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding14 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Each view argument has a distinct type, so a reordered call fails to compile rather than
     * wiring a field to the wrong view.
     */
    protected RefreshListBinding14(Object object, View view, int localFieldCount, RecyclerView recyclerView, TextView textView, SmartRefreshLayout smartRefreshLayout) {
        super(object, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = textView;
        this.refreshLayout = smartRefreshLayout;
    }

    public static RefreshListBinding14 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding14 bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The view passed in must already be inflated; the cast assumes the binding produced for
        // R.layout.I7 has this type.
        return (RefreshListBinding14) ViewDataBinding.bind(obj, view, R.layout.I7);
    }

    @NonNull
    public static RefreshListBinding14 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding14 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding14 inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (RefreshListBinding14) ViewDataBinding.inflateInternal(layoutInflater, R.layout.I7, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding14 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attachToParent false, the root comes back detached and without
        // parent-derived layout params.
        return (RefreshListBinding14) ViewDataBinding.inflateInternal(layoutInflater, R.layout.I7, null, false, obj);
    }
}
