/*
 * Holds the six views of layout R.layout.y6 as final fields: four plain TextViews and two
 * DinTextViews. The protected constructor stores them, so instances exist only through a subclass,
 * reached by the static factories. bindView wraps an inflated view, and inflateView inflates a new
 * one. Factories without a binding component supply the default one and delegate to the deprecated
 * overloads, which call ViewDataBinding and cast.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.DinTextView;

public abstract class SixTextBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView secondText;

    @androidx.annotation.NonNull
    public final TextView thirdText;

    @androidx.annotation.NonNull
    public final DinTextView firstDinText;

    @androidx.annotation.NonNull
    public final DinTextView secondDinText;

    @androidx.annotation.NonNull
    public final TextView fourthText;

    /**
     * The parameter order interleaves types, with fourthText after the two DinTextViews. The
     * subclass must pass the views in this order. The four TextView slots are not type-checked
     * against each other.
     */
    protected SixTextBinding(Object bindingComponent, View view, int localFieldCount, TextView firstText, TextView secondText,
                             TextView thirdText, DinTextView firstDinText, DinTextView secondDinText,
                             TextView fourthText) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstDinText = firstDinText;
        this.secondDinText = secondDinText;
        this.fourthText = fourthText;
    }

    /**
     * Only valid for a view from R.layout.y6. The cast to SixTextBinding fails if data binding
     * returns a different binding for the view.
     */
    public static SixTextBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SixTextBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return ((SixTextBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.y6));
    }

    @androidx.annotation.NonNull
    public static SixTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflateView(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true and viewGroup is non-null, the inflated root becomes a child of
     * viewGroup.
     */
    @androidx.annotation.NonNull
    public static SixTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                             @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateView(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SixTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                             @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return ((SixTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.y6, viewGroup, attachToParent, bindingComponent));
    }

    /**
     * Equivalent to the four-argument form with a null parent and false, so the root is created
     * detached and without parent layout params.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static SixTextBinding inflateView(@androidx.annotation.NonNull LayoutInflater layoutInflater,
                                             @androidx.annotation.Nullable Object bindingComponent) {
        return ((SixTextBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.y6, null, false,
                bindingComponent));
    }
}
