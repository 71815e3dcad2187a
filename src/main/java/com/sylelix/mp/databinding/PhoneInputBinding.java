/*
 * Holds the views of R.layout.p: a hint TextView, an EditText, a PhoneView, and countryPicker,
 * whose type is StatusBackBinding rather than a widget. Unlike the other screens here, it has no
 * toolbar field. Static factories inflate or bind the layout through ViewDataBinding, supplying
 * DataBindingUtil's default component when none is given, and cast the result to this abstract
 * type. The constructor only assigns the four values it receives.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelix.mp.R;

import views.PhoneView;

public abstract class PhoneInputBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The only field typed as StatusBackBinding rather than a view class, so its contents are
     * reached through that object and not through this binding's own fields.
     */
    @androidx.annotation.NonNull
    public final StatusBackBinding countryPicker;

    @androidx.annotation.NonNull
    public final TextView hintText;

    @androidx.annotation.NonNull
    public final EditText phoneEdit;

    @androidx.annotation.NonNull
    public final PhoneView phoneView;


    /**
     * Values arrive as hintText, phoneEdit, countryPicker, phoneView. Subclasses must keep this
     * order, which differs from the field declaration order.
     */
    protected PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hintText, EditText phoneEdit, StatusBackBinding countryPicker, PhoneView phoneView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = hintText;
        this.phoneEdit = phoneEdit;
        this.countryPicker = countryPicker;
        this.phoneView = phoneView;
    }

    @androidx.annotation.NonNull
    public static PhoneInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller must attach getRoot() to a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static PhoneInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot controls whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PhoneInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast assumes inflateInternal yields a binding for R.layout.p; any other class would
        // throw ClassCastException.
        return (PhoneInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.p, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static PhoneInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (PhoneInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.p, null, false, component);
    }

    public static PhoneInputBinding bind(@androidx.annotation.NonNull View view) {
        // For a view tree already inflated from R.layout.p; uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneInputBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Passes the component first and the view second, as the library method expects.
        return (PhoneInputBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.p);
    }
}
