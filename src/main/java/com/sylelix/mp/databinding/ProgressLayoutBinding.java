/*
 * Holds the six views of progress_layout: a close ImageView, a divider View, a NumberProgressBar
 * and three TextViews. Each view is assigned once by the protected constructor to a final field.
 * The static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.progress_layout, and the bind overloads end in ViewDataBinding.bind with that id. The
 * versions without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.sylelix.mp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelix.mp.R;

import views.NumberProgressBar;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView closeView;
    /**
     * dividerView is typed only as View, so only generic View operations such as visibility are
     * available without a cast.
     */
    @androidx.annotation.NonNull
    public final View dividerView;
    @androidx.annotation.NonNull
    public final TextView tvVersion;
    @androidx.annotation.NonNull
    public final TextView tvContent;
    /**
     * progressBar is a NumberProgressBar rather than a platform progress widget, so its API comes
     * from that view class.
     */
    @androidx.annotation.NonNull
    public final NumberProgressBar progressBar;
    /**
     * btnUpdate is declared as TextView, so click listeners and text can be set on it directly.
     */
    @androidx.annotation.NonNull
    public final TextView btnUpdate;


    /**
     * The arguments arrive as btnUpdate, tvVersion, tvContent, not in field order. All three
     * are TextView, so a reordering slip compiles and shows text in the wrong place.
     */
    protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeView, View dividerView, NumberProgressBar progressBar, TextView btnUpdate
        , TextView tvVersion, TextView tvContent) {
        // The superclass is constructed first with the root view and the count of local observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.dividerView = dividerView;
        this.progressBar = progressBar;
        this.btnUpdate = btnUpdate;
        this.tvVersion = tvVersion;
        this.tvContent = tvContent;
    }

    /**
     * Delegates with the default component; the chain ends with a null root and attachToRoot
     * false.
     */
    public static @androidx.annotation.NonNull ProgressLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root lends layout params, and attachToRoot decides whether the inflated view is also added
     * to it.
     */
    public static @androidx.annotation.NonNull ProgressLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @androidx.annotation.NonNull ProgressLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object component
    ) {
        // Forwards the caller's root and attachToRoot unchanged together with
        // R.layout.progress_layout.
        return ((ProgressLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.progress_layout, root, attachToRoot, component));
    }

    @Deprecated
    public static @androidx.annotation.NonNull ProgressLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component
    ) {
        return ((ProgressLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.progress_layout, null, false, component));
    }

    /**
     * For a view already inflated from progress_layout, with the default component supplied.
     */
    public static ProgressLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressLayoutBinding bind(@androidx.annotation.NonNull View view,
                                             @androidx.annotation.Nullable Object component) {
        // The layout id identifies which layout the view came from, and the result is cast to
        // ProgressLayoutBinding.
        return (ProgressLayoutBinding)ViewDataBinding.bind(component, view, R.layout.progress_layout);
    }
}
