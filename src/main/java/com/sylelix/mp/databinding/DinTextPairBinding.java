/*
 * Gives typed access to the two plain TextView fields and the one DinTextView in layout
 * R.layout.G6. Callers obtain it through bind on an already inflated view or through inflate, and
 * each overload without a component argument passes DataBindingUtil's default component to the one
 * that takes it.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.DinTextView;

public abstract class DinTextPairBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView textOne;

    @androidx.annotation.NonNull
    public final TextView textTwo;

    @androidx.annotation.NonNull
    public final DinTextView dinText;

    /**
     * dinText is typed as DinTextView rather than TextView, so the subclass must supply that exact
     * view class; the two TextView arguments are positional, and swapping them would cross the
     * fields without a compile error.
     */
    protected DinTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textOne, TextView textTwo, DinTextView dinText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.dinText = dinText;
    }

    public static DinTextPairBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DinTextPairBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // Only a view tree inflated from R.layout.G6 yields a binding that this cast accepts.
        return (DinTextPairBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.G6);
    }

    @androidx.annotation.NonNull
    public static DinTextPairBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DinTextPairBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Leaves root and attachToRoot to LayoutInflater; the tree is added to a parent only when
        // root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DinTextPairBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.G6, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DinTextPairBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.G6, null, false, component);
    }
}
