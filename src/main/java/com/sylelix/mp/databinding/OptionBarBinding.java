/*
 * Abstract binding for R.layout.i0 that holds a back ImageButton, a FrameLayout and an OptionView,
 * all set by a subclass constructor. Every static factory resolves that layout through
 * ViewDataBinding, uses DataBindingUtil's default component unless one is passed, and downcasts
 * the result to this class.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.OptionView;

public abstract class OptionBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final FrameLayout optionFrame;
    @NonNull
    public final OptionView optionView;
    /**
     * Each of the three parameters has a distinct type, so a subclass passing them out of order
     * fails to compile rather than miswiring a field.
     */
    protected OptionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton, FrameLayout optionFrame, OptionView optionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.optionFrame = optionFrame;
        this.optionView = optionView;
    }
    public static OptionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OptionBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the binding generated for the view is not an
        // OptionBarBinding.
        return (OptionBarBinding)bind(component, view, R.layout.i0);
    }
    @NonNull
    public static OptionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OptionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
         , boolean attachToRoot) {
        // Forwards the default component to the deprecated overload, which chooses whether the
        // inflated tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OptionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
         , boolean attachToRoot, @Nullable Object component) {
        return (OptionBarBinding)inflateInternal(inflater, R.layout.i0
         , root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static OptionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the tree detached; the caller adds getRoot() to a parent
        // itself.
        return (OptionBarBinding)inflateInternal(inflater, R.layout.i0
         , null, false, component);
    }
}
