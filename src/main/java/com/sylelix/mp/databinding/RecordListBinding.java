/*
 * Binds layout R.layout.i, giving final references to its five views: a RelativeLayout, a
 * RecyclerView for records and three TextView fields. bind wraps a tree inflated elsewhere;
 * inflate builds the tree from the layout. Either path ends in a ViewDataBinding call with
 * R.layout.i and a cast to this class. The component-free overloads supply DataBindingUtil's
 * default component before delegating.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelix.mp.R;

public abstract class RecordListBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final RecyclerView recordList;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final TextView amountText;

    /**
     * The base receives the component, root and count of observed fields first; the views are then
     * stored in parameter order. The three TextView parameters can be swapped without a compile
     * error, which would silently mislabel titleText, dateText and amountText.
     */
    protected RecordListBinding(Object bindingComponent, View root, int localFieldCount,
                                RelativeLayout rootLayout, TextView titleText, RecyclerView recordList, TextView dateText, TextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recordList = recordList;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    /**
     * Expects a root inflated from R.layout.i; the deprecated overload performs the lookup and
     * cast.
     */
    public static RecordListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (RecordListBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.i);
    }

    @androidx.annotation.NonNull
    public static RecordListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static RecordListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecordListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (RecordListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.i, parent, attachToParent, component);
    }

    /**
     * With a null parent and no attachment, nothing resolves the root's layout_ attributes, and
     * the caller decides where the root goes.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static RecordListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (RecordListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.i, null, false, component);
    }

}
