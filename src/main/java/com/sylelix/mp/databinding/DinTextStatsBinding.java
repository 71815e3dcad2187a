/*
 * Wraps layout R.layout.P3 and exposes six DinTextView fields, valueText1 to valueText6, and the
 * TextView labelText. bind attaches to a tree that already exists, inflate builds the tree from
 * the layout first, and both routes finish in ViewDataBinding with DataBindingUtil's default
 * component unless the caller supplies one.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.DinTextView;

public abstract class DinTextStatsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final DinTextView valueText1;

    @androidx.annotation.NonNull
    public final DinTextView valueText2;

    @androidx.annotation.NonNull
    public final DinTextView valueText3;

    @androidx.annotation.NonNull
    public final DinTextView valueText4;

    @androidx.annotation.NonNull
    public final DinTextView valueText5;

    @androidx.annotation.NonNull
    public final DinTextView valueText6;

    @androidx.annotation.NonNull
    public final TextView labelText;

    /**
     * Field values follow the parameter order exactly, valueText1 through valueText6 and then
     * labelText; since six arguments share one type, any reordering in the subclass call would
     * shift values into the wrong fields without a compile error.
     */
    protected DinTextStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DinTextView valueText1, DinTextView valueText2, DinTextView valueText3,
        DinTextView valueText4, DinTextView valueText5, DinTextView valueText6,
        TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.labelText = labelText;
    }

    public static DinTextStatsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DinTextStatsBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // component may be null; that is what the one-argument bind passes when no default
        // component has been set.
        return (DinTextStatsBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.P3);
    }

    @androidx.annotation.NonNull
    public static DinTextStatsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DinTextStatsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Component-free entry for inflating into a parent. Example: inflate(inflater, parent,
        // true) adds the new tree to parent and still returns this binding, not parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DinTextStatsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.P3, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DinTextStatsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Detached form: with no parent, the root layout parameters from the XML are not applied
        // until the caller adds the tree somewhere.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.P3, null, false, component);
    }
}
