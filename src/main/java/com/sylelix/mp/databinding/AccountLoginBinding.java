/*
 * Holds typed references to the views of the layout R.layout.C and offers static factories that
 * inflate that layout or wrap a view tree already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout
 * id. The result is cast to this abstract type, so the object returned must be a concrete
 * subclass. The constructor only stores the views it is handed and looks nothing up itself, so
 * callers read the public final fields instead of calling findViewById.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.AccountView;
import views.BaseBar;
import views.DinEditText;
import views.EmailView;
import views.FakeBoldTextView;
import views.PasswordView;

public abstract class AccountLoginBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final AccountView accountView;

    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;

    @androidx.annotation.NonNull
    public final EmailView emailView;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;

    @androidx.annotation.NonNull
    public final TextView hintText;

    @androidx.annotation.NonNull
    public final DinEditText inputEdit;

    @androidx.annotation.NonNull
    public final TextView noticeText;

    @androidx.annotation.NonNull
    public final PasswordView passwordView;

    /**
     * Same type as passwordView. The constructor tells the two apart only by argument position, so
     * swapping the last two arguments still compiles but swaps the fields.
     */
    @androidx.annotation.NonNull
    public final PasswordView confirmPasswordView;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final FakeBoldTextView titleLabel;


    /**
     * Subclasses must pass views in this parameter order, which differs from the field declaration
     * order. Several arguments share a type (three TextViews, two LinearLayouts, two
     * PasswordViews), so a misordered call compiles and binds the wrong view to a field.
     */
    protected AccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseBar toolbar, TextView titleText, DinEditText inputEdit, LinearLayout contentLayout, TextView hintText, TextView noticeText, LinearLayout footerLayout, FakeBoldTextView titleLabel, EmailView emailView, AccountView accountView, PasswordView passwordView, PasswordView confirmPasswordView) {
        // The component, root and local field count go to ViewDataBinding before any field is
        // assigned, because Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.noticeText = noticeText;
        this.footerLayout = footerLayout;
        this.titleLabel = titleLabel;
        this.emailView = emailView;
        this.accountView = accountView;
        this.passwordView = passwordView;
        this.confirmPasswordView = confirmPasswordView;
    }

    @androidx.annotation.NonNull
    public static AccountLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Takes the default component from DataBindingUtil and delegates to the two-argument
        // overload, so no parent view is involved.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static AccountLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. With attachToRoot false, LayoutInflater uses root only for layout
        // parameters and does not add the new view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AccountLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast assumes inflateInternal returns a binding for R.layout.C; any other binding
        // type would throw ClassCastException here.
        return (AccountLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.C, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static AccountLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy
        // itself.
        return (AccountLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.C, null, false, component);
    }

    public static AccountLoginBinding bind(@androidx.annotation.NonNull View view) {
        // For a view tree that was already inflated from R.layout.C; wraps the existing views with
        // the default component instead of creating new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountLoginBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The library call takes the component first and the view second, the reverse of this
        // method's own parameters.
        return (AccountLoginBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.C);
    }
}
