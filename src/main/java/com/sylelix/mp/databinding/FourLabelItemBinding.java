/*
 * Binds layout R.layout.N6 to four TextView fields and supplies the usual bind and inflate
 * factories. Control always flows from a convenience overload into a component-taking overload.
 * That overload passes R.layout.N6 to ViewDataBinding and casts the result to this abstract type.
 * The default component is read from DataBindingUtil on each call rather than stored here.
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

public abstract class FourLabelItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * All four view parameters are TextView, so the compiler cannot catch a swapped argument;
     * position alone decides which field gets which view.
     */
    protected FourLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static FourLabelItemBinding bind(@NonNull View view) {
        return FourLabelItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FourLabelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to a tree inflated from R.layout.N6, because the returned binding
        // is cast to FourLabelItemBinding.
        return (FourLabelItemBinding) ViewDataBinding.bind(component, view, R.layout.N6);
    }

    @NonNull
    public static FourLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This forwards to the deprecated inflate(inflater, component), which inflates with no
        // parent and no attachment.
        return FourLabelItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FourLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The arguments are passed through unchanged, with only the component filled in from
        // DataBindingUtil.
        return FourLabelItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FourLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null so that LayoutInflater has a parent to
        // add the tree to.
        return (FourLabelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.N6, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FourLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is a detached tree, so the caller places getRoot() into a parent.
        return (FourLabelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.N6, null, false, component);
    }
}
