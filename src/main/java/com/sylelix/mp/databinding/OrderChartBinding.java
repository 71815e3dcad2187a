/*
 * Exposes the views of layout R.layout.X6 as final typed fields: text and image views, many
 * DinTextView fields, a PingTextView, and an OrderFiveDayView held in chartView. Callers get an
 * instance from bind on an already inflated tree or from inflate, and the overloads without a
 * component argument supply DataBindingUtil's default component before delegating. Nothing here
 * writes text or data to the views; callers set them through these fields after obtaining the
 * binding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.DinTextView;
import views.PingTextView;
import views.chart.OrderFiveDayView;

public abstract class OrderChartBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final DinTextView valueOne;

    @androidx.annotation.NonNull
    public final DinTextView valueTwo;

    @androidx.annotation.NonNull
    public final DinTextView valueThree;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * chartView is the only field typed as OrderFiveDayView, so the view at this position in the
     * layout must be of that class for the subclass to pass it.
     */
    @androidx.annotation.NonNull
    public final OrderFiveDayView chartView;

    @androidx.annotation.NonNull
    public final DinTextView valueFour;

    @androidx.annotation.NonNull
    public final DinTextView valueFive;

    @androidx.annotation.NonNull
    public final ImageView iconOne;

    @androidx.annotation.NonNull
    public final TextView textOne;

    @androidx.annotation.NonNull
    public final TextView textTwo;

    @androidx.annotation.NonNull
    public final DinTextView valueSix;

    @androidx.annotation.NonNull
    public final PingTextView pingText;

    @androidx.annotation.NonNull
    public final TextView textThree;

    @androidx.annotation.NonNull
    public final TextView textFour;

    @androidx.annotation.NonNull
    public final TextView textFive;

    @androidx.annotation.NonNull
    public final TextView textSix;

    @androidx.annotation.NonNull
    public final ImageView iconTwo;

    @androidx.annotation.NonNull
    public final DinTextView valueSeven;

    @androidx.annotation.NonNull
    public final DinTextView valueEight;

    @androidx.annotation.NonNull
    public final DinTextView valueNine;

    @androidx.annotation.NonNull
    public final DinTextView valueTen;

    @androidx.annotation.NonNull
    public final DinTextView valueEleven;

    /** The estimated fee of the position, in the account currency. */
    @androidx.annotation.NonNull
    public final DinTextView feeText;

    /**
     * Twenty-four views arrive in a fixed order mixing LinearLayout, DinTextView, TextView,
     * ImageView, PingTextView and OrderFiveDayView; type checks catch a swap only across different
     * types, so two DinTextView, TextView or ImageView arguments in the wrong slots would compile
     * and bind the wrong views.
     */
    protected OrderChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, DinTextView valueOne, DinTextView valueTwo,
        DinTextView valueThree, TextView titleText, OrderFiveDayView chartView,
        DinTextView valueFour, DinTextView valueFive, ImageView iconOne, TextView textOne,
        TextView textTwo, DinTextView valueSix, PingTextView pingText, TextView textThree,
        TextView textFour, TextView textFive, TextView textSix, ImageView iconTwo,
        DinTextView valueSeven, DinTextView valueEight, DinTextView valueNine,
        DinTextView valueTen, DinTextView valueEleven, DinTextView feeText) {
        // _localFieldCount is forwarded unchanged; the base class uses it to size its observer
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.titleText = titleText;
        this.chartView = chartView;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.valueSix = valueSix;
        this.pingText = pingText;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.iconTwo = iconTwo;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.feeText = feeText;
    }

    public static OrderChartBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderChartBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The cast relies on the mapper producing an OrderChartBinding for R.layout.X6; pass the
        // root view of that layout, not one of its children.
        return (OrderChartBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.X6);
    }

    @androidx.annotation.NonNull
    public static OrderChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static OrderChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true needs a non-null root for the tree to be added; with a null root the
        // tree stays detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OrderChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        // Every inflate path ends here or in the two-argument form; inflateInternal inflates
        // R.layout.X6 and binds the result in one step.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.X6, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OrderChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // With no parent given, callers must add the returned binding's root view to the hierarchy
        // themselves.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.X6, null, false, component);
    }
}
