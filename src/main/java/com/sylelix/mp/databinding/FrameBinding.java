/*
 * Wraps a layout whose only exposed member is a nested binding of type StatusBackBinding, so its
 * views are reached through frameView rather than directly. The factories resolve to R.layout.l0.
 * inflate overloads reach ViewDataBinding.inflateInternal and bind reaches ViewDataBinding.bind,
 * with the short forms supplying DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public abstract class FrameBinding extends ViewDataBinding {

    /**
     * Set once by the constructor; a subclass must supply it already built for the nested part of
     * the same hierarchy.
     */
    @androidx.annotation.NonNull
    public final StatusBackBinding frameView;

    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StatusBackBinding frameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameView = frameView;
    }

    @androidx.annotation.NonNull
    public static FrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds getRoot() to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static FrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast relies on R.layout.l0 producing a binding that extends FrameBinding; otherwise
        // a ClassCastException is thrown.
        return ((FrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l0, root, attachToRoot, component));
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FrameBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ((FrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l0, null, false, component));
    }

    /**
     * Wraps an existing R.layout.l0 root view with the default component instead of inflating.
     */
    public static FrameBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (FrameBinding) bind(component, view, R.layout.l0);
    }
}
