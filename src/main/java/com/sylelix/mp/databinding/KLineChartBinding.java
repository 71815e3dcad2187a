/*
 * Holds typed references to the views of one inflated layout: ten TextViews, a header LinearLayout
 * and a KLineView, all final and fixed once the constructor runs. The static factories either wrap
 * a view tree that already exists (bind) or inflate the layout first (the inflate methods). The
 * forms without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated forms, each of which hands R.layout.n2 to ViewDataBinding and casts the result to
 * this type.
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

import com.sylelix.mp.R;

import views.chart.KLineView;

public abstract class KLineChartBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final KLineView kLineChart;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tenthText;

    /**
     * Arguments map to fields purely by position, and the order interleaves types: two TextViews,
     * the KLineView, two more TextViews, the LinearLayout, then six TextViews. Reordering
     * same-typed parameters still compiles but wires a field to the wrong view; localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected KLineChartBinding(Object object, View view, int localFieldCount, TextView textView, TextView textView2, KLineView kLineView, TextView textView3, TextView textView4, LinearLayout linearLayout, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        super(object, view, localFieldCount);
        this.firstText = textView;
        this.secondText = textView2;
        this.kLineChart = kLineView;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.headerLayout = linearLayout;
        this.fifthText = textView5;
        this.sixthText = textView6;
        this.seventhText = textView7;
        this.eighthText = textView8;
        this.ninthText = textView9;
        this.tenthText = textView10;
    }

    /**
     * Use when the view hierarchy is already inflated; nothing is inflated here, and the default
     * component may be null if none was set.
     */
    public static KLineChartBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KLineChartBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (KLineChartBinding) ViewDataBinding.bind(obj, view, R.layout.n2);
    }

    @NonNull
    public static KLineChartBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KLineChartBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KLineChartBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the new root is added to viewGroup; with false, viewGroup only
        // lends layout params.
        return (KLineChartBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.n2, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static KLineChartBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, so the root comes back detached and gets no
        // parent-derived layout params.
        return (KLineChartBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.n2, null, false, obj);
    }
}
