/*
 * Wraps layout R.layout.q6, which pairs a TextView with an AVLoadingIndicatorView from the
 * com.wang.avi library. Callers obtain an instance either by binding an existing view or by
 * inflating a new tree. Every path goes through a component-taking overload that passes
 * R.layout.q6 to ViewDataBinding and casts the result to this abstract type.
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
import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AVLoadingIndicatorView loadingView;

    /**
     * The two views are of different types, so the compiler catches an argument swap here, unlike
     * in bindings that take several views of one type.
     */
    protected LoadingLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageText, AVLoadingIndicatorView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.loadingView = loadingView;
    }

    public static LoadingLabelBinding bind(@NonNull View view) {
        // The component is whatever DataBindingUtil currently holds as default, which may be null.
        return LoadingLabelBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from R.layout.q6 for the cast to LoadingLabelBinding to hold.
        return (LoadingLabelBinding) ViewDataBinding.bind(component, view, R.layout.q6);
    }

    @NonNull
    public static LoadingLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return LoadingLabelBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // This only fills in the default component and passes root and attachToRoot through.
        return LoadingLabelBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root; otherwise root only supplies layout
        // parameters.
        return (LoadingLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.q6, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LoadingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is detached, so getRoot() must be added to a parent by the caller.
        return (LoadingLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.q6, null, false, component);
    }
}
