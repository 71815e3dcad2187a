/*
 * Abstract data-binding holder for the R.layout.V layout that exposes thirteen views as public
 * final fields and offers static bind and inflate factories. The constructor only stores views
 * handed in by a concrete subclass. Every factory goes through ViewDataBinding.bind or
 * inflateInternal with R.layout.V, uses DataBindingUtil's default component when the caller gives
 * none, and downcasts the result to this type, so callers never need the subclass name.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.AccountView;
import views.BackView;
import views.PasswordView;
import views.StatusView;

public abstract class AccountPasswordBinding2 extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final BackView backView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final StatusView statusView;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AccountView accountView;
    @NonNull
    public final FrameLayout statusFrame;
    @NonNull
    public final PasswordView passwordView;
    /**
     * Views arrive by position, and several share a type: five TextViews and two LinearLayouts. A
     * subclass that swaps two of them still compiles but puts the wrong view in a field, so follow
     * this parameter order, not the field declaration order.
     */
    protected AccountPasswordBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView, LinearLayout headerLayout, TextView titleText
        , BackView backView, TextView firstText, TextView secondText, TextView thirdText
        , FrameLayout statusFrame, StatusView statusView, TextView footerText
        , LinearLayout footerLayout, PasswordView passwordView, AccountView accountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.backView = backView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.statusFrame = statusFrame;
        this.statusView = statusView;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.passwordView = passwordView;
        this.accountView = accountView;
    }
    public static AccountPasswordBinding2 bind(@NonNull View view) {
        // Passes on whatever component is registered as the default with DataBindingUtil; prefer
        // this overload to the deprecated one below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountPasswordBinding2 bind(@NonNull View view, @Nullable Object component) {
        // If the binding generated for the view is not an AccountPasswordBinding2, this cast
        // throws ClassCastException.
        return (AccountPasswordBinding2)bind(component, view, R.layout.V);
    }
    @NonNull
    public static AccountPasswordBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountPasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
         , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountPasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
         , boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
        // supplies layout parameters. Either way the binding wraps the inflated layout.
        return (AccountPasswordBinding2)inflateInternal(inflater, R.layout.V
         , root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AccountPasswordBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false gives a detached tree without parent layout parameters, so the
        // caller must add getRoot() to a parent itself.
        return (AccountPasswordBinding2)inflateInternal(inflater, R.layout.V
         , null, false, component);
    }
}
