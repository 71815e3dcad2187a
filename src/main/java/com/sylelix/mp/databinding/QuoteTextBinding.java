/*
 * Wraps one layout made of four TextViews, exposing each as a final field assigned once in the
 * constructor. Instances come from the static factories, which either bind an existing view or
 * inflate R.layout.W3. The forms without a component argument pass DataBindingUtil's default
 * component to the deprecated forms, which call ViewDataBinding and cast the result.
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

public abstract class QuoteTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * All four view arguments are TextViews and map to fields purely by position, so a reordered
     * call still compiles while mixing up textOne through textFour.
     */
    protected QuoteTextBinding(Object object, View view, int localFieldCount, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, localFieldCount);
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
    }

    public static QuoteTextBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuoteTextBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // Uses the same layout id as every inflate method in this type; obj may be null, in which
        // case no component is supplied.
        return (QuoteTextBinding) ViewDataBinding.bind(obj, view, R.layout.W3);
    }

    @NonNull
    public static QuoteTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuoteTextBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuoteTextBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (QuoteTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.W3, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static QuoteTextBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (QuoteTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.W3, null, false, obj);
    }
}
