/*
 * Wraps layout R.layout.s5 and exposes two TextView fields and one ImageView field, each set once
 * by the constructor. bind wraps a tree that already exists and inflate builds one. Both routes
 * end in ViewDataBinding with R.layout.s5, and the result is cast to this abstract type. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() before forwarding.
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

public abstract class TwoLabelItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final ImageView logoImage;

    /**
     * nameText and codeText are both TextView, so swapping those two arguments compiles but
     * cross-wires the fields; logoImage cannot be confused with them.
     */
    protected TwoLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, TextView codeText, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
        this.logoImage = logoImage;
    }

    public static TwoLabelItemBinding bind(@NonNull View view) {
        // This forwards with the current default component, which is null unless one was set.
        return TwoLabelItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoLabelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from R.layout.s5, or the cast does not
        // hold.
        return (TwoLabelItemBinding) ViewDataBinding.bind(component, view, R.layout.s5);
    }

    @NonNull
    public static TwoLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return TwoLabelItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Only the component is added; root and attachToRoot pass through as given.
        return TwoLabelItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Per LayoutInflater, attachToRoot true also adds the tree to root, which must then be
        // non-null.
        return (TwoLabelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.s5, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TwoLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is detached, so the caller adds getRoot() to a parent.
        return (TwoLabelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.s5, null, false, component);
    }
}
