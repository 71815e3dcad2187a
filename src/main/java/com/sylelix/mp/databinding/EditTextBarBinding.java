/*
 * Gives typed access to a toolbar and an EditText in the layout R.layout.p0, with static factories
 * that inflate or bind that layout. The two public overloads fill in DataBindingUtil's default
 * component and pass through to deprecated overloads that take an explicit component. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to
 * this abstract class. The constructor stores its two views after handing the root and field count
 * to ViewDataBinding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sylelix.mp.R;

import views.BaseBar;

public abstract class EditTextBarBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final EditText inputEdit;

    @androidx.annotation.NonNull
    public final BaseBar toolbar;


    /**
     * Parameter order is toolbar, then inputEdit, and subclasses must pass the views in that
     * order.
     */
    protected EditTextBarBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseBar toolbar, EditText inputEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.inputEdit = inputEdit;
    }

    @androidx.annotation.NonNull
    public static EditTextBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the resulting root is not attached to any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static EditTextBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EditTextBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // R.layout.p0 appears here, in the two-argument inflate and in bind. Changing it in one
        // place but not the others would make the factories produce bindings for different
        // layouts.
        return (EditTextBarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.p0, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EditTextBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (EditTextBarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.p0, null, false, component);
    }

    public static EditTextBarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditTextBarBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast requires the library to return a binding made for R.layout.p0.
        return (EditTextBarBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.p0);
    }
}
