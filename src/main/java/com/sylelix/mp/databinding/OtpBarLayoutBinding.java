/*
 * Holds the four views of otp_bar_layout: a BaseBar, a SkinOtpView and two TextViews. Instances
 * come from inflating that layout or from binding a view already inflated from it. Component-less
 * overloads obtain DataBindingUtil.getDefaultComponent() and delegate to the component overloads.
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.otp_bar_layout.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.BaseBar;
import views.skinView.SkinOtpView;

public abstract class OtpBarLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final BaseBar titleBar;
    @androidx.annotation.NonNull
    public final TextView hintText;
    @androidx.annotation.NonNull
    public final SkinOtpView otpView;
    @androidx.annotation.NonNull
    public final TextView actionText;


    /**
     * Here otpView comes second and hintText third, unlike the field order, and each is assigned
     * by name. hintText and actionText are both TextView, so swapping those two arguments
     * compiles, and only the caller's order decides which view each name refers to.
     */
    protected OtpBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseBar titleBar, SkinOtpView otpView, TextView hintText, TextView actionText) {
        // The superclass must be initialised before any field, from the root view and the local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.otpView = otpView;
        this.hintText = hintText;
        this.actionText = actionText;
    }

    /**
     * Ends in inflateInternal with a null root and attachToRoot false, so the returned root has no
     * parent.
     */
    public static @androidx.annotation.NonNull OtpBarLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only provides its
     * layout params.
     */
    public static @androidx.annotation.NonNull OtpBarLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull OtpBarLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component
    ) {
        // Passes root and attachToRoot through unchanged with R.layout.otp_bar_layout.
        return ((OtpBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.otp_bar_layout, root, attachToRoot, component));
    }

    @Deprecated
    public static @androidx.annotation.NonNull OtpBarLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component
    ) {
        return ((OtpBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.otp_bar_layout, null, false, component));
    }

    /**
     * Binds a view already inflated from otp_bar_layout, supplying the default component.
     */
    public static OtpBarLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtpBarLayoutBinding bind(@androidx.annotation.NonNull View view,
                                           @androidx.annotation.Nullable Object component) {
        return (OtpBarLayoutBinding)ViewDataBinding.bind(component, view, R.layout.otp_bar_layout);
    }
}
