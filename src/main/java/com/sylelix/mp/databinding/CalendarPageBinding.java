/*
 * Holds typed references to the views of the calendar_page layout, so callers reach them as fields
 * instead of looking them up by id. An instance comes only from the static bind or inflate
 * methods. Each method without a component argument fetches DataBindingUtil's default binding
 * component and forwards to its deprecated twin. That twin passes the fixed calendar_page id and
 * the component to ViewDataBinding and casts the result to this class. Apart from the super call,
 * the constructor only stores the views it is handed.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract, so code never constructs it directly. Instances come back, already cast, from the
 * static factories below.
 */
public abstract class CalendarPageBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final views.CalendarSelectView calendarView;

    @androidx.annotation.NonNull
    public final views.DinTextView dateText;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout endLayout;

    @androidx.annotation.NonNull
    public final views.DinTextView amountText;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout footerLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout startLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @androidx.annotation.NonNull
    public final android.view.View dividerView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView detailList;

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final views.BaseBar titleBar;

    /**
     * The view parameters arrive in a different order from the field declarations, and several
     * share a type: three LinearLayouts, two DinTextViews and two RecyclerViews. A caller passing
     * two of them in swapped positions gets no compiler error, so keep parameter order and
     * assignments aligned when editing. _localFieldCount goes unchanged to ViewDataBinding, which
     * uses it to size its tracking of observable local fields.
     */
    protected CalendarPageBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            views.BaseBar titleBar,
            views.CalendarSelectView calendarView,
            android.widget.LinearLayout startLayout,
            android.widget.LinearLayout endLayout,
            views.DinTextView dateText,
            android.view.View dividerView,
            androidx.recyclerview.widget.RecyclerView listView,
            android.widget.LinearLayout footerLayout,
            views.DinTextView amountText,
            android.widget.TextView statusText,
            android.widget.ImageView iconImage,
            androidx.recyclerview.widget.RecyclerView detailList,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // Java requires the super call first. Each final field below is then assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.calendarView = calendarView;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.dateText = dateText;
        this.dividerView = dividerView;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.detailList = detailList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The view must be the root of an inflated calendar_page, because the overload it calls fixes
     * that layout id. The default component may be null and is forwarded as-is.
     */
    public static CalendarPageBinding bind(@androidx.annotation.NonNull View view) {
        return CalendarPageBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed to ViewDataBinding.bind untouched. The cast assumes the binding
     * returned for calendar_page is of this class; any other class throws ClassCastException here.
     */
    @Deprecated
    public static CalendarPageBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (CalendarPageBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.sylelix.mp.R.layout.calendar_page);
    }

    /**
     * Inflates with no parent, so the returned root is detached and gets no layout params from a
     * container until the caller adds it to one.
     */
    @androidx.annotation.NonNull
    public static CalendarPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return CalendarPageBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * These follow LayoutInflater's rules. A non-null root with attachToRoot false only supplies
     * layout params; with attachToRoot true the new view is also added to root.
     */
    @androidx.annotation.NonNull
    public static CalendarPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return CalendarPageBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the two-argument overload below, and each calls
     * inflateInternal with R.layout.calendar_page.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static CalendarPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (CalendarPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.calendar_page, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static CalendarPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (CalendarPageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.sylelix.mp.R.layout.calendar_page, null, false, component);
    }
}
