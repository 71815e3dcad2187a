/*
 * Holds references to fourteen views of the R.layout.D0 tree as final fields, so callers reach
 * them without id lookups. Callers get instances from the static methods. bind wraps a view
 * already inflated from that layout, and inflate builds the tree first. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to the deprecated overload
 * that takes one, which casts the result of ViewDataBinding.bind or inflateInternal to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.AccountView;
import views.BaseBar;
import views.FakeBoldTextView;
import views.PasswordView;

public abstract class AccountLoginBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BaseBar bar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final AccountView accountView;

    @NonNull
    public final FakeBoldTextView boldText;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final PasswordView confirmPasswordView;

    @NonNull
    public final PasswordView newPasswordView;

    /**
     * Arguments are stored in the order given, so they must be passed in field order.
     * passwordView, confirmPasswordView and newPasswordView share one type, so swapping two of
     * them still compiles but binds the wrong views.
     */
    protected AccountLoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, LinearLayout formLayout, TextView titleText, BaseBar bar,
            TextView hintText, TextView noticeText, TextView forgotText, TextView submitText,
            FrameLayout bottomLayout, AccountView accountView, FakeBoldTextView boldText,
            PasswordView passwordView, PasswordView confirmPasswordView,
            PasswordView newPasswordView) {
        // Java requires this super call before the final fields are assigned, and each of them is
        // then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.bar = bar;
        this.hintText = hintText;
        this.noticeText = noticeText;
        this.forgotText = forgotText;
        this.submitText = submitText;
        this.bottomLayout = bottomLayout;
        this.accountView = accountView;
        this.boldText = boldText;
        this.passwordView = passwordView;
        this.confirmPasswordView = confirmPasswordView;
        this.newPasswordView = newPasswordView;
    }

    public static AccountLoginBinding2 bind(@NonNull View view) {
        // getDefaultComponent() returns null until a default component has been set, and the
        // binding is then made without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountLoginBinding2 bind(@NonNull View view, @Nullable Object component) {
        // A non-null result of another binding type would throw ClassCastException at this cast.
        return (AccountLoginBinding2) ViewDataBinding.bind(component, view, R.layout.D0);
    }

    @NonNull
    public static AccountLoginBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountLoginBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountLoginBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (AccountLoginBinding2) inflateInternal(inflater, R.layout.D0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AccountLoginBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root view detached and without layout
        // parameters from a parent.
        return (AccountLoginBinding2) inflateInternal(inflater, R.layout.D0, null, false, component);
    }
}
