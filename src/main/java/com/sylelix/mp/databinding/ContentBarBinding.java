/*
 * Wraps a view tree of layout R.layout.o0 so its nested status-back section is reachable through
 * one typed field. Every bind and inflate path ends in a ViewDataBinding call with R.layout.o0,
 * and the forms without a component argument only supply DataBindingUtil's default component
 * before delegating.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sylelix.mp.R;

public abstract class ContentBarBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Nested binding for the child section; its views are reached through this object, not through
     * fields on ContentBarBinding.
     */
    @NonNull
    public final StatusBackBinding content;

    protected ContentBarBinding(Object obj, View view, int i10, StatusBackBinding statusBackBinding) {
        super(obj, view, i10);
        this.content = statusBackBinding;
    }

    /**
     * The view must already be the root of a tree inflated from R.layout.o0.
     */
    public static ContentBarBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentBarBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (ContentBarBinding) androidx.databinding.ViewDataBinding.bind(obj, view, R.layout.o0);
    }

    @NonNull
    public static ContentBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentBarBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // When z10 is true the inflated root is added to viewGroup; when false, viewGroup only
        // supplies layout params for it.
        return inflateAttachedWithComponent(layoutInflater, viewGroup, z10, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentBarBinding inflateAttachedWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
        return (ContentBarBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.o0, viewGroup, z10, obj);
    }

    @Deprecated
    @NonNull
    public static ContentBarBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent the root is left detached and gets no layout params from a container.
        return (ContentBarBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.o0, null, false, obj);
    }
}
