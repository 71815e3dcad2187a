/*
 * Holds typed references to the BaseBar, a RadioGroup with two RadioButtons and a LinearLayout
 * from layout R.layout.b1. Every factory method casts the result of a ViewDataBinding call made
 * with R.layout.b1, and the ones lacking a component argument pass DataBindingUtil's default
 * component before delegating.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sylelix.mp.R;

import views.BaseBar;

public abstract class RadioGroupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BaseBar baseBar;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton secondRadioButton;

    /**
     * Assignment is positional: the first RadioButton becomes radioButton and the second
     * secondRadioButton, with the LinearLayout between them in the argument list. Since both
     * buttons share a type, reordering them compiles but swaps the fields.
     */
    protected RadioGroupBinding(Object obj, View view, int i10, BaseBar baseBar, RadioButton radioButton, LinearLayout linearLayout, RadioButton radioButton2, RadioGroup radioGroup) {
        super(obj, view, i10);
        this.baseBar = baseBar;
        this.radioButton = radioButton;
        this.linearLayout = linearLayout;
        this.secondRadioButton = radioButton2;
        this.radioGroup = radioGroup;
    }

    /**
     * Only valid on a view inflated from R.layout.b1.
     */
    public static RadioGroupBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioGroupBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (RadioGroupBinding) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.b1);
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioGroupBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // z10 decides whether the root is added to viewGroup or only takes layout params from it.
        return inflateAttachedWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RadioGroupBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
        return (RadioGroupBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.b1, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static RadioGroupBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the returned root is detached.
        return (RadioGroupBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.b1, null, false, obj);
    }
}
