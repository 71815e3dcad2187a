/*
 * Declares the view fields for the layout R.layout.O and the static methods that produce a binding
 * for it. The protected constructor stores each view once, in parameter order, into a public final
 * field that callers read directly. inflate passes the layout id to
 * ViewDataBinding.inflateInternal, and bind passes an existing view to ViewDataBinding.bind. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import views.BaseBar;
import views.DinTextView;
import views.PingTextView;

public abstract class PingSummaryBinding extends ViewDataBinding {

    /**
     * The only field typed as BaseBar; the concrete subclass must pass a view of that type here.
     */
    @NonNull
    public final BaseBar toolbar;

    /**
     * Takes a PingTextView, not a plain TextView, so the view at this position must be that type.
     */
    @NonNull
    public final PingTextView pingText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final DinTextView valueOne;

    @NonNull
    public final DinTextView valueTwo;

    @NonNull
    public final DinTextView valueThree;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final FrameLayout chartFrame;

    @NonNull
    public final DinTextView minValue;

    @NonNull
    public final DinTextView maxValue;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final DinTextView avgValue;

    @NonNull
    public final DinTextView lossValue;

    @NonNull
    public final DinTextView jitterValue;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final DinTextView sentValue;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    protected PingSummaryBinding(Object component_, View root_, int localFieldCount_,
                                 BaseBar toolbar, PingTextView pingText, TextView titleText,
                                 TextView subtitleText, DinTextView valueOne, DinTextView valueTwo,
                                 DinTextView valueThree, TextView unitText, FrameLayout chartFrame,
                                 DinTextView minValue, DinTextView maxValue, FrameLayout footerFrame,
                                 TextView emptyText, SmartRefreshLayout refreshLayout,
                                 DinTextView avgValue, DinTextView lossValue, DinTextView jitterValue,
                                 TextView hintText, DinTextView sentValue, TextView labelOne,
                                 TextView labelTwo) {
        // The base is built first with the root and the count of observable fields. The view
        // fields are assigned afterwards.
        super(component_, root_, localFieldCount_);
        this.toolbar = toolbar;
        this.pingText = pingText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.unitText = unitText;
        this.chartFrame = chartFrame;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.footerFrame = footerFrame;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.avgValue = avgValue;
        this.lossValue = lossValue;
        this.jitterValue = jitterValue;
        this.hintText = hintText;
        this.sentValue = sentValue;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @NonNull
    public static PingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component-taking form with the default component, inflating with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PingSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. When root is non-null, it supplies the
        // layout parameters even if the view is not attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // R.layout.O selects the inflated layout, and the binding type comes from data binding's
        // mapping for that id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.O, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the inflated view is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.O, null, false, component);
    }

    public static PingSummaryBinding bind(@NonNull View view) {
        // The view must come from R.layout.O for the lookup to yield this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PingSummaryBinding bind(@NonNull View view,
                                          @Nullable Object component) {
        // The cast assumes the binding for R.layout.O is a PingSummaryBinding.
        return (PingSummaryBinding) ViewDataBinding.bind(component, view, R.layout.O);
    }
}
