/*
 * Holds the toolbar, two TextView-style title views and two PasswordView fields of the layout
 * R.layout.C0, and provides static factories that inflate or bind that layout. Each public factory
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.C0 and
 * casts the result to this abstract type. The constructor assigns every field exactly once after
 * calling ViewDataBinding's constructor.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.BaseBar;
import views.FakeBoldTextView;
import views.PasswordView;

public abstract class PasswordFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Same type as passwordView, so the constructor tells them apart only by position:
     * passwordView comes fourth and confirmPasswordView fifth among the views.
     */
    @androidx.annotation.NonNull
    public final PasswordView confirmPasswordView;

    @androidx.annotation.NonNull
    public final PasswordView passwordView;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final FakeBoldTextView titleLabel;


    /**
     * The order is toolbar, titleText, titleLabel, passwordView, confirmPasswordView, which
     * differs from the field declaration order. Subclasses must follow the parameters.
     */
    protected PasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseBar toolbar, TextView titleText, FakeBoldTextView titleLabel, PasswordView passwordView, PasswordView confirmPasswordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.titleLabel = titleLabel;
        this.passwordView = passwordView;
        this.confirmPasswordView = confirmPasswordView;
    }

    @androidx.annotation.NonNull
    public static PasswordFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root view is detached until the caller adds it
        // somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PasswordFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // A null root is allowed; attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PasswordFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast fails with ClassCastException if inflateInternal returns a binding of another
        // class.
        return (PasswordFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.C0, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PasswordFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (PasswordFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.C0, null, false, component);
    }

    public static PasswordFormBinding bind(@androidx.annotation.NonNull View view) {
        // For views already inflated from R.layout.C0; wraps them with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordFormBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The library method takes the component before the view, the reverse of this method's
        // parameters.
        return (PasswordFormBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.C0);
    }
}
