/*
 * Wraps a layout with two TextViews, exposed as final fields assigned once in the constructor. The
 * static factories bind an existing view or inflate R.layout.I6. Those without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call ViewDataBinding and cast the result to this type.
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

import com.sylelix.mp.R;

public abstract class TwoTextBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Both view arguments are TextViews, so swapping them compiles but exchanges textOne and
     * textTwo.
     */
    protected TwoTextBinding3(Object object, View view, int localFieldCount, TextView textView, TextView textView2) {
        super(object, view, localFieldCount);
        this.textOne = textView;
        this.textTwo = textView2;
    }

    public static TwoTextBinding3 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextBinding3 bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // Expects a view already inflated from R.layout.I6; obj may be null, meaning no component
        // is supplied.
        return (TwoTextBinding3) ViewDataBinding.bind(obj, view, R.layout.I6);
    }

    @NonNull
    public static TwoTextBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoTextBinding3 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding3 inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (TwoTextBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.I6, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding3 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Returns a detached root: the parent is null and attachToParent is false, so the caller
        // adds it to a hierarchy.
        return (TwoTextBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.I6, null, false, obj);
    }
}
