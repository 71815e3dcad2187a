/*
 * Holds the bar, label and PhoneView references of the phone_bar layout, plus the static inflate
 * and bind entry points that produce them. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.phone_bar, and the resulting subclass's
 * constructor supplies the three views once.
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

import views.BaseBar;
import views.PhoneView;

public abstract class PhoneBarBinding extends ViewDataBinding {

    @NonNull
    public final BaseBar baseBar ;
    @NonNull
    public final TextView label ;
    @NonNull
    public final PhoneView phoneView ;

    /**
     * Views arrive already cast by the subclass; the three final fields are set right after super
     * receives the root.
     */
    protected PhoneBarBinding(Object bindingComponent, View root, int localFieldCount
        , BaseBar baseBar
        , TextView label
        , PhoneView phoneView
    ) {
        super(bindingComponent, root, localFieldCount);
        this. baseBar  = baseBar;
        this. label  = label;
        this. phoneView  = phoneView;
    }

    @NonNull
    public static PhoneBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root with false attach gives a detached tree, while a non-null root with true
        // attaches the inflated layout to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast to PhoneBarBinding comes from the return type and fails if the layout's binding
        // is another class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.phone_bar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PhoneBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates without a parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.phone_bar, null, false, bindingComponent);
    }

    public static PhoneBarBinding bind(@NonNull  View view) {
        // Wraps an existing phone_bar view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneBarBinding bind(@NonNull  View view, @Nullable Object bindingComponent) {
         // Passes the layout id so the library picks the binding class registered for phone_bar.
         return (PhoneBarBinding)bind(bindingComponent, view, R.layout.phone_bar);
    }

}
