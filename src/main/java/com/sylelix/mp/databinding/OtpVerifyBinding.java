/*
 * Holds typed references to the views of R.layout.P: a toolbar, a SkinOtpView, three TextViews and
 * a FakeBoldTextView. It also provides factories that inflate or bind that layout. Inflate
 * overloads reach ViewDataBinding.inflateInternal through the deprecated two- or four-argument
 * forms, and bind overloads reach ViewDataBinding.bind; each casts the result to this abstract
 * type. The fields are final and set once in the constructor, so the views cannot be replaced
 * after creation.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.BaseBar;
import views.FakeBoldTextView;
import views.skinView.SkinOtpView;

public abstract class OtpVerifyBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView hintText;

    @androidx.annotation.NonNull
    public final SkinOtpView otpView;

    @androidx.annotation.NonNull
    public final TextView timerText;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    @androidx.annotation.NonNull
    public final TextView noticeText;

    @androidx.annotation.NonNull
    public final FakeBoldTextView titleLabel;


    /**
     * hintText, noticeText and timerText are all TextView and arrive as the third to fifth view
     * arguments. Passing them in another order compiles but binds the wrong view to each field.
     */
    protected OtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseBar toolbar, SkinOtpView otpView, TextView hintText, TextView noticeText, TextView timerText, FakeBoldTextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.otpView = otpView;
        this.hintText = hintText;
        this.noticeText = noticeText;
        this.timerText = timerText;
        this.titleLabel = titleLabel;
    }

    @androidx.annotation.NonNull
    public static OtpVerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component rather than to the
        // three-argument one, so no parent is used.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static OtpVerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root. With
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OtpVerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (OtpVerifyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.P, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static OtpVerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Same effect as the four-argument form called with a null root and attachToRoot false.
        return (OtpVerifyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.P, null, false, component);
    }

    public static OtpVerifyBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps views that were already inflated from R.layout.P instead of inflating new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtpVerifyBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (OtpVerifyBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.P);
    }
}
