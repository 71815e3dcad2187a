/*
 * Exposes the views of one inflated layout to callers: a plain View, a OneDayView chart, two
 * FrameLayouts and a RecyclerView, each final and assigned once in the constructor. The static
 * factories either bind an existing view tree or inflate R.layout.A2. The forms without a
 * component argument look up DataBindingUtil's default component and pass it to the deprecated
 * overloads, which call ViewDataBinding and cast the result to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

import views.chart.OneDayView;

public abstract class OneDayChartBinding extends ViewDataBinding {

    @NonNull
    public final View placeholderView;

    @NonNull
    public final OneDayView chartView;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views arrive in positional order, and the two FrameLayout arguments share a type, so
     * swapping them compiles yet sends leftFrame and rightFrame to the wrong containers.
     */
    protected OneDayChartBinding(Object object, View view, int localFieldCount, View view2, OneDayView oneDayView, FrameLayout frameLayout, FrameLayout frameLayout2, RecyclerView recyclerView) {
        super(object, view, localFieldCount);
        this.placeholderView = view2;
        this.chartView = oneDayView;
        this.leftFrame = frameLayout;
        this.rightFrame = frameLayout2;
        this.recyclerView = recyclerView;
    }

    /**
     * Reuses a view that was already inflated from this layout; nothing new is created, and the
     * cast assumes the binding made for R.layout.A2 is of this type.
     */
    public static OneDayChartBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OneDayChartBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (OneDayChartBinding) ViewDataBinding.bind(obj, view, R.layout.A2);
    }

    @NonNull
    public static OneDayChartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OneDayChartBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OneDayChartBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (OneDayChartBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.A2, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static OneDayChartBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (OneDayChartBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.A2, null, false, obj);
    }
}
