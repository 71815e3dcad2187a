/*
 * Holds typed references to the nine views of the status_page layout, among them a back view, a
 * status view, a list and a refresh layout. Callers obtain an instance through bind, for an
 * existing status_page root, or through inflate, which inflates the layout. Overloads without a
 * component fetch DataBindingUtil's default component and pass it to the deprecated forms. Those
 * forms call ViewDataBinding with the fixed status_page id and cast the result.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract; the static factories below are the only way this code yields an instance.
 */
public abstract class StatusPageBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final views.BackView backView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;

    @androidx.annotation.NonNull
    public final views.StatusView statusView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout footerLayout;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;

    @androidx.annotation.NonNull
    public final views.DinTextView amountText;

    /**
     * titleText and subtitleText are both TextViews, so swapping their positions compiles
     * unnoticed and exchanges the two fields. The parameter order also differs from the field
     * order: footerLayout follows subtitleText and refreshLayout precedes both. _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected StatusPageBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            views.BackView backView,
            androidx.recyclerview.widget.RecyclerView listView,
            android.widget.TextView titleText,
            android.widget.ImageView iconImage,
            views.StatusView statusView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.TextView subtitleText,
            android.widget.LinearLayout footerLayout,
            views.DinTextView amountText
    ) {
        // The super call has to come first. Each final field is assigned once after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.listView = listView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
    }

    /**
     * The view must be the root of an inflated status_page. The default component, possibly null,
     * goes to the overload below.
     */
    public static StatusPageBinding bind(@androidx.annotation.NonNull View view) {
        return StatusPageBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the component unchanged and casts the result, so a binding of another class for
     * status_page throws ClassCastException.
     */
    @Deprecated
    public static StatusPageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (StatusPageBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.status_page);
    }

    /**
     * Produces a detached root with no parent and no layout params from one.
     */
    @androidx.annotation.NonNull
    public static StatusPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return StatusPageBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Following LayoutInflater, a non-null root gives layout params, and attachToRoot true also
     * adds the inflated view to root.
     */
    @androidx.annotation.NonNull
    public static StatusPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return StatusPageBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the two-argument form below, each passing
     * R.layout.status_page to inflateInternal.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static StatusPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (StatusPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.status_page, root, attachToRoot, component);
    }

    /**
     * Equivalent to the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static StatusPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (StatusPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.status_page, null, false, component);
    }
}
