/*
 * Binds layout R.layout.C7, handing callers twelve TextView fields and one LinearLayout, rowOne,
 * as direct references. Static bind wraps an existing tree and static inflate creates one. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward, so
 * only the component-taking overloads reach ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

public abstract class InfoGridBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView textOne;

    @androidx.annotation.NonNull
    public final TextView textTwo;

    @androidx.annotation.NonNull
    public final TextView textThree;

    @androidx.annotation.NonNull
    public final TextView textFour;

    @androidx.annotation.NonNull
    public final LinearLayout rowOne;

    @androidx.annotation.NonNull
    public final TextView textFive;

    @androidx.annotation.NonNull
    public final TextView textSix;

    @androidx.annotation.NonNull
    public final TextView textSeven;

    @androidx.annotation.NonNull
    public final TextView textEight;

    @androidx.annotation.NonNull
    public final TextView textNine;

    @androidx.annotation.NonNull
    public final TextView textTen;

    @androidx.annotation.NonNull
    public final TextView textEleven;

    @androidx.annotation.NonNull
    public final TextView textTwelve;

    /**
     * rowOne sits fifth among the views, between textFour and textFive; callers must pass views in
     * this exact sequence because twelve of the thirteen share the TextView type and a swap would
     * not be caught.
     */
    protected InfoGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
        LinearLayout rowOne, TextView textFive, TextView textSix, TextView textSeven,
        TextView textEight, TextView textNine, TextView textTen, TextView textEleven,
        TextView textTwelve) {
        // Passes the root and local field count up first so the base binding is set up before the
        // view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.rowOne = rowOne;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
    }

    public static InfoGridBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoGridBinding bind(@androidx.annotation.NonNull View view,
        @androidx.annotation.Nullable Object component) {
        // The layout id tells the mapper which binding to build; bind on the root of any other
        // layout does not give an InfoGridBinding.
        return (InfoGridBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.C7);
    }

    @androidx.annotation.NonNull
    public static InfoGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static InfoGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, false) uses parent only to compute layout parameters,
        // so the caller adds getRoot() to a parent later.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static InfoGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.C7, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static InfoGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable Object component) {
        // Equivalent to the four-argument inflate with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.C7, null, false, component);
    }
}
