/*
 * Binds the R.layout.Q tree to an object holding two of its views, a CoolIndicator and a
 * FrameLayout, as final fields. The bind overloads wrap an existing view of that layout, and the
 * inflate overloads create one. Each component-free overload passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, where the library result is
 * cast to this type.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.CoolIndicator;

public abstract class CoolIndicatorPageBinding extends ViewDataBinding {
    @NonNull
    public final CoolIndicator indicator;

    @NonNull
    public final FrameLayout container;

    /**
     * ViewDataBinding receives the component, root and local field count before the two views are
     * stored.
     */
    protected CoolIndicatorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoolIndicator indicator, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.container = container;
    }

    public static CoolIndicatorPageBinding bind(@NonNull View view) {
        // Equivalent to bind(view, DataBindingUtil.getDefaultComponent()), and the deprecated
        // overload below does the work.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoolIndicatorPageBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        return (CoolIndicatorPageBinding) ViewDataBinding.bind(component, view, R.layout.Q);
    }

    @NonNull
    public static CoolIndicatorPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoolIndicatorPageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Forwards the caller's root and attachToRoot unchanged, and only the component is filled
        // in from the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoolIndicatorPageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        return (CoolIndicatorPageBinding) inflateInternal(inflater, R.layout.Q, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CoolIndicatorPageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (CoolIndicatorPageBinding) inflateInternal(inflater, R.layout.Q, null, false, component);
    }
}
