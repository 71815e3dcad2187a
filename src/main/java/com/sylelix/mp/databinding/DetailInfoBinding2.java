/*
 * Gives typed, final references to the eighteen views of layout R.layout.I0 so callers reach them
 * without looking them up by id. An instance comes from a bind overload, which wraps a view tree
 * that already exists, or from an inflate overload, which builds the tree from the layout first.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated overloads. Only the deprecated overloads call into the ViewDataBinding base.
 * The constructor assigns every view once, so the fields keep the same objects for the life of the
 * binding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.BaseBar;
import views.DashView;
import views.DinTextView;
import views.FakeBoldTextView;
import views.PingTextView;

/**
 * Abstract, so no code can construct it with new; instances come only from the static bind and
 * inflate methods, which cast whatever the ViewDataBinding base returns for R.layout.I0.
 */
public abstract class DetailInfoBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final BaseBar titleBar;

    @androidx.annotation.NonNull
    public final DinTextView valueText1;

    @androidx.annotation.NonNull
    public final DinTextView valueText2;

    @androidx.annotation.NonNull
    public final DinTextView valueText3;

    @androidx.annotation.NonNull
    public final DashView dashView;

    @androidx.annotation.NonNull
    public final DinTextView valueText4;

    @androidx.annotation.NonNull
    public final TextView labelText1;

    @androidx.annotation.NonNull
    public final DinTextView valueText5;

    @androidx.annotation.NonNull
    public final PingTextView pingText;

    @androidx.annotation.NonNull
    public final TextView labelText2;

    @androidx.annotation.NonNull
    public final DinTextView valueText6;

    @androidx.annotation.NonNull
    public final FakeBoldTextView boldText1;

    @androidx.annotation.NonNull
    public final ImageView iconImage;

    @androidx.annotation.NonNull
    public final DinTextView valueText7;

    @androidx.annotation.NonNull
    public final TextView labelText3;

    @androidx.annotation.NonNull
    public final DinTextView valueText8;

    @androidx.annotation.NonNull
    public final DinTextView valueText9;

    @androidx.annotation.NonNull
    public final FakeBoldTextView boldText2;

    /**
     * Hands the component, the root view and the number of locally observed fields to the base,
     * which tracks those for change notifications. It then copies each view into its field by
     * position. Many parameters share a type, such as the nine DinTextView values, so swapping two
     * arguments would still compile but would wire a field to the wrong view.
     */
    protected DetailInfoBinding2(Object bindingComponent, View root, int localFieldCount,
                                 BaseBar titleBar, DinTextView valueText1, DinTextView valueText2, DinTextView valueText3, DashView dashView, DinTextView valueText4, TextView labelText1, DinTextView valueText5, PingTextView pingText, TextView labelText2, DinTextView valueText6, FakeBoldTextView boldText1, ImageView iconImage, DinTextView valueText7, TextView labelText3, DinTextView valueText8, DinTextView valueText9, FakeBoldTextView boldText2) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.dashView = dashView;
        this.valueText4 = valueText4;
        this.labelText1 = labelText1;
        this.valueText5 = valueText5;
        this.pingText = pingText;
        this.labelText2 = labelText2;
        this.valueText6 = valueText6;
        this.boldText1 = boldText1;
        this.iconImage = iconImage;
        this.valueText7 = valueText7;
        this.labelText3 = labelText3;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.boldText2 = boldText2;
    }

    /**
     * Expects the root of a view tree inflated from R.layout.I0; the cast in the two-argument
     * overload holds only when the base produces this binding type for that view.
     */
    public static DetailInfoBinding2 bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the one-argument bind still routes through it, so a change here
     * reaches every caller of bind.
     */
    @Deprecated
    public static DetailInfoBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (DetailInfoBinding2) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.I0);
    }

    @androidx.annotation.NonNull
    public static DetailInfoBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true, the new root is added to parent and the binding still returns the
     * root's views. With false, parent only lends layout parameters for the root, and the caller
     * adds the root to a container later.
     */
    @androidx.annotation.NonNull
    public static DetailInfoBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                             boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailInfoBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                             boolean attachToParent, @androidx.annotation.Nullable Object component) {
        return (DetailInfoBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.I0, parent, attachToParent, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DetailInfoBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes a null parent and false, so the root's layout_ attributes have no parent to
        // resolve against; the caller must supply layout parameters when adding the root to a
        // container.
        return (DetailInfoBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.I0, null, false, component);
    }

}
