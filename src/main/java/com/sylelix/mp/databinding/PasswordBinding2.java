/*
 * Gives typed access to four views of one layout: two TextViews, a FakeBoldTextView and a
 * PasswordView, each final and set once by the constructor. Callers get an instance from the
 * static factories, which either bind an already inflated view or inflate R.layout.h6. The short
 * forms supply DataBindingUtil's default component and delegate to the deprecated forms, where
 * ViewDataBinding does the work and the result is cast to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.FakeBoldTextView;
import views.PasswordView;

public abstract class PasswordBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final FakeBoldTextView boldText;

    @NonNull
    public final PasswordView passwordInput;

    /**
     * Parameters map to fields by position; textView and textView2 have the same type, so swapping
     * them would compile but put textOne and textTwo on each other's views.
     */
    protected PasswordBinding2(Object object, View view, int localFieldCount, TextView textView, TextView textView2, FakeBoldTextView fakeBoldTextView, PasswordView passwordView) {
        super(object, view, localFieldCount);
        this.textOne = textView;
        this.textTwo = textView2;
        this.boldText = fakeBoldTextView;
        this.passwordInput = passwordView;
    }

    public static PasswordBinding2 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordBinding2 bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (PasswordBinding2) ViewDataBinding.bind(obj, view, R.layout.h6);
    }

    @NonNull
    public static PasswordBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PasswordBinding2 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to viewGroup or only takes its
        // layout params from it.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PasswordBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (PasswordBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.h6, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static PasswordBinding2 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (PasswordBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.h6, null, false, obj);
    }
}
